/*
 * Drives sign-up, log-in, password reset and the college picker end to end against the stub server
 * that the app's requests reach. When a child screen finishes, the test makes its caller current
 * again by hand, and returnResult hands the child's result back as the system would. The register,
 * post and smsCode helpers talk to that same server, so a test can create accounts directly and
 * read the SMS code the server issued. await and awaitToast run the app in 50 ms steps for up to
 * 200 rounds.
 */
package com.cyrevo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.cyrevo.entity.CollegeInfoEntity;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.my.MyUserPortActivity;
import com.cyrevo.ui.CropImageActivity;
import com.cyrevo.ui.LoginRegisterActivity;
import com.cyrevo.ui.LoginRegisterStateActivity;
import com.cyrevo.ui.MainActivity;
import com.cyrevo.ui.PerfectDataActivity;
import com.cyrevo.ui.SelectCollegeActivity;
import com.cyrevo.ui.SelectSchoolActivity;
import com.cyrevo.ui.SplashActivity;
import com.cyrevo.utils.AppPreferences;
import com.jalterio.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	/**
	 * Two accounts: in the reset test OTHER signs in first, so the form has an earlier user.
	 */
	private static final String MOBILE = "13800000001", OTHER = "13800000002";

	@Test
	public void registerThenCompleteProfileReachesMain() throws Exception {
		AppHost host = new AppHost().launch(LoginRegisterStateActivity.class, new Intent());
		host.click("to_regist_btn");
		assertTrue(host.follow(1000));
		assertEquals(LoginRegisterActivity.class, host.current.getClass());
		// Kept because the terms link opens another screen; the form is made current again right
		// after.
		Activity form = host.current;
		host.click("to_read_tv");
		assertTrue(host.follow(1000));
		assertEquals(MyUserPortActivity.class, host.current.getClass());
		host.current = form;
		host.type("tel_ed", MOBILE).click("get_sms_tv");
		// Waits for the app's sent toast, then asks the server for the code it issued.
		String code = smsCode(host, MOBILE);
		host.type("pwd_ed", "secret1").click("read_tv");
		// Without the code the form is refused before anything is sent.
		host.click("login_regist_bt");
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		host.type("sms_ed", code).click("login_regist_bt");
		assertTrue(host.follow(10000));
		// Signing up lands on the profile form, kept as profile for the results handed back below.
		assertEquals(PerfectDataActivity.class, host.current.getClass());
		Activity profile = host.current;

		// The nickname is checked first.
		host.click("header_right");
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		host.type("nickname_ed", "小明").click("boy_im");

		// School: searched, then picked from the list.
		host.click("school_tv");
		assertTrue(host.follow(1000));
		assertEquals(SelectSchoolActivity.class, host.current.getClass());
		ListView list = (ListView) host.view("list");
		// The stub's school list holds 3 entries before any search.
		await(host, () -> list.getAdapter().getCount() == 3);
		// A search with no match empties the list; then one that matches.
		host.type("search_ed", "清华");
		await(host, () -> list.getAdapter().getCount() == 0);
		host.type("search_ed", "南方");
		await(host, () -> list.getAdapter().getCount() == 1);
		// Position 0 of the filtered list is the single match.
		list.performItemClick(null, 0, 0);
		// The school screen is expected to finish on the tap; its result fills school_tv on the
		// profile.
		returnResult(profile, host.current);
		assertEquals("南方师范大学", ((android.widget.TextView) profile.findViewById(R.id.school_tv)).getText().toString());

		// Enrolment year from the date picker.
		host.current = profile;
		host.click("in_school_tv");
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months start at 0, so 8 is September.
		date.updateDate(2015, 8, 1);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// Avatar: a 200x150 picture from the gallery, cropped square and uploaded.
		File picture = File.createTempFile("avatar", ".png");
		// A blank picture 200 wide and 150 tall.
		ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "png", picture);
		host.click("user_icon_im");
		// The avatar button opens a popup whose select_photo_btn starts the ACTION_PICK request.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.select_photo_btn).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// The gallery's answer is the temp file's uri, delivered straight to the profile screen.
		shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		assertTrue(host.follow(1000));
		assertEquals(CropImageActivity.class, host.current.getClass());
		// Waits until the crop preview is visible before confirming.
		await(host, () -> host.view("cropimage_filter_show_iv").getVisibility() == View.VISIBLE);
		host.click("confirm_filter_btn");
		// The method reference binds to the crop screen that is current at this point.
		await(host, host.current::isFinishing);
		returnResult(profile, host.current);

		host.current = profile;
		host.click("header_right");
		assertTrue(host.follow(10000));
		assertEquals(MainActivity.class, host.current.getClass());
		assertTrue(AppPreferences.getFlag(host.current));
		LoginInfoEntity info = AppPreferences.getLoginInfo(host.current);
		assertEquals("小明", info.getUname());
		assertEquals("male", info.getGender());
		assertEquals("2", info.getSchool_id());
		assertTrue(info.getAvatar(), info.getAvatar().startsWith("http://images.example/"));
		// The stored picture is the square the crop window started as: the whole height of the image.
		BufferedImage avatar = ImageIO.read(new URL(info.getAvatar()));
		// 150 by 150: the side equals the source's shorter side, its height.
		assertEquals(150, avatar.getWidth());
		assertEquals(150, avatar.getHeight());
	}

	@Test
	public void logInRefusesWrongPasswordThenEntersAndStaysSignedIn() throws Exception {
		AppHost host = new AppHost().launch(LoginRegisterStateActivity.class, new Intent());
		register(MOBILE, "secret1");
		host.click("to_login_btn");
		assertTrue(host.follow(1000));
		// An empty password is refused at once with no wait, so no reply from the server is
		// needed.
		host.type("tel_ed", MOBILE).type("pwd_ed", "").click("login_regist_bt");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		host.type("pwd_ed", "wrong").click("login_regist_bt");
		// A wrong password needs the server's reply, so the toast is awaited.
		awaitToast(host, "密码错误");
		assertEquals(LoginRegisterActivity.class, host.current.getClass());
		host.type("pwd_ed", "secret1").click("login_regist_bt");
		assertTrue(host.follow(10000));
		assertEquals(MainActivity.class, host.current.getClass());
		assertEquals(MOBILE, AppPreferences.getLoginInfo(host.current).getMoblie());

		// Relaunching the splash screen with the saved login goes straight to main without the
		// forms.
		host.launch(SplashActivity.class, new Intent());
		assertTrue(host.follow(5000));
		assertEquals(MainActivity.class, host.current.getClass());
	}

	@Test
	public void resetPasswordThenLogInWithTheNewOne() throws Exception {
		AppHost host = new AppHost().launch(LoginRegisterStateActivity.class, new Intent());
		register(MOBILE, "secret1");
		register(OTHER, "secret9");
		// Another account signed in on this phone before: the form opens filled with it.
		host.click("to_login_btn");
		assertTrue(host.follow(1000));
		host.type("tel_ed", OTHER).type("pwd_ed", "secret9").click("login_regist_bt");
		assertTrue(host.follow(10000));
		// Built directly so the next log-in starts again from the entry screen.
		host.current = Robolectric.buildActivity(LoginRegisterStateActivity.class).setup().get();
		host.click("to_login_btn");
		assertTrue(host.follow(1000));
		// Switches the form to reset mode; the same submit button then sends the reset.
		host.click("forget_pwd_tv");
		host.type("tel_ed", MOBILE).click("get_sms_tv");
		String code = smsCode(host, MOBILE);
		// A wrong code is refused by the server and the old password still holds.
		host.type("pwd_ed", "secret2").type("sms_ed", "x").click("login_regist_bt");
		awaitToast(host, "验证码错误");
		host.type("sms_ed", code).click("login_regist_bt");
		awaitToast(host, "密码重置成功");
		// Back in log-in mode with the number and the new password filled in.
		host.click("login_regist_bt");
		assertTrue(host.follow(10000));
		assertEquals(MainActivity.class, host.current.getClass());
		assertEquals(MOBILE, AppPreferences.getLoginInfo(host.current).getMoblie());
	}

	@Test
	public void collegePickerReturnsTheTappedCollege() {
		AppHost host = new AppHost().launch(LoginRegisterStateActivity.class, new Intent());
		Activity caller = host.current;
		SelectCollegeActivity.start(caller, "1");
		assertTrue(host.follow(1000));
		ListView list = (ListView) host.view("list");
		await(host, () -> list.getAdapter().getCount() == 3);
		list.performItemClick(null, 1, 1);
		assertTrue(host.current.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(host.current).getResultCode());
		CollegeInfoEntity college = (CollegeInfoEntity) shadowOf(host.current).getResultIntent()
				.getSerializableExtra("collegeInfoEntity");
		assertEquals("机械工程学院", college.getCollegename());
	}

	/** Runs the app until the condition holds (at most 10 s). */
	private static void await(AppHost host, BooleanSupplier condition) {
		// Checks before each step, so a condition that already holds costs no wait; the final
		// assert reports a timeout after about 10 s.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			host.settle(50);
		assertTrue(condition.getAsBoolean());
	}

	private static void awaitToast(AppHost host, String text) {
		// Only the latest toast is compared, so a wait starts passing as soon as that exact text
		// is the newest toast.
		for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++)
			host.settle(50);
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** The code the server sent to the mobile, once the app has shown that it was sent. */
	private static String smsCode(AppHost host, String mobile) {
		awaitToast(host, "验证码已发送");
		return StubServer.smsCode(mobile);
	}

	/** Hands the finished child's result to the caller, as the system does. */
	private static void returnResult(Activity caller, Activity child) {
		assertTrue(child.isFinishing());
		// Takes the caller's next for-result start; its intent tells the shadow which request the
		// result answers.
		ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		shadowOf(caller).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** Registers a user on the server as the app does: an SMS code for the mobile, then reg. */
	private static void register(String mobile, String password) throws Exception {
		post("sendregsms", "mobile=" + mobile);
		// The reg call needs the code the server issued for this mobile on sendregsms.
		String reply = post("reg", "mobile=" + mobile + "&password=" + password + "&code=" + StubServer.smsCode(mobile));
		// A reply containing "state":1 is treated as a failed registration.
		assertFalse(reply, reply.contains("\"state\":1"));
	}

	private static String post(String ac, String form) throws Exception {
		// Only the action name is URL-encoded; the form body is sent as given, so values must
		// already be form-safe.
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/index.php?app=api&mod=reg&ac="
				+ URLEncoder.encode(ac, "UTF-8")).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		// Reading the body completes the request; the reply is decoded as UTF-8.
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
