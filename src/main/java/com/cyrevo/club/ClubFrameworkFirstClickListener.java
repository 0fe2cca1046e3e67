/*
 * Opens the activity's input dialog to edit a department name, using the tapped view's id as a
 * 1-based position in departmentNames.
 */
package com.cyrevo.club;

import android.view.Gravity;
import android.view.View;

class ClubFrameworkFirstClickListener implements View.OnClickListener {
    final ClubFrameworkSetActivity activity;

    ClubFrameworkFirstClickListener(ClubFrameworkSetActivity getActivity) {
        activity = getActivity;
    }

    @Override
    public void onClick(View v) {
        // An empty list makes the tap do nothing.
        if (activity.departmentNames.size() > 0) {
            // View id 3 reads index 2; an id of 0 or above the list size throws
            // IndexOutOfBoundsException.
            String inputText = activity.departmentNames.get(v.getId() - 1);
            activity.inputDialog.setInputText(inputText);
            // The mode flag true with actionMode 1 marks a department edit, and departmentIndex
            // records which entry is being changed.
            activity.isDepartmentMode = true;
            activity.actionMode = 1;
            activity.inputDialog.showAtLocation(activity.headerTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            activity.departmentIndex = v.getId() - 1;

            for (int i = 0; i < activity.departmentNames.size(); i++) {
                v.getId();
            }
        }
    }
}
