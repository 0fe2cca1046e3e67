package com.cyrevo.ablum;

class AspectMath {

	/** Width / height of the rectangle. */
	static float calculateAspectRatio(float left, float top, float right, float bottom) {
		return (right - left) / (bottom - top);
	}

	/** Width that gives aspectRatio at this height: 0, 100, 1.5 give 150. */
	static float calculateWidth(float top, float bottom, float aspectRatio) {
		return aspectRatio * (bottom - top);
	}
}
