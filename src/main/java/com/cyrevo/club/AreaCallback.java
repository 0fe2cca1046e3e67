package com.cyrevo.club;

import com.cyrevo.http.ICallback;
import com.cyrevo.ui.TagLayoutHelper;
import com.cyrevo.utils.CommonUtils2;

/**
 * Area callback.
 */
class AreaCallback implements ICallback {
	private final AreaMenuItemClickListener parent;
	private final int index;

	/**
	 * Instantiates a new Area callback.
	 *
	 * @param parent the parent
	 */
	AreaCallback(AreaMenuItemClickListener parent) {
		this.parent = parent;
		this.index = parent.activity.areaIndex;
	}

	@Override
	public void success(Object object) {
		// Both lists are indexed by the areaIndex captured when this request was made, so they must stay in step;
		// areaNamesShown is rebuilt as a copy before relaying tags.
		parent.activity.areas.remove(index);
		parent.activity.areaNames.remove(index);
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
