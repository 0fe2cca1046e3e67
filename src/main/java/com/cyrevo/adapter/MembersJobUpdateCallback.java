package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * Applies a job change only after the server accepts it.
 */
class MembersJobUpdateCallback implements ICallback{
	final JobItemClickListener parent;
private final MembersAdapter.MembersViewHolder holder2;
	private final String job;
	private final int jobPos;

	MembersJobUpdateCallback(JobItemClickListener jobItemClickListener, MembersAdapter.MembersViewHolder holder) {
		this.parent=jobItemClickListener;
		this.holder2=holder;
		this.job=(String) holder.refuseTv.getTag();
		this.jobPos=(Integer) holder.catalogTv.getTag();
	}

	@Override
	public void success(Object result) {
		
		// The label and the entity both take the name stashed in refuseTv's tag when the request
		// was made. The member is found through catalogTv's position tag taken at that time.
		if (Integer.valueOf(jobPos).equals(holder2.catalogTv.getTag())) {
			holder2.refuseTv.setText(job);
		}
		MembersEntity membersEntity = parent.parent.adapter.members.get(jobPos);
		membersEntity.setJob(job);
	}

	/**
	 * On failure the label and entity keep their old job.
	 */
	@Override
	public void fail(String reason) {
		CommonUtils2.showToast((Activity)parent.parent.adapter.context, reason);
		
	}
}
