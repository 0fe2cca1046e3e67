package com.cyrevo.ui;

import android.content.DialogInterface;

/** No storage to record to: closes the recorder. */
class NoSdCardListener implements DialogInterface.OnClickListener {
	final MyRecorderVideoActivity activity;

	NoSdCardListener(MyRecorderVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
