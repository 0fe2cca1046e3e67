/*
 * Handles a pick in the area popup: it closes the popup, finds the row's member and the chosen
 * area, and asks the server to change that member's area. AreaUpdateCallback applies the change
 * locally on success.
 */
package com.cyrevo.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.HttpGetRequestClub;

class AreaItemClickListener implements AdapterView.OnItemClickListener{
  final AreaClickListener parent;
  private final MembersAdapter.MembersViewHolder holder;


	AreaItemClickListener(AreaClickListener clickListener, MembersAdapter.MembersViewHolder holder2) {
		this.parent=clickListener;
		this.holder=holder2;
		
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		parent.popup.dismiss();
		// catalogTv's tag holds the adapter position set in getView. The popup position indexes
		// areas directly because areaNames was built from areas in the same order.
		int jobPos= (Integer)holder.catalogTv.getTag();
		MembersEntity member =parent.adapter.members.get(jobPos);
		AreaEntity area= parent.adapter.areas.get(position);
		// The area value is stashed in adminTv's tag before the callback is created, because
		// AreaUpdateCallback's constructor reads it from there.
		holder.adminTv.setTag(area.getValue());
		HttpGetRequestClub.clubUpdatearea(parent.adapter.context, parent.adapter.groupId, member.getUid(),area.getId(), new AreaUpdateCallback(this, holder)); 
		
	}

	
}
