/*
 * Switches MemberInfoActivity between its two tab fragments when the radio selection changes. Each
 * change hides both fragments in one transaction, shows the fragment for the checked button and
 * moves the blue highlight to that tab's view.
 */
package com.cyrevo.member;

import android.widget.RadioGroup;

import com.jalterio.cn.R;

class MemberInfoTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final MemberInfoActivity activity;
	
	MemberInfoTabCheckedListener(MemberInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both fragments are hidden first, so after the commit only the selected one is visible.
		activity.transaction = activity.fragmentManager.beginTransaction()
				.hide(activity.fragments[0]).hide(activity.fragments[1]);
		// An id other than the two tabs leaves the transaction uncommitted, so nothing is hidden.
		switch (checkedId) {
		case R.id.data_rb:
			activity.dataView.setBackgroundResource(R.color.blue2);
			activity.sayView.setBackgroundResource(R.color.white);
			activity.transaction.show(activity.fragments[0]).commit();
			break;

		case R.id.say_rb:
			activity.dataView.setBackgroundResource(R.color.white);
			activity.sayView.setBackgroundResource(R.color.blue2);
			activity.transaction.show(activity.fragments[1]).commit();
			break;
		}
	}
	
}
