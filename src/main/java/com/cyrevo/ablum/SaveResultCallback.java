/*
 * Ends a save from the crop screen. On success it dismisses the wait dialog and finishes with -1
 * (RESULT_OK). On error it dismisses the dialog and shows the message, leaving the activity open.
 */
package com.cyrevo.ablum;

import com.cyrevo.utils.CommonUtil;

class SaveResultCallback implements AsyncCallback<Void> {
   final  CropImageActivity activity;

   SaveResultCallback(CropImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Void result) {
      this.activity.waitDialog.dismiss();
      this.activity.setResult(-1);
      this.activity.finish();
   }

  @Override
  public void onError(String message) {
      this.activity.waitDialog.dismiss();
      CommonUtil.showToast(this.activity, message);
   }
}
