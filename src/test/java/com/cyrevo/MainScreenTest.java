/*
 * Drives the app's main screen under Robolectric against StubServer. Each test signs a user in
 * through the app's own request helpers, seeds clubs, talks and replies with direct form posts to
 * the server API, then starts MainActivity and checks what each tab fragment shows. Tabs are found
 * by their fragment tags "tab0" to "tab4", and views are found by resource-id name. Seeding has to
 * come before startMain or a broadcast, because those calls and signIn's waits run the app through
 * host.settle for a fixed time and only then let the test assert.
 */
package com.cyrevo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrevo.ablum.AlbumPreGalleryActivity2;
import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.entity.SchoolInfoEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.http.ICallback;
import com.cyrevo.message.MessageClubListActivity;
import com.cyrevo.ui.MainActivity;
import com.cyrevo.ui.WebViewActivity;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.PrefsUtils;
import com.cyrevo.zxing.CaptureActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * The Robolectric application, used for preferences, for broadcasts, and through shadowOf(app)
	 * to read activities started from any screen.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Holds the screen under test in host.current; a test points it back by hand when a child
	 * screen finishes.
	 */
	private final AppHost host = new AppHost();
	/**
	 * Set by signIn from the login reply; a test may edit it and save it again so the stored login
	 * matches.
	 */
	private LoginInfoEntity login;
	/** The session of the last server call that set one. */
	private String lastCookie;

	@Test
	public void eachTabShowsTheUsersDataAndAMessageOpensItsScreen() throws Exception {
		// updatemessage puts the owner in school 1, whose name the home header is expected to
		// show.
		String me = signIn("13900000001");
		api(me, "mod=user&ac=updatemessage", "school_id", "1");
		String clubId = data(api(me, "mod=club&ac=add", "clubname", "登山社")).get("clubid").getAsString();
		String talkId = data(api(me, "mod=talk&ac=add", "type", "club", "id", clubId, "talkcon", "周六去爬山")).get("id").getAsString();
		// A second user known only to the server; the join and the reply are what the owner's
		// message tab counts later.
		String other = register("13900000002");
		api(other, "mod=club&ac=join", "clubid", clubId);
		api(other, "mod=talk&ac=addreply", "conid", talkId, "talkcon", "我也去");
		// The tabs load when MainActivity is set up, so all seeding is done before this call.
		startMain();

		assertEquals("北方理工大学", text(tab(0), "header_title"));
		assertTrue(host.screenText().contains("登山社"));
		assertEquals("周六去爬山", talks(tab(0)).getTalks().get(0).getCon());
		// The school's two banners; a tap shows them full screen.
		ViewPager banners = (ViewPager) find(tab(0), "banner_pager");
		assertEquals(2, banners.getAdapter().getCount());
		banners.getChildAt(0).performClick();
		// getNextStartedActivity consumes the intent, so each later call sees only newer starts.
		Intent gallery = shadowOf(app).getNextStartedActivity();
		assertEquals(AlbumPreGalleryActivity2.class.getName(), gallery.getComponent().getClassName());
		// The "datas" extra is read as an Object[] with one entry per banner.
		assertEquals(2, ((Object[]) gallery.getSerializableExtra("datas")).length);

		host.click("btn_club");
		String club = host.screenText();
		assertTrue(club, club.contains("登山社") && club.contains("1名成员") && club.contains("组织管理员"));
		assertEquals("周六去爬山", talks(tab(1)).getTalks().get(0).getCon());

		host.click("btn_message");
		// The bottom-bar badge is looked up in the whole window, while unread_count_tv sits inside
		// the message tab.
		assertEquals("1", text(host.current.getWindow().getDecorView(), "unread_msg_number"));
		assertEquals("1", text(tab(2), "unread_count_tv"));
		// The club's group: its latest message and its two unread ones (the join request, the reply).
		String messages = host.screenText();
		// With newline-separated text, "\n2\n" only matches a view whose whole text is 2.
		assertTrue(messages, messages.contains("登山社\n13900000002回复了您：我也去") && messages.contains("\n2\n"));

		host.click("btn_my");
		assertTrue(host.screenText().contains("13900000001"));

		// The club's message group opens that club's messages.
		((ListView) find(tab(2), "list")).getChildAt(1).performClick();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MessageClubListActivity.class.getName(), next.getComponent().getClassName());
		// The club id travels as the "id" string extra.
		assertEquals(clubId, next.getStringExtra("id"));
	}

	@Test
	public void changeMainStateBroadcastsReachTheirTabs() throws Exception {
		// No school or club is seeded here, so the club tab opens on its empty state.
		String me = signIn("13900000003");
		startMain();
		host.click("btn_club");
		assertTrue(host.screenText().contains("您还没有加入任何社团"));

		// 10: a club was chosen elsewhere (ClubSwitch, club details): the club tab loads it.
		String clubId = data(api(me, "mod=club&ac=add", "clubname", "棋社")).get("clubid").getAsString();
		// The "index" extra selects what the change_main_state receiver does. Index 10 takes a
		// club id in "data" and is expected to store it as the saved login's clubid as well.
		broadcast(new Intent("change_main_state").putExtra("index", 10).putExtra("data", clubId));
		assertTrue(host.screenText().contains("棋社"));
		assertEquals(clubId, AppPreferences.getLoginInfo(app).getClubid());

		// 7: the club's settings were saved.
		broadcast(new Intent("change_main_state").putExtra("index", 7).putExtra("logo", "").putExtra("clubname", "围棋社"));
		// Index 7 carries "logo" and "clubname" extras; only the name is checked.
		assertEquals("围棋社", text(tab(1), "name_tv"));

		// 11: another school was picked: the home tab loads that school's index.
		SchoolInfoEntity school = new Gson().fromJson("{\"id\":\"2\",\"schoolname\":\"南方师范大学\"}", SchoolInfoEntity.class);
		// Index 11 carries the school entity itself in "data", not an id.
		broadcast(new Intent("change_main_state").putExtra("index", 11).putExtra("data", school));
		assertEquals("南方师范大学", text(tab(0), "header_title"));

		// 12: the profile was saved: the my tab shows the saved name.
		login.setUname("小棋");
		// The broadcast below carries no extras, so the name checked on the my tab can only come
		// from this saved login.
		AppPreferences.saveLoginInfo(app, login);
		broadcast(new Intent("change_main_state").putExtra("index", 12));
		assertEquals("小棋", text(tab(4), "name_tv"));
	}

	@Test
	public void aTalkDeletedFromTheHomeTabLeavesThatListOnly() throws Exception {
		String me = signIn("13900000005");
		api(me, "mod=user&ac=updatemessage", "school_id", "1");
		String chess = data(api(me, "mod=club&ac=add", "clubname", "棋社")).get("clubid").getAsString();
		String hiking = data(api(me, "mod=club&ac=add", "clubname", "登山社")).get("clubid").getAsString(); // the club tab's
		api(me, "mod=talk&ac=add", "type", "club", "id", hiking, "talkcon", "周六去爬山");
		// Both talks belong to the owner; the chess talk is the one the home tab is expected to
		// list first.
		api(me, "mod=talk&ac=add", "type", "club", "id", chess, "talkcon", "周日下棋");
		startMain();
		SchoolInfoEntity school = new Gson().fromJson("{\"id\":\"1\",\"schoolname\":\"北方理工大学\"}", SchoolInfoEntity.class);
		broadcast(new Intent("change_main_state").putExtra("index", 11).putExtra("data", school)); // the home tab on the user's school
		assertEquals("周日下棋", talks(tab(0)).getTalks().get(0).getCon());
		assertEquals("周六去爬山", talks(tab(1)).getTalks().get(0).getCon());

		// Home row 0 opened and deleted from its menu.
		Activity main = host.current;
		// The row view is built from the adapter and clicked, which opens the talk screen;
		// host.follow then makes that screen current.
		talks(tab(0)).getView(0, null, (ListView) find(tab(0), "list")).performClick();
		assertTrue(host.follow(1000));
		host.click("header_right");
		// The header menu is a popup window; privates_btn4 deletes, and the dialog's positive
		// button confirms.
		find(shadowOf(app).getLatestPopupWindow().getContentView(), "privates_btn4").performClick();
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		host.settle(1500);
		assertTrue(host.current.isFinishing());
		host.current = main;
		// Only the home list loses the talk; the club tab still holds its one talk.
		assertEquals(1, talks(tab(0)).getTalks().size());
		assertEquals("周六去爬山", talks(tab(0)).getTalks().get(0).getCon());
		assertEquals(1, talks(tab(1)).getTalks().size());
	}

	@Test
	public void scanOpensTheAddressOfTheClubsQrCode() throws Exception {
		String me = signIn("13900000004");
		String clubId = data(api(me, "mod=club&ac=add", "clubname", "摄影社")).get("clubid").getAsString();
		startMain();
		host.click("btn_found");
		find(tab(3), "zxing_layout").performClick();
		Intent scan = shadowOf(app).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// Robolectric does not launch activities on its own, so CaptureActivity is built from the
		// intent captured above.
		Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

		// The host plays the camera: the preview surface comes up, then frames arrive.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) find(capture.getWindow().getDecorView(), "preview_view")).getFakeSurfaceHolder();
		// A copy is iterated so that a callback which adds or removes callbacks does not disturb
		// the loop.
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks()))
			callback.surfaceCreated(holder);
		// The private camera field is read by reflection, so that its shadow can deliver preview
		// frames.
		Field field = CaptureActivity.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(capture);
		Camera.Size size = camera.getParameters().getPreviewSize();
		// A YUV 4:2:0 frame size: width*height luma bytes plus half as many chroma bytes. For
		// example, 640x480 gives 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		shadowOf(camera).invokePreviewCallback(frame); // nothing to read yet
		// A blank frame decodes to nothing, so the screen stays open.
		assertTrue(!capture.isFinishing());

		// The club's QR image, as the club's QR screen shows it, held before the camera.
		HttpURLConnection c = (HttpURLConnection) new URL("http://hd.app.example/index.php?app=api&mod=index&ac=imgcode&clubid=" + clubId).openConnection();
		BufferedImage qr = ImageIO.read(c.getInputStream());
		// Only the luma plane is written. A QR pixel whose low RGB byte is below 128 becomes 0
		// (dark), and everything else, including pixels outside the image, becomes 255. For
		// example, 0xFF000000 gives 0 and 0xFFFFFFFF gives 255.
		for (int y = 0; y < size.height; y++)
			for (int x = 0; x < size.width; x++)
				frame[y * size.width + x] = (byte) (x < qr.getWidth() && y < qr.getHeight() && (qr.getRGB(x, y) & 0xff) < 128 ? 0 : 255);
		shadowOf(camera).invokePreviewCallback(frame);
		// A decoded code opens WebViewActivity with the decoded address in "url" and finishes the
		// capture screen.
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://hd.campus.example/share?clubid=" + clubId, web.getStringExtra("url"));
		assertTrue(capture.isFinishing());
	}

	/** Registers and logs in through the app's own requests, keeps the login as LoginSuccessCallback does; returns the app's session. */
	private String signIn(String mobile) {
		// The server is started and reset before the test's first request.
		StubServer.start();
		StubServer.reset();
		// A one-slot holder that the anonymous callback can write into; null means no reply yet.
		final String[] reply = new String[1];
		ICallback callback = new ICallback() {
			public void success(Object result) {
				reply[0] = result.toString();
			}

			public void fail(String error) {
				reply[0] = "fail: " + error;
			}
		};
		// The steps are the SMS code, then registration with the code StubServer recorded, then
		// login, each awaited in turn.
		HttpGetRequestUser.getSms(app, mobile, callback);
		await(reply);
		// Cleared between steps so that await waits for the next reply instead of seeing the
		// previous one.
		reply[0] = null;
		HttpGetRequestUser.regPost(app, mobile, "secret1", StubServer.smsCode(mobile), callback);
		await(reply);
		reply[0] = null;
		HttpGetRequestUser.loginPost(app, mobile, "secret1", callback);
		await(reply);
		// Stores the login and sets the flag, so the main screen starts signed in.
		login = new Gson().fromJson(reply[0], LoginInfoEntity.class);
		AppPreferences.saveLoginInfo(app, login);
		AppPreferences.setFlag(app, true);
		// This cookie is the session the app's own requests used, so the direct API posts act as
		// the same user.
		return PrefsUtils.getString(app, "cookie");
	}

	private void await(String[] reply) {
		// Up to 250 × 20 ms of app time; on failure, the reply text or "null" becomes the message.
		for (int i = 0; i < 250 && reply[0] == null; i++)
			host.settle(20);
		assertTrue(String.valueOf(reply[0]), reply[0] != null && !reply[0].startsWith("fail"));
	}

	/** Another user, registered over HTTP; returns their session. */
	private String register(String mobile) throws Exception {
		// Posted without a session. The returned session is whatever Set-Cookie the last of these
		// calls sent, kept in lastCookie by api.
		api(null, "mod=reg&ac=sendregsms", "mobile", mobile);
		api(null, "mod=reg&ac=reg", "mobile", mobile, "password", "secret2", "code", StubServer.smsCode(mobile));
		return lastCookie;
	}

	/** One call of the server's API, as a form post; asserts that it was not refused. */
	private JsonObject api(String session, String modAc, String... pairs) throws Exception {
		// pairs alternate name and value, so an odd count throws at pairs[i + 1]. Both parts are
		// URL-encoded, and a trailing '&' is left on the body.
		HttpURLConnection c = (HttpURLConnection) new URL("http://hd.campus.example/index.php?app=api&" + modAc).openConnection();
		c.setDoOutput(true);
		if (session != null)
			c.setRequestProperty("Cookie", session);
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2)
			body.append(URLEncoder.encode(pairs[i], "UTF-8")).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8")).append('&');
		c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
		// Reading a header sends the request, so the body has to be fully written first.
		String cookie = c.getHeaderField("Set-Cookie");
		if (cookie != null)
			lastCookie = cookie.split(";")[0];
		JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		// A state of 0 means the call was accepted; otherwise the whole reply becomes the
		// assertion message.
		assertEquals(reply.toString(), 0, reply.get("state").getAsInt());
		return reply;
	}

	private static JsonObject data(JsonObject reply) {
		return reply.getAsJsonObject("data");
	}

	private void startMain() {
		// setup() runs the create, start and resume steps, and the settle lets the tabs' requests
		// finish.
		host.current = Robolectric.buildActivity(MainActivity.class).setup().get();
		host.settle(1500);
	}

	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		host.settle(1500);
	}

	/** The view of tab i of the main screen. */
	private View tab(int i) {
		// findFragmentByTag returns null for a tag that was never added, so this dereference fails
		// on a tab that does not exist.
		return ((MainActivity) host.current).getSupportFragmentManager().findFragmentByTag("tab" + i).getView();
	}

	private View find(View root, String idName) {
		// Resolves the id by name in the app's package at run time.
		return root.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
	}

	private String text(View root, String idName) {
		return ((TextView) find(root, idName)).getText().toString();
	}

	private TalkListAdapter talks(View tab) {
		// The list has header views, so its adapter is a HeaderViewListAdapter that has to be
		// unwrapped.
		return (TalkListAdapter) ((HeaderViewListAdapter) ((ListView) find(tab, "list")).getAdapter()).getWrappedAdapter();
	}
}
