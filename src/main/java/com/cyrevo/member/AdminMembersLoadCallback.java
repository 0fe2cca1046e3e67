/*
 * Handles the first-page load of members on MemberSetAdminActivity. It ends the pull-down refresh,
 * parses the reply into membersWrapper and passes the job, department and area lists to the
 * activity's filters. It then replaces the list adapter with a new one over the returned members.
 * A failure shows the message as a toast and still ends the refresh.
 */
package com.cyrevo.member;

import com.cyrevo.adapter.MembersSortAdapter;
import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.entity.JobEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class AdminMembersLoadCallback implements ICallback {

	final MemberSetAdminActivity activity;
	
	AdminMembersLoadCallback(MemberSetAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		// The refresh is completed before parsing, so the header spinner stops whatever the reply
		// holds.
		activity.refreshView.onHeaderRefreshComplete();
		
		// membersWrapper is shared with AdminMembersPageCallback, which overwrites it on each
		// later page.
		activity.membersWrapper = CommonUtils2.createGson().fromJson(result.toString(), new AdminMembersLoadTypeToken(this).getType());
		// Missing data leaves the previous members, filters and adapter as they were; an empty list
		// is shown.
		if (activity.membersWrapper.getData() != null) {
			activity.members = activity.membersWrapper.getData();
			ArrayList<JobEntity> jobs = activity.membersWrapper.getJobs();
			ArrayList<DepartmentEntity> departments = activity.membersWrapper.getDepartments();
			ArrayList<AreaEntity> areas = activity.membersWrapper.getAreas();
			
			activity.setFilterData(jobs, departments, areas);
			// A new adapter replaces the old rows instead of appending to them, so a reload after
			// a filter or keyword change shows only the new results.
			activity.adapter = new MembersSortAdapter(activity.activity, activity.clubId, activity.members);
			activity.listView.setAdapter(activity.adapter);
		}
	}
	
	@Override
	public void fail(String result) {
		CommonUtils2.showToast(activity.activity, result);
		activity.refreshView.onHeaderRefreshComplete();
	}
	
}
