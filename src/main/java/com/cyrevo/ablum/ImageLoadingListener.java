package com.cyrevo.ablum;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;

/** 
 *  分页图片加载监听器：成功时显示图片，失败时提示并点击返回。
 */
class ImageLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final AlbumCircleActivity.SamplePagerAdapter adapter;

    private final ProgressBar progressBar;

    /**
     * Gets a click handler only after a failed load.
     */
    private final View retryView;

    private final ImageView imageView;

    private final ImageView overlayView;

    /**
     * Instantiates a new local image loading listener.
     * 
     * @param adapter
     *            the adapter
     * @param back
     *            the progress bar
     * @param retry
     *            the view that goes back on click after a failure
     * @param front
     *            the image view
     * @param over
     *            the overlay view
     */
    ImageLoadingListener(AlbumCircleActivity.SamplePagerAdapter adapter, ProgressBar back, View retry, ImageView front, ImageView over) {
        this.adapter = adapter;
        this.progressBar = back;
        this.retryView = retry;
        this.imageView = front;
        this.overlayView = over;
    }

    /**
     * Leaves the views as they are.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // Hides the progress bar, reports the failure and lets a tap on retryView leave the page
        // via back.
        progressBar.setVisibility(View.GONE);
        CommonUtils2.showToastById(adapter.activity, R.string.tips_download_image_fail);
        retryView.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Shows the image and removes the progress bar and overlay.
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

}
