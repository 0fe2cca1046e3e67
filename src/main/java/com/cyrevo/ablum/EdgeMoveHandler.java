/*
 * Moves the whole crop box without resizing it. The box is recentred on the touch point, then
 * pulled back inside the image if a side ends within touchTolerance of the border or past it.
 * aspectRatio is unused because the size never changes.
 */
package com.cyrevo.ablum;

import android.graphics.Rect;

class EdgeMoveHandler extends CropEdgeHandler
{

	EdgeMoveHandler()
	{
		// No edge pair is passed, since all four edges move together.
		super(null, null);
	}

	@Override
	void updateEdges(float x, float y, Rect imageRect, float touchTolerance)
	{
		float left = CropEdge.LEFT.getValue();
		float top = CropEdge.TOP.getValue();
		float right = CropEdge.RIGHT.getValue();
		float bottom = CropEdge.BOTTOM.getValue();

		// Offset from the box centre to the touch. Example: LEFT 100, RIGHT 300 and touch x 250
		// give dx = 250 - 200 = 50.
		float dx = x - (left + right) / 2;
		float dy = y - (top + bottom) / 2;

		CropEdge.LEFT.offsetBy(dx);
		CropEdge.TOP.offsetBy(dy);
		CropEdge.RIGHT.offsetBy(dx);
		CropEdge.BOTTOM.offsetBy(dy);

		// The snap delta is added to the opposite edge so the width holds. Because of the else-if,
		// LEFT is checked first, so only one horizontal side is aligned per call.
		if (CropEdge.LEFT.isNearEdge(imageRect, touchTolerance))
		{
			float delta = CropEdge.LEFT.snapTo(imageRect);
			CropEdge.RIGHT.offsetBy(delta);
		}
		else if (CropEdge.RIGHT.isNearEdge(imageRect, touchTolerance))
		{
			float delta = CropEdge.RIGHT.snapTo(imageRect);
			CropEdge.LEFT.offsetBy(delta);
		}

		if (CropEdge.TOP.isNearEdge(imageRect, touchTolerance))
		{
			float delta = CropEdge.TOP.snapTo(imageRect);
			CropEdge.BOTTOM.offsetBy(delta);
		}
		else if (CropEdge.BOTTOM.isNearEdge(imageRect, touchTolerance))
		{
			float delta = CropEdge.BOTTOM.snapTo(imageRect);
			CropEdge.TOP.offsetBy(delta);
		}
	}

	@Override
	void applyDrag(float x, float y, float aspectRatio, Rect imageRect, float touchTolerance)
	{
		updateEdges(x, y, imageRect, touchTolerance);
	}
}
