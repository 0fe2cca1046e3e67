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
	private final String area;
	private final int jobPos;

	AreaUpdateCallback(AreaItemClickListener areaItemClickListener, MembersAdapter.MembersViewHolder holder) {
		this.parent=areaItemClickListener;
		this.holder2=holder;
		this.area=(String) holder.adminTv.getTag();
		this.jobPos=(Integer) holder.catalogTv.getTag();
	}

	@Override
	public void success(Object result) {
		// The label and the entity both take the value stashed in adminTv's tag when the request
		// was made. The member is found through catalogTv's position tag taken at that time.
		if (Integer.valueOf(jobPos).equals(holder2.catalogTv.getTag())) {
			holder2.adminTv.setText(area);
		}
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
