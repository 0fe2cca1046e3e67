/*
 * Toggles a college's selection when its row is tapped. It hides the soft keyboard, flips the
 * selected flag of the college at the tapped position, then tells the adapter the data changed so
 * the row redraws.
 */
package com.cyrevo.club;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.CollegeInfoEntity;
import com.cyrevo.utils.CommonUtils2;

class ClubAreaItemClickListener implements AdapterView.OnItemClickListener {
	final ClubAreaSetActivity activity;

	ClubAreaItemClickListener(ClubAreaSetActivity clubAreaSetActivity) {

		activity = clubAreaSetActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		CommonUtils2.hideKeyboard(activity.activity);
		CollegeInfoEntity collegeinfoentity = 
				activity.collegeAdapter.getCollege(i);
		collegeinfoentity.setSelected(!collegeinfoentity.isSelected());
		activity.collegeAdapter.notifyDataSetChanged();
	}
}
