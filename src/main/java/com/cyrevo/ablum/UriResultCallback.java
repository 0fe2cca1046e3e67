/*
 * Returns a result URI to the caller. On success it sets the URI as the result intent's data and
 * finishes with -1 (RESULT_OK). On error it only shows a toast and keeps the activity open.
 */
package com.cyrevo.ablum;

import com.cyrevo.ui.CropImageActivity;

import android.content.Intent;
import android.net.Uri;

import com.cyrevo.utils.CommonUtils2;

class UriResultCallback implements AsyncCallback<Uri>
{
	final CropImageActivity activity;

	UriResultCallback(CropImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(Uri uri)
	{
		Intent intent = new Intent();
		intent.setData(uri);
		this.activity.setResult(-1, intent);
		this.activity.finish();
	}

	@Override
	public void onError(String message)
	{
		CommonUtils2.showToast(this.activity, message);
	}
}
