package com.cyrevo.ablum;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * Fits an image inside a view keeping its aspect ratio: larger images shrink, smaller ones keep
 * their size, and the result is centred in the view.
 */
public class AspectFitRects {

    /**
     * 大图片缩放被允许，缩放比例保持不变。 <br/>
     * 小尺寸不允许自动放大。<br/>
     * 长、宽都不大于绘图区域的长、宽，则进行原样输出。
     */
    /**
     * 描述：获得适合.
     *
     * @param bm
     *            the bm
     * @param view
     *            the view
     * @return the fit rect
     */
    public static Rect getFitRect(Bitmap bm, View view) {
        int imageWidth = bm.getWidth();
        int imageHeight = bm.getHeight();
        // Before layout a view reports 0 width and height, which yields an empty rect.
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        return computeFitRect(imageWidth, imageHeight, viewWidth, viewHeight);
    }

    /**
     * 描述：获得适合.
     *
     * @param imageWidth
     *            the image width
     * @param imageHeight
     *            the image height
     * @param viewWidth
     *            the view width
     * @param viewHeight
     *            the view height
     * @return the fit rect
     */
    public static Rect getFitRect(int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
        return computeFitRect(imageWidth, imageHeight, viewWidth, viewHeight);
    }

    /**
     * 描述：计算适合.
     *
     * @param imageWidth
     *            the image width
     * @param imageHeight
     *            the image height
     * @param viewWidth
     *            the view width
     * @param viewHeight
     *            the view height
     * @return the rect
     */
    private static Rect computeFitRect(int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
        // An axis that already fits gets infinite scale so it never wins the comparison below;
        // only an overflowing axis can set the shrink factor.
        double fitWidth, fitHeight, ratio;

        // compute the initial scale according to the size of the view
        double scaleX = imageWidth <= viewWidth ? Double.POSITIVE_INFINITY : (double) viewWidth / imageWidth;
        double scaleY = imageHeight <= viewHeight ? Double.POSITIVE_INFINITY : (double) viewHeight / imageHeight;

        // compute the real size according to the scale
        if (scaleX == Double.POSITIVE_INFINITY && scaleY == Double.POSITIVE_INFINITY) {
            // Both axes fit, so the natural size is kept: 200x100 in 400x400 stays 200x100 and is
            // centred at (100, 150).
            fitWidth = imageWidth;
            fitHeight = imageHeight;
        } else if (scaleX <= scaleY) {
            // Width is the tighter axis. Example: 800x600 in 400x400 gives scaleX 0.5 and scaleY
            // 0.67, so the fit is 400x300.
            fitWidth = viewWidth;
            ratio = fitWidth / imageWidth;
            fitHeight = imageHeight * ratio;
        } else {
            fitHeight = viewHeight;
            ratio = fitHeight / imageHeight;
            fitWidth = imageWidth * ratio;
        }

        // adjust the left/top corner of the result
        int dh, dw;
        // Centre along the axis that was not filled; 400x300 in 400x400 gives dh = 50 and dw = 0.
        if (fitWidth == viewWidth) {
            dh = (int) Math.round((viewHeight - fitHeight) / 2);
            dw = 0;
        } else if (fitHeight == viewHeight) {
            dw = (int) Math.round((viewWidth - fitWidth) / 2);
            dh = 0;
        } else {
            dw = (int) Math.round((viewWidth - fitWidth) / 2);
            dh = (int) Math.round((viewHeight - fitHeight) / 2);
        }

        // ceil rounds a fractional size up, so the rect is never smaller than the computed fit;
        // the 800x600 example yields (0, 50, 400, 350).
        Rect fitRect = new Rect(dw, dh, dw + (int) Math.ceil(fitWidth), dh + (int) Math.ceil(fitHeight));
        return fitRect;
    }
}
