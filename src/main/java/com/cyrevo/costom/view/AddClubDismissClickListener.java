/*
 * Click handler that closes the AddClubPopup it was given whenever the view it is attached to is
 * clicked.
 */
package com.cyrevo.costom.view;

import android.view.View;

class AddClubDismissClickListener implements View.OnClickListener {
    final AddClubPopup popup;

    AddClubDismissClickListener(AddClubPopup addclubpopup) {
        popup = addclubpopup;
    }

    @Override
    public void onClick(View paramView) {
        popup.dismiss();
    }
}
