package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * Applies a department change only after the server accepts it.
 */
class DepartmentUpdateCallback2 implements ICallback{
	final DepartmentItemClickListener parent;
private final MembersAdapter.MembersViewHolder holder2;

	DepartmentUpdateCallback2(DepartmentItemClickListener departmentItemClickListener, MembersAdapter.MembersViewHolder holder) {
		this.parent=departmentItemClickListener;
		this.holder2=holder;
	}

	@Override
	public void success(Object result) {
		// The label and the entity both take the name stashed in agreeTv's tag. The member is
		// found through catalogTv's position tag.
		String  department=(String) holder2.agreeTv.getTag();
		holder2.agreeTv.setText(department);
		int jobPos= (Integer)holder2.catalogTv.getTag();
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
