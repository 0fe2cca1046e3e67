package com.cyrevo.utils;

public class FilePathConstants {

	/** Scheme of local image paths; stripped to get a plain file path. */
	public static final String FILE_PREFIX = "file://";
}
