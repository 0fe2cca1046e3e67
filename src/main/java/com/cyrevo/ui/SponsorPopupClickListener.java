package com.cyrevo.ui;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.utils.StringUtils;

/**
 * OK of EventsSponsorActivity's "add sponsor" popup: adds the typed name and lays out all names
 * again (from a copy, as TagLayoutHelper.layoutTags empties the list it is given).
 */
class SponsorPopupClickListener implements View.OnClickListener {

	final EventsSponsorActivity activity;

	SponsorPopupClickListener(EventsSponsorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_btn:
			String name = activity.popup.getInputEdit().getText().toString();
			if (StringUtils.isNotBlank(name)) {
				activity.items.add(name);
				activity.selectedItems.clear();
				activity.selectedItems.addAll(activity.items);
				TagLayoutHelper.layoutTags(activity.self, activity.sponsorLayout,
						activity.selectedItems, null, null);
				activity.popup.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
