package com.cyrevo.my;

import android.content.DialogInterface;

import com.cyrevo.utils.CommonUtils2;

/**
 * The OK button of the clear-cache dialog reaches that dialog through activity.dialog.
 */
class ClearCacheClickListener implements
	DialogInterface.OnClickListener {

private final MySetingActivity activity;
	
	ClearCacheClickListener(MySetingActivity activity) {		
		this.activity = activity;		
	}
			@Override
	public void onClick(DialogInterface dialog, int which) {
		CommonUtils2.showToast(activity.activity, "清除成功");
		activity.dialog.dismiss();
	}
}
