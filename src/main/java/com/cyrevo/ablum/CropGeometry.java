/*
 * Hit-tests a touch point against the crop rectangle and measures where the touch sits relative to
 * the chosen handle. getPressedHandle checks in a fixed priority: corners, then the interior when
 * the aspect ratio is free, then the four sides, then the interior when the ratio is fixed. So
 * with a fixed ratio, a touch inside the box near a side grabs that side instead of moving the
 * box. getHandleOffset then gives the vector from the touch to that handle's anchor point.
 */
package com.cyrevo.ablum;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

public class CropGeometry {

    private static final int DEFAULT_HANDLE_SIZE_DP = 24;

    /**
     * Converts 24 dp to pixels for the current display; at a density of 2.0 this is 48 px.
     */
    public static float getHandleRadiusPx(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HANDLE_SIZE_DP,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Example with left 100, top 100, right 300, bottom 200 and radius 24: touch (110, 95) lies
     * within 24 of (100, 100) on both axes, giving TOP_LEFT. Touch (200, 190) gives CENTER when
     * the ratio is free, but BOTTOM when it is fixed, since |190 - 200| = 10 <= 24. Returns null
     * when nothing matches.
     */
    public static CropHandle getPressedHandle(float x, float y, float left, float top,
                                              float right, float bottom, float targetRadius) {

        // (1) Check for corners
        if (isWithinRadius(x, y, left, top, targetRadius)) {
            return CropHandle.TOP_LEFT;
        } else if (isWithinRadius(x, y, right, top, targetRadius)) {
            return CropHandle.TOP_RIGHT;
        } else if (isWithinRadius(x, y, left, bottom, targetRadius)) {
            return CropHandle.BOTTOM_LEFT;
        } else if (isWithinRadius(x, y, right, bottom, targetRadius)) {
            return CropHandle.BOTTOM_RIGHT;
        }

        // (2) Check for fixed/non-fixed, if non-fixed, then check for center inclusion
        if (isInsideRect(x, y, left, top, right, bottom) && isNotFixedAspect()) {
            return CropHandle.CENTER;
        }

        // (3) Check for side lines
        if (isOnHorizontalEdge(x, y, left, right, top, targetRadius)) {
            return CropHandle.TOP;
        } else if (isOnHorizontalEdge(x, y, left, right, bottom, targetRadius)) {
            return CropHandle.BOTTOM;
        } else if (isOnVerticalEdge(x, y, left, top, bottom, targetRadius)) {
            return CropHandle.LEFT;
        } else if (isOnVerticalEdge(x, y, right, top, bottom, targetRadius)) {
            return CropHandle.RIGHT;
        }

        // (4) Check for center inclusion if fixed
        if (isInsideRect(x, y, left, top, right, bottom) && !isNotFixedAspect()) {
            return CropHandle.CENTER;
        }

        // (5) Nothing found, return null
        return null;
    }


    /**
     * Returns null for a null handle. Side handles zero the axis that runs along their edge, and
     * CENTER measures to the rectangle's midpoint. Example: BOTTOM_RIGHT with right 300, bottom
     * 200 and touch (290, 210) gives (10, -10).
     */
    public static Pair<Float, Float> getHandleOffset(CropHandle handle, float x, float y, float left, float top,  float right, float bottom) {

        if (handle != null) {

            float touchOffsetX = 0;
            float touchOffsetY = 0;
            switch (handle) {
                case TOP_LEFT:

                    touchOffsetX = left - x;
                    touchOffsetY = top - y;
                    break;
                case TOP_RIGHT:

                    touchOffsetX = right - x;
                    touchOffsetY = top - y;
                    break;
                case BOTTOM_LEFT:
                    touchOffsetX = left - x;
                    touchOffsetY = bottom - y;
                    break;
                case BOTTOM_RIGHT:
                    touchOffsetX = right - x;
                    touchOffsetY = bottom - y;
                    break;
                case LEFT:
                    touchOffsetX = left - x;
                    touchOffsetY = 0;
                    break;
                case TOP:
                    touchOffsetX = 0;
                    touchOffsetY = top - y;
                    break;
                case RIGHT:
                    touchOffsetX = right - x;
                    touchOffsetY = 0;
                    break;
                case BOTTOM:
                    touchOffsetX = 0;
                    touchOffsetY = bottom - y;
                    break;
                case CENTER:
                    final float centerX = (right + left) / 2;
                    final float centerY = (bottom + top) / 2;
                    touchOffsetX = centerX - x;
                    touchOffsetY = centerY - y;
                    break;
            }

            return new Pair<>(touchOffsetX, touchOffsetY);
        } else {
            return null;
        }
    }

    /**
     * A square test, not a circle: both axis distances must be at most the radius, inclusive.
     */
    private static boolean isWithinRadius(float x, float y, float targetX, float targetY,
                                          float targetRadius) {
        return Math.abs(x - targetX) <= targetRadius && Math.abs(y - targetY) <= targetRadius;
    }

    private static boolean isOnHorizontalEdge(float x, float y, float edgeLeft, float edgeRight,
                                              float targetY, float targetRadius) {
        // x must lie strictly between the ends; within the radius of an end, the earlier corner
        // check has already matched.
        return x > edgeLeft && x < edgeRight &&
                Math.abs(y - targetY) <= targetRadius;
    }

    private static boolean isOnVerticalEdge(float x, float y, float targetX, float edgeTop, float edgeBottom,
                                            float targetRadius) {
        return Math.abs(x - targetX) <= targetRadius &&
                y > edgeTop && y < edgeBottom;
    }

    private static boolean isInsideRect(float x, float y, float edgeLeft, float edgeTop, float
            edgeRight, float edgeBottom) {
        // Uses strict comparisons, so a point exactly on the border does not count as inside.
        return x > edgeLeft && x < edgeRight && y > edgeTop && y < edgeBottom;
    }

    private static boolean isNotFixedAspect() {
        // Reads the static flag on CropOverlayView, so the result depends on that shared state at
        // call time.
        return !CropOverlayView.isFixedAspectRatio();
    }
}
