package com.cyrevo.bitmap;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyrevo.ablum.AsyncCallback;

import java.io.OutputStream;

/**
 * Saves a bitmap to the phone's media store (the gallery) as a PNG and reports its Uri.
 */
public final class BitmapSaver {

	private BitmapSaver() {
	}

	/** Calls callback.onSuccess with the new image's Uri, or onError when it could not be written. */
	public static void saveBitmap(Activity activity, AsyncCallback<Uri> callback, Bitmap bitmap) {
		ContentResolver resolver = activity.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".png");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		Uri uri = null;
		try {
			uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			OutputStream out = resolver.openOutputStream(uri);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			if (uri != null) {
				resolver.delete(uri, null, null);
			}
			callback.onError("图片保存失败");
			return;
		}
		callback.onSuccess(uri);
	}
}
