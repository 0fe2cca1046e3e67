/*
 * Click handler that branches on the clicked view's id: the take-photo id calls
 * BottomSelectDialog.takePhoto and the album id calls selectFromAlbum. Any other id does nothing.
 */
package com.cyrevo.costom.view;

import android.view.View;

import com.jalterio.cn.R;

class PhotoOptionClickListener implements View.OnClickListener {
    final BottomSelectDialog.Builder dialog;

    PhotoOptionClickListener(BottomSelectDialog.Builder dialogBuilder) {
        dialog = dialogBuilder;
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.btn_take_photos:// 拍照
                // Both options start their activity from the builder's context.
                BottomSelectDialog.takePhoto(dialog.context);
                break;
            case R.id.btn_scan_album:// 从相册选择
                BottomSelectDialog.selectFromAlbum(dialog.context);
                break;
        }
    }
}
