package com.cyrevo.bitmap;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalterio.cn.R;
import com.cyrevo.ablum.AsyncCallback;

import java.io.OutputStream;

/**
 * Saves a picture to the phone's gallery (the media store) as a JPEG.
 */
public class BitmapSaver {

	/** Tells callback the new picture's Uri, or a message when it could not be saved. */
	public static void saveBitmap(Activity activity, AsyncCallback<Uri> callback, Bitmap bitmap) {
		ContentResolver resolver = activity.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		try {
			Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			OutputStream out = resolver.openOutputStream(uri);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			callback.onSuccess(uri);
		} catch (Exception e) {
			callback.onError(activity.getString(R.string.tips_image_save_fail));
		}
	}
}
