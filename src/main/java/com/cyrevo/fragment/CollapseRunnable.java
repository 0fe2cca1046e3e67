/*
 * Shrinks the static action view toward collapsedHeight by step pixels per run, reposting itself
 * until done, then snaps to collapsedHeight and re-enables the arrow.
 */
package com.cyrevo.fragment;

import com.jalterio.cn.R;

/**
 * 收缩
 * 
 */
class CollapseRunnable implements Runnable {
	private final int step;

	CollapseRunnable(int step) {
		this.step = step;
	}

	@Override
	public void run() {
		if (OriganizaFragment.currentTargetHeight > OriganizaFragment.collapsedHeight) {
			// Can overshoot: from 300 to 120 with step 50 it sets 250, 200, 150, 100, and the next
			// run sets 120.
			OriganizaFragment.currentTargetHeight -= step;
			
			OriganizaFragment.actionViewParams.height = OriganizaFragment.currentTargetHeight;
			OriganizaFragment.actionView.setLayoutParams(OriganizaFragment.actionViewParams);
			// A zero-delay post queues the next step on the UI thread instead of looping, so
			// layout runs between steps.
			OriganizaFragment.actionView.postDelayed(this, 0);

		} else {
			OriganizaFragment.upArrow.setImageResource(R.drawable.zuzhi_xl);
			OriganizaFragment.upArrow.setEnabled(true);
			
			OriganizaFragment.actionViewParams.height = OriganizaFragment.collapsedHeight;			
			OriganizaFragment.actionView.setLayoutParams(OriganizaFragment.actionViewParams);	
		}
	}
}
