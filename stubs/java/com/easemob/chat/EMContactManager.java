// Stand-in for the Easemob chat SDK's EMContactManager: no chat server is reached, so the signed-in
// user has no contacts and an empty blacklist; both lookups fail when nobody is logged in to chat.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();

	private List<String> blackList = new ArrayList<String>();

	public static EMContactManager getInstance() {
		return instance;
	}

	public List<String> getContactUserNames() throws EaseMobException {
		checkLoggedIn();
		return new ArrayList<String>();
	}

	public List<String> getBlackListUsernamesFromServer() throws EaseMobException {
		checkLoggedIn();
		return new ArrayList<String>(blackList);
	}

	public void saveBlackList(List<String> blackList) {
		this.blackList = new ArrayList<String>(blackList);
	}

	private static void checkLoggedIn() throws EaseMobException {
		if (!EMChatManager.getInstance().isLoggedIn()) {
			throw new EaseMobException("not logged in");
		}
	}
}
