package com.cyrevo.club;

import android.view.Gravity;
import android.view.View;

/**
 * Area item click listener.
 */
class AreaItemClickListener implements View.OnClickListener {
    private final ClubFrameworkSetActivity activity;

    /**
     * Instantiates a new Area item click listener.
     *
     * @param activity the enclosing activity
     */
    AreaItemClickListener(ClubFrameworkSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no area names exist, so the index lookup below never runs on an
        // empty list.
        if (activity.areaNames.size() > 0) {
            // View ids are one-based: id 3 selects areas index 2, which areaIndex keeps for a
            // later delete.
            activity.currentArea = activity.areas.get(v.getId() - 1);
            activity.areaIndex = v.getId() - 1;
            activity.optionsPopup.showAtLocation(activity.areaAddText,
                    Gravity.CENTER, 0, 0);
        }
    }
}
