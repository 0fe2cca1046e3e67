// Stand-in for the Umeng share SDK's UMSsoHandler: a platform handler; addToSocialSDK puts its platform
// on the share board.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
	protected abstract SHARE_MEDIA getPlatform();

	public void addToSocialSDK() {
		synchronized (SocializeConfig.added) {
			SocializeConfig.added.add(getPlatform());
		}
	}
}
