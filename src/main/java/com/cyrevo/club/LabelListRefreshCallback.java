package com.cyrevo.club;

import com.cyrevo.adapter.StringListAdapter;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * The type Label list refresh callback.
 */
class LabelListRefreshCallback implements ICallback {
	private final ClubLabelSetActivity activity;

	/**
	 * Instantiates a new Label list refresh callback.
	 *
	 * @param activity the activity
	 */
	LabelListRefreshCallback(ClubLabelSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object object) {
		// Each success parses the response as a string list and swaps in a fresh adapter, so
		// earlier items are dropped; failures leave the grid as is.
		ArrayList<String> tagNames = CommonUtils2.createGson().fromJson(object.toString(),
				new LabelListRefreshTypeToken(this).getType());
		activity.tagAdapter = new StringListAdapter(activity.context6, tagNames);
		activity.tagGrid.setAdapter(activity.tagAdapter);
	}

	@Override
	public void fail(String object) {
	}
}
