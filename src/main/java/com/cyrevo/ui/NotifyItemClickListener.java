package com.cyrevo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.NotifyEntity;

/**
 * Opens the detail screen for a tapped notice and passes it the notice's id and the tapped
 * position.
 */
class NotifyItemClickListener implements AdapterView.OnItemClickListener {
    final NotifyListActivity activity;

    NotifyItemClickListener(NotifyListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int itemViewPosition, long dataPosition) {
        // The entity is looked up by view position, so the adapter's order must match the rows
        // shown.
        NotifyEntity entity = activity.adapter.getEntity(itemViewPosition);
        NotifyDetailActivity.start(activity.context, entity.getId(), itemViewPosition);
    }
}
