/*
 * Builds a confirmation dialog entirely in code. The Builder stores resource ids and two click
 * listeners through chained setters, and create() lays out a white vertical column with an
 * optional bold title, an optional message and a right-aligned row of buttons. Nothing is built
 * until create() runs, so setters called afterwards do not change a dialog already made.
 */
package com.cyrevo.costom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 询问对话框: a title, a message and cancel/ok buttons. Each button hands the dialog to the
 * listener given to the Builder; the listener dismisses it.
 */
public class PopupInquiryDialog extends Dialog {

	public PopupInquiryDialog(Context context) {
		super(context);
		// requestWindowFeature must come before setContentView, which create() calls later on this
		// dialog.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Collects the texts (resource ids) and listeners, and builds the dialog in create().
	 */
	public static class Builder {
		final Context context;
		/**
		 * Resource ids where 0 means unset: create() then leaves out the title or message, and
		 * button() leaves the button's text blank.
		 */
		private int titleId;
		private int messageId;
		private int negativeTextId;
		private int positiveTextId;
		/**
		 * A null listener keeps that button out of the dialog entirely.
		 */
		DialogInterface.OnClickListener negativeButtonClickListener;
		DialogInterface.OnClickListener positiveButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(int titleId) {
			this.titleId = titleId;
			return this;
		}

		public Builder setMessage(int messageId) {
			this.messageId = messageId;
			return this;
		}

		public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
			negativeTextId = textId;
			negativeButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			positiveTextId = textId;
			positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Builds the dialog; a button appears only when its listener was given, and its click
		 * reaches that listener with BUTTON_NEGATIVE / BUTTON_POSITIVE.
		 */
		public PopupInquiryDialog create() {
			PopupInquiryDialog dialog = new PopupInquiryDialog(context);
			float density = context.getResources().getDisplayMetrics().density;
			// 16 dp in whole pixels: at density 1.5 this is 24 px, and the bottom padding is half
			// of it, 12 px.
			int pad = (int) (16 * density);

			LinearLayout root = new LinearLayout(context);
			root.setOrientation(LinearLayout.VERTICAL);
			root.setBackgroundColor(Color.WHITE);
			root.setPadding(pad, pad, pad, pad / 2);

			if (titleId != 0) {
				TextView title = new TextView(context);
				// The platform ids android.R.id.title and android.R.id.message let findViewById on
				// the dialog reach these views.
				title.setId(android.R.id.title);
				title.setText(titleId);
				title.setTextSize(18);
				title.setTypeface(Typeface.DEFAULT_BOLD);
				title.setTextColor(Color.BLACK);
				root.addView(title);
			}
			if (messageId != 0) {
				TextView message = new TextView(context);
				message.setId(android.R.id.message);
				message.setText(messageId);
				message.setTextSize(16);
				message.setTextColor(Color.DKGRAY);
				message.setPadding(0, pad, 0, pad);
				root.addView(message);
			}

			LinearLayout buttons = new LinearLayout(context);
			buttons.setOrientation(LinearLayout.HORIZONTAL);
			// END pushes the buttons to the trailing side; the negative button is added first, so
			// it sits before the positive one.
			buttons.setGravity(Gravity.END);
			if (negativeButtonClickListener != null) {
				buttons.addView(button(android.R.id.button2, negativeTextId,
						new InquiryNegativeClickListener(this, dialog)));
			}
			if (positiveButtonClickListener != null) {
				buttons.addView(button(android.R.id.button1, positiveTextId,
						new InquiryPositiveClickListener(this, dialog)));
			}
			root.addView(buttons);

			dialog.setContentView(root);
			return dialog;
		}

		private Button button(int id, int textId, View.OnClickListener listener) {
			Button button = new Button(context);
			button.setId(id);
			// Skipping setText for 0 avoids looking up a resource id that does not exist.
			if (textId != 0) {
				button.setText(textId);
			}
			button.setOnClickListener(listener);
			return button;
		}
	}
}
