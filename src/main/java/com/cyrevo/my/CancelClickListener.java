/*
 * Negative-button handler of the clear-cache dialog in MySetingActivity; it only dismisses the
 * dialog stored in the activity and leaves the caches alone.
 */
package com.cyrevo.my;

import android.content.DialogInterface;

class CancelClickListener implements
	DialogInterface.OnClickListener {

private final MySetingActivity activity;

	
	CancelClickListener(MySetingActivity activity) {		
		this.activity = activity;		
	}
			@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialog. dismiss();
	}
}
