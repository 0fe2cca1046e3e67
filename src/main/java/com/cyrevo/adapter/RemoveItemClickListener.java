/*
 * Deletes a photo from a PhotoGridAdapter when its delete button is tapped and redraws the grid.
 * It then passes the updated image list to a static setter on the screen named by the adapter's
 * sourceName.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.ui.CommentDetailActivity;
import com.cyrevo.ui.EventsDetailActivity;
import com.cyrevo.ui.EventsEditorActivity;
import com.cyrevo.ui.PublishActivity;
import com.cyrevo.ui.TaskReturnActivity;

class RemoveItemClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    private final PhotoGridAdapter.ViewHolder holder;

    RemoveItemClickListener(PhotoGridAdapter adapter, PhotoGridAdapter.ViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) holder.deleteButton.getTag();
        // Because index is a primitive int, this removes by position, not by value.
        adapter.images.remove(index);
        adapter.notifyDataSetChanged();
        // A sourceName other than these five only updates the grid, and sourceName must be
        // non-null because equals is called on it.
        if (adapter.sourceName.equals("PublishActivity")) {
            PublishActivity.setSelectedImages(adapter.images);
        } else if (adapter.sourceName.equals("CommentDetailActivity")) {
            CommentDetailActivity.updateImages(adapter.images);
        } else if (adapter.sourceName.equals("EventsEditorActivity")) {
            EventsEditorActivity.setImageList(adapter.images);
        } else if (adapter.sourceName.equals("EventsDetailActivity")) {
            EventsDetailActivity.updateImageList(adapter.images);
        } else if (adapter.sourceName.equals("TaskReturnActivity")) {
            TaskReturnActivity.setSelectedImages(adapter.images);
        }
    }
}
