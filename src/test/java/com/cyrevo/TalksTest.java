/*
 * Exercises the club talk screens end to end against StubServer. A before-step registers and logs
 * in one member over HTTP, stores the login info and session cookie in the app's preferences, and
 * creates a club as that member. Each test opens a screen with open, drives it through AppHost
 * clicks and typing, and waits with waitUntil. It then reads the server's state back through call
 * to check what the screen sent. The cookie field is shared state: call sends it and replaces it
 * whenever a reply sets one, so the app and the helpers act as the same member.
 */
package com.cyrevo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.ClubListEntity;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.http.MD5Util;
import com.cyrevo.utils.PrefsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Talks through their screens: a member signed in by a real reg/login, in a club made over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class TalksTest {

	private final AppHost host = new AppHost();
	/**
	 * cookie is filled by the first reply that carries Set-Cookie and is sent with every later
	 * call. clubId is the club created in the before-step.
	 */
	private String cookie, clubId;

	@Before
	public void signedInClubMember() {
		// Reset follows start so each test begins with no accounts, clubs or talks left from
		// another test.
		StubServer.start();
		StubServer.reset();
		call("reg", "sendregsms", "mobile", "13900000001");
		// The reg call needs the code the server issued for sendregsms, read straight from
		// StubServer.
		call("reg", "reg", "mobile", "13900000001", "password", "secret1", "code", StubServer.smsCode("13900000001"));
		// Login sends the MD5 digest of the password that reg took in plain text. Its data block
		// becomes the saved login info, and its reply sets the cookie.
		JsonObject info = call("reg", "login", "mobile", "13900000001", "password", MD5Util.getMD5String("secret1")).getAsJsonObject("data");
		Activity app = Robolectric.buildActivity(Activity.class).get();
		AppPreferences.saveLoginInfo(app, new Gson().fromJson(info, LoginInfoEntity.class));
		AppPreferences.setFlag(app, true);
		// Must come after the login call: cookie is only set once a reply has carried Set-Cookie,
		// and the app reads the session from this preference.
		PrefsUtils.putString(app, "cookie", cookie);
		// The club is made with the member's cookie, so the member is its creator.
		clubId = call("club", "add", "clubname", "登山社").getAsJsonObject("data").get("clubid").getAsString();
	}

	@Test
	public void publishTextWithEmojiAndPhotoTalksToTheClub() throws Exception {
		open("PublishActivity", "type", "club", "type_id", clubId);
		host.type("send_content_ed", "周末去爬山");
		host.click("input_bq_im");
		tapCell((ViewPager) host.view("face_viewpager"), 0); // ee_1
		host.click("header_right");
		// The publish screen finishes once its send is done, so waiting on isFinishing tells the
		// test the talk went out.
		waitUntil(host.current::isFinishing);

		open("PublishActivity", "type", "club", "type_id", clubId);
		ImageEntity photo = new ImageEntity();
		photo.setPath(new File("src/main/res/drawable/addimg_big.png").getAbsolutePath());
		ArrayList<ImageEntity> picked = new ArrayList<>();
		picked.add(photo);
		// The album picker (photos area) is started as PublishClickListener starts it; its answer comes back.
		Intent album = new Intent().setClassName(host.current, "com.cyrevo.ablum.LocalAlbumActivity").putExtra("maxImageCount", 9);
		// receiveResult finds the request code through the intent started here, so this start must
		// come before the result is delivered.
		host.current.startActivityForResult(album, 10051);
		shadowOf(host.current).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("selectedAlbumImages", picked));
		// With only a photo picked and no text typed, the send button must already be visible.
		assertEquals(View.VISIBLE, host.view("header_right").getVisibility());
		host.click("header_right");
		waitUntil(host.current::isFinishing);

		JsonArray talks = clubTalks();
		// The talk published second comes first in the club detail, so index 0 is the photo talk
		// and index 1 is the text talk.
		assertEquals(2, talks.size());
		JsonObject withPhoto = talks.get(0).getAsJsonObject(), text = talks.get(1).getAsJsonObject();
		// The expression on cell 0 is appended after the typed text as its bracketed code.
		assertEquals("周末去爬山[ee_1]", text.get("con").getAsString());
		assertEquals(1, withPhoto.getAsJsonArray("attachment").size());
		String big = withPhoto.getAsJsonArray("attachment").get(0).getAsJsonObject().get("big").getAsString();
		// The stored attachment's big image URL must itself answer 200, not just be listed.
		assertEquals(200, ((HttpURLConnection) new URL(big).openConnection()).getResponseCode());
	}

	@Test
	public void likeReplyReplyToReplyAndDeleteInCommentDetail() {
		// The talk is made over HTTP so the detail screen has something to load, and its id comes
		// from the add reply.
		String talkId = call("talk", "add", "type", "club", "id", clubId, "talkcon", "周末去爬山").getAsJsonObject("data").get("id").getAsString();
		// position is carried through the screen and must come back in the result when the talk is
		// deleted, as checked at the end.
		open("CommentDetailActivity", "type", "club", "type_id", clubId, "id", talkId, "position", 3);
		assertTrue(host.screenText().contains("周末去爬山"));

		host.click("support_num_tv");
		// The like count changes only after the server replies, so the test waits for the label to
		// read 1 before asking the server.
		waitUntil(() -> "1".equals(((TextView) host.view("support_num_tv")).getText().toString()));
		assertEquals(1, talk(talkId).get("like").getAsInt());

		host.type("content_ed", "好主意");
		host.click("input_bq_im");
		tapCell((ViewPager) host.view("face_viewpager"), 1); // ee_2
		host.click("send_btn");
		waitUntil(() -> replyCount() == 1);
		// Cell 1 is appended after the typed reply as the second expression's code.
		assertEquals("好主意[ee_2]", text(replyRow(0), "content_tv"));

		// Clicking a reply row turns the next send into an answer to that reply; the input hint
		// then names the reply's author.
		replyRow(0).performClick(); // answer that reply
		assertEquals("回复:" + text(replyRow(0), "nickname_tv"), ((EditText) host.view("content_ed")).getHint().toString());
		host.type("content_ed", "我也去").click("send_btn");
		// The answer shows as a sub-reply inside the first reply row, and the server keeps it in
		// that reply's reply_list.
		waitUntil(() -> subReplies(replyRow(0)) == 1);
		JsonObject reply = talk(talkId).getAsJsonObject("reply").getAsJsonArray("data").get(0).getAsJsonObject();
		assertEquals("我也去", reply.getAsJsonArray("reply_list").get(0).getAsJsonObject().get("con").getAsString());

		ListView subs = (ListView) replyRow(0).findViewById(id("expandedListView1"));
		longPress(subs.getAdapter().getView(0, null, subs));
		confirm();
		waitUntil(() -> subReplies(replyRow(0)) == 0);
		// Deleting the sub-reply leaves the reply itself in place, with an empty reply_list.
		assertEquals(1, talk(talkId).getAsJsonObject("reply").getAsJsonArray("data").size());
		assertEquals(0, talk(talkId).getAsJsonObject("reply").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("reply_list").size());

		longPress(replyRow(0));
		confirm();
		waitUntil(() -> replyCount() == 0);
		assertEquals(0, talk(talkId).getAsJsonObject("reply").getAsJsonArray("data").size());

		// The header button opens a drop-down. Its privates_btn4, once confirmed, deletes the
		// whole talk.
		host.click("header_right");
		popupButton("privates_btn4").performClick();
		confirm();
		waitUntil(host.current::isFinishing);
		// The finished screen hands back RESULT_OK with the position it was opened with, here 3.
		assertEquals(Activity.RESULT_OK, shadowOf(host.current).getResultCode());
		assertEquals(3, shadowOf(host.current).getResultIntent().getIntExtra("position", -1));
		assertEquals(0, clubTalks().size());
	}

	@Test
	public void repliesPageOnWhileAPageComesBackFull() {
		String talkId = call("talk", "add", "type", "club", "id", clubId, "talkcon", "周末去爬山").getAsJsonObject("data").get("id").getAsString();
		// 45 replies make two full pages of 20 and a last page of 5.
		for (int i = 1; i <= 45; i++)
			call("talk", "addreply", "conid", talkId, "talkcon", "回复" + i);
		open("CommentDetailActivity", "type", "club", "type_id", clubId, "id", talkId, "position", 0);
		// Each full page must be loaded before the footer pull-up asks for the next one: 20 rows,
		// then 40, then the last 5 bring the count to 45.
		for (int shown : new int[]{20, 40}) { // pulled up at each full page
			waitUntil(() -> replyCount() == shown);
			((PullToRefreshView.OnFooterRefreshListener) host.current).onFooterRefresh((PullToRefreshView) host.view("main_pull_refresh_view"));
		}
		waitUntil(() -> replyCount() == 45);
	}

	@Test
	public void subjectListPublishesThroughTheClubPicker() {
		call("talk", "add", "type", "club", "id", clubId, "talkcon", "#摄影#日出");
		call("talk", "add", "type", "club", "id", clubId, "talkcon", "周末去爬山");
		// The subject is passed without its # marks. The list must show the tagged talk and not
		// the untagged one.
		open("CommentThemeListActivity", "subject", "摄影");
		Activity list = host.current;
		assertTrue(host.screenText().contains("#摄影#日出"));
		assertTrue(!host.screenText().contains("周末去爬山"));

		host.click("header_right");
		assertTrue(host.follow(1000));
		Activity publish = host.current;
		// A publish screen opened from a subject list starts with the subject already in its text
		// box.
		assertEquals("#摄影#", ((EditText) host.view("send_content_ed")).getText().toString());
		((EditText) host.view("send_content_ed")).append("晚霞");
		host.click("header_right");
		// Sending before a club is picked is refused with a toast.
		assertEquals("请选择社团", ShadowToast.getTextOfLatestToast());
		host.click("select_club_layout");
		// The club picker is started for a result. The test answers it with a club built from JSON
		// that carries this club's id and name, passed as the data extra.
		Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
		ClubListEntity club = new Gson().fromJson("{\"id\":\"" + clubId + "\",\"clubname\":\"登山社\"}", ClubListEntity.class);
		shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", club));
		assertTrue(host.screenText().contains("登山社"));
		host.click("header_right");
		waitUntil(publish::isFinishing);
		// The publish screen's result is handed to the list by hand, as the system would do on
		// return. The list must then show the new talk.
		shadowOf(list).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
		host.current = list;
		host.settle(100);
		assertTrue(host.screenText().contains("#摄影#晚霞"));
	}

	@Test
	public void emojiDeleteTakesALoneClosingBracketAsOneCharacter() {
		String talkId = call("talk", "add", "type", "club", "id", clubId, "talkcon", "周末去爬山").getAsJsonObject("data").get("id").getAsString();
		open("CommentDetailActivity", "type", "club", "type_id", clubId, "id", talkId, "position", 0);
		EditText input = (EditText) host.view("content_ed");
		// The text ends in a lone ] with no [ before it, so the delete key must remove just that
		// one character rather than a whole expression code.
		host.type("content_ed", "好的]");
		// The cursor is put at the end, since deletion works from the selection.
		input.setSelection(input.length());
		host.click("input_bq_im");
		tapCell((ViewPager) host.view("face_viewpager"), 20); // the delete key
		assertEquals("好的", input.getText().toString());
	}

	@Test
	public void emptyTalkAndEmptyReplyAreRefused() {
		open("PublishActivity", "type", "club", "type_id", clubId);
		// Blank spaces count as empty content.
		host.type("send_content_ed", "  ").click("header_right");
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertTrue(!host.current.isFinishing());

		String talkId = call("talk", "add", "type", "club", "id", clubId, "talkcon", "周末去爬山").getAsJsonObject("data").get("id").getAsString();
		open("CommentDetailActivity", "type", "club", "type_id", clubId, "id", talkId, "position", 0);
		host.click("send_btn");
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		// Gives any reply a chance to reach the server before checking that none did.
		host.settle(300);
		assertEquals(0, talk(talkId).getAsJsonObject("reply").getAsJsonArray("data").size());
		// The only club talk's replynum must also still be 0.
		assertEquals(0, clubTalks().get(0).getAsJsonObject().get("replynum").getAsInt());
	}

	// ------------------------------------------------------------------ helpers

	private JsonArray clubTalks() {
		// The club detail reply holds the talks under data.talk.data.
		return call("club", "detail", "clubid", clubId).getAsJsonObject("data").getAsJsonObject("talk").getAsJsonArray("data");
	}

	/** A long press on a row view (held in a parent, as a list holds it). */
	private void longPress(View row) {
		// addView throws if the row already has a parent, so only fresh rows from getView can be
		// passed here.
		new android.widget.FrameLayout(host.current).addView(row);
		row.performLongClick();
	}

	private JsonObject talk(String id) {
		return call("talk", "post", "conid", id, "time", "0").getAsJsonObject("data");
	}

	/** How many replies CommentDetailActivity lists under the talk. */
	private int replyCount() {
		ListView list = (ListView) host.view("list");
		// No adapter yet means no rows are loaded. The header row that holds the talk is not
		// counted.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
	}

	/** How many replies to it a reply row shows. */
	private int subReplies(View row) {
		ListView subs = (ListView) row.findViewById(id("expandedListView1"));
		// A hidden sub-list, or one without an adapter, counts as no sub-replies.
		return subs.getVisibility() != View.VISIBLE || subs.getAdapter() == null ? 0 : subs.getAdapter().getCount();
	}

	private String text(View row, String idName) {
		return ((TextView) row.findViewById(id(idName))).getText().toString();
	}

	/** Reply row n of CommentDetailActivity, as the list draws it (after the talk's header row). */
	private View replyRow(int n) {
		ListView list = (ListView) host.view("list");
		// getView with a null convertView builds a fresh row from the adapter's data, so its
		// listeners are the ones the adapter sets.
		return list.getAdapter().getView(list.getHeaderViewsCount() + n, null, list);
	}

	/** A tap on expression cell n of the first page of a face pager. */
	private void tapCell(ViewPager pager, int n) {
		host.settle(50);
		View page = pager.getChildAt(0);
		// A page is either the GridView itself or a container whose first child is the grid.
		GridView grid = (GridView) (page instanceof GridView ? page : ((ViewGroup) page).getChildAt(0));
		AdapterView.OnItemClickListener l = grid.getOnItemClickListener();
		// The listener is called directly, with the cell's position as both position and id; for
		// example, 20 for the delete key.
		l.onItemClick(grid, grid.getAdapter().getView(n, null, grid), n, n);
	}

	/** The OK button of the confirmation dialog just shown. */
	private void confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// button1 is the positive button of the platform's alert dialogs.
		dialog.findViewById(android.R.id.button1).performClick();
		host.settle(50);
	}

	/** A button of the drop-down the screen shows. */
	private View popupButton(String idName) {
		ShadowWindowManagerImpl wm = Shadow.extract(host.current.getWindowManager());
		// Drop-downs live in their own windows, so every window root that the shadow window
		// manager holds is searched, and the first shown match wins.
		for (View root : wm.getViews()) {
			View button = root.findViewById(id(idName));
			if (button != null && button.isShown())
				return button;
		}
		throw new AssertionError("no shown " + idName);
	}

	private int id(String name) {
		return host.current.getResources().getIdentifier(name, "id", host.current.getPackageName());
	}

	/**
	 * Starts a screen of com.cyrevo.ui with an intent as its callers build it, and waits for its first reply.
	 * The test is skipped while the screen is not in the javac build (the big reference cycle).
	 */
	@SuppressWarnings("unchecked")
	private void open(String screen, Object... extras) {
		Class<? extends Activity> type = null;
		try {
			type = (Class<? extends Activity>) Class.forName("com.cyrevo.ui." + screen);
		} catch (ClassNotFoundException e) {
			// A screen class that can't be loaded fails the test with the screen's name.
			throw new AssertionError(screen + " is not in the build", e);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		for (int i = 0; i < extras.length; i += 2) {
			// Extras come as name/value pairs. Integer values go in as int extras, and anything
			// else is cast to String.
			if (extras[i + 1] instanceof Integer)
				intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
			else
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
		}
		// setup runs the activity through create, start and resume, so its first request has been
		// made.
		host.current = Robolectric.buildActivity(type, intent).setup().get();
		// The screen counts as ready once base_loading is no longer visible; the extra settle lets
		// posted work run.
		waitUntil(() -> host.view("base_loading").getVisibility() != View.VISIBLE);
		host.settle(200);
	}

	/** A form POST to the club API as the member; keeps the cookie it sets; the reply must be state 0. */
	private JsonObject call(String mod, String ac, String... params) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://hd.campus.example/index.php?app=api&mod=" + mod + "&ac=" + ac).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			if (cookie != null)
				c.setRequestProperty("Cookie", cookie);
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < params.length; i += 2)
				form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			String set = c.getHeaderField("Set-Cookie");
			if (set != null)
				cookie = set.substring(0, set.indexOf(';') + 1);
			JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			// The whole reply is the failure message, so a refused call shows what the server
			// said.
			assertEquals(reply.toString(), 0, reply.get("state").getAsInt());
			return reply;
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void waitUntil(java.util.function.BooleanSupplier done) {
		// Checks the condition before each settle, for at most 500 rounds of host.settle(20). It
		// then asserts with the screen's text, so a timeout shows what was on screen.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
			host.settle(20);
		assertTrue("timed out on " + host.current.getClass().getSimpleName() + ":\n" + host.screenText(), done.getAsBoolean());
	}
}
