/*
 * Refreshes MainActivity's unread count and, when GroupsActivity is the top activity, calls
 * onResume on its static instance so its resume logic runs again.
 */
package com.cyrevo.ui;

import com.easemob.chatuidemo.activity.GroupsActivity;
import com.easemob.chatuidemo.utils.CommonUtils;

class GroupsResumeTask implements Runnable {
    final MainActivity.MainGroupChangeListener parent;

    GroupsResumeTask(MainActivity.MainGroupChangeListener parent) {
        this.parent = parent;
    }

    public void run() {
        parent.activity.updateUnreadCount();
        if (CommonUtils.getTopActivity(parent.activity).equals(GroupsActivity.class.getName())) {
            GroupsActivity.instance.onResume();
        }
    }
}
