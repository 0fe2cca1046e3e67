/*
 * Decides what to show after the settings screen asks the server for version info. The reply is
 * parsed into a VersionEntity, and a non-blank load path means an update is on offer. In that case
 * an AlertDialog lets UpdateClickListener download it or DismissClickListener close the dialog. A
 * blank path and any request failure both show the same up-to-date toast.
 */
package com.cyrevo.my;

import android.app.AlertDialog;

import com.cyrevo.entity.VersionEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;

class VersionCheckCallback implements ICallback
{
	final MySetingActivity activity;

	VersionCheckCallback(MySetingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
		VersionEntity entity = CommonUtils2.createGson().fromJson(
				response.toString(), new VersionTypeToken(this).getType());
		if (StringUtils.isNotBlank(entity.getLoadpath()))
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity.activity);
			builder.setTitle("软件升级").setMessage("发现新版本,建议立即更新使用.")
					.setPositiveButton("更新", new UpdateClickListener(this,entity))
					.setNegativeButton("暂不更新", new DismissClickListener(this));
			builder.create().show();
		}
		else
			CommonUtils2.showToast(activity.activity, "当前是最新版本");
	}

	@Override
	public void fail(String message)
	{
		CommonUtils2.showToast(activity.activity, "当前是最新版本");
	}
}
