/*
 * Reveals the crop view (0, VISIBLE) and hides the loading bar (8, GONE) once the bitmap has been
 * set.
 */
package com.cyrevo.ablum;

class ShowCropViewRunnable implements Runnable
{
	final BitmapLoadCallback callback;

	ShowCropViewRunnable(BitmapLoadCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void run()
	{
		this.callback.activity.cropView.setVisibility(0);
		this.callback.activity.loadingBar.setVisibility(8);
	}
}
