/*
 * Moves a crop-box corner under a fixed aspect ratio. The primary edge follows the touch and the
 * secondary is recomputed from the ratio. If that leaves the secondary near the image border, it
 * is snapped there and the primary is recomputed instead.
 */
package com.cyrevo.ablum;

import android.graphics.Rect;

class CornerMoveHandler extends CropEdgeHandler
{

	CornerMoveHandler(CropEdge horEdge, CropEdge verEdge)
	{
		super(horEdge, verEdge);
	}

	@Override
	void applyDrag(float x, float y, float aspectRatio, Rect imageRect, float touchTolerance)
	{
		final EdgePair pair = selectEdges(x, y, aspectRatio);
		final CropEdge primary = pair.first;
		final CropEdge secondary = pair.second;

		primary.dragTo(x, y, imageRect, touchTolerance, aspectRatio);
		secondary.constrainTo(aspectRatio);

		if (secondary.isNearEdge(imageRect, touchTolerance))
		{
			secondary.snapTo(imageRect);
			primary.constrainTo(aspectRatio);
		}
	}
}
