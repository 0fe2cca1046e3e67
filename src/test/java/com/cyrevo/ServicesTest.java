package com.cyrevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyrevo.application.DemoApplication;
import com.cyrevo.entity.MessageEntity;
import com.cyrevo.receiver.UpdateService;
import com.cyrevo.ui.LoginRegisterActivity;
import com.cyrevo.ui.LoginRegisterStateActivity;
import com.cyrevo.ui.MainActivity;
import com.cyrevo.ui.PlayVideoByH5Activity;
import com.cyrevo.ui.WebViewActivity;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.PrefsUtils;
import com.cyrevo.video.PlayVideoActivity;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.easemob.chat.EMChatManager;
import com.jalterio.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	private static final String MOBILE = "13800000077";
	private static final String APK = "PK\u0003\u0004stub apk of version 2";

	@Test
	public void tappedPushOfEachTypeOpensItsScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PushMessageReceiver receiver = (PushMessageReceiver) built("com.cyrevo.receiver.MyPushMessageReceiver").newInstance();
		String[][] cases = {
				{ "club_verify", "com.cyrevo.club.ClubDetailActivity", "clubid" },
				{ "club_join", "com.cyrevo.member.MemberApplyListActivity", "clubid" },
				{ "talk_reply", "com.cyrevo.ui.CommentDetailActivity", "type_id", "id", "type=club" },
				{ "club_act_join", "com.cyrevo.member.MemberApplyListActivity", "clubid", "type=club" },
				{ "club_act_verify", "com.cyrevo.ui.EventsDetailActivity", "act_id", "type_id" },
				{ "club_task", "com.cyrevo.ui.TaskMyListActivity", "clubid", "type=club" },
				{ "club_task_report", "com.cyrevo.ui.TaskListActivity", "id", "type=club" },
				{ "club_notyreply", "com.cyrevo.ui.NotifyDetailActivity", "noticesid" } };
		for (String[] c : cases) {
			receiver.onNotificationClicked(app, "t", "d", "{\"type\":\"" + c[0] + "\",\"typeid\":\"42\"}");
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(c[0], c[1], intent.getComponent().getClassName());
			assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
			for (int i = 2; i < c.length; i++) {
				String[] kv = c[i].split("=");
				assertEquals(c[0] + " " + kv[0], kv.length > 1 ? kv[1] : "42", intent.getStringExtra(kv[0]));
			}
		}
		// Any other type opens the notice itself.
		receiver.onNotificationClicked(app, "t", "d", "{\"type\":\"system\",\"typeid\":\"9\",\"con\":\"欢迎\"}");
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals("com.cyrevo.message.MessageNotifyDetailActivity", intent.getComponent().getClassName());
		assertEquals("欢迎", ((MessageEntity) intent.getSerializableExtra("data")).getCon());
		assertTrue(intent.getStringExtra("msg").contains("欢迎"));
	}

	@Test
	public void startingPushBindsTheSignedInUserOnTheServer() throws Exception {
		built("com.cyrevo.receiver.MyPushMessageReceiver");
		AppHost host = new AppHost().launch(Activity.class, new Intent());
		String cookie = register(MOBILE, "secret1");
		PrefsUtils.putString(host.current, "cookie", cookie);
		DemoApplication.initPush(host.current);
		await(host, () -> !pushOf(MOBILE).isEmpty());
		String binding = pushOf(MOBILE);
		assertTrue(binding, binding.startsWith("android:{"));
		assertTrue(binding, binding.contains("\"channelId\"") && binding.contains("\"userId\""));
	}

	@Test
	public void updateIsOfferedForANewerVersionOnlyAndDownloadsTheApk() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppHost host = new AppHost().launch(Activity.class, new Intent());
		Activity activity = host.current;
		// The server's version (2) is offered to version 1 only; replies come in the order asked.
		setVersionCode(activity, 2);
		CommonUtils2.checkAppVersion(activity);
		setVersionCode(activity, 1);
		CommonUtils2.checkAppVersion(activity);
		await(host, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本,建议立即更新使用.", shadowOf(offer).getMessage().toString());
		// "Later" holds the next offer back for a day.
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.settle(100);
		CommonUtils2.checkAppVersion(activity);
		host.settle(1500);
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		AppPreferences.setLastTime(activity, 0);
		CommonUtils2.checkAppVersion(activity);
		await(host, () -> ShadowDialog.getShownDialogs().size() == 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle(100);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定下载新版本？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = awaitStarted(host);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(APK, new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.ISO_8859_1));
	}

	@Test
	public void updateServiceDownloadsTheApkWithItsNotification() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppHost host = new AppHost().launch(Activity.class, new Intent());
		UpdateService service = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1).get();
		Intent install = awaitStarted(host);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(APK, new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.ISO_8859_1));
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		View view = shadowOf(manager).getNotification(0).contentView.apply(service, new FrameLayout(service));
		assertEquals("下载完成", ((TextView) view.findViewById(R.id.notify_name)).getText().toString());
		assertEquals("100%", ((TextView) view.findViewById(R.id.notify_progress)).getText().toString());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void recordedClipGoesOnToPublish() throws Exception {
		Class<? extends Activity> recorder = built("com.cyrevo.ui.MyRecorderVideoActivity").asSubclass(Activity.class);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		recorder.getMethod("start", Activity.class, String.class, String.class, String.class, int.class).invoke(null, caller, "club", "5", "春游", 7);
		ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(7, started.requestCode);
		AppHost host = new AppHost().launch(recorder, started.intent);
		host.click("recorder_starts");
		assertEquals("录像开始", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, host.view("recorder_stop").getVisibility());
		host.click("recorder_stop");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle(100);
		ShadowActivity.IntentForResult publish = shadowOf(host.current).getNextStartedActivityForResult();
		assertEquals("com.cyrevo.ui.PublishActivity", publish.intent.getComponent().getClassName());
		assertEquals("club", publish.intent.getStringExtra("type"));
		assertEquals("5", publish.intent.getStringExtra("type_id"));
		assertTrue(publish.intent.getStringExtra("video").endsWith(".mp4"));
		assertTrue(host.current.isFinishing());
	}

	@Test
	public void videoAndWebScreensOpenWithTheirExtras() {
		AppHost host = new AppHost().launch(Activity.class, new Intent());
		String video = "http://cdn.example/v1.mp4";
		PlayVideoActivity.launch(host.current, video);
		assertTrue(host.follow(500));
		assertEquals(video, shadowOf((VideoView) host.view("surface_view")).getVideoPath());

		PlayVideoByH5Activity.launch(host.current, video);
		assertTrue(host.follow(500));
		WebView page = (WebView) host.view("video_webview");
		assertEquals(video, shadowOf(page).getLastLoadedUrl());
		// A failed load shows the error text; tapping it loads the page again.
		shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", video);
		assertEquals(View.VISIBLE, host.view("video_error").getVisibility());
		page.loadUrl("about:blank");
		host.click("video_error");
		assertEquals(View.VISIBLE, host.view("video_refresh").getVisibility());
		assertEquals(video, shadowOf(page).getLastLoadedUrl());

		WebViewActivity.launch(host.current, "http://hd.campus.example/history");
		assertTrue(host.follow(500));
		assertEquals("http://hd.campus.example/history", shadowOf((WebView) host.view("webView1")).getLastLoadedUrl());
		assertEquals("历史记录", ((TextView) host.view("header_title")).getText().toString());
		host.click("header_left");
		assertTrue(host.current.isFinishing());
	}

	@Test
	public void signingInSignsInToChatAndLoadsTheContacts() throws Exception {
		AppHost host = new AppHost().launch(LoginRegisterStateActivity.class, new Intent());
		register(MOBILE, "secret1");
		host.click("to_login_btn");
		assertTrue(host.follow(1000));
		assertEquals(LoginRegisterActivity.class, host.current.getClass());
		host.type("tel_ed", MOBILE).type("pwd_ed", "secret1").click("login_regist_bt");
		assertTrue(host.follow(10000));
		assertEquals(MainActivity.class, host.current.getClass());
		assertTrue(EMChatManager.getInstance().isLoggedIn());
		Map<String, ?> contacts = DemoApplication.getInstance().getContactList();
		assertTrue(String.valueOf(contacts), contacts.keySet().containsAll(java.util.Arrays.asList("item_new_friends", "item_groups", "item_chatroom")));
	}

	/**
	 * A class of the app by name.
	 */
	private static Class<?> built(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(name + " is not in the build", e);
		}
	}

	/** Runs the app until the condition holds (at most 10 s). */
	private static void await(AppHost host, BooleanSupplier condition) {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			host.settle(50);
		assertTrue(condition.getAsBoolean());
	}

	private static Intent awaitStarted(AppHost host) {
		Application app = RuntimeEnvironment.getApplication();
		await(host, () -> shadowOf(app).peekNextStartedActivity() != null);
		return shadowOf(app).getNextStartedActivity();
	}

	private static void setVersionCode(Context context, int code) {
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = code;
	}

	/** Registers a user on the server as the app does; returns the session cookie as the app keeps it. */
	private static String register(String mobile, String password) throws Exception {
		post("sendregsms", "mobile=" + mobile);
		HttpURLConnection c = post("reg", "mobile=" + mobile + "&password=" + password + "&code=" + StubServer.smsCode(mobile));
		String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertFalse(reply, reply.contains("\"state\":1"));
		return c.getHeaderField("Set-Cookie").split(";")[0] + ";";
	}

	private static HttpURLConnection post(String ac, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/index.php?app=api&mod=reg&ac=" + ac).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		c.getResponseCode();
		return c;
	}

	/** The push binding the server keeps for the user of this mobile ("" when none). */
	private static String pushOf(String mobile) {
		try {
			Class<?> store = Class.forName("stubserver.Store");
			Map<?, ?> users = (Map<?, ?>) field(store, field(store, null, "db"), "users");
			for (Object user : users.values())
				if (mobile.equals(field(user.getClass(), user, "mobile")))
					return (String) field(user.getClass(), user, "push");
			return "";
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object field(Class<?> type, Object target, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}
}
