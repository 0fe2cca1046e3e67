// Stand-in for the Umeng share SDK's per-platform share content (text, title, image, link); keeps the image
// and the link.
package com.umeng.socialize.media;

public abstract class BaseShareContent extends UMediaObject {
	public UMImage shareMedia;
	public String targetUrl;

	public void setShareContent(String shareContent) {
	}

	public void setTitle(String title) {
	}

	public void setShareMedia(UMImage shareMedia) {
		this.shareMedia = shareMedia;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
