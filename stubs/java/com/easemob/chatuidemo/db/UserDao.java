// Stand-in for the Easemob chat UI demo's UserDao: keeps the saved contact list in memory, by user name.
package com.easemob.chatuidemo.db;

import android.content.Context;

import com.easemob.chatuidemo.domain.User;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserDao {
	/** Contacts saved by saveContactList, by user name. */
	public static final Map<String, User> contacts = new LinkedHashMap<String, User>();

	public UserDao(Context context) {
	}

	public void saveContactList(List<User> contactList) {
		synchronized (contacts) {
			for (User user : contactList) {
				contacts.put(user.getUsername(), user);
			}
		}
	}
}
