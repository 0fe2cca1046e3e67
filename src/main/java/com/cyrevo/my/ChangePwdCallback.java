/*
 * Reports the result of a password change from MyChangePwdActivity. Both outcomes dismiss the
 * loading dialog. Failure shows the server message, and success shows a toast, waits 800 ms, then
 * closes the activity.
 */
package com.cyrevo.my;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ChangePwdCallback implements ICallback
{
	final MyChangePwdActivity activity;

	ChangePwdCallback(MyChangePwdActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
		activity.loadingDialog.dismiss();
        CommonUtils2.showToast(activity.activity, "修改成功");
        try
		{
			Thread.sleep(800);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
        activity.finish();
	}

	@Override
	public void fail(String message)
	{
		CommonUtils2.showToast(activity.activity, message);
		activity.loadingDialog.dismiss();
	}
}
