// Stand-in for the Baidu push SDK's PushManager: records the notification builder and the key push was
// started with. No push service is reached; tests deliver push events by calling the app's receiver.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	/** Builders set by setNotificationBuilder, by id. */
	public static final java.util.Map<Integer, CustomPushNotificationBuilder> builders =
			new java.util.HashMap<Integer, CustomPushNotificationBuilder>();
	/** The api key given to the last startWork, null before. */
	public static String apiKey;
	public static boolean started;

	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
		builders.put(id, builder);
	}

	public static boolean isConnected(Context context) {
		return started;
	}

	public static void startWork(Context context, int loginType, String apiKey) {
		PushManager.apiKey = apiKey;
		started = true;
	}
}
