/*
 * Ends a school-info save in MySchoolInfoActivity. Both outcomes dismiss the loading dialog.
 * Success closes the screen, while failure keeps it open and shows the server's message.
 */
package com.cyrevo.my;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class SchoolSaveCallback implements ICallback
{
	final MySchoolInfoActivity activity;

	SchoolSaveCallback(MySchoolInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
		activity.loadingDialog.dismiss();
		activity.finish();
	}

	@Override
	public void fail(String message)
	{
		activity.loadingDialog.dismiss();
		CommonUtils2.showToast(activity.activity, message);
	}
}
