/*
 * Immutable width and height in pixels. Only this package can build one, as
 * VideoHelper.getScreenMetrics does from the default display.
 */
package com.cyrevo.video;

/** Screen size in pixels. */
public class ScreenMetrics {

	private final int width;

	private final int height;

	ScreenMetrics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
