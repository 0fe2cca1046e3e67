/*
 * Signs a user in through two stages. login checks the network and the typed fields, shows a
 * cancellable progress dialog and posts the credentials over HTTP with a LoginCallback. loginChat
 * then logs into the chat server with the id and password held by DemoApplication, handing the
 * same dialog on to EMLoginCallback. If the chat helper already reports a session, onCreate skips
 * the form and opens MainActivity instead. loadContacts rebuilds the contact map with three fixed
 * entries, stores it in memory and the database, and refreshes the blacklist and joined groups
 * from the server, while setHeaderLetter picks the index letter each contact is grouped under.
 */
package com.cyrevo.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.jalterio.cn.R;
import com.cyrevo.application.DemoApplication;
import com.cyrevo.http.HttpGetRequestUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录页面
 * 
 */
public class MyLoginActivity extends BaseActivity{
	private static final String TAG = "LoginActivity";
	public static final int REQUEST_LOGIN = 1;
	boolean isLoggingIn;
	private EditText usernameEdit;
	EditText passwordEdit;

	private String password,username;
	/**
	 * True when onCreate found an existing session; onResume then returns early, and in that case
	 * the form views were never inflated.
	 */
	private boolean loggedIn = false;


	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		if (DemoHXSDKHelper.getInstance().isLogined()) {
			loggedIn = true;
			// 进入主页面
			Intent intent = new Intent(MyLoginActivity.this,
					MainActivity.class);
			startActivity(intent);
		} else {
			setContentView(R.layout.activity_login);
			usernameEdit = (EditText) findViewById(R.id.username);
			passwordEdit = (EditText) findViewById(R.id.password);
			usernameEdit.addTextChangedListener(new ClearTextWatcher(MyLoginActivity.this));
			// Prefills the username box with the chat id kept by DemoApplication, only when one is
			// stored.
			if (DemoApplication.getInstance().getHXId() != null) {
				usernameEdit.setText(DemoApplication.getInstance().getHXId());
			}
		}
	}
	
	/**
	 * 登录
	 * 
	 * @param view
	 */
	public void login(View view) {
		// The network check runs before the fields are read, so an offline tap reports only the
		// network error.
		if (!CommonUtils.isNetWorkConnected(MyLoginActivity.this)) {
			Toast.makeText(this, R.string.network_isnot_available,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Both values are trimmed, so input made only of spaces counts as empty in the checks
		// below.
		username = usernameEdit.getText().toString().trim();
		 password = passwordEdit.getText().toString().trim();

		if (TextUtils.isEmpty(username)) {
			Toast.makeText(this, R.string.User_name_cannot_be_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, R.string.Password_cannot_be_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}

		isLoggingIn = true;
		final ProgressDialog dialog = new ProgressDialog(MyLoginActivity.this);
		dialog.setCanceledOnTouchOutside(false);
		// Backing out of the dialog goes to LoginCancelListener; touching outside it does nothing.
		dialog.setOnCancelListener(new LoginCancelListener(MyLoginActivity.this));
		dialog.setMessage(getString(R.string.Is_landing));
		dialog.show();
		long start_time = System.currentTimeMillis();

		
		// The dialog is not dismissed here; LoginCallback receives it together with the activity.
		HttpGetRequestUser.loginPost(MyLoginActivity.this, username, password, new LoginCallback(MyLoginActivity.this, dialog));
	}
	
	/**
	 * Called by LoginCallback once the HTTP login succeeds. The dialog is handed to
	 * EMLoginCallback rather than dismissed here.
	 */
	void loginChat(final  ProgressDialog dialog){

		// 调用sdk登陆方法登陆聊天服务器
		EMChatManager.getInstance().login(
				DemoApplication.getInstance().getHXId(),
				DemoApplication.getInstance().getPassword(),
				new EMLoginCallback(MyLoginActivity.this, dialog));
	}
	/**
	 * 自动加载联系人列表
	 * 
	 * @throws com.easemob.exceptions.EaseMobException
	 * 
	 */
	final void loadContacts() throws EaseMobException {
		// Each contact name becomes a User keyed by that name and given no nickname, so
		// setHeaderLetter derives its header from the name itself.
		List<String> usernames = EMContactManager.getInstance()
				.getContactUserNames();
		EMLog.d("roster", "contacts size: " + usernames.size());
		Map<String, User> userlist = new HashMap<String, User>();
		for (String username : usernames) {
			User user = new User();
			user.setUsername(username);
			setHeaderLetter(username, user);
			userlist.put(username, user);
		}
		// 添加user"申请与通知"
		User newFriends = new User();
		// The three fixed entries use reserved keys; Map.put replaces any contact already stored
		// under the same key.
		newFriends.setUsername("item_new_friends");
		String strChat = getString(R.string.Application_and_notify);
		newFriends.setNick(strChat);

		userlist.put("item_new_friends", newFriends);
		// 添加"群聊"
		User groupUser = new User();
		String strGroup = getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);

		// 添加"聊天室"
		User robotUser = new User();
		String strRobot = getString(R.string.chat_room);
		robotUser.setUsername("item_chatroom");
		robotUser.setNick(strRobot);
		robotUser.setHeader("");
		userlist.put("item_chatroom", robotUser);

		// 存入内存
		DemoApplication.getInstance().setContactList(userlist);
		System.out.println("----------------"+userlist.values().toString());
		// 存入db
		UserDao dao = new UserDao(MyLoginActivity.this);
		// The database gets a list of the same values, including the three fixed entries.
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);

		// 获取黑名单列表
		List<String> blackList = EMContactManager.getInstance()
				.getBlackListUsernamesFromServer();
		// Blacklist and groups are fetched only after contacts are saved, so an EaseMobException
		// from either propagates with the contact list already stored.
		EMContactManager.getInstance().saveBlackList(blackList);
		
		// 获取群聊列表
		EMChatManager.getInstance().fetchJoinedGroupsFromServer();
	}
	
	/**
	 * 注册
	 * 
	 * @param view
	 */
	public void register(View view) {
		HttpGetRequestUser.regPost(MyLoginActivity.this, "", "", "", new MainStartCallback(MyLoginActivity.this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (loggedIn)
			return;

	}
	
	protected void setHeaderLetter(String username, User user) {

		// A nickname wins over the username; loadContacts sets no nickname, so there the username
		// is used.
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}

		if (username.equals("item_new_friends")) {
			user.setHeader("");
		} else if (Character.isDigit(headerName.charAt(0))) { 
		
			// A header name starting with a digit, e.g. "7abc", is grouped under "#".
			user.setHeader("#");

		} else {
			// Only the first character is converted; the first letter of its pinyin target is
			// upper-cased, and if that letter is not a–z once lower-cased, the header falls back
			// to "#".
			user.setHeader(HanziToPinyin.getInstance()
					.get(headerName.substring(0, 1)).get(0).target
					.substring(0, 1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {

				user.setHeader("#");
			}
		}
	}
}
