package com.cyrevo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain string settings of the app; http/Connect keeps the session cookie here under "cookie".
 */
public class PrefsUtils {

	private static final String NAME = "prefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static boolean hasCookie(Context context) {
		return StringUtils.isNotBlank(getString(context, "cookie"));
	}

	public static String getString(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}
}
