/*
 * Scrolls MemberRegisterActivity's list to the first row in the section for the first letter the
 * side bar reports.
 */
package com.cyrevo.member;

import com.cyrevo.sortbar.SideBar;

class MemberRegisterSideBarListener implements SideBar.LetterChangedListener {

    final MemberRegisterActivity activity;

    MemberRegisterSideBarListener(MemberRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String s) {
        // The adapter stays null until a non-empty list arrives, so letters touched before then
        // are ignored.
        if (activity.adapter == null) return;
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        // A position of -1 means no row has that section, so the list stays where it is.
        if (position != -1) {
            activity.listView.setSelection(position);
        }
    }
}
