// Stand-in for the Easemob chat UI demo's UserDao: the chat contacts' store. Nothing reads them back here, so
// it keeps none.
package com.easemob.chatuidemo.db;

import android.content.Context;

import com.easemob.chatuidemo.domain.User;

import java.util.List;

public class UserDao {
	public UserDao(Context context) {
	}

	public void saveContactList(List<User> contactList) {
	}
}
