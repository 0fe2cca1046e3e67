/*
 * Drags a single edge while holding the target aspect ratio. The edge moves to the touch, the
 * width for the new top-to-bottom span is recomputed, and the change is split equally between left
 * and right. If either side then comes within snapRadius of the image bounds, the opposite side
 * shifts by that side's delta and the dragged edge is re-constrained to the ratio.
 */
package com.cyrevo.ablum;

import android.graphics.Rect;

class SingleEdgeDragHandler extends CropEdgeHandler {


    private CropEdge edge;

    SingleEdgeDragHandler(CropEdge edge) {
        // There is no second edge, so updateEdges moves only this one.
        super(edge, null);
        this.edge = edge;
    }

    @Override
    void applyDrag(float x, float y, float targetAspectRatio,  Rect imageRect, final float snapRadius) {
        edge.dragTo(x, y, imageRect, snapRadius, targetAspectRatio);

        final float left = CropEdge.LEFT.getValue();
        final float top = CropEdge.TOP.getValue();
        final float right = CropEdge.RIGHT.getValue();
        final float bottom = CropEdge.BOTTOM.getValue();

        final float newWidth = AspectMath.calculateWidth(top, bottom, targetAspectRatio);
        // half of the width change, applied to both sides
        final float newHeight = (newWidth - (right - left)) / 2;

        // Example: a width of 300 and a computed width of 400 give 50, so left moves 50 outward
        // and right moves 50 outward.
        CropEdge.LEFT.setValue(left - newHeight);
        CropEdge.RIGHT.setValue(right + newHeight);

        if (CropEdge.LEFT.isNearEdge(imageRect, snapRadius)) {
            if (!edge.wouldCrossEdge(CropEdge.LEFT, imageRect, targetAspectRatio)) {
                float overflow = CropEdge.LEFT.deltaTo(imageRect);
                CropEdge.RIGHT.offsetBy(-overflow);
                edge.constrainTo(targetAspectRatio);
            }
        }

        if (CropEdge.RIGHT.isNearEdge(imageRect, snapRadius)) {
            if (!edge.wouldCrossEdge(CropEdge.RIGHT, imageRect, targetAspectRatio)) {
                float overflow = CropEdge.RIGHT.deltaTo(imageRect);
                CropEdge.LEFT.offsetBy(-overflow);
                edge.constrainTo(targetAspectRatio);
            }
        }
    }
}
