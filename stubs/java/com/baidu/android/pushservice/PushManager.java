// Stand-in for the Baidu push SDK's PushManager. No push service is reached: startWork binds at once and
// delivers the result to the app's push receiver as the SDK does, a broadcast (PushMessageReceiver.ACTION_RECEIVE,
// method "method_bind") that PushMessageReceiver.onReceive hands to onBind. A missing key fails the binding
// (error 30602); otherwise the ids are made from the key and the package. Notification taps: tests call the
// app's receiver directly.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PushManager {
	private static boolean started;
	private static int requests;

	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
	}

	public static boolean isConnected(Context context) {
		return started;
	}

	public static void startWork(Context context, int loginType, String apiKey) {
		boolean bound = !TextUtils.isEmpty(apiKey);
		started = bound;
		Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName());
		intent.putExtra("method", "method_bind");
		intent.putExtra("error_msg", bound ? 0 : 30602);
		if (bound) {
			intent.putExtra("appid", String.valueOf(Math.abs(apiKey.hashCode())));
			intent.putExtra("user_id", String.valueOf(Math.abs((apiKey + context.getPackageName()).hashCode())));
			intent.putExtra("channel_id", String.valueOf(Math.abs(context.getPackageName().hashCode())));
		}
		intent.putExtra("request_id", String.valueOf(++requests));
		context.sendBroadcast(intent);
	}
}
