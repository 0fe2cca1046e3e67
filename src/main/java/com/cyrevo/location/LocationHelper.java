package com.cyrevo.location;

/**
 * Where the app would start following the phone's location. Nothing reads a location yet, so
 * starting does nothing.
 */
public class LocationHelper {

	public static void start() {
	}
}
