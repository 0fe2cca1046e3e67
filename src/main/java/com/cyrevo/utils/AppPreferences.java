package com.cyrevo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cyrevo.entity.LoginInfoEntity;

/**
 * The signed-in flag, the cached login info, the first-launch mark and the time of the last
 * version prompt.
 */
public class AppPreferences {

	private static final String NAME = "app";
	private static final long ONE_DAY = 24L * 60 * 60 * 1000;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static boolean getFlag(Context context) {
		return prefs(context).getBoolean("flag", false);
	}

	public static void setFlag(Context context, boolean flag) {
		prefs(context).edit().putBoolean("flag", flag).apply();
	}

	/** Null until login info was saved. */
	public static LoginInfoEntity getLoginInfo(Context context) {
		String json = prefs(context).getString("loginInfo", null);
		return json == null ? null : new Gson().fromJson(json, LoginInfoEntity.class);
	}

	public static void saveLoginInfo(Context context, LoginInfoEntity info) {
		prefs(context).edit().putString("loginInfo", new Gson().toJson(info)).apply();
	}

	/** True only on the first call: the launch is recorded. */
	public static boolean isFirstLaunch(Context context) {
		boolean first = prefs(context).getBoolean("firstLaunch", true);
		if (first) {
			prefs(context).edit().putBoolean("firstLaunch", false).apply();
		}
		return first;
	}

	public static boolean isOneDayPassed(Context context) {
		return TimeUtils.now() - prefs(context).getLong("lastTime", 0) >= ONE_DAY;
	}

	public static void setLastTime(Context context, long time) {
		prefs(context).edit().putLong("lastTime", time).apply();
	}
}
