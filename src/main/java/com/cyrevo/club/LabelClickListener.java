package com.cyrevo.club;

import android.view.View;

import java.util.ArrayList;

/**
 * The type Label click listener.
 */
class LabelClickListener implements View.OnClickListener {
    private final ClubLabelSetActivity activity;
    private final ArrayList list;

    /**
     * Instantiates a new Label click listener.
     *
     * @param activity the activity
     * @param list     the list
     */
    LabelClickListener(ClubLabelSetActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // View ids are one-based, so the tag with id 1 asks to delete index 0.
        activity.showDeleteDialog(v.getId() - 1);
        for (int i = 0; i < list.size(); i++) {
            switch (v.getId()) {
            }
        }
    }
}
