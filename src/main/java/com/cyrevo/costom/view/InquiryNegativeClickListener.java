/*
 * Turns a view click into the builder's negative dialog callback, passing the dialog and
 * BUTTON_NEGATIVE.
 */
package com.cyrevo.costom.view;

import android.content.DialogInterface;
import android.view.View;

class InquiryNegativeClickListener implements View.OnClickListener {
    final PopupInquiryDialog.Builder builder;
    private final PopupInquiryDialog dialog;

    InquiryNegativeClickListener(PopupInquiryDialog.Builder builder2, PopupInquiryDialog Inquirydialog) {
        builder = builder2;
        dialog = Inquirydialog;
    }

    @Override
    public void onClick(View paramView) {
        // The listener is read from the builder when the click happens, so it must be set and
        // non-null by then.
        builder.negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
