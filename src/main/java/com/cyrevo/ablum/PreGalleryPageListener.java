/*
 * Keeps the gallery activity's current position and indicator text in step with the ViewPager's
 * selected page. Both scroll callbacks are left empty.
 */
package com.cyrevo.ablum;

import android.support.v4.view.ViewPager;

import com.jalterio.cn.R;

/** 
 * 预览转动页面监听器.
 */
class PreGalleryPageListener implements ViewPager.OnPageChangeListener {
    final AlbumPreGalleryActivity2 activity;

    /**
     * Instantiates a new local pre gallery page listener.
     * 
     * @param activity
     *            the activity
     */
    PreGalleryPageListener(AlbumPreGalleryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The activity's initialPosition field is overwritten on each selection.
        activity.initialPosition = position;
        // Positions are zero-based: page 0 of a 5-page adapter is formatted with 1 and 5.
        String text = activity.getString(R.string.viewpager_indicator, position + 1,  activity.viewPager.getAdapter().getCount());
        activity.indicatorText.setText(text);
    }
}
