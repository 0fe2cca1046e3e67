// Stand-in for the Easemob chat SDK's EMChatManager: no chat server is reached. Login answers from its
// input (an empty name or password fails, anything else succeeds) and the logged-in state is kept here.
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();

	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Empty user name or password: callback.onError(-1, ...); otherwise logs in and callback.onSuccess(). */
	public void login(String username, String password, EMCallBack callback) {
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			currentUser = null;
			callback.onError(-1, "invalid user name or password");
			return;
		}
		currentUser = username;
		callback.onSuccess();
	}

	public void logout() {
		currentUser = null;
	}

	/** True between a successful login and logout. */
	public boolean isLoggedIn() {
		return currentUser != null;
	}

	public void loadAllLocalGroups() {
	}

	public void loadAllConversations() {
	}

	/** Fails only when nobody is logged in. */
	public boolean updateCurrentUserNick(String nick) {
		return currentUser != null;
	}

	/** No groups are kept here; fails only when nobody is logged in. */
	public void fetchJoinedGroupsFromServer() throws EaseMobException {
		if (currentUser == null) {
			throw new EaseMobException("not logged in");
		}
	}

	/** No chat server is reached, so no chat message is ever unread. */
	public int getUnreadMsgsCount() {
		return 0;
	}
}
