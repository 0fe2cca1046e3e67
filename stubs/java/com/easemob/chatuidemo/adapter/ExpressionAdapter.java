// Stand-in for the Easemob chat UI demo's ExpressionAdapter: one cell per expression name ("ee_N" or
// "delete_expression"). A cell shows the drawable of that name when the app has one, else its text
// (SmileUtils' text for "ee_N", "删除" for the delete key).
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.SmileUtils;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String> {

	public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
		cell.setGravity(Gravity.CENTER);
		String name = getItem(position);
		int resId = getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
		if (resId != 0) {
			cell.setText("");
			cell.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
		} else {
			cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			cell.setText("delete_expression".equals(name) ? "删除" : SmileUtils.textOf(name));
		}
		return cell;
	}
}
