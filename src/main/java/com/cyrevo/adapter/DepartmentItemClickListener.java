/*
 * On a department pick, closes the popup, looks up the tapped row's member and the chosen
 * department, and sends a department update. MembersDepartmentUpdateCallback writes the name into
 * the label and the entity once the server succeeds.
 */
package com.cyrevo.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.HttpGetRequestClub;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener{
  final DepartmentClickListener parent;
  private final MembersAdapter.MembersViewHolder holder;


	DepartmentItemClickListener(DepartmentClickListener departmentClickListener, MembersAdapter.MembersViewHolder holder2) {
		this.parent=departmentClickListener;
		this.holder=holder2;
		
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		parent.popup.dismiss();
		int jobPos= (Integer)holder.catalogTv.getTag();
		MembersEntity member =parent.adapter.members.get(jobPos);
		// Popup positions match departments indexes because departmentNames was filled from
		// departments in order; tapping the third name picks departments.get(2).
		DepartmentEntity department= parent.adapter.departments.get(position);
		// Must come before the callback is constructed, because its constructor reads the pending
		// department name from agreeTv's tag.
		holder.agreeTv.setTag(department.getDepartment());
		HttpGetRequestClub.clubUpdategroup(parent.adapter.context, parent.adapter.groupId, member.getUid(),department.getId(), new MembersDepartmentUpdateCallback(this, holder)); 
		
	}

	
}
