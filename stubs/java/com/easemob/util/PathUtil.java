// Stand-in for the Easemob chat SDK's PathUtil: the folder recorded videos are saved in.
package com.easemob.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {
	private static PathUtil instance;

	public static synchronized PathUtil getInstance() {
		if (instance == null) {
			instance = new PathUtil();
		}
		return instance;
	}

	/** <external storage>/chat/video, created when missing. */
	public File getVideoPath() {
		File dir = new File(Environment.getExternalStorageDirectory(), "chat/video");
		dir.mkdirs();
		return dir;
	}
}
