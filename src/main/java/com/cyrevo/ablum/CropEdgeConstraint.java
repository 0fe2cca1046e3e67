/*
 * Drags one crop edge while holding the crop box to a fixed shape. The dragged edge moves first.
 * Top and bottom are then resized equally about their centre to match the current width. Finally,
 * either vertical edge is snapped to the line rectangle when it is close, and the opposite edge is
 * shifted by the same amount.
 */
package com.cyrevo.ablum;

import android.graphics.Rect;

/**
 * 1、总的来说，它只能沿着总的上下边缘缩放。<br/>
 * 2、它设置水平边缘为所需的照顾当前扭曲，然后将它们在左和右总的边缘上。<br/>
 * <br/>
 * 如果调整后的垂直位置不会包含中心,我们自动调整大小,所以它做的边框边缘。<br/>
 */
class CropEdgeConstraint extends CropEdgeHandler {

    /**
     * The edge that this handler moves.
     */
    private CropEdge edge;

    /** 
     * Instantiates a new crop edge constraint.
     * 
     * @param edge the edge
     */
    CropEdgeConstraint(CropEdge edge) {
        super(null, edge);
        this.edge = edge;
    }

    /* (non-Javadoc)
     * @see com.cyrevo.ablum.CropEdgeHandler#applyDrag(float, float, float,
     * android.graphics.Rect, float)
     */
    @Override
    void applyDrag(float x, float y, float bounds, Rect lineView, float slop) {
        // The dragged edge moves first, so the width read below already reflects the drag.
        this.edge.dragTo(x, y, lineView, slop, bounds);

        // 将垂直宽度等于水平宽度。调整height使其保持相同的中心水平边缘和边缘之间的距离期望高宽比。 
        float xbounds = CropEdge.LEFT.getValue();
        float ybounds = CropEdge.TOP.getValue();
        float xrect = CropEdge.RIGHT.getValue();
        float yrect = CropEdge.BOTTOM.getValue();
        // The difference from the old height is split evenly between the edges. For example, old
        // height 100 and new height 140 give an offset of 20: TOP moves up 20 and BOTTOM down 20,
        // so the vertical centre stays put.
        float newHeight = FloatMath.calculateHeight(xbounds, xrect, bounds);
        float oldHeight = yrect - ybounds;
        float offsetY = (newHeight - oldHeight) / 2.0f;
        CropEdge.TOP.setValue(ybounds - offsetY);
        CropEdge.BOTTOM.setValue(yrect + offsetY);

        // Snapping happens only when TOP is within slop of the rectangle and the dragged edge
        // reports that it would not cross it.
        if (CropEdge.TOP.isNearEdge(lineView, slop) && !this.edge.wouldCrossEdge(CropEdge.TOP, lineView, bounds)) {
            // BOTTOM is offset by the negated snap result, then the dragged edge is constrained
            // again against bounds.
            float err = CropEdge.TOP.snapTo(lineView);
            CropEdge.BOTTOM.offsetBy(-err);
            this.edge.constrainTo(bounds);
        }
        if (CropEdge.BOTTOM.isNearEdge(lineView, slop) && !this.edge.wouldCrossEdge(CropEdge.BOTTOM, lineView, bounds)) {
            float err = CropEdge.BOTTOM.snapTo(lineView);
            CropEdge.TOP.offsetBy(-err);
            this.edge.constrainTo(bounds);
        }
    }
}
