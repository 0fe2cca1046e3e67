/*
 * Reports the result of a share from the events screen. Code 200 marks the share icon as shared.
 * Any other code shows a short toast containing the code, with an extra message added for -101.
 */
package com.cyrevo.ui;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.cyrevo.utils.CommonUtils2;

class ShareResultListener implements SocializeListeners.SnsPostListener {
	final EventsDetailActivity eventsActivity;
	
	ShareResultListener(EventsDetailActivity eventsActivity){
		this.eventsActivity = eventsActivity;
	}
	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		if (eCode == 200) {
			CommonUtils2.setShareIcon(eventsActivity.activity,
					true, eventsActivity.shareTv, false);
		} else {
			String eMsg = "";
			if (eCode == -101) {
				eMsg = "没有授权";
			}
			Toast.makeText(eventsActivity.activity,
					"分享失败[" + eCode + "] " + eMsg, Toast.LENGTH_SHORT)
					.show();
		}

	}

}
