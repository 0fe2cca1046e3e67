package com.cyrevo.ablum;

class FloatMath {

	/** Height that gives aspectRatio (width / height) between left and right: 0, 150, 1.5 give 100. */
	static float calculateHeight(float left, float right, float aspectRatio) {
		return (right - left) / aspectRatio;
	}
}
