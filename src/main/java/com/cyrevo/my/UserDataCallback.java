/*
 * Parses the user-data reply for MyInfoActivity into a UserDataEntity stored in userData, then
 * calls bindHeaderViews. Failure does nothing, leaving the previous userData.
 */
package com.cyrevo.my;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class UserDataCallback implements ICallback
{
	final MyInfoActivity activity;

	UserDataCallback(MyInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
		activity.userData = CommonUtils2.createGson().fromJson(
				response.toString(), new UserDataTypeToken(this).getType());
		activity.bindHeaderViews();
	}

	@Override
	public void fail(String message)
	{

	}

}
