/*
 * Finishes a profile save from MyInfoActivity. Both outcomes dismiss the loading dialog, and
 * failure shows the message. On success, and only while AppPreferences.getFlag is true, the cached
 * login info is updated from the edited nickname, name and gender, plus the avatar URL when an
 * avatarKey exists. Then it is saved, change_main_state is broadcast with index 12, and the screen
 * closes.
 */
package com.cyrevo.my;

import android.content.Intent;

import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;

class SaveInfoCallback implements ICallback
{
	final MyInfoActivity activity;

	SaveInfoCallback(MyInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
		activity.loadingDialog.dismiss();
		if (AppPreferences.getFlag(activity.activity))
		{
			LoginInfoEntity loginInfo = AppPreferences
					.getLoginInfo(activity.activity);
			loginInfo.setUname(activity.nickNameEdit.getText().toString());
			loginInfo.setUsername(activity.nameEdit.getText().toString());
			loginInfo.setGender(activity.gender);
			if (StringUtils.isNotBlank(activity.avatarKey))
				loginInfo.setAvatar("http://images.example/"
						+ activity.avatarKey);
			AppPreferences.saveLoginInfo(activity.activity, loginInfo);

			Intent intent = new Intent("change_main_state");
			intent.putExtra("index", 12);
			activity.activity.sendBroadcast(intent);
			activity.finish();
		}
	}

	@Override
	public void fail(String message)
	{
		activity.loadingDialog.dismiss();
		CommonUtils2.showToast(activity.activity, message);
	}
}
