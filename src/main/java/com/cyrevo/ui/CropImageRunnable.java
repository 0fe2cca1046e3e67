/*
 * Runs after the crop view has its bitmap: it shows the crop view and hides the loading bar.
 */
package com.cyrevo.ui;

import android.view.View;

class CropImageRunnable implements Runnable {
	final CropBitmapCallback callback;
	
	CropImageRunnable(CropBitmapCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.cropActivity.cropImageView.setVisibility(View.VISIBLE);
		callback.cropActivity.loadingBar.setVisibility(View.GONE);
	}

}
