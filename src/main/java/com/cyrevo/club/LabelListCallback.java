/*
 * Loads tag choices for ClubLabelSetActivity. The JSON string list is parsed via
 * LabelListTypeToken and wrapped in a new StringListAdapter on the tag grid, which
 * LabelItemClickListener later reads by position. Failure leaves the grid unchanged.
 */
package com.cyrevo.club;

import com.cyrevo.adapter.StringListAdapter;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * The type Label list callback.
 */
class LabelListCallback implements ICallback {
	private final ClubLabelSetActivity activity;

	/**
	 * Instantiates a new Label list callback.
	 *
	 * @param activity the activity
	 */
	LabelListCallback(ClubLabelSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object object) {
		ArrayList<String> tagNames = CommonUtils2.createGson().fromJson(object.toString(),
				new LabelListTypeToken(this).getType());
		activity.tagAdapter = new StringListAdapter(activity.context6, tagNames);
		activity.tagGrid.setAdapter(activity.tagAdapter);
	}

	@Override
	public void fail(String object) {
	}
}
