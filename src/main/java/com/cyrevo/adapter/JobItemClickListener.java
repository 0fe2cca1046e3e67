/*
 * Handles a pick in the job popup: it dismisses the popup, finds the member through the row's
 * position tag and the job through the popup index, and requests the job change.
 * MembersJobUpdateCallback receives the row holder.
 */
package com.cyrevo.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.JobEntity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.HttpGetRequestClub;

class JobItemClickListener implements AdapterView.OnItemClickListener{
	final JobClickListener parent;
private final MembersAdapter.MembersViewHolder holder2;

	JobItemClickListener(JobClickListener jobClickListener, MembersAdapter.MembersViewHolder holder) {
		this.parent=jobClickListener;
		this.holder2=holder;
		
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		
		parent.popup.dismiss();
		int jobPos= (Integer)holder2.catalogTv.getTag();
		MembersEntity member =parent.adapter.members.get(jobPos);
		// jobNames was built from jobs in the same order, so the popup index selects the matching
		// JobEntity.
		JobEntity jobEntity=parent.adapter.jobs.get(position);
		// The callback constructor reads this tag, so it must be set before the callback is
		// created on the next line.
		holder2.refuseTv.setTag(jobEntity.getJob());
		HttpGetRequestClub.clubUpdatejob(parent.adapter.context, parent.adapter.groupId,member.getUid(),jobEntity.getId(),new MembersJobUpdateCallback(this, holder2)); 
		
	}

	
}
