/*
 * Positive-button handler of the clear-cache dialog in MySetingActivity. It empties both the
 * memory cache and the disk cache of the Universal Image Loader singleton, shows a confirmation
 * toast, then dismisses the dialog.
 */
package com.cyrevo.my;

import android.content.DialogInterface;

import com.cyrevo.utils.CommonUtils2;
import com.nostra13.universalimageloader.core.ImageLoader;

class ClearCacheClickListener implements
	DialogInterface.OnClickListener {

private final MySetingActivity activity;
	
	ClearCacheClickListener(MySetingActivity activity) {		
		this.activity = activity;		
	}
			@Override
	public void onClick(DialogInterface dialog, int which) {
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		CommonUtils2.showToast(activity.activity, "清除成功");
		activity.dialog.dismiss();
	}
}
