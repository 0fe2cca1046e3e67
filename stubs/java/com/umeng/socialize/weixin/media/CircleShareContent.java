// Stand-in for the Umeng share SDK's CircleShareContent: what is shared to the WeChat circle.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
