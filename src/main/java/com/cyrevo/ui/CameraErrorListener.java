package com.cyrevo.ui;

import android.content.DialogInterface;

/** The camera could not be opened: closes the recorder. */
class CameraErrorListener implements DialogInterface.OnClickListener {
	final MyRecorderVideoActivity activity;

	CameraErrorListener(MyRecorderVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
