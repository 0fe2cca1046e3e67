/*
 * Toggles a picker row's checked flag and checkbox on tap. In single-select mode it also returns
 * the tapped item as the activity result and finishes the activity.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrevo.sortbar.SortModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class SelectMemberClickListener implements View.OnClickListener {
    final SelectMemberAdapter adapter;
    private final SelectMemberAdapter.SelectMemberViewHolder holder;

    SelectMemberClickListener(SelectMemberAdapter adapter, SelectMemberAdapter.SelectMemberViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) holder.catalogTv.getTag();
        SortModel thisItem = adapter.items.get(position);
        // The model flag is flipped first, so the state survives view recycling; the checkbox
        // below only mirrors it.
        thisItem.setChecked(!thisItem.isChecked());

        if (thisItem.isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        //如果是单选模式
        if (adapter.singleSelect) {
            // Single-select returns a one-item list as data, with the name and member id under
            // adminName and adminId, whatever the toggle state, so tapping an item that is already
            // checked unchecks it and still returns it.
            List<SortModel> selecItems = new ArrayList<SortModel>();
            selecItems.add(thisItem);
            Intent data = new Intent();
            data.putExtra("adminName", thisItem.getName());
            data.putExtra("adminId", thisItem.getMemberId());
            // ArrayList is Serializable, but the SortModel elements must be serializable too when
            // the intent is written.
            data.putExtra("data", (Serializable) selecItems);
            data.putExtra("isSingle", true);
            adapter.activity.setResult(Activity.RESULT_OK, data);
            // Finishing right after setResult delivers the selection to the screen that started
            // this activity.
            adapter.activity.finish();
        }
    }
}
