/*
 * Positive-button handler of the update dialog from VersionCheckCallback. It creates an
 * UpdateAppManager on the settings activity, reached through the callback, and starts downloading
 * the APK from the version entity's load path.
 */
package com.cyrevo.my;

import android.content.DialogInterface;

import com.cyrevo.entity.VersionEntity;
import com.cyrevo.utils.UpdateAppManager;

class UpdateClickListener implements DialogInterface.OnClickListener
{

	final VersionCheckCallback callback;

	private final VersionEntity versionEntity;

	UpdateClickListener(VersionCheckCallback callback, VersionEntity versionEntity)
	{

		this.callback = callback;
		this.versionEntity = versionEntity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		UpdateAppManager manager = new UpdateAppManager(
				callback.activity.activity);
		manager.downloadApk(versionEntity.getLoadpath());
			
	}

}
