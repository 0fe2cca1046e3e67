/*
 * Handles a full reload of MemberNewSelectActivity. It shows or hides the bottom bar by
 * selectAdmin, ends the pull-to-refresh header and parses the response into a MembersEntityWap. It
 * then rebuilds the filters, marks previously chosen members as selected and installs a fresh
 * MembersSelectAdapter. MemberNewSelectMoreCallback later appends pages to this adapter.
 */
package com.cyrevo.member;

import android.view.View;

import com.cyrevo.adapter.MembersSelectAdapter;
import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.entity.JobEntity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.entity.MembersEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class MemberNewSelectCallback implements ICallback {

    final MemberNewSelectActivity activity;

    MemberNewSelectCallback(MemberNewSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object o) {
        // The bottom bar is hidden when selectAdmin is true and shown otherwise, on every
        // successful response.
        if (activity.selectAdmin) {
            activity.bottomLayout.setVisibility(View.GONE);
        } else {
            activity.bottomLayout.setVisibility(View.VISIBLE);
        }
        activity.pullToRefreshView.onHeaderRefreshComplete();
        activity.membersWap = CommonUtils2.createGson().fromJson(o.toString(), new MemberNewSelectTypeToken(this).getType());
        // Null data keeps the previous list and adapter; an empty list is still installed and
        // shows no rows.
        if (activity.membersWap.getData() != null) {
            activity.members = activity.membersWap.getData();
            ArrayList<JobEntity> jobs = activity.membersWap.getJobs();
            ArrayList<DepartmentEntity> departments = activity.membersWap.getDepartments();
            ArrayList<AreaEntity> areas = activity.membersWap.getAreas();
            activity.initFilters(jobs, departments, areas);
            // Selection marks are restored by matching uid against selectedMembers, so picks
            // survive a reload with new filters or search text. For example, with selected uids 7
            // and 9 and loaded uids 5, 7 and 8, only the row for 7 is marked. Every selected entry
            // is compared with every loaded one.
            if (activity.selectedMembers != null && activity.selectedMembers.size() > 0) {
                for (MembersEntity entity : activity.selectedMembers) {
                    for (MembersEntity innerEntity : activity.members) {
                        if (entity.getUid().equals(innerEntity.getUid())) {
                            innerEntity.setSelected(true);
                        }
                    }
                }
            }
            // The adapter is built after the marking, so it starts with the restored selection.
            activity.adapter = new MembersSelectAdapter(activity.activity, activity.clubId, activity.members, activity.selectAdmin);
            activity.listView.setAdapter(activity.adapter);
        }
    }

    @Override
    public void fail(String error) {
        CommonUtils2.showToast(activity.activity, error);
        activity.pullToRefreshView.onHeaderRefreshComplete();
    }
}
