package com.cyrevo.ui;

import android.content.DialogInterface;

/** "Send" after stopping: the clip goes on to the publish screen. */
class SendConfirmListener implements DialogInterface.OnClickListener {
	final MyRecorderVideoActivity activity;

	SendConfirmListener(MyRecorderVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendVideo(null);
	}
}
