package com.cyrevo.club;

import android.view.View;
import android.widget.AdapterView;

/**
 * The type Label item click listener.
 */
class LabelItemClickListener implements AdapterView.OnItemClickListener {
    private final ClubLabelSetActivity activity;

    /**
     * Instantiates a new Label item click listener.
     *
     * @param activity the activity
     */
    LabelItemClickListener(ClubLabelSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The grid position indexes the adapter directly, with no offset, and the chosen text is
        // passed to addTag.
        String tag = activity.tagAdapter.getItemAt(position);
        activity.addTag(tag);
    }
}
