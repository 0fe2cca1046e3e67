/*
 * Handles the member list reply for MemberAdminActivity2. The reply is parsed into membersWap, its
 * members are turned into sort items and sorted with the activity's pinyin comparator, and a new
 * MemberSortAdapter is set on the list. A failure only shows the message as a toast.
 */
package com.cyrevo.member;

import com.cyrevo.adapter.MemberSortAdapter;
import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.entity.JobEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.Collections;

class AdminListCallback implements ICallback {

	final MemberAdminActivity2 activity;
	
	AdminListCallback(MemberAdminActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		activity.membersWap = CommonUtils2.createGson().fromJson(result.toString(), new AdminListTypeToken(this).getType());
		// A null or empty data list leaves the previous members and adapter untouched.
		if (activity.membersWap.getData() != null && activity.membersWap.getData().size() > 0) {
			activity.memberEntities = activity.membersWap.getData();
			ArrayList<JobEntity> jobs = activity.membersWap.getJobs();
			ArrayList<DepartmentEntity> departments = activity.membersWap.getDepartments();
			
			activity.members = activity.toSortItems(activity.memberEntities);
			// Sorting happens before the adapter is built, so the rows appear in the comparator's
			// order.
			Collections.sort(activity.members, activity.pinyinComparator);
			// The jobs and departments come from the same reply, and selectAdmin and myPrivates
			// are passed through from the activity.
			activity.memberAdapter = new MemberSortAdapter(activity.activity, activity.clubId, activity.members, jobs, departments, activity.selectAdmin, activity.myPrivates);
			activity.listView.setAdapter(activity.memberAdapter);
		}
	}
	
	@Override
	public void fail(String result) {
		CommonUtils2.showToast(activity.activity, result);
	}
	
}
