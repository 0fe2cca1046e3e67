// Stand-in for the Umeng share SDK's UMSocialService: no share platform can be reached here, so opening the
// share board completes the share at once on the first platform offered (code 200). The last share opened
// is kept in lastOpened so a test can see what was shared.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
	/** The service whose share board was opened last, null before any. */
	public static volatile UMSocialService lastOpened;

	public String shareContent;
	/** Everything given to setShareMedia, in order. */
	public final List<UMediaObject> shareMedia = new ArrayList<UMediaObject>();
	private final SocializeConfig config = new SocializeConfig();

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(UMediaObject media) {
		shareMedia.add(media);
	}

	public SocializeConfig getConfig() {
		return config;
	}

	/** Calls listener.onStart(), then onComplete(first platform offered, 200, entity). */
	public void openShare(Activity activity, SocializeListeners.SnsPostListener listener) {
		lastOpened = this;
		List<SHARE_MEDIA> platforms = config.getPlatforms();
		if (listener != null) {
			listener.onStart();
			listener.onComplete(platforms.isEmpty() ? null : platforms.get(0), 200, new SocializeEntity());
		}
	}
}
