// Stand-in for the Easemob chat UI demo's video Utils: the camera's preview sizes and their order.
package com.easemob.chatuidemo.video.util;

import android.hardware.Camera;

import java.util.Comparator;
import java.util.List;

public class Utils {

	public static List<Camera.Size> getResolutionList(Camera camera) {
		return camera.getParameters().getSupportedPreviewSizes();
	}

	/** Orders sizes by width, then height, smallest first. */
	public static class ResolutionComparator implements Comparator<Camera.Size> {
		@Override
		public int compare(Camera.Size lhs, Camera.Size rhs) {
			if (lhs.width != rhs.width) {
				return lhs.width - rhs.width;
			}
			return lhs.height - rhs.height;
		}
	}
}
