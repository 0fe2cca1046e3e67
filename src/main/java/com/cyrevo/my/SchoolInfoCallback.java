/*
 * Parses the user-data reply for MySchoolInfoActivity into a UserDataEntity, stores it in
 * userData, then calls checkNetworkTipsBar. Failures are ignored, so userData keeps its previous
 * value.
 */
package com.cyrevo.my;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class SchoolInfoCallback implements ICallback
{
	final MySchoolInfoActivity activity;

	SchoolInfoCallback(MySchoolInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
		activity.userData = CommonUtils2.createGson().fromJson(response.toString(),
				new SchoolInfoTypeToken(this).getType());
		activity.checkNetworkTipsBar();
	}

	@Override
	public void fail(String message)
	{

	}
}
