/*
 * Grows the static action view toward expandedHeight by step pixels per run, reposting itself
 * until done, then snaps to expandedHeight and re-enables the arrow with the other icon.
 */
package com.cyrevo.fragment;

import com.jalterio.cn.R;

/**
 * 展开
 * 
 */
class ExpandRunnable implements Runnable {

	/**
	 * Kept but not read; run() works only on static fields.
	 */
	final OriganizaFragment originaFragment;
	private final int step;

	ExpandRunnable(OriganizaFragment fragment, int step) {
		this.originaFragment = fragment;
		this.step = step;
	}
	

	@Override
	public void run() {
		if (OriganizaFragment.currentTargetHeight < OriganizaFragment.expandedHeight) {
			// Can overshoot: from 120 to 300 with step 50 it sets 170, 220, 270, 320, and the next
			// run sets 300.
			OriganizaFragment.currentTargetHeight += step;
			OriganizaFragment.actionViewParams.height = OriganizaFragment.currentTargetHeight;
			
			OriganizaFragment.actionView.setLayoutParams(OriganizaFragment.actionViewParams);
			// Zero delay queues each step on the UI thread so layout runs between steps.
			OriganizaFragment.actionView.postDelayed(this, 0);

		} else {
			OriganizaFragment.upArrow.setImageResource(R.drawable.zuzhi_sl);
			OriganizaFragment.upArrow.setEnabled(true);

			OriganizaFragment.actionViewParams.height = OriganizaFragment.expandedHeight;
			OriganizaFragment.actionView.setLayoutParams(OriganizaFragment.actionViewParams);	

		}
	}
}
