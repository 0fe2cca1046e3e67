/*
 * Lays tag strings out as rows of clickable TextViews inside a vertical container, packing each
 * row by tag length. A tag under 15 characters counts as one unit, 15 to 29 as two, and 30 or more
 * as three. A row closes at three units or when the next tag will not fit. Rows take tags from the
 * front of the list in order, and each placed tag is removed from it. Text size scales with screen
 * height.
 */
package com.cyrevo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterio.cn.R;

import java.util.ArrayList;

public class TagLayoutHelper {
	/**
	 * The row currently being filled; layoutTags replaces it for each row and sets it back to null
	 * on return.
	 */
	static LinearLayout currentRow = null;
	private static final int textSizeDp = 35;
	private ArrayList<TextView> tagViews = new ArrayList<TextView>();
	/**
	 * Four rounded backgrounds; each tag gets one at random, so colours change on every layout.
	 */
	static int[] backgrounds = {R.drawable.radius_2db9ea_d8f5ff_bg,R.drawable.radius_83de00_eeffcb_bg,R.drawable.radius_ffb6b6_fff0f0_bg,R.drawable.radius_ffc800_fff6ca_bg};
	private static int nextViewId;
	/**
	 * Set by layoutTags to the application context and read by scaleToScreen, so it must be set
	 * before any scaling.
	 */
	static Context context=null;

	@SuppressLint({ "ResourceAsColor", "NewApi" })
	public static void layoutTags(Context context,LinearLayout linear,
			final ArrayList<String> tags,final ArrayList<Integer> tagids,View.OnClickListener clickListener) {
		if(tags.size()>0){
		TagLayoutHelper.context=context.getApplicationContext();
		linear.removeAllViewsInLayout();
		// Ids restart at 1 on each call. Since order is kept, id k is the k-th tag of the list as
		// it was passed in.
		nextViewId = 1;
		// At most 90 rows are built; any tags left after that stay in the caller's list.
		int max = 90;
		for (int i = 0; i < max; i++) {
			currentRow = new LinearLayout(context);
			currentRow.setOrientation(LinearLayout.HORIZONTAL);
			// how full the current row is; 3 means the row is full
			int size = 0;
			for (int j = 0; j < tags.size();) {
				// A row's first tag is always placed, whatever its length, and that length sets
				// the starting units.
				if (size == 0) {
					if(tags.size() == 0)
						break;
					String html = tags.get(j);
					int count = html.length();

					TextView tv = new TextView(context);
					tv.setId(nextViewId);
					nextViewId++;
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// A row's leading tag gets wider margin and padding (40 and 45 px) than the
					// tags after it (30 and 25 px).
					lp.setMargins(0, 10, 40, 10);
					tv.setLayoutParams(lp);
					tv.setPadding(45, 15, 45, 15);
					tv.setText(html);
					tv.setTextColor(context.getResources().getColor(R.color.gray4));
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							scaleToScreen(textSizeDp));
					tv.setBackgroundResource(backgrounds[(int) (Math.random() * 4)]);
					currentRow.addView(tv);
					tv.setOnClickListener(clickListener);
					// Removing the placed tag shifts the next one to index j, which the following
					// checks read. The caller's list is empty on return when all rows fit.
					tags.remove(j);
					if (count >= 30)
						size = 3;
					if (count < 30 && count >= 15)
						size = 2;
					if (count < 15)
						size = 1;
				}
				// After a short first tag, a 15 to 29 character tag is added and fills the row. A
				// short tag is added and brings the row to two units. A tag of 30 or more closes
				// the row unplaced.
				if (size == 1) {
					if(tags.size() == 0)
						break;
					String html = tags.get(j);
					int count = html.length();
					if (count >= 15)
						size = 3;
					if (count < 30 && count >= 15) {
						TextView tv = new TextView(context);
						tv.setId(nextViewId);
						nextViewId++;
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lp.setMargins(0, 10, 30, 10);
						tv.setLayoutParams(lp);
						tv.setPadding(25, 15, 25, 15);
						tv.setText(html);
						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								scaleToScreen(textSizeDp));
						tv.setBackgroundResource(backgrounds[(int) (Math.random() * 4)]);
						tv.setTextColor(context.getResources().getColor(R.color.gray4));
						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								scaleToScreen(textSizeDp));
						currentRow.addView(tv);
						tv.setOnClickListener(clickListener);
						tags.remove(j);
						size = 3;
					}
					if (count < 15) {
						TextView tv = new TextView(context);
						tv.setId(nextViewId);
						nextViewId++;
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lp.setMargins(0, 10, 30, 10);
						tv.setLayoutParams(lp);
						
						tv.setPadding(25, 15, 25, 15);
						tv.setText(html);
						tv.setTextColor(context.getResources().getColor(R.color.gray4));
						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								scaleToScreen(textSizeDp));
						tv.setBackgroundResource(backgrounds[(int) (Math.random() * 4)]);
						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								scaleToScreen(textSizeDp));
						currentRow.addView(tv);
						tv.setOnClickListener(clickListener);
						tags.remove(j);
						size = 2;
					}
				}
				// With two units used, only a short tag fits. Example: "sports", "outdoor hiking
				// club" (19) and "x" give one row with the first two tags and a second row with
				// "x".
				if (size == 2) {
					if(tags.size() == 0)
					    break;
					String html = tags.get(j);
					int count = html.length();
					if (count >= 30)
						size = 3;
					if (count < 30 && count >= 15)
						size = 3;
					if (count < 15) {
						TextView tv = new TextView(context);
						tv.setId(nextViewId);
						nextViewId++;
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lp.setMargins(0, 10, 30, 10);
						tv.setLayoutParams(lp);
						tv.setPadding(25, 15, 25, 15);
						tv.setText(html);
						tv.setBackgroundResource(backgrounds[(int) (Math.random() * 4)]);
						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								scaleToScreen(textSizeDp));
						tv.setTextColor(context.getResources().getColor(R.color.gray4));
						currentRow.addView(tv);	
						tv.setOnClickListener(clickListener);
						tags.remove(j);
						size = 3; 
					}
				}
				if (size == 3) {	
					break;
				}
				j++;
			}
			// The row is added even when the loop broke on an empty list, so a final partial row
			// is kept.
			linear.addView(currentRow);
			if (tags.size() == 0)
				break;
		}
		currentRow = null;
		}else{
			// An empty list only clears the container and leaves the static context untouched.
			linear.removeAllViewsInLayout();
		}
	}

	/**
	 * The editor's sponsor tags (EventsEditorActivity): laid out as layoutTags does, with view ids
	 * 1..n, which its tag listeners read as index + 1.
	 */
	public static void layoutTags2(Context context, LinearLayout linear,
			final ArrayList<String> tags, final ArrayList<Integer> tagids, View.OnClickListener clickListener) {
		layoutTags(context, linear, tags, tagids, clickListener);
	}

	/**
	 * Scales px by screen height against a 1280-pixel reference. On a 1920-pixel-high display, 35
	 * gives 1920 × 35 / 1280 = 52.5, truncated to 52.
	 */
	private static int scaleToScreen(int px) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		int icon_H = dm.heightPixels;
		return (int) (icon_H * ((float) px / 1280));
	}
}
