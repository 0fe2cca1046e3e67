/*
 * Switches NotifyDetailActivity's three people grids with its radio tabs. The checked tab's grid
 * and underline are shown, and the other two of each are hidden.
 */
package com.cyrevo.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.jalterio.cn.R;

class NotifyTabListener implements RadioGroup.OnCheckedChangeListener {
    final NotifyDetailActivity activity;

    NotifyTabListener(NotifyDetailActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hidden grids use GONE and take no layout space, while unchecked underlines use INVISIBLE
        // and keep theirs. An id other than the three radios changes nothing.
        switch (checkedId) {
            case R.id.radio0:
                activity.gridView1.setVisibility(View.VISIBLE);
                activity.gridView2.setVisibility(View.GONE);
                activity.gridView3.setVisibility(View.GONE);
                activity.radioLine0.setVisibility(View.VISIBLE);
                activity.radioLine1.setVisibility(View.INVISIBLE);
                activity.radioLine2.setVisibility(View.INVISIBLE);
                break;
            case R.id.radio1:
                activity.gridView1.setVisibility(View.GONE);
                activity.gridView2.setVisibility(View.VISIBLE);
                activity.gridView3.setVisibility(View.GONE);
                activity.radioLine0.setVisibility(View.INVISIBLE);
                activity.radioLine1.setVisibility(View.VISIBLE);
                activity.radioLine2.setVisibility(View.INVISIBLE);
                break;
            case R.id.radio2:
                activity.gridView1.setVisibility(View.GONE);
                activity.gridView2.setVisibility(View.GONE);
                activity.gridView3.setVisibility(View.VISIBLE);
                activity.radioLine0.setVisibility(View.INVISIBLE);
                activity.radioLine1.setVisibility(View.INVISIBLE);
                activity.radioLine2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
