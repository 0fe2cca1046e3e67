/*
 * Robolectric tests that drive the message, profile, settings and personal-list screens while
 * signed in as B. Before each test, signIn restarts and resets StubServer, registers both users,
 * and logs B in through the app's own login call. Tests seed server data with api(), which posts
 * forms over HTTP as a given user, and keeps each user's session cookie in the cookies map. They
 * put a screen on host.current with open() and wait with until(), which settles the host in 40 ms
 * steps for up to 10 seconds. Robolectric does not deliver activity results on its own, so the
 * tests capture the started intents and feed results back with receiveResult.
 */
package com.cyrevo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.CollegeInfoEntity;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.entity.MessageEntity;
import com.cyrevo.entity.SchoolInfoEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.http.ICallback;
import com.cyrevo.message.MessageNotifyDetailActivity;
import com.cyrevo.my.MyChangePwdActivity;
import com.cyrevo.my.MySetingActivity;
import com.cyrevo.my.MySuggestActivity;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.PrefsUtils;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message and "my" screens for a signed-in user (B, signed in through the app's login call),
 * with a club admin (A) making the messages, replies and events through the server.
 * Screens that join the build only with other areas' screens are reached by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTest {

	/**
	 * A makes clubs, notices, replies and events, and B is the user signed in to the app. Both
	 * register with PWD, which is also the correct old password in the password-change test.
	 */
	private static final String A = "13800000001", B = "13800000002", PWD = "pw123456";
	/**
	 * host.current is the activity the helpers act on. Tests reassign it when they move to another
	 * screen, so view, click and type lookups always target the screen they set.
	 */
	private final AppHost host = new AppHost();
	/**
	 * Session cookies keyed by call()'s who argument, which is either a mobile number or a label
	 * such as "phone" or "check". call() stores the cookie from each reply and sends it back on
	 * later calls made with the same key.
	 */
	private final Map<String, String> cookies = new HashMap<>();
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * B's user id from the registration reply, used to address notices to B and to let B into
	 * clubs.
	 */
	private String uidB;

	@Before
	public void signIn() {
		StubServer.start();
		// Reset after start so each test begins with no users, clubs or messages left by an
		// earlier test.
		StubServer.reset();
		register(A);
		uidB = register(B).get("id").getAsString();
		// success stores the parsed login info and sets the flag. fail leaves the flag unset, so
		// the wait below fails with "timed out" after 10 seconds.
		HttpGetRequestUser.loginPost(app, B, PWD, new ICallback() {
			public void success(Object res) {
				AppPreferences.saveLoginInfo(app, new Gson().fromJson(res.toString(), LoginInfoEntity.class));
				AppPreferences.setFlag(app, true);
			}

			public void fail(String error) {
			}
		});
		// The login callback may arrive later, so setup waits on the flag rather than assuming the
		// call has already finished.
		until(() -> AppPreferences.getFlag(app));
	}

	// ------------------------------------------------------------------ messages

	@Test
	public void clubMessagesPageAndOpenANotice() {
		String club = clubWithB();
		// 41 notices, so the list needs more than two pages of 20 rows.
		for (int i = 1; i <= 41; i++)
			api(A, "notice", "send", "id", club, "users", uidB, "con", "通知" + i);
		// The type "club" and id extras select this club's notices.
		open(new Intent(app, screen("com.cyrevo.message.MessageClubListActivity")).putExtra("type", "club").putExtra("id", club));
		// The first load shows a page of 20 rows.
		until(() -> rows().size() == 20);
		footer();
		until(() -> rows().size() == 40);
		// Each pull-up loads the next page, so this second one must still fetch after the first
		// finished.
		footer(); // the loading flag no longer blocks a third page
		until(() -> rows().size() == 42);
		// The newest notice, number 41, comes first and still shows the 未读 marker.
		assertTrue(rows().get(0).contains("通知41") && rows().get(0).contains("未读"));

		ListView list = (ListView) host.view("list");
		// Clicking a freshly built row view runs the adapter's click handling for position 0.
		list.getAdapter().getView(0, null, list).performClick();
		ShadowActivity.IntentForResult detail = shadowOf(host.current).getNextStartedActivityForResult();
		// The detail is started for result with request code 60001 and without NEW_TASK, so its
		// result can come back to the list.
		assertEquals(60001, detail.requestCode);
		assertEquals(0, detail.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		Activity listScreen = host.current;
		// The detail screen is built from the captured intent, so its own views can be clicked.
		host.current = Robolectric.buildActivity(MessageNotifyDetailActivity.class, detail.intent).setup().get();
		host.click("header_left");
		// The detail's result code and intent are handed to the list screen by hand, standing in
		// for the return Robolectric does not perform.
		shadowOf(listScreen).receiveResult(detail.intent, shadowOf(host.current).getResultCode(), shadowOf(host.current).getResultIntent());
		host.current = listScreen;
		// Once the result is delivered, row 0 no longer shows 未读.
		assertFalse(rows().get(0).contains("未读"));
	}

	@Test
	public void noticeDetailIsMarkedReadAndReplied() {
		String club = clubWithB();
		// The notice id is kept to find it later in B's unread list and in A's view of the notice.
		String notice = api(A, "notice", "send", "id", club, "users", uidB, "con", "周五开会", "leave", "1").getAsJsonObject().get("id").getAsString();
		// B's first unread notice for this club, as the server returns it, becomes the
		// MessageEntity passed to the detail in the "data" extra.
		JsonElement row = api(B, "user", "mynotys", "type", "club", "id", club, "hasread", "0").getAsJsonArray().get(0);
		MessageEntity message = new Gson().fromJson(row, MessageEntity.class);
		open(new Intent(app, MessageNotifyDetailActivity.class).putExtra("position", 0).putExtra("data", message));
		assertTrue(host.screenText().contains("周五开会"));
		// Opening the detail marks the notice read on the server, so the test waits until its id
		// drops out of B's unread list.
		until(() -> !api(B, "user", "mynotys", "hasread", "0").toString().contains("\"noticeid\":\"" + notice + "\""));

		// Submitting with no reason only shows a toast and sends nothing.
		host.click("leave_btn");
		assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
		host.type("reason_ed", "生病请假");
		host.click("leave_btn");
		// The screen finishes only after the server accepts the reason.
		until(() -> host.current.isFinishing());
		assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
		JsonObject seen = api(A, "notice", "view", "noticesid", notice).getAsJsonObject();
		// A's view of the notice lists B's reason under hasleave.
		assertEquals("生病请假", seen.getAsJsonArray("hasleave").get(0).getAsJsonObject().get("desc").getAsString());
	}

	@Test
	public void repliesToMeOpenThePost() {
		String club = clubWithB();
		// B posts a talk and A replies to it, so B has exactly one reply in the list.
		String talk = api(B, "talk", "add", "type", "club", "id", club, "talkcon", "周末去爬山").getAsJsonObject().get("id").getAsString();
		api(A, "talk", "addreply", "conid", talk, "talkcon", "算我一个");
		open(new Intent(app, screen("com.cyrevo.message.MessageReplyListActivity")));
		until(() -> rows().size() == 1);
		assertTrue(rows().get(0).contains("算我一个"));

		ListView list = (ListView) host.view("list");
		list.getAdapter().getView(0, null, list).performClick();
		// The intent is read from the application's shadow because that is where the row records
		// the screen it starts.
		Intent post = shadowOf(app).getNextStartedActivity();
		assertEquals("com.cyrevo.ui.CommentDetailActivity", post.getComponent().getClassName());
		// Opening the reply marks it read, which empties B's unread reply list.
		until(() -> api(B, "user", "myreply", "hasread", "0").getAsJsonArray().size() == 0);
	}

	@Test
	public void aPullUpOnAnEmptyReplyListEnds() {
		open(new Intent(app, screen("com.cyrevo.message.MessageReplyListActivity")));
		// base_loading is hidden once the first, empty load is done.
		until(() -> host.view("base_loading").getVisibility() == View.GONE);
		// A pull-up on the empty list must end without adding any rows.
		footer();
		assertTrue(rows().isEmpty());
	}

	// ------------------------------------------------------------------ profile

	@Test
	public void profileIsShownAndSaved() throws Exception {
		// The profile is set through the server first, so the screen has values to load.
		api(B, "user", "updatemessage", "nickname", "小明", "gender", "male", "birthday", "2000-01-01");
		open(new Intent(app, screen("com.cyrevo.my.MyInfoActivity")));
		// The nickname field fills in only after the profile load.
		until(() -> "小明".equals(text("my_nick_name_ed")));
		assertEquals("男", text("sex_tv"));

		host.type("my_nick_name_ed", "小红");
		host.click("boy_im");
		// Clicking boy_im shows 女, which is saved as "female" further on.
		assertEquals("女", text("sex_tv"));
		// The avatar: camera, then the crop screen, whose upload answers the key.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		host.click("user_icon_im");
		// The avatar choices appear in the application's latest popup window. Its take_photo_btn
		// starts the camera for request 10050.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo_btn).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(host.current).getNextStartedActivityForResult();
		assertEquals(10050, camera.requestCode);
		// An OK camera result with no data makes the screen start the crop screen, marked with
		// type 10001.
		shadowOf(host.current).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = shadowOf(host.current).getNextStartedActivityForResult();
		assertEquals(10001, crop.intent.getIntExtra("type", 0));
		// The crop screen is never run; the image is uploaded here and its key is returned as the
		// crop result's "data" extra.
		String key = upload();
		shadowOf(host.current).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", key));
		// header_right saves the profile, and the screen finishes once the server accepts it.
		host.click("header_right");
		until(() -> host.current.isFinishing());

		JsonObject me = api(B, "user", "view").getAsJsonObject();
		assertEquals("小红", me.get("nickname").getAsString());
		assertEquals("female", me.get("gender").getAsString());
		// The saved avatar is the image host followed by the upload key.
		assertEquals("http://images.example/" + key, me.get("avatar").getAsString());
		LoginInfoEntity cached = AppPreferences.getLoginInfo(app);
		// The cached login info carries the new nickname too.
		assertEquals("小红", cached.getUname());
		// Saving also sends a change_main_state broadcast with index 12.
		assertEquals(12, lastBroadcast("change_main_state").getIntExtra("index", 0));
	}

	@Test
	public void schoolInfoFromThePickers() {
		open(new Intent(app, screen("com.cyrevo.my.MyInfoActivity")));
		until(() -> text("sex_tv").length() > 0);
		host.click("my_shool_info_tv");
		assertTrue(host.follow(1000));
		assertEquals("MySchoolInfoActivity", host.current.getClass().getSimpleName());
		host.settle(300);
		host.click("college_layout");
		// Choosing a college before a school shows a toast and opens no picker.
		assertEquals("请先选择学校", ShadowToast.getTextOfLatestToast());

		// The first school the server lists for an empty name, and the first college of that
		// school.
		JsonObject school = api(B, "area", "getschool", "name", "").getAsJsonArray().get(0).getAsJsonObject();
		JsonObject college = api(B, "area", "getcollege", "id", school.get("id").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
		host.click("school_layout");
		ShadowActivity.IntentForResult pick = shadowOf(host.current).getNextStartedActivityForResult();
		// The school picker uses request 30001. Its result carries the entity under
		// "SchoolInfoEntity", while the college result uses "collegeInfoEntity".
		assertEquals(30001, pick.requestCode);
		shadowOf(host.current).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().putExtra("SchoolInfoEntity", new Gson().fromJson(school, SchoolInfoEntity.class)));
		host.click("college_layout");
		pick = shadowOf(host.current).getNextStartedActivityForResult();
		// The college picker receives the chosen school's id in "data".
		assertEquals(school.get("id").getAsString(), pick.intent.getStringExtra("data"));
		shadowOf(host.current).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().putExtra("collegeInfoEntity", new Gson().fromJson(college, CollegeInfoEntity.class)));
		host.type("my_inschool_ed", "2014-09-01");
		host.type("my_classl_ed", "3班");
		host.click("header_right");
		until(() -> host.current.isFinishing());

		JsonObject me = api(B, "user", "view").getAsJsonObject();
		assertEquals(school.get("schoolname").getAsString(), me.getAsJsonObject("school").get("schoolname").getAsString());
		assertEquals(college.get("collegename").getAsString(), me.getAsJsonObject("college").get("collegename").getAsString());
		// Only the year of the entry date is kept: "2014-09-01" is saved as grade "2014".
		assertEquals("2014", me.get("grade").getAsString());
		assertEquals("3班", me.get("classname").getAsString());
	}

	@Test
	public void schoolSearchKeepsTheKeyboardWhileTyping() {
		open(new Intent(app, screen("com.cyrevo.ui.SelectSchoolActivity")));
		TextView search = (TextView) host.view("search_ed");
		// Focus is set on the search field so the keyboard shown next belongs to it.
		shadowOf(host.current).setCurrentFocus(search);
		InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(search, 0);
		// Two separate appends simulate typing two characters, and the keyboard must still be
		// visible afterwards.
		search.append("北");
		search.append("方");
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
	}

	// ------------------------------------------------------------------ settings

	@Test
	public void clearCacheEmptiesTheImageCaches() throws Exception {
		String url = "http://images.example/k1"; // a picture shown earlier, in both caches
		ImageLoader loader = ImageLoader.getInstance();
		// The memory-cache key is the URL plus "_4x4", the image loader's URL-and-size key format
		// for a 4 by 4 bitmap.
		loader.getMemoryCache().put(url + "_4x4", android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
		loader.getDiskCache().save(url, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}), null);
		open(new Intent(app, MySetingActivity.class));
		host.click("my_clear_cache_tv");
		// button1 is the confirm dialog's positive button.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
		assertTrue(loader.getMemoryCache().keys().isEmpty());
		// Clearing removes the saved file from the disk cache as well.
		assertFalse(loader.getDiskCache().get(url).exists());
	}

	@Test
	public void logOutEndsTheSessionsAndClearsTheFlag() {
		// Signs B in to the chat service so the test can check that logging out ends that session
		// too.
		EMChatManager.getInstance().login(uidB, "chat", new EMCallBack() {
			public void onSuccess() {
			}

			public void onError(int code, String message) {
			}

			public void onProgress(int progress, String status) {
			}
		});
		// The session the phone's cookie names ends on the server too.
		cookies.put("phone", PrefsUtils.getString(app, "cookie"));
		// The server reports state 0 while the app's session is still alive.
		assertEquals(0, call("phone", "user", "userbase").get("state").getAsInt());
		open(new Intent(app, MySetingActivity.class));
		host.click("my_login_out_tv");
		assertFalse(AppPreferences.getFlag(app));
		assertFalse(EMChatManager.getInstance().isLoggedIn());
		assertEquals("com.cyrevo.ui.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Logging out opens the main screen and sends change_main_state with index 6.
		assertEquals(6, lastBroadcast("change_main_state").getIntExtra("index", 0));
		// The same cookie then gets state 1 once the server ends the session.
		until(() -> call("phone", "user", "userbase").get("state").getAsInt() == 1);
	}

	@Test
	public void changePasswordChecksTheOldOne() throws Exception {
		open(new Intent(app, MySetingActivity.class));
		host.click("my_account_set_tv");
		assertTrue(host.follow(1000));
		assertEquals(MyChangePwdActivity.class, host.current.getClass());
		host.click("ok_btn");
		assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
		// type returns the host, so the two fields can be filled in one chain.
		host.type("old_ed", "wrong").type("new_ed", "newpw789");
		host.click("ok_btn");
		until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong old password shows a toast and leaves the screen open.
		assertFalse(host.current.isFinishing());

		host.type("old_ed", PWD);
		host.click("ok_btn");
		until(() -> host.current.isFinishing());
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// A fresh login under its own "check" cookie key is accepted with the lowercase hex MD5 of
		// the new password.
		assertEquals(0, call("check", "reg", "login", "mobile", B, "password", md5("newpw789")).get("state").getAsInt());
	}

	@Test
	public void suggestionIsSent() {
		open(new Intent(app, MySuggestActivity.class));
		host.click("ok_btn");
		assertEquals("请输入意见反馈", ShadowToast.getTextOfLatestToast());
		// The suggestion box reuses the id old_ed.
		host.type("old_ed", "希望增加夜间模式");
		host.click("ok_btn");
		until(() -> host.current.isFinishing());
		assertEquals("您的意见提交成功，感谢你的支持！", ShadowToast.getTextOfLatestToast());
	}

	// ------------------------------------------------------------------ my lists

	@Test
	public void attentionListShowsCollectedEvents() {
		String club = clubWithB();
		String event = api(A, "activity", "addact", "id", club, "act_name", "迎新晚会").getAsJsonObject().get("id").getAsString();
		// B marks the event with actype 3, which is what puts it in B's attention list.
		api(B, "activity", "uaction", "conid", event, "actype", "3");
		open(new Intent(app, screen("com.cyrevo.my.MyAttentionListActivity")));
		until(() -> rows().size() == 1);
		assertTrue(rows().get(0).contains("迎新晚会"));
	}

	@Test
	public void myTalksAndPublishing() throws Exception {
		String club = clubWithB();
		api(B, "talk", "add", "type", "club", "id", club, "talkcon", "第一条话题");
		open(new Intent(app, screen("com.cyrevo.my.MyThemeListActivity")));
		until(() -> rows().size() == 1);
		assertTrue(rows().get(0).contains("第一条话题"));

		host.click("header_right");
		ShadowActivity.IntentForResult publish = shadowOf(host.current).getNextStartedActivityForResult();
		assertEquals("com.cyrevo.ui.PublishActivity", publish.intent.getComponent().getClassName());
		// header_right opens the publish screen for request 60006.
		assertEquals(60006, publish.requestCode);
		JsonElement posted = api(B, "talk", "add", "type", "club", "id", club, "talkcon", "新发表的话题");
		// The talk class is loaded by name and cast to Serializable to travel in the result
		// intent.
		Object talk = new Gson().fromJson(posted, Class.forName("com.cyrevo.entity.TalkEntity"));
		shadowOf(host.current).receiveResult(publish.intent, Activity.RESULT_OK, new Intent().putExtra("data", (java.io.Serializable) talk));
		// The returned talk appears in row 0 without a reload from the server.
		assertTrue(rows().get(0).contains("新发表的话题"));
	}

	// ------------------------------------------------------------------ helpers

	/** The screen class by name. */
	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> screen(String name) {
		try {
			// A class missing from the build fails the test with an AssertionError that names it.
			return (Class<? extends Activity>) Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(name + " is not in the build", e);
		}
	}

	private void open(Intent intent) {
		// setup() runs the activity through create, start and resume, and the activity class comes
		// from the intent's component.
		host.current = Robolectric.buildActivity(screen(intent.getComponent().getClassName()), intent).setup().get();
	}

	private void until(BooleanSupplier condition) {
		// The condition is checked before each settle, so a condition that is already true costs
		// nothing. Each later pass settles the host for 40 ms, up to a 10-second deadline.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			host.settle(40);
		}
	}

	private String text(String id) {
		// This cast only works for views that are TextViews.
		return ((TextView) host.view(id)).getText().toString();
	}

	/** Releases a pull-up on the screen's refresh view, as the view does. */
	private void footer() {
		((PullToRefreshView.OnFooterRefreshListener) host.current).onFooterRefresh((PullToRefreshView) host.view("main_pull_refresh_view"));
	}

	/** The visible text of each row of the screen's list. */
	private List<String> rows() {
		// A list with no adapter gives an empty result.
		ListView list = (ListView) host.view("list");
		ListAdapter adapter = list.getAdapter();
		List<String> out = new ArrayList<>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			StringBuilder b = new StringBuilder();
			// Each row view is built fresh, with a null convertView, and flattened to text by
			// texts().
			texts(adapter.getView(i, null, list), b);
			out.add(b.toString());
		}
		return out;
	}

	/**
	 * Walks the views depth first and skips any view that is not visible, along with its children.
	 * Each visible TextView adds its text followed by a newline.
	 */
	private static void texts(View view, StringBuilder b) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
			b.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), b);
	}

	private Intent lastBroadcast(String action) {
		// Returns the last broadcast with this action, or null if there is none, in which case the
		// caller's getIntExtra throws.
		Intent last = null;
		for (Intent i : shadowOf(app).getBroadcastIntents())
			if (action.equals(i.getAction()))
				last = i;
		return last;
	}

	/** A club of A's that B has joined and A has let in. */
	private String clubWithB() {
		String club = api(A, "club", "add", "clubname", "登山社").getAsJsonObject().get("clubid").getAsString();
		api(B, "club", "join", "clubid", club);
		// A lets B in with static 10, so B is a member before any notice or talk is sent.
		api(A, "club", "verify", "clubid", club, "uid", uidB, "static", "10");
		return club;
	}

	private JsonObject register(String mobile) {
		api(mobile, "reg", "sendregsms", "mobile", mobile);
		// Registers with the SMS code that StubServer issued for this mobile. The returned data
		// object includes the new user's id.
		return api(mobile, "reg", "reg", "mobile", mobile, "password", PWD, "code", StubServer.smsCode(mobile)).getAsJsonObject();
	}

	/** data of a call the server accepts, as the user with this mobile. */
	private JsonElement api(String who, String mod, String ac, String... kv) {
		JsonObject reply = call(who, mod, ac, kv);
		// Fails on any state other than 0 and shows the whole reply as the message.
		assertEquals(reply.toString(), 0, reply.get("state").getAsInt());
		return reply.get("data");
	}

	private JsonObject call(String who, String mod, String ac, String... kv) {
		try {
			StringBuilder form = new StringBuilder();
			// kv holds key, value pairs; an odd count throws and is rethrown as
			// IllegalStateException. Only the values are URL-encoded: "id","5","con","a b" becomes
			// id=5&con=a+b.
			for (int i = 0; i < kv.length; i += 2)
				form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
			// mod and ac go into the query string unencoded.
			HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/index.php?app=api&mod=" + mod + "&ac=" + ac).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			if (cookies.containsKey(who))
				c.setRequestProperty("Cookie", cookies.get(who));
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			// An error status makes getInputStream throw, and the catch below rethrows it as
			// IllegalStateException.
			String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			String set = c.getHeaderField("Set-Cookie");
			if (set != null)
				cookies.put(who, set.split(";")[0]);
			return JsonParser.parseString(body).getAsJsonObject();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Uploads a small image as the Qiniu SDK does (a form posted to its upload host); returns its key. */
	private String upload() throws Exception {
		// The upload token comes from the server through B's session.
		String token = api(B, "qiniu", "token").getAsJsonObject().get("token").getAsString();
		HttpURLConnection c = (HttpURLConnection) new URL("http://upload.qiniu.com/").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
		try (OutputStream out = c.getOutputStream()) {
			out.write(("--b\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token + "\r\n--b\r\n"
					+ "Content-Disposition: form-data; name=\"file\"; filename=\"?\"\r\n\r\n\u0089PNG\r\n--b--\r\n")
					.getBytes(StandardCharsets.ISO_8859_1));
		}
		// The upload reply's "key" field names the stored image.
		return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
				.getAsJsonObject().get("key").getAsString();
	}

	private static String md5(String s) throws Exception {
		StringBuilder b = new StringBuilder();
		for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
			b.append(String.format("%02x", x & 0xff));
		return b.toString();
	}
}
