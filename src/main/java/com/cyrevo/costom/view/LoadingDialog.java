package com.cyrevo.costom.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/** A spinner dialog with a message; the caller shows and dismisses it. */
public class LoadingDialog {

	public static Dialog create(Context context, int messageId) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(messageId));
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
