package com.cyrevo.ablum;

import android.graphics.Rect;

/**
 * Each crop handle with the handler that moves its edges. Corner handles pass two edges, side
 * handles one. Each constant owns a single handler instance shared by every use of that handle.
 */
public enum CropHandle {

    TOP_LEFT(new CornerMoveHandler(CropEdge.TOP, CropEdge.LEFT)),
    TOP_RIGHT(new CornerMoveHandler(CropEdge.TOP, CropEdge.RIGHT)),
    BOTTOM_LEFT(new CornerMoveHandler(CropEdge.BOTTOM, CropEdge.LEFT)),
    BOTTOM_RIGHT(new CornerMoveHandler(CropEdge.BOTTOM, CropEdge.RIGHT)),

    LEFT(new CropEdgeConstraint(CropEdge.LEFT)),
    TOP(new SingleEdgeDragHandler(CropEdge.TOP)),
    RIGHT(new CropEdgeConstraint(CropEdge.RIGHT)),
    BOTTOM(new SingleEdgeDragHandler(CropEdge.BOTTOM)),

    CENTER(new EdgeMoveHandler());

    private CropEdgeHandler handler;

    CropHandle(CropEdgeHandler handler) {
        this.handler = handler;
    }

    /**
     * Updates the crop window to reflect a touch event from "x" and "y" in
     * image coordinates.
     *
     * @param x               touch event in image coordinate space
     * @param y               touch event in image coordinate space
     * @param imageRect       the image bounding rect, in image coordinate space
     * @param imageSnapRadius the snap radius
     */
    public void updateCropWindow(float x, float y, Rect imageRect, float imageSnapRadius) {
        // Free drag goes through the base updateEdges, which keeps no aspect ratio.
        handler.updateEdges(x, y, imageRect, imageSnapRadius);
    }

    /**
     * Updates the crop window to reflect a touch event from "x" and "y" in
     * image coordinates, keeping the given aspect ratio.
     *
     * @param x               touch event in image coordinate space
     * @param y               touch event in image coordinate space
     * @param targetAspect    the target aspect ratio
     * @param imageRect       the image bounding rect, in image coordinate space
     * @param imageSnapRadius the snap radius
     */
    public void updateCropWindowWithAspect(float x, float y, float targetAspect,
                                           Rect imageRect, float imageSnapRadius) {
        // The constrained drag goes to the subclass's applyDrag, which holds the target ratio.
        handler.applyDrag(x, y, targetAspect, imageRect, imageSnapRadius);
    }
}
