// Stand-in for the Umeng share SDK's per-platform share content (text, title, image, link).
package com.umeng.socialize.media;

public abstract class BaseShareContent extends UMediaObject {
	public String shareContent;
	public String title;
	public UMImage shareMedia;
	public String targetUrl;

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareMedia(UMImage shareMedia) {
		this.shareMedia = shareMedia;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
