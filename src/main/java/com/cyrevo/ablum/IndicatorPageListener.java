package com.cyrevo.ablum;

/** 
 * 指示页面监听器.
 */
class IndicatorPageListener implements CirclePageIndicator.OnPageSelectedCallback {
    final AlbumCircleActivity activity;

    /**
     * Instantiates a new indicator page listener.
     * 
     * @param activity
     *            the activity
     */
    IndicatorPageListener(AlbumCircleActivity activity) {
        this.activity = activity;
    }

    /**
     * Page selection has no effect here; the activity reference is only held.
     */
    @Override
    public void onSelected(int position) {
    }

}
