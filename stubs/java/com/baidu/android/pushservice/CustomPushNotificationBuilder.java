// Stand-in for the Baidu push SDK's CustomPushNotificationBuilder: the look of push notifications. No push
// service shows notifications here, so it keeps none of it.
package com.baidu.android.pushservice;

public class CustomPushNotificationBuilder {

	public CustomPushNotificationBuilder(int layoutId, int iconId, int titleId, int textId) {
	}

	public void setNotificationFlags(int flags) {
	}

	public void setNotificationDefaults(int defaults) {
	}

	public void setStatusbarIcon(int icon) {
	}

	public void setLayoutDrawable(int drawable) {
	}

	public void setNotificationSound(String sound) {
	}
}
