package com.cyrevo.ablum;

import com.cyrevo.ui.CropImageActivity;

import com.cyrevo.utils.CommonUtils2;

class SaveResultCallback implements AsyncCallback<Void> {
   final  CropImageActivity activity;

   SaveResultCallback(CropImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Void result) {
      // The wait dialog is dismissed on both paths. -1 is RESULT_OK.
      this.activity.uploadDialog.dismiss();
      this.activity.setResult(-1);
      this.activity.finish();
   }

  @Override
  public void onError(String message) {
      // On error the activity stays open.
      this.activity.uploadDialog.dismiss();
      CommonUtils2.showToast(this.activity, message);
   }
}
