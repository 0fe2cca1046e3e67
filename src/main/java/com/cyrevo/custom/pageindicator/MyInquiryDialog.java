package com.cyrevo.custom.pageindicator;

import android.content.Context;

import com.cyrevo.costom.view.PopupInquiryDialog;

/**
 * 询问对话框 under its second name: the same confirm dialog as PopupInquiryDialog, with the same
 * Builder (setTitle, setMessage, setNegativeButton, setPositiveButton, create).
 */
public class MyInquiryDialog {

	private MyInquiryDialog() {
	}

	public static class Builder extends PopupInquiryDialog.Builder {

		public Builder(Context context) {
			super(context);
		}
	}
}
