package com.cyrevo.ablum;

/**
 * One edge of a crop window from the other three, so that width / height equals aspectRatio.
 */
class AspectRatioUtil {

	static float calculateLeft(float top, float right, float bottom, float aspectRatio) {
		return right - aspectRatio * (bottom - top);
	}

	static float calculateTop(float left, float right, float bottom, float aspectRatio) {
		return bottom - (right - left) / aspectRatio;
	}

	static float calculateRight(float left, float top, float bottom, float aspectRatio) {
		return left + aspectRatio * (bottom - top);
	}

	static float calculateBottom(float left, float top, float right, float aspectRatio) {
		return top + (right - left) / aspectRatio;
	}
}
