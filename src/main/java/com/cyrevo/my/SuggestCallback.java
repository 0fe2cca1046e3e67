/*
 * Ends the feedback submission started by MySuggestActivity. Both outcomes dismiss the dialog that
 * activity showed. Success shows a thank-you toast and closes the screen, while failure shows the
 * message and the screen stays open.
 */
package com.cyrevo.my;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class SuggestCallback implements ICallback
{
	final MySuggestActivity activity;

	SuggestCallback(MySuggestActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
                           
			 activity.loadingDialog.dismiss();
                        CommonUtils2.showToast(activity.activity, "您的意见提交成功，感谢你的支持！");
                            activity.finish();
	
	}

	@Override
	public void fail(String message)
	{
          CommonUtils2.showToast(activity.activity, message);
         activity.loadingDialog.dismiss();
	}
}
