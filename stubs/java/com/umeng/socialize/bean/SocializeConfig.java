// Stand-in for the Umeng share SDK's SocializeConfig: which platforms the share board offers. Platforms
// come from the handlers' addToSocialSDK, less those removed with removePlatform.
package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SocializeConfig {
	/** Platforms added by handlers (addToSocialSDK), in order. */
	public static final Set<SHARE_MEDIA> added = new LinkedHashSet<SHARE_MEDIA>();

	private final Set<SHARE_MEDIA> removed = new LinkedHashSet<SHARE_MEDIA>();

	public void removePlatform(SHARE_MEDIA... platforms) {
		removed.addAll(Arrays.asList(platforms));
	}

	/** The platforms offered: added and not removed. */
	public List<SHARE_MEDIA> getPlatforms() {
		List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
		synchronized (added) {
			for (SHARE_MEDIA p : added) {
				if (!removed.contains(p)) {
					platforms.add(p);
				}
			}
		}
		return platforms;
	}
}
