package com.cyrevo.ui;

import android.content.DialogInterface;

/** "Send" after the recording reached its longest length: the clip goes on to the publish screen. */
class MaxDurationSendListener implements DialogInterface.OnClickListener {
	final MyRecorderVideoActivity activity;

	MaxDurationSendListener(MyRecorderVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendVideo(null);
	}
}
