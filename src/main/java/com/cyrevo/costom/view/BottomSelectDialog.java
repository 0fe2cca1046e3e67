package com.cyrevo.costom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * 底部选择对话框: one button per item along the bottom of the screen, then a cancel button.
 */
public class BottomSelectDialog {

	private BottomSelectDialog() {
	}

	/**
	 * Each entry becomes a button whose id is the key and whose text is the value; its click goes
	 * to listener, which tells the buttons apart by id and dismisses the dialog itself. Cancel only
	 * dismisses.
	 */
	public static Dialog create(Context context, Map<Integer, String> items, View.OnClickListener listener) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		for (Map.Entry<Integer, String> item : items.entrySet()) {
			Button button = new Button(context);
			button.setId(item.getKey());
			button.setText(item.getValue());
			button.setOnClickListener(listener);
			root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		Button cancel = new Button(context);
		cancel.setId(android.R.id.button2);
		cancel.setText("取消");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return dialog;
	}

	/** Opens the camera. */
	static void takePhoto(Context context) {
		context.startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
	}

	/** Opens the gallery to pick a picture. */
	static void selectFromAlbum(Context context) {
		context.startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
	}

	/** Holds the context the photo options (PhotoOptionClickListener) start their activity from. */
	static class Builder {
		final Context context;

		Builder(Context context) {
			this.context = context;
		}
	}
}
