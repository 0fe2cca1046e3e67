/*
 * Job-title counterpart of ClubFrameworkFirstClickListener. The tapped view's id minus one selects
 * the entry in jobNames whose text is loaded into the shared input dialog.
 */
package com.cyrevo.club;

import android.view.Gravity;
import android.view.View;

class ClubFrameworkSecondClickListener implements View.OnClickListener {
    final ClubFrameworkSetActivity activity;

    ClubFrameworkSecondClickListener(ClubFrameworkSetActivity getActivity) {
        activity = getActivity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when jobNames is empty; otherwise the id must be between 1 and the list
        // size.
        if (activity.jobNames.size() > 0) {
            String jobText = activity.jobNames.get(v.getId() - 1);
            activity.inputDialog.setInputText(jobText);
            // false with actionMode 2 tells this edit apart from the department edit, which sets
            // true and 1.
            activity.isDepartmentMode = false;
            activity.actionMode = 2;
            activity.inputDialog.showAtLocation(activity.headerTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            activity.jobIndex = v.getId() - 1;
            for (int i = 0; i < activity.jobNames.size(); i++) {
                v.getId();
            }
        }
    }


}
