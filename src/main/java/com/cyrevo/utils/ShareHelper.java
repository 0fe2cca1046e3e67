/*
 * Opens the Umeng share panel for one piece of text, an image and a target url. It sets the text
 * and image on the com.umeng.share controller, registers QQ, QZone, WeChat and WeChat Moments
 * handlers with the SDK, and then calls openShare with the caller's listener. Every handler is
 * added before openShare, which is the last call.
 */
package com.cyrevo.utils;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.jalterio.cn.R;

public class ShareHelper {

    public static void share(final Activity activity, String shareContent,
                             String media, String url,
                             SocializeListeners.SnsPostListener listener) {
        if (StringUtils.isBlank(shareContent)) {
            // Blank text falls back to the fixed title string that the QQ and QZone contents also
            // use as their title.
            shareContent = "猴动分享";
        }
        UMSocialService controller =
                UMServiceFactory.getUMSocialService("com.umeng.share");
        controller.setShareContent(shareContent);

        UMImage umImage;
        if (media != null) {
            // The media string is handed to UMImage unchanged, and without one the bundled logo
            // drawable is shared.
            umImage = new UMImage(activity, media);
        } else {
            umImage = new UMImage(activity, R.drawable.logo_im);
        }
        controller.setShareMedia(umImage);
        controller.getConfig().removePlatform(SHARE_MEDIA.TENCENT);
        // 设置腾讯QQ
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(shareContent);
        qqShareContent.setTitle("猴动分享");
        // QQ and QZone reuse the same UMImage, so both show the picture chosen above.
        qqShareContent.setShareMedia(umImage);
        qqShareContent.setTargetUrl(url);
        controller.setShareMedia(qqShareContent);

        //qzone

        QZoneSsoHandler zoneSsoHandler = new QZoneSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        zoneSsoHandler.addToSocialSDK();
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent(shareContent);
        qzone.setTargetUrl(url);
        qzone.setTitle("猴动分享");
        qzone.setShareMedia(umImage);
        controller.setShareMedia(qzone);


        // 设置微信好友
        UMWXHandler wxHandler = new UMWXHandler(activity, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        wxHandler.setTitle("猴动分享");
        controller.setShareContent(shareContent);
        // For WeChat the target url and title are set on the handler itself rather than on a
        // share-content object.
        wxHandler.setTargetUrl(url);
        wxHandler.addToSocialSDK();
        // 创建微信朋友圈变体对象
        UMWXHandler wxCircleHandler = new UMWXHandler(activity, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // setToCircle(true) makes this second handler post to WeChat Moments instead of a friend
        // chat.
        wxCircleHandler.setToCircle(true);
        CircleShareContent circleMedia = new CircleShareContent();
        wxCircleHandler.setTargetUrl(url);
        // Moments uses the share text as its title, unlike the fixed title on the other platforms.
        wxCircleHandler.setTitle(shareContent);
        wxCircleHandler.addToSocialSDK();

        // The listener receives the post result from whichever platform the user picks.
        controller.openShare(activity, listener);
    }
}
