package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * Applies a department change only after the server accepts it.
 */
class MembersDepartmentUpdateCallback implements ICallback{
	final DepartmentItemClickListener parent;
private final MembersAdapter.MembersViewHolder holder2;
	private final String department;
	private final int jobPos;

	MembersDepartmentUpdateCallback(DepartmentItemClickListener departmentItemClickListener, MembersAdapter.MembersViewHolder holder) {
		this.parent=departmentItemClickListener;
		this.holder2=holder;
		this.department=(String) holder.agreeTv.getTag();
		this.jobPos=(Integer) holder.catalogTv.getTag();
	}

	@Override
	public void success(Object result) {
		// The label and the entity both take the name stashed in agreeTv's tag when the request
		// was made. The member is found through catalogTv's position tag taken at that time.
		if (Integer.valueOf(jobPos).equals(holder2.catalogTv.getTag())) {
			holder2.agreeTv.setText(department);
		}
		MembersEntity membersEntity = parent.parent.adapter.members.get(jobPos);
		membersEntity.setDepartment(department);
	}

	/**
	 * On failure the label and entity keep their old department.
	 */
	@Override
	public void fail(String reason) {
		CommonUtils2.showToast((Activity)parent.parent.adapter.context, reason);
		
	}
}
