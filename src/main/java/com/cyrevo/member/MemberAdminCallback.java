/*
 * Handles the member-list response for MemberAdminActivity. On success it parses the JSON into a
 * MembersEntityWap, turns the members into sortable rows and orders them with the activity's
 * pinyinComparator, then installs a new MemberSortAdapter on the list. The callback writes
 * straight into the activity's fields, so clubId, pinyinComparator, isSelectAdmin and myPrivates
 * must be set before the response arrives. A failure only shows a toast.
 */
package com.cyrevo.member;

import com.cyrevo.adapter.MemberSortAdapter;
import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.entity.JobEntity;
import com.cyrevo.entity.MembersEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.Collections;

class MemberAdminCallback implements ICallback {

    final MemberAdminActivity activity;

    MemberAdminCallback(MemberAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object o) {
        // The parsed wrapper replaces activity.membersWap even when it holds no members, so later
        // reads see the latest response.
        activity.membersWap = CommonUtils2.createGson().a(o.toString(), new MemberAdminTypeToken(this).getType());

        // Null or empty data leaves membersEntities, the rows and the adapter as they were.
        if (activity.membersWap.getData() != null
                && activity.membersWap.getData().size() > 0) {
            activity.membersEntities = activity.membersWap.getData();
            ArrayList<JobEntity> jobList = activity.membersWap.getJobs();
            ArrayList<DepartmentEntity> departmentList = activity.membersWap.getDepartments();

            //填充ListView数据
            activity.sourceDataList = activity.filledData(activity.membersEntities);

            // 根据a-z进行排序源数据
            Collections.sort(activity.sourceDataList, activity.pinyinComparator);
            // Jobs and departments from the same response go to the adapter alongside the sorted
            // rows.
            activity.memberAdapter = new MemberSortAdapter(activity.activity, activity.clubId, activity.sourceDataList, jobList, departmentList, activity.isSelectAdmin, activity.myPrivates);
            activity.listView.setAdapter(activity.memberAdapter);
        }
    }

    @Override
    public void fail(String error) {
        CommonUtils2.showToast(activity.activity, error);
    }
}
