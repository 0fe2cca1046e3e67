/*
 * Handles taps on a club cell inside one ClubTabAdapter row. It reads the row index from the
 * holder's title tag, takes the club at the tapped position from the matching list, and passes its
 * id to broadcastMainStateChange, which sends the broadcast and finishes the activity.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.ClubListEntity;

class ClubTabClickListener implements AdapterView.OnItemClickListener {
	private final ClubTabAdapter.ClubTabViewHolder holder;
	final ClubTabAdapter adapter;

	ClubTabClickListener(ClubTabAdapter paramAdapter,
			ClubTabAdapter.ClubTabViewHolder holder) {
		this.adapter = paramAdapter;
		this.holder = holder;

	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		ClubListEntity club= null;
		
		
		// The tag is read when the click happens rather than when the listener is built, so it
		// matches the holder's latest binding; any index other than 0, 1 or 2 does nothing.
		switch (((Integer)holder.titleView.getTag()).intValue()) {
		
		case 0:
			club=this.adapter.myClubs.get(position);
			adapter.broadcastMainStateChange((Activity)adapter.context, club.getId());
			
			break;

           case 1:
			
			club=this.adapter.focusClubs.get(position);
			adapter.broadcastMainStateChange((Activity)adapter.context, club.getId());
			
			break;
           case 2:
   			
   			club=this.adapter.joinedClubs.get(position);
   			adapter.broadcastMainStateChange((Activity)adapter.context, club.getId());
   			break;
		}
		
	}
	
	

}
