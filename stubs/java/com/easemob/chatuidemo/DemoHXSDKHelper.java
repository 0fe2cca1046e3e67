// Stand-in for the Easemob chat UI demo's DemoHXSDKHelper: holds the chat account (id, password),
// the contact list in memory, and the login state kept by EMChatManager.
package com.easemob.chatuidemo;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.domain.User;

import java.util.Map;

public class DemoHXSDKHelper {
	private static DemoHXSDKHelper instance;

	private Map<String, User> contactList;
	private String hxId;
	private String password;

	/** The last helper created is the one getInstance returns. */
	public DemoHXSDKHelper() {
		instance = this;
	}

	public static DemoHXSDKHelper getInstance() {
		return instance;
	}

	public synchronized boolean onInit(Context context) {
		return true;
	}

	public boolean isLogined() {
		return EMChatManager.getInstance().isLoggedIn();
	}

	public Map<String, User> getContactList() {
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	public String getHXId() {
		return hxId;
	}

	public void setHXId(String hxId) {
		this.hxId = hxId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/** Logs out of chat, forgets the password and contacts, then calls callback.onSuccess (if given). */
	public void logout(EMCallBack callback) {
		EMChatManager.getInstance().logout();
		setPassword(null);
		setContactList(null);
		if (callback != null) {
			callback.onSuccess();
		}
	}
}
