/*
 * Handles a full reload of MemberNewAdminActivity's member list. It ends the pull-to-refresh
 * header, parses the response into a MembersEntityWap, rebuilds the job, department and area
 * filters, and replaces the list adapter with a fresh MembersAdapter. The filter listeners and the
 * search watcher update the activity's query fields and call headerRefreshing.
 * MemberNewAdminMoreCallback appends later pages to the adapter created here.
 */
package com.cyrevo.member;

import com.cyrevo.adapter.MembersAdapter;
import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.entity.JobEntity;
import com.cyrevo.entity.MembersEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class MemberNewAdminCallback implements ICallback {

    final MemberNewAdminActivity activity;

    MemberNewAdminCallback(MemberNewAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object o) {
        // The header is closed before parsing, so its spinner stops even when the response carries
        // no data.
        activity.pullToRefreshView.onHeaderRefreshComplete();
        activity.membersWap = CommonUtils2.createGson().fromJson(o.toString(), new MemberNewAdminTypeToken(this).getType());
        // Null data keeps the previous members, filters and adapter; an empty list is shown, so a
        // search with no matches shows no rows.
        if (activity.membersWap.getData() != null) {
            activity.members = activity.membersWap.getData();
            ArrayList<JobEntity> jobs = activity.membersWap.getJobs();
            ArrayList<DepartmentEntity> departments = activity.membersWap.getDepartments();
            ArrayList<AreaEntity> areas = activity.membersWap.getAreas();
            // Filters are rebuilt from each response, so their options follow the latest server
            // lists.
            activity.initFilters(jobs, departments, areas);
            // The new adapter replaces the old one, dropping any pages the load-more callback
            // appended earlier.
            activity.adapter = new MembersAdapter(activity.activity, activity.clubId, activity.members, jobs, departments, areas, activity.selectAdmin, activity.myPrivates);
            activity.listView.setAdapter(activity.adapter);
        }
    }

    @Override
    public void fail(String error) {
        CommonUtils2.showToast(activity.activity, error);
        // The header spinner is closed on failure too, so the list can be pulled again.
        activity.pullToRefreshView.onHeaderRefreshComplete();
    }
}
