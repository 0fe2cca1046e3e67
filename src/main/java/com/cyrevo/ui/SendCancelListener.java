package com.cyrevo.ui;

import android.content.DialogInterface;

import java.io.File;

/** "Cancel" after stopping: the clip is deleted and the screen is ready to record again. */
class SendCancelListener implements DialogInterface.OnClickListener {
	final MyRecorderVideoActivity activity;

	SendCancelListener(MyRecorderVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new File(activity.videoPath).delete();
		activity.videoPath = "";
	}
}
