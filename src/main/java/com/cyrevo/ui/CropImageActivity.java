/*
 * Loads the image named by the "imagePath" extra in the background, shows it in a crop view, and
 * on confirm takes the cropped bitmap from that view. Only the TYPE_UPLOAD mode then compresses
 * the crop to PNG bytes and uploads it while a loading dialog is shown. onCreate sets up the views
 * first and then reads the extras and starts the load; load and upload results go to callback
 * objects built with this activity. onDestroy recycles the source and cropped bitmaps.
 */
package com.cyrevo.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.jalterio.cn.R;
import com.cyrevo.ablum.AsyncCallback;
import com.cyrevo.ablum.CropImageView;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.LoadingDialog;
import com.cyrevo.upload.ImageUploader;
import com.cyrevo.utils.BitmapLoader;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.io.ByteArrayOutputStream;

/**
 * 图片裁剪Activity
 */
public class CropImageActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * These values come in through the "type" extra; a missing extra gives -1, which matches none
     * of them.
     */
    public static final int TYPE_CROP_ONLY = 10000;
    public static final int TYPE_UPLOAD = 10001; //上传
    public static final int TYPE_SAVE = 10002;

    /* 裁剪方式 */
    private int type;

    private Button exitButton; //取消
    private Button confirmButton; //完成
    CropImageView cropImageView; //裁剪显示的View
    ProgressBar loadingBar; //加载中的ProgressBar

    String imagePath; //图片路径

    /* 裁剪后的图 */
    private Bitmap croppedBitmap;

    /* 原始图 */
    Bitmap sourceBitmap;

    Dialog uploadDialog;

    /* 加载图片的回调 */
    private AsyncCallback<Bitmap> loadCallback = new CropBitmapCallback(this);

    /**
     * Both callbacks are created with the activity during construction, before onCreate runs.
     */
    private AsyncCallback<Void> uploadCallback = new CropUploadCallback(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views and the upload dialog are set up before the image load starts.
        bindHeaderViews();
        checkNetworkTipsBar();
    }

    /**
     * 初始化裁剪界面的控件
     */
    private void bindHeaderViews() {
        cropImageView = (CropImageView) findViewById(R.id.cropimage_filter_show_iv);
        exitButton = (Button) findViewById(R.id.exit_filter_btn);
        confirmButton = (Button) findViewById(R.id.confirm_filter_btn);
        loadingBar = (ProgressBar) findViewById(R.id.cropimage_loading);

        exitButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        uploadDialog = LoadingDialog.create(this, R.string.uploading_please_wait);
    }

    /**
     * 读取传入的图片路径和裁剪方式，并加载图片
     */
    private void checkNetworkTipsBar() {
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("imagePath");
        type = intent.getIntExtra("type", -1);

        // loadCallback receives the decoded bitmap for imagePath.
        BitmapLoader.loadAsync(this, loadCallback, imagePath, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_filter_btn:
                onBackPressed();
                break;
            case R.id.confirm_filter_btn:
                if (cropImageView != null) {
                    // In every mode the crop is stored so onDestroy can recycle it.
                    croppedBitmap = cropImageView.getCroppedImage();
                    // Only TYPE_UPLOAD shows the upload dialog and sends the cropped image. The
                    // other types only store the cropped bitmap here.
                    if (type == TYPE_UPLOAD) {
                        uploadDialog.show();
                        ImageUploader.uploadImage(this, toPngBytes(croppedBitmap),
                                new UploadResultCallback(this));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 把bitmap转成byte数组
     */
    public byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit transition plays after the activity starts finishing.
        CommonUtils2.playTransition(this, TransitionType.PUSH_RIGHT);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.crop_image_filter;
    }

    @Override
    protected void onDestroy() {
        // Each bitmap is recycled only if it exists and is not already recycled, and the field is
        // then cleared.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }
        System.gc(); // 无论如何，将其回收

        super.onDestroy();
    }

}
