/*
 * Turns a view click into the builder's positive dialog callback, passing the dialog and
 * BUTTON_POSITIVE.
 */
package com.cyrevo.costom.view;

import android.content.DialogInterface;
import android.view.View;

class InquiryPositiveClickListener implements View.OnClickListener {
    final PopupInquiryDialog.Builder builder;
    private final PopupInquiryDialog dialog;

    InquiryPositiveClickListener(PopupInquiryDialog.Builder builder2, PopupInquiryDialog Inquirydialog) {
        builder = builder2;
        dialog = Inquirydialog;
    }

    @Override
    public void onClick(View paramView) {
        // The listener is read from the builder when the click happens, so it must be set and
        // non-null by then.
        builder.positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
