/*
 * Base class for crop-handle drag behaviour over one or two CropEdge values. Subclasses supply the
 * aspect-keeping drag in applyDrag, while updateEdges moves the edges freely. The constructor
 * builds one shared pair object: selectEdges rewrites its order in place, and updateEdges reads
 * whatever order was last set.
 */
package com.cyrevo.ablum;

import android.graphics.Rect;

abstract class CropEdgeHandler {

    /**
     * Passed as the last dragTo argument during free dragging, in the position where
     * SingleEdgeDragHandler passes the target aspect ratio.
     */
    private static final float UNIT_SCALE = 1f;

    // Primary and secondary edges associated with this handle.
    // Primary or secondary could be null, so both are checked before use.
    private CropEdge firstEdge;
    private CropEdge secondEdge; // Secondary always null if dragging single edge
    private EdgePair edgePair;

    CropEdgeHandler(CropEdge primary, CropEdge secondary) {
        firstEdge = primary;
        secondEdge = secondary;
        edgePair = new EdgePair(firstEdge, secondEdge);
    }


    abstract void applyDrag(float x, float y, float targetAspectRatio, Rect imageRect, final float
            snapRadius);


    @SuppressWarnings("SuspiciousNameCombination")
    void updateEdges(float x, float y, Rect imageRect, float snapRadius) {
        // Reads the pair's current order, so an earlier selectEdges call decides which edge moves
        // first.
        EdgePair edgePair = getEdgePair();
        CropEdge primary = edgePair.first;
        CropEdge secondary = edgePair.second;
        if (primary != null) {
            primary.dragTo(x, y, imageRect, snapRadius, UNIT_SCALE);
        }

        if (secondary != null) {
            secondary.dragTo(x, y, imageRect, snapRadius, UNIT_SCALE);
        }
    }

    EdgePair getEdgePair() {
        return edgePair;
    }

    EdgePair selectEdges(float x, float y, float targetAspectRatio) {
        // Puts the touch into the owned edges and compares AspectMath's result for that rectangle
        // with the target. If the result is above the target, the order is swapped and the second
        // edge comes first.
        if (distanceFromEdges(x, y) > targetAspectRatio) {
            edgePair.first = secondEdge;
            edgePair.second = firstEdge;
        } else {
            edgePair.first = firstEdge;
            edgePair.second = secondEdge;
        }
        return edgePair;
    }

    private float distanceFromEdges(float x, float y) {
        // Only the second edge can stand in for left or right, and only the first for top or
        // bottom; the other sides keep their current values.
        float left = secondEdge == CropEdge.LEFT ? x : CropEdge.LEFT.getValue();

        float top = firstEdge == CropEdge.TOP ? y : CropEdge.TOP.getValue();

        float right = secondEdge == CropEdge.RIGHT ? x : CropEdge.RIGHT.getValue();

        float bottom = firstEdge == CropEdge.BOTTOM ? y : CropEdge.BOTTOM.getValue();

        return AspectMath.calculateAspectRatio(left, top, right, bottom);
    }
}
