/*
 * Handles the unread message count response. It ends the message list's pull refresh, shows the
 * reply count, updates the main activity's total badge and replaces the message list. A failure
 * only ends the refresh and shows the error as a toast.
 */
package com.cyrevo.fragment;

import android.view.View;

import com.cyrevo.entity.MessageEntity;
import com.cyrevo.entity.MessageEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.ui.MainActivity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

// 获取消息数量
class MessageCountCallback implements ICallback {
	@Override
	public void success(Object result) {
		MessageFragment.refreshView.onHeaderRefreshComplete();
		MessageEntityWap messageEntityWap = CommonUtils2.createGson().fromJson(result.toString(), new MessageCountTypeToken(this).getType());
		if (messageEntityWap != null) { // 获取到未读消息条数
			if (messageEntityWap.getReplynum() > 0) { // 有未读消息
				MessageFragment.unreadCountText.setText(messageEntityWap.getReplynum() + "");
				MessageFragment.unreadCountText.setVisibility(View.VISIBLE);
				MainActivity.unreadTotal = messageEntityWap.getReplynum();
				// The badge adds this count to MessageFragment.refreshUnreadCount(); for example,
				// 3 replies and a return value of 2 give a badge of 5.
				MainActivity.setUnreadBadgeCount(messageEntityWap.getReplynum() + MessageFragment.refreshUnreadCount());
			} else {
				MessageFragment.unreadCountText.setVisibility(View.GONE);
				MainActivity.setUnreadBadgeCount(MessageFragment.refreshUnreadCount() + 0);
			}
			// A null or empty club list leaves the adapter's current messages in place.
			if (messageEntityWap.getClub() != null && messageEntityWap.getClub().size() > 0) {
				ArrayList<MessageEntity> messageEntities = messageEntityWap.getClub();
				MessageFragment.messageAdapter.setMessages(messageEntities);
			}
		}
	}

	@Override
	public void fail(String error) {
		MessageFragment.refreshView.onHeaderRefreshComplete();
		CommonUtils2.showToast(MessageFragment.activity, error);
	}
}
