/*
 * Drives the club task and notice screens against StubServer with three accounts made over HTTP:
 * an admin who creates the club, and two members who join it and are verified by the admin. Each
 * account's session cookie and uid are kept in maps that register and call fill. signIn puts one
 * cookie into the app's preferences, so the next screen opened with open acts as that account. A
 * screen started for a result is finished by the app, and back hands its result to the parent by
 * hand before the test carries on there. Server state is read back through call to check what the
 * screens sent.
 */
package com.cyrevo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.utils.PrefsUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tasks and notices through their screens. A club admin and two members, 张三 and 李四, are made over
 * HTTP; the app is signed in as one of them by the session cookie it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

	private final AppHost host = new AppHost();
	/**
	 * cookies and uids are keyed by the account's test name. An account has a cookie only once a
	 * reply to one of its calls set one.
	 */
	private final Map<String, String> cookies = new HashMap<>(), uids = new HashMap<>();
	private String clubId;

	@Before
	public void club() {
		StubServer.start();
		// Reset follows start so every test begins with only the accounts and club made here.
		StubServer.reset();
		register("admin", "13900000000");
		// The club is made with the admin's cookie, so the admin is its creator.
		clubId = call("admin", "club", "add", "clubname", "摄影社").getAsJsonObject("data").get("clubid").getAsString();
		for (String[] m : new String[][]{{"张三", "13900000001"}, {"李四", "13900000002"}}) {
			register(m[0], m[1]);
			// Each member joins under its test name and is then verified by the admin through its
			// uid, so both are members before any test runs.
			call(m[0], "club", "join", "clubid", clubId, "username", m[0]);
			call("admin", "club", "verify", "clubid", clubId, "uid", uids.get(m[0]), "static", "10");
		}
	}

	@Test
	public void addTaskNamingMembersListsItForThem() {
		signIn("admin");
		// Opened as the admin, so the header button for adding a task is shown.
		open("TaskListActivity", "type", "club", "id", clubId);
		Activity list = host.current;
		((PullToRefreshView.OnFooterRefreshListener) list).onFooterRefresh((PullToRefreshView) host.view("main_pull_refresh_view")); // none yet: it just ends
		assertTrue(host.view("header_right").isShown());
		host.click("header_right");
		assertTrue(host.follow(1000));
		Activity add = host.current;
		host.type("task_name_ed", "整理器材").type("task_info_ed", "周五前清点相机");
		host.click("time_tv");
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based here: (2030, 0, 15) is January 15, which the form shows as
		// 2030年1月15日.
		date.updateDate(2030, 0, 15);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle(100);
		assertEquals("2030年1月15日", text("time_tv"));

		host.click("hzr_layout"); // the person in charge: one tap picks
		assertTrue(host.follow(1000));
		// A single tap on a row finishes the in-charge picker, and back then returns its result to
		// the add form.
		row("张三").performClick();
		back(add);
		assertEquals("张三", text("hzr_tv"));
		host.click("user_layout"); // the members: tick, then confirm
		assertTrue(host.follow(1000));
		// The member picker only ticks a row on a tap. Its header button confirms the picks and
		// finishes the picker.
		row("李四").performClick();
		host.click("header_right");
		back(add);
		assertTrue(host.screenText().contains("李四"));

		host.click("header_right");
		// The add screen finishes once the task is sent. Its result goes back to the list, which
		// must then show the new task.
		waitUntil(add::isFinishing);
		back(list);
		assertTrue(host.screenText().contains("整理器材"));

		// The second member is named as a member, so the task is among that member's own tasks.
		signIn("李四");
		open("TaskMyListActivity", "type", "club", "clubid", clubId);
		assertTrue(host.screenText().contains("整理器材"));
		signIn("admin"); // named neither as member nor in charge
		open("TaskMyListActivity", "type", "club", "clubid", clubId);
		assertFalse(host.screenText().contains("整理器材"));
	}

	@Test
	public void viewTaskAndReportBackWithTextAndPhoto() {
		// The task is added over HTTP as the admin and then viewed as the second member.
		addTask("整理器材");
		signIn("李四");
		open("TaskListActivity", "type", "club", "id", clubId);
		assertFalse(host.view("header_right").isShown()); // adding is for admins
		tapRow(0);
		assertTrue(host.follow(1000));
		Activity view = host.current;
		String shown = host.screenText();
		// The view must show the task's name and need, the in-charge member's mobile, and 任务完成.
		assertTrue(shown, shown.contains("整理器材") && shown.contains("周五前清点相机") && shown.contains("13900000001") && shown.contains("任务完成"));

		host.click("task_return_layout");
		assertTrue(host.follow(1000));
		host.click("input_xc_im"); // a photo from the album picker, returned as it returns one
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// select_photo_btn is looked up by name in the app's resources and searched for in the
		// popup's own content.
		popup.getContentView().findViewById(host.view("input_xc_im").getResources().getIdentifier("select_photo_btn", "id",
				host.current.getPackageName())).performClick();
		Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The album is asked for up to 9 images.
		assertEquals(9, album.getIntExtra("maxImageCount", 0));
		ImageEntity photo = new ImageEntity();
		photo.setPath(photoFile());
		ArrayList<ImageEntity> picked = new ArrayList<>();
		picked.add(photo);
		// The picked file is a real PNG from photoFile, returned under selectedAlbumImages.
		shadowOf(host.current).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("selectedAlbumImages", picked));
		assertTrue(host.view("header_right").isShown()); // photos alone can be sent
		host.type("send_content_ed", "相机已清点一半");
		host.click("header_right");
		waitUntil(host.current::isFinishing);
		back(view);
		assertTrue(host.screenText().contains("相机已清点一半"));
		// The report is read back from the admin's task list: the first task's first task_process
		// entry must carry one attachment.
		JsonObject report = call("admin", "task", "lists", "id", clubId).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject()
				.getAsJsonArray("task_process").get(0).getAsJsonObject();
		assertEquals(1, report.getAsJsonArray("attachment").size());
	}

	@Test
	public void myTasksMarkDoneMovesToFinished() {
		addTask("整理器材");
		signIn("张三");
		open("TaskMyListActivity", "type", "club", "clubid", clubId);
		Activity mine = host.current;
		assertTrue(host.screenText().contains("整理器材"));
		tapRow(0);
		assertTrue(host.follow(1000));
		host.click("header_right"); // 任务完成
		// The header label changes to 已完成 once the server has marked the task done.
		waitUntil(() -> "已完成".equals(text("header_right")));

		// The task view has not finished, so the list is made current directly rather than through
		// back.
		host.current = mine;
		((PullToRefreshView) host.view("main_pull_refresh_view")).headerRefreshing();
		host.settle(1500);
		assertFalse(host.screenText().contains("整理器材"));
		// radio1 switches the list to the view where the done task now shows.
		host.click("radio1");
		assertTrue(host.screenText().contains("整理器材"));
	}

	@Test
	public void noticeWrittenToPickedMembersIsListedAndRead() {
		signIn("admin");
		open("NotifyListActivity", "type", "club", "clubid", clubId);
		Activity list = host.current;
		assertEquals("群发通知", text("header_right"));
		assertTrue(host.view("header_right").isShown());
		host.click("header_right");
		assertTrue(host.follow(1000));
		Activity edit = host.current;
		host.type("notify_content_ed", "周六上午开会");
		host.click("user_layout");
		assertTrue(host.follow(1000));
		// Only the first member is ticked, so the notice has one recipient.
		row("张三").performClick();
		host.click("header_right");
		back(edit);
		host.click("header_right");
		waitUntil(edit::isFinishing);
		back(list);
		String shown = host.screenText();
		// The list row must show a count ending in /1 for that one recipient.
		assertTrue(shown, shown.contains("周六上午开会") && shown.contains("/1"));

		signIn("李四"); // not a recipient
		open("NotifyListActivity", "type", "club", "clubid", clubId);
		assertFalse(host.screenText().contains("周六上午开会"));
		signIn("张三");
		open("NotifyListActivity", "type", "club", "clubid", clubId);
		tapRow(0);
		assertTrue(host.follow(1000));
		waitUntil(() -> host.screenText().contains("周六上午开会"));
		// Opening the notice as its recipient must bring the read count to 1.
		assertTrue(host.screenText(), host.screenText().contains("已读(1)"));

		// 张三 asks for leave twice: the sender taps 张三 under 请假 and sees both replies.
		String id = host.current.getIntent().getStringExtra("noticesid");
		call("张三", "notice", "reply", "noticesid", id, "desc", "生病请假");
		call("张三", "notice", "reply", "noticesid", id, "desc", "仍在医院");
		signIn("admin");
		open("NotifyListActivity", "type", "club", "clubid", clubId);
		tapRow(0);
		assertTrue(host.follow(1000));
		// Two replies from one member still count as one under radio2, shown as (1).
		waitUntil(() -> text("radio2").endsWith("(1)"));
		GridView leave = (GridView) host.view("gridView3");
		// The first cell of gridView3 is that member. Tapping it opens a screen that must list
		// both of the member's replies.
		leave.getAdapter().getView(0, null, leave).performClick();
		assertTrue(host.follow(1000));
		String replies = host.screenText();
		assertTrue(replies, replies.contains("生病请假") && replies.contains("仍在医院"));
	}

	@Test
	public void noticePickedAgainShowsOnlyTheNewRecipients() {
		signIn("admin");
		open("NotifyListActivity", "type", "club", "clubid", clubId);
		host.click("header_right");
		assertTrue(host.follow(1000));
		Activity edit = host.current;
		host.click("user_layout");
		assertTrue(host.follow(1000));
		row("张三").performClick();
		row("李四").performClick();
		host.click("header_right");
		back(edit);
		// Two ticked members make user2_tv visible on the form.
		assertEquals(View.VISIBLE, host.view("user2_tv").getVisibility());

		host.click("user_layout"); // picked again, without 李四
		assertTrue(host.follow(1000));
		// The picker opens with the earlier picks still ticked, so this tap unticks the second
		// member.
		row("李四").performClick();
		host.click("header_right");
		back(edit);
		assertEquals(View.VISIBLE, host.view("user3_tv").getVisibility());
		// After the second pick, user3_tv shows and user2_tv is gone.
		assertEquals(View.GONE, host.view("user2_tv").getVisibility());
	}

	@Test
	public void emptyFieldsAreRefused() {
		signIn("admin");
		open("TaskListActivity", "type", "club", "id", clubId);
		host.click("header_right");
		assertTrue(host.follow(1000));
		host.click("header_right");
		// The task form checks its name first and its date second, refusing each with a toast.
		assertEquals("请输任务名称", ShadowToast.getTextOfLatestToast());
		host.type("task_name_ed", "整理器材").click("header_right");
		assertEquals("请选择截止日期", ShadowToast.getTextOfLatestToast());
		assertFalse(host.current.isFinishing());

		open("NotifyListActivity", "type", "club", "clubid", clubId);
		host.click("header_right");
		assertTrue(host.follow(1000));
		host.click("header_right");
		// The notice form checks its content before its recipients.
		assertEquals("请输入通知内容", ShadowToast.getTextOfLatestToast());
		host.type("notify_content_ed", "周六上午开会").click("header_right");
		assertEquals("请选择参与者", ShadowToast.getTextOfLatestToast());

		// Still signed in as the admin; the refused report further down is made on this task.
		addTask("整理器材");
		open("TaskListActivity", "type", "club", "id", clubId);
		tapRow(0);
		assertTrue(host.follow(1000));
		host.click("task_return_layout");
		assertTrue(host.follow(1000));
		host.click("header_right");
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertTrue(host.view("header_right").isClickable()); // the user can still send once they write
		// The admin's task list must still give rsnum 1 after the refusal.
		assertEquals(1, call("admin", "task", "lists", "id", clubId).getAsJsonObject("data").get("rsnum").getAsInt());
	}

	// ------------------------------------------------------------------ helpers

	/** An admin's task over HTTP: 张三 in charge, 李四 a member. */
	private void addTask(String name) {
		// Sent with the admin's cookie. taskuid names the first member as in charge and taskuids
		// names the second as a member, using the uids that register kept.
		call("admin", "task", "adds", "type", "club", "id", clubId, "taskname", name, "taskneed", "周五前清点相机",
				"taskuid", uids.get("张三"), "taskuids", uids.get("李四"), "tasktime", "1895000000");
	}

	private static String photoFile() {
		try {
			// A real 40 by 30 PNG in a temp file, so an upload carries decodable image bytes.
			java.io.File f = java.io.File.createTempFile("photo", ".png");
			android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
				b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
			}
			return f.getAbsolutePath();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void register(String who, String mobile) {
		// Passing null sends no cookie and keeps none.
		call(null, "reg", "sendregsms", "mobile", mobile);
		// The account's cookie comes from this reg reply, and its uid comes from the reply's
		// data.id.
		JsonObject reply = call(who, "reg", "reg", "mobile", mobile, "password", "secret1", "code", StubServer.smsCode(mobile));
		uids.put(who, reply.getAsJsonObject("data").get("id").getAsString());
	}

	/** Signs the app in as who: the session cookie the app sends with every request. */
	private void signIn(String who) {
		// The app reads the session from the cookie preference, so only screens opened after this
		// call act as who.
		PrefsUtils.putString(RuntimeEnvironment.getApplication(), "cookie", cookies.get(who));
	}

	/** A form POST to the club API as who; keeps the cookie it sets; the reply must be state 0. */
	private JsonObject call(String who, String mod, String ac, String... params) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://hd.campus.example/index.php?app=api&mod=" + mod + "&ac=" + ac).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// No cookie is sent for an account with none kept, which includes who being null.
			if (cookies.containsKey(who))
				c.setRequestProperty("Cookie", cookies.get(who));
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < params.length; i += 2)
				form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			String set = c.getHeaderField("Set-Cookie");
			if (set != null && who != null)
				cookies.put(who, set.substring(0, set.indexOf(';') + 1));
			JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			assertEquals(reply.toString(), 0, reply.get("state").getAsInt());
			return reply;
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts a screen of com.cyrevo.ui with an intent as its callers build it, and waits for its first reply. */
	@SuppressWarnings("unchecked")
	private void open(String screen, String... extras) {
		// Every extra here is a String, ids included.
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.cyrevo.ui." + screen);
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		try {
			host.current = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// The screen counts as ready once base_loading is no longer visible; the extra settle lets
		// posted work run.
		waitUntil(() -> host.view("base_loading").getVisibility() != View.VISIBLE);
		host.settle(200);
	}

	/** The current screen, started for a result by parent, has finished: its result goes back as the system would. */
	private void back(Activity parent) {
		Activity child = host.current;
		assertTrue(child.isFinishing());
		// The child's own intent is passed as the started intent, so receiveResult can match it to
		// the request the parent made.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		host.current = parent;
		host.settle(100);
	}

	private String text(String id) {
		return ((TextView) host.view(id)).getText().toString();
	}

	/** Row n of the screen's list (after its header rows), as the list shows it. */
	private View rowAt(int n) {
		ListView list = (ListView) host.view("list");
		// getCount includes header rows, so row n exists once the count passes the header count
		// plus n.
		waitUntil(() -> list.getCount() > list.getHeaderViewsCount() + n);
		int at = list.getHeaderViewsCount() + n;
		// The laid-out row is used when there is one, found by its offset from the first visible
		// position. Otherwise a fresh row is built from the adapter.
		View shown = list.getChildAt(at - list.getFirstVisiblePosition());
		return shown != null ? shown : list.getAdapter().getView(at, null, list);
	}

	/** A tap on row n of the screen's list. */
	private void tapRow(int n) {
		ListView list = (ListView) host.view("list");
		View row = rowAt(n);
		int at = list.getHeaderViewsCount() + n;
		// The click goes through the list's item-click listener, with the header-inclusive
		// position and the adapter's id for it.
		list.performItemClick(row, at, list.getAdapter().getItemId(at));
	}

	/** The member picker's row showing this name. */
	private View row(String name) {
		ListView list = (ListView) host.view("list");
		waitUntil(() -> list.getCount() > 0);
		// Rows are scanned in order, each through rowAt, and the first whose user_name_tv equals
		// the name is returned.
		for (int i = 0; i < list.getCount(); i++) {
			View row = rowAt(i);
			if (name.equals(((TextView) row.findViewById(row.getResources().getIdentifier("user_name_tv", "id",
					row.getContext().getPackageName()))).getText().toString()))
				return row;
		}
		throw new AssertionError("no row " + name);
	}

	private void waitUntil(java.util.function.BooleanSupplier done) {
		// Allows at most 250 rounds of host.settle(20), then asserts with the screen text so that
		// a timeout shows what was on screen.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++)
			host.settle(20);
		assertTrue("timed out on " + host.current.getClass().getSimpleName() + ":\n" + host.screenText(), done.getAsBoolean());
	}
}
