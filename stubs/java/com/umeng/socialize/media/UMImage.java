// Stand-in for the Umeng share SDK's UMImage: a shared image, by URL (null for one of the app's drawables).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends UMediaObject {
	public final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}

	public UMImage(Context context, int resId) {
		this.url = null;
	}
}
