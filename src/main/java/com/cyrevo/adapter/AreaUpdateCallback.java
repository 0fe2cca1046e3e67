package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * Applies an area change only after the server accepts it.
 */
class AreaUpdateCallback implements ICallback{
	final AreaItemClickListener parent;
private final MembersAdapter.MembersViewHolder holder2;

	AreaUpdateCallback(AreaItemClickListener areaItemClickListener, MembersAdapter.MembersViewHolder holder) {
		this.parent=areaItemClickListener;
		this.holder2=holder;
	}

	@Override
	public void success(Object result) {
		// The label and the entity both take the value stashed in adminTv's tag. The member is
		// found through catalogTv's position tag.
		String area=(String) holder2.adminTv.getTag();
		holder2.adminTv.setText(area);
		int jobPos= (Integer)holder2.catalogTv.getTag();
		MembersEntity membersEntity = parent.parent.adapter.members.get(jobPos);
		membersEntity.setAreas(area);
	}

	/**
	 * On failure the label and entity keep their old area.
	 */
	@Override
	public void fail(String reason) {
		CommonUtils2.showToast((Activity)parent.parent.adapter.context, reason);
		
	}
}
