/*
 * Click handler that only dismisses the SelectPhotoPopup it holds.
 */
package com.cyrevo.costom.view;

import android.view.View;

class SelectPhotoCancelClickListener implements View.OnClickListener {

	final SelectPhotoPopup popup;

	SelectPhotoCancelClickListener(SelectPhotoPopup selectphotopopup) {
		popup = selectphotopopup;
	}

	@Override
	public void onClick(View paramView) {
		popup.dismiss();
	}
}
