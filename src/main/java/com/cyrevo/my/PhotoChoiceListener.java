/*
 * Handles the two buttons of MyInfoActivity's avatar popup, closing the popup first. Take-photo
 * requires mounted external storage. It stores a new output URI in activity.imageUri, then starts
 * the camera with request code 10050, because the camera writes its picture to that URI.
 * Select-photo defers to CommonUtils2.pickImageFromGallery.
 */
package com.cyrevo.my;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;

class PhotoChoiceListener implements View.OnClickListener
{
	final MyInfoActivity activity;

	PhotoChoiceListener(MyInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.avatarPopup.dismiss();
		switch (v.getId())
		{
			case R.id.take_photo_btn:
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED))
				{
					Intent intent = new Intent(
							android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					activity.imageUri = CommonUtils2
							.getOutputMediaUri(CommonUtils2.MEDIA_TYPE_IMAGE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
					activity.startActivityForResult(intent,
							10050);
				}
				else
				{
					CommonUtils2.showToastById(activity.activity,
							R.string.msg_nosdcard);
				}
				break;
			case R.id.select_photo_btn:
				CommonUtils2.pickImageFromGallery(activity.activity);
				break;

			default:
				break;
		}
	}
}
