/*
 * Robolectric tests that drive the club event screens (list, detail, editor, sponsor and history)
 * through the app's own HTTP layer against StubServer, which setup starts and resets before each
 * test. Setup registers a phone user with the server's SMS code, makes a club, logs in, stores the
 * login the way the app does, and writes a small PNG to serve as the poster. Each test builds or
 * follows activities, points host.current at the screen it acts on, and looks up views by resource
 * name. Waiting is done by until, which settles the host in short steps. Results from finished
 * screens are passed back by hand with returnResult.
 */
package com.cyrevo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.EventsEntity;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.http.ICallback;
import com.cyrevo.ui.EventsBookDetailActivity;
import com.cyrevo.ui.EventsHistoryActivity;
import com.cyrevo.ui.EventsSponsorActivity;
import com.cyrevo.upload.ImageUploader;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TimeUtils;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMediaObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event screens, driven as a signed-in club admin against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

	/**
	 * Tests set host.current to the screen under test, and view, click, type and screenText are
	 * then called with resource id names against that screen.
	 */
	private final AppHost host = new AppHost();
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The parsed login answer supplies the club id and user id used in requests, intents and the
	 * faked member pick.
	 */
	private LoginInfoEntity me;
	/**
	 * Absolute path of the PNG written in setup; it is uploaded directly and also handed back as
	 * the album screen's pick.
	 */
	private String poster;

	/** Registers, makes a club over HTTP, then signs in by a real login call and saves what the app saves. */
	@Before
	public void signInAsClubAdmin() throws Exception {
		// Reset follows start in every setup, so each test begins from the server's reset state
		// rather than whatever an earlier test left.
		StubServer.start();
		StubServer.reset();
		String mobile = "13900000001", pwd = "secret1";
		// The SMS request must come first so that StubServer.smsCode(mobile) has a code to give to
		// the registration call.
		await(cb -> HttpGetRequestUser.getSms(app, mobile, cb));
		await(cb -> HttpGetRequestUser.regPost(app, mobile, pwd, StubServer.smsCode(mobile), cb));
		// The club is made before logging in; later steps read the club id from the login answer
		// parsed below.
		await(cb -> HttpGetRequestClub.clubAdd(app, null, null, null, null, null, "摄影社", null, null, null, 1, cb));
		// await returns the success object, and its toString is read as JSON into LoginInfoEntity.
		me = CommonUtils2.createGson().fromJson(await(cb -> HttpGetRequestUser.loginPost(app, mobile, pwd, cb)).toString(),
				LoginInfoEntity.class);
		AppPreferences.saveLoginInfo(app, me);
		AppPreferences.setFlag(app, true);
		// A real 40×30 PNG gives the upload and the album result a file that can actually be read.
		File png = File.createTempFile("poster", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		poster = png.getAbsolutePath();
	}

	@Test
	public void listShowsClubEventsNewestFirstPagesOnAndRefreshes() {
		// With no events yet, a pull-up is fired straight at the activity as the footer listener;
		// the test only needs it to end without failing.
		Activity empty = openList(); // none yet: a pull-up just ends
		((PullToRefreshView.OnFooterRefreshListener) empty).onFooterRefresh((PullToRefreshView) host.view("main_pull_refresh_view"));
		// Twenty-one events make the first page 20 rows and leave exactly one for the second page.
		for (int i = 1; i <= 21; i++)
			createEvent("活动" + i);
		Activity list = openList();
		ListView rows = (ListView) host.view("list");
		until(() -> rows.getAdapter().getCount() == 20);
		// Newest first, so the last one made, 活动21, is row 0.
		assertEquals("活动21", event(rows, 0).getAct_name());

		PullToRefreshView pull = (PullToRefreshView) host.view("main_pull_refresh_view");
		((PullToRefreshView.OnFooterRefreshListener) list).onFooterRefresh(pull);
		until(() -> rows.getAdapter().getCount() == 21);
		assertEquals("活动1", event(rows, 20).getAct_name());

		createEvent("新活动");
		// A header refresh reloads from page one: with 22 events the new one leads the list and
		// the count drops back to 20.
		pull.headerRefreshing();
		until(() -> "新活动".equals(event(rows, 0).getAct_name()));
		assertEquals(20, rows.getAdapter().getCount());
	}

	@Test
	public void detailLikesSignsUpSharesAndDeletes() {
		createEvent("音乐节");
		createEvent("读书会");
		Activity list = openList();
		ListView rows = (ListView) host.view("list");
		until(() -> rows.getAdapter().getCount() == 2);
		// Row 0 is 读书会 because it was made last.
		rows.getAdapter().getView(0, null, rows).performClick();
		assertTrue(host.follow(1000));
		Activity detail = host.current;
		until(() -> host.screenText().contains("读书会"));
		// The address and sponsor come from the values createEvent sends.
		assertTrue(host.screenText().contains("礼堂"));
		assertTrue(host.screenText().contains("学生会"));

		TextView like = (TextView) host.view("good_num_tv");
		assertEquals("0", like.getText().toString());
		host.click("good_num_tv");
		until(() -> "1".equals(like.getText().toString()));

		// The first sign-up succeeds, and the second on the same event gets the already-signed-up
		// toast.
		host.click("rp_btn");
		until(() -> "报名成功！".equals(ShadowToast.getTextOfLatestToast()));
		host.click("rp_btn");
		until(() -> "您已报名该活动".equals(ShadowToast.getTextOfLatestToast()));

		// Cleared first so the wait below only sees the share opened by this click.
		UMSocialService.lastOpened = null;
		host.click("share_tv");
		until(() -> UMSocialService.lastOpened != null);
		assertEquals("读书会", UMSocialService.lastOpened.shareContent);
		// The QQ share target link must carry the event's id.
		assertTrue(qqLink(UMSocialService.lastOpened).contains(event(rows, 0).getId()));

		host.click("bminfo_tv");
		// Only the class name of the started intent is checked; the register screen itself is not
		// run.
		assertEquals("com.cyrevo.member.MemberRegisterActivity",
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		host.click("header_right");
		// Deleting from the header menu finishes the detail screen, and its result lets the list
		// drop the row locally.
		pickMenu("删除");
		until(detail::isFinishing);
		returnResult(list, detail);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("音乐节", event(rows, 0).getAct_name());
		// A refresh after pointing host back at the list confirms the deletion on the server as
		// well: the count stays at 1.
		host.current = list;
		((PullToRefreshView) host.view("main_pull_refresh_view")).headerRefreshing();
		host.settle(500);
		assertEquals(1, rows.getAdapter().getCount());
	}

	@Test
	public void editorCreatesEventWithPickedTimesAndTheListShowsIt() {
		Activity list = openList();
		host.click("header_right");
		assertTrue(host.follow(1000));
		Activity editor = host.current;
		host.type("name_ed", "迎新晚会");
		host.type("address_ed", "体育馆");
		// Months passed to the date picker start at 0, so 4 shows as 5月 in the text checked below.
		pick("start_yymm_tv1", 2030, 4, 6);
		pick("start_hh_tv1", 19, 5);
		pick("end_yymm_tv1", 2030, 4, 6);
		pick("end_hh_tv1", 21, 30);
		assertEquals("2030年5月6日", text("start_yymm_tv1"));
		assertEquals("19:05", text("start_hh_tv1"));
		addPoster(editor);
		pickHost(editor);
		host.click("zbf_add_tv");
		// The sponsor tag popup is the latest popup window; one_btn holds the name and two_btn
		// confirms it.
		PopupWindow tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((EditText) tags.getContentView().findViewById(com.jalterio.cn.R.id.one_btn)).setText("学生会");
		tags.getContentView().findViewById(com.jalterio.cn.R.id.two_btn).performClick();
		assertTrue(host.screenText().contains("学生会"));
		host.type("stjs_ed", "欢迎新同学");
		host.click("header_right");
		// Saving finishes the editor once the create request returns.
		until(editor::isFinishing);

		// After the result is handed back, the new event is read from row 0 at once, with no
		// refresh.
		returnResult(list, editor);
		host.current = list;
		ListView rows = (ListView) host.view("list");
		EventsEntity made = event(rows, 0);
		assertEquals("迎新晚会", made.getAct_name());
		// The times are compared through TimeUtils.formatTime, which shows the minutes picked
		// above.
		assertEquals("2030-05-06 19:05", TimeUtils.formatTime(made.getAct_time_start()));
		assertEquals("2030-05-06 21:30", TimeUtils.formatTime(made.getAct_time_end()));
		assertEquals("学生会", made.getSponsor_arr().get(0));
		// The one album pick becomes one logo on the saved event.
		assertEquals(1, made.getLogo_url().size());
		host.settle(200);
		// The row shows start and end joined by "--"; the screen text is used as the failure
		// message.
		assertTrue(host.screenText(), host.screenText().contains("2030-05-06 19:05--2030-05-06 21:30"));
	}

	@Test
	public void editorRefusesAnIncompleteForm() {
		openList();
		host.click("header_right");
		assertTrue(host.follow(1000));
		Activity editor = host.current;
		// Each save with one more field filled in gets the next refusal, which fixes the order the
		// editor checks them in: name, address, poster, host, introduction.
		saveRefused("请输入活动名称");
		host.type("name_ed", "迎新晚会");
		saveRefused("请输入活动地址");
		host.type("address_ed", "体育馆");
		saveRefused("请输添加活动海报");
		addPoster(editor);
		saveRefused("请选择或者负责人");
		pickHost(editor);
		saveRefused("请输入活动介绍");
	}

	@Test
	public void editorEditsAnEventAndTheDetailShowsIt() {
		// The poster is uploaded directly, and the returned key is sent as the event's logo.
		String key = (String) await(cb -> ImageUploader.uploadImage(app, poster, cb));
		long start = TimeUtils.c("2030年5月6日19:00"), end = TimeUtils.c("2030年5月6日21:00");
		await(cb -> HttpGetRequestClub.eventAddactOrEdit(app, "club", me.getClubid(), null, "读书会", key, start, end,
				TimeUtils.c("2030年5月1日08:00"), TimeUtils.c("2030年5月5日08:00"), "礼堂", "学生会", "", "读书分享", me.getId(),
				0, 0, false, cb));
		openList();
		ListView rows = (ListView) host.view("list");
		until(() -> rows.getAdapter().getCount() == 1);
		rows.getAdapter().getView(0, null, rows).performClick();
		assertTrue(host.follow(1000));
		Activity detail = host.current;
		until(() -> host.screenText().contains("读书会"));
		// Kept so the test can check that editing only the name leaves the shown times unchanged.
		String times = text("time_tv");

		host.click("header_right");
		pickMenu("修改");
		assertTrue(host.follow(1000));
		Activity editor = host.current;
		assertEquals("读书会", text("name_ed"));
		// The editor opens prefilled from the event, including the end date and time.
		assertEquals("2030年5月6日", text("end_yymm_tv1"));
		assertEquals("21:00", text("end_hh_tv1"));
		host.type("name_ed", "读书会（第二期）");
		host.click("header_right");
		until(editor::isFinishing);

		returnResult(detail, editor);
		host.current = detail;
		until(() -> host.screenText().contains("读书会（第二期）"));
		assertEquals(times, text("time_tv"));
		// A new event after an edit is answered as an event again, not as the edit's message.
		assertEquals("下一期", createEvent("下一期").getAct_name());
	}

	@Test
	public void aPosterThatCannotBeReadFailsToUpload() {
		String[] reply = new String[1];
		// Appending ".gone" names a file that does not exist, so the upload has nothing to read.
		ImageUploader.uploadImage(app, poster + ".gone", new ICallback() {
			public void success(Object o) {
				reply[0] = "uploaded " + o;
			}

			public void fail(String msg) {
				reply[0] = msg;
			}
		});
		until(() -> reply[0] != null);
		assertEquals("图片上传失败", reply[0]);
	}

	@Test
	public void detailPagesOnThroughTheEventsTalks() {
		String id = createEvent("读书会").getId();
		// Twenty-one talks give one full page of 20 plus one row for the pull-up.
		for (int i = 1; i <= 21; i++) {
			String talk = "话题" + i;
			await(cb -> HttpGetRequestClub.talkAdd(app, "act", id, talk, null, cb));
		}
		// Built directly with the extras the detail screen reads: club id, event id and position
		// -1.
		host.current = Robolectric.buildActivity(screen("EventsDetailActivity"), new Intent().putExtra("type_id", me.getClubid())
				.putExtra("act_id", id).putExtra("position", -1)).setup().get();
		ListView rows = (ListView) host.view("list");
		// Header rows are subtracted so only talk rows are counted.
		until(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() == 20);
		((PullToRefreshView.OnFooterRefreshListener) host.current).onFooterRefresh((PullToRefreshView) host.view("main_pull_refresh_view"));
		until(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() == 21);
	}

	@Test
	public void sponsorScreenListsSponsorsAndHistoryRowsOpenTheBook() {
		// A bare activity serves only as the caller for the static start methods.
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		EventsSponsorActivity.start(caller);
		assertTrue(host.follow(1000));
		host.click("zbf_add_tv");
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The blank name sits between two real ones; the assertions find the two names side by
		// side in the first row, so the blank entry left no tag between them.
		for (String name : new String[] { "青年基金", "", "校友会" }) {
			((EditText) popup.getContentView().findViewById(com.jalterio.cn.R.id.input_ed)).setText(name);
			popup.getContentView().findViewById(com.jalterio.cn.R.id.ok_btn).performClick();
		}
		ViewGroup sponsors = (ViewGroup) host.view("zbf_layout");
		assertEquals("青年基金", ((TextView) ((ViewGroup) sponsors.getChildAt(0)).getChildAt(0)).getText().toString());
		assertEquals("校友会", ((TextView) ((ViewGroup) sponsors.getChildAt(0)).getChildAt(1)).getText().toString());

		EventsHistoryActivity.start(caller);
		assertTrue(host.follow(1000));
		ListView rows = (ListView) host.view("list");
		// History shows 20 rows even though this test made no events.
		assertEquals(20, rows.getAdapter().getCount());
		// Clicking row 3 opens the book detail screen.
		rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
		assertTrue(host.follow(1000));
		assertEquals(EventsBookDetailActivity.class, host.current.getClass());
	}

	// ---------------------------------------------------------------- helpers

	/** The club's event list, started as OriganizaFragment starts it; waits for its first page. */
	private Activity openList() {
		// The extras are clubid, type "club" and an empty schoolid.
		host.current = Robolectric.buildActivity(screen("EventsListActivity"), new Intent().putExtra("clubid", me.getClubid())
				.putExtra("type", "club").putExtra("schoolid", "")).setup().get();
		// The right header button becoming visible is the sign used here that the first page has
		// loaded.
		until(() -> host.view("header_right").getVisibility() == View.VISIBLE);
		return host.current;
	}

	/** A screen of com.cyrevo.ui by name (it sits in the app's big reference cycle with the club, member and talk screens). */
	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> screen(String name) {
		try {
			// The class is loaded by name at run time, and a missing class fails the test with an
			// AssertionError.
			return (Class<? extends Activity>) Class.forName("com.cyrevo.ui." + name);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(name + " is not in the build", e);
		}
	}

	private EventsEntity createEvent(String name) {
		// Times are in seconds from now: start one day ahead (86400), end at +90000, sign-up open
		// from now until +80000. No logo is sent.
		long now = System.currentTimeMillis() / 1000;
		Object made = await(cb -> HttpGetRequestClub.eventAddactOrEdit(app, "club", me.getClubid(), null, name, null,
				now + 86400, now + 90000, now, now + 80000, "礼堂", "学生会", "", "介绍", me.getId(), 0, 0, false, cb));
		return CommonUtils2.createGson().fromJson(made.toString(), EventsEntity.class);
	}

	/** The poster as the album screen returns it. */
	private void addPoster(Activity editor) {
		GridView grid = (GridView) host.view("noScrollGridView1");
		// The first grid cell's photo opens a popup whose select_photo_btn starts the album for a
		// result.
		grid.getAdapter().getView(0, null, grid).findViewById(com.jalterio.cn.R.id.photo_im).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(com.jalterio.cn.R.id.select_photo_btn).performClick();
		// peek leaves the intent in place; the same intent is then answered with RESULT_OK and a
		// one-image list under selectedAlbumImages.
		ShadowActivity.IntentForResult album = shadowOf(editor).peekNextStartedActivityForResult();
		assertEquals("com.cyrevo.ablum.LocalAlbumActivity", album.intent.getComponent().getClassName());
		ImageEntity image = new ImageEntity();
		image.setPath(poster);
		ArrayList<ImageEntity> images = new ArrayList<ImageEntity>();
		images.add(image);
		shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("selectedAlbumImages", images));
	}

	/** The signed-in admin as the member picker returns a single pick. */
	private void pickHost(Activity editor) {
		host.click("hzr_layout");
		ShadowActivity.IntentForResult picker = shadowOf(editor).peekNextStartedActivityForResult();
		assertEquals("com.cyrevo.member.MemberNewSelectActivity", picker.intent.getComponent().getClassName());
		ArrayList<MembersEntity> picks = new ArrayList<MembersEntity>();
		// A member built from JSON with uid and a uinfo carrying the name the editor should show.
		picks.add(CommonUtils2.createGson().fromJson("{\"uid\":\"" + me.getId() + "\",\"uinfo\":{\"uid\":\"" + me.getId()
				+ "\",\"truename\":\"王老师\"}}", MembersEntity.class));
		// The picker's answer marks a single pick and names the admin, with the members list under
		// data.
		shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("isSingle", true)
				.putExtra("adminId", me.getId()).putExtra("data", picks));
		assertEquals("王老师", text("hzr_ed"));
	}

	private void saveRefused(String toast) {
		host.click("header_right");
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		// A refused save must leave the editor open.
		assertTrue(!host.current.isFinishing());
	}

	/** Taps a date or time view and sets its picker: (year, month from 0, day) or (hour, minute). */
	private void pick(String view, int... value) {
		host.click(view);
		DialogInterface dialog = (DialogInterface) ShadowDialog.getLatestDialog();
		// The kind of dialog decides what the values mean: a date takes year, month and day, a
		// time takes hour and minute.
		if (dialog instanceof DatePickerDialog)
			((DatePickerDialog) dialog).updateDate(value[0], value[1], value[2]);
		else
			((TimePickerDialog) dialog).updateTime(value[0], value[1]);
		((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the dialog's set callback so the view text is updated before
		// the caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the row of the header's drop-down menu that shows label. */
	private void pickMenu(String label) {
		// The menu list is the first ListView found depth-first in the latest popup window.
		ListView items = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if (label.equals(textOf(items.getAdapter().getView(i, null, items)))) {
				// The item click is sent with a null view, so the menu's listener is given only
				// the position and id.
				items.performItemClick(null, i, i);
				return;
			}
		throw new AssertionError("no menu item " + label);
	}

	/**
	 * Returns a TextView's own text, or else the first non-empty text found depth-first among the
	 * children, or "" if there is none.
	 */
	private static String textOf(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = textOf(((ViewGroup) view).getChildAt(i));
			if (!text.isEmpty())
				return text;
		}
		return "";
	}

	/**
	 * Depth-first search that returns the first ListView found, or null if there is none.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView)
			return (ListView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = findList(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/** Hands a finished screen's result to the screen that started it, as the system would. */
	private static void returnResult(Activity caller, Activity finished) {
		// The finished screen's own intent stands as the request intent, together with the result
		// code and data that it set.
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
	}

	/**
	 * Returns the target link of the first QQ share content, or "" if no QQ content was added.
	 */
	private static String qqLink(UMSocialService service) {
		for (UMediaObject media : service.shareMedia)
			if (media instanceof QQShareContent)
				return ((QQShareContent) media).targetUrl;
		return "";
	}

	private static EventsEntity event(ListView rows, int i) {
		return (EventsEntity) rows.getAdapter().getItem(i);
	}

	private String text(String view) {
		return ((TextView) host.view(view)).getText().toString();
	}

	private void until(BooleanSupplier done) {
		// Each condition gets 8 seconds from the call, checked between 30 ms settles, so a result
		// ready after 100 ms costs about four settles.
		long end = System.currentTimeMillis() + 8000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			host.settle(30);
		}
	}

	/** Sends a request through the app's HTTP layer and waits for its success value. */
	private Object await(Consumer<ICallback> request) {
		// Slot 0 holds a success and slot 1 a failure. A null success is stored as "" so that the
		// wait still ends and the not-null check passes.
		Object[] reply = new Object[2];
		request.accept(new ICallback() {
			public void success(Object o) {
				reply[0] = o == null ? "" : o;
			}

			public void fail(String msg) {
				// String.valueOf turns a null message into "null", so even a failure with no
				// message ends the wait.
				reply[1] = String.valueOf(msg);
			}
		});
		until(() -> reply[0] != null || reply[1] != null);
		// Any failure message fails the test, with the message shown.
		assertNull((String) reply[1]);
		assertNotNull(reply[0]);
		return reply[0];
	}
}
