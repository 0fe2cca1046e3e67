/*
 * Row-click listener for an adapter view that keeps the MemberInfoFragment2 passed at
 * construction; onItemClick receives the tapped row's position and id.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

class MemberFragmentItemClickListener implements AdapterView.OnItemClickListener{

	final MemberInfoFragment2 fragment;
	
	MemberFragmentItemClickListener(MemberInfoFragment2 fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
}
