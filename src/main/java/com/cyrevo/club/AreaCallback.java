package com.cyrevo.club;

import com.cyrevo.http.ICallback;
import com.cyrevo.ui.TagLayoutHelper;
import com.cyrevo.utils.CommonUtils2;

/**
 * Area callback.
 */
class AreaCallback implements ICallback {
	private final AreaMenuItemClickListener parent;

	/**
	 * Instantiates a new Area callback.
	 *
	 * @param parent the parent
	 */
	AreaCallback(AreaMenuItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void success(Object object) {
		// Both lists are indexed by areaIndex from the last area tap, so they must stay in step;
		// areaNamesShown is rebuilt as a copy before relaying tags.
		parent.activity.areas.remove(parent.activity.areaIndex);
		parent.activity.areaNames.remove(parent.activity.areaIndex);
		parent.activity.areaNamesShown.clear();
		parent.activity.areaNamesShown.addAll(parent.activity.areaNames);
		TagLayoutHelper.layoutTags(parent.activity.context5,
				parent.activity.areaLayout,
				parent.activity.areaNamesShown, null,
				parent.activity.areaTagListener);
	}

	@Override
	public void fail(String object) {
		CommonUtils2.showToast(parent.activity.context5, object);
	}
}
