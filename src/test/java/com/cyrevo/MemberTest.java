/*
 * Exercises the member screens in com.cyrevo.member under Robolectric. club() seeds a club over
 * HTTP through user and post, signs its creator in through the app's own login request, and builds
 * a bare caller activity. start then opens a screen through its static start method, found by
 * reflection. The row, list, popup and result helpers work on whatever host.current holds, and
 * waits poll with host.settle until a condition holds. returnResult replays a finished child's
 * result into its caller, after which a test points host.current back by hand. The last test
 * checks the pinyin helper and comparator without the server.
 */
package com.cyrevo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.PinyinComparator;
import com.cyrevo.sortbar.PinyinHelper;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalterio.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member screens against the replacement server. Each screen test starts from a club made over HTTP:
 * its creator 王老师 (signed in in the app), members 张三 and 李四, applicants 赵六 and 孙七; the club
 * has the department 宣传部, the job 部长 and the area 东区.
 * The screens are named by class name, so this class compiles while the screens that reach the
 * rest of the app (MemberInfoActivity reaches the talk and club screens) wait for it; such a test
 * is skipped until its screen is in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

	private final AppHost host = new AppHost();
	/**
	 * A plain activity that the screens are started from; started intents and results are read
	 * through its shadow.
	 */
	private Activity caller;
	/**
	 * Filled by club(): boss creates the club, zhang and li are admitted, and zhao and sun remain
	 * applicants.
	 */
	private User boss, zhang, li, zhao, sun;
	/**
	 * The ids the server returned: dept and job from "key", area from "id".
	 */
	private String clubId, dept, job, area;

	/**
	 * cookie is replaced by post whenever the server sets one; id comes from the registration
	 * reply.
	 */
	static final class User {
		String id, cookie, mobile;
	}

	/** Makes the club over HTTP and signs its creator in in the app. */
	private void club() throws Exception {
		StubServer.start();
		StubServer.reset();
		boss = user("13800000001", "王老师");
		zhang = user("13800000002", "张三");
		li = user("13800000003", "李四");
		zhao = user("13800000004", "赵六");
		sun = user("13800000005", "孙七");
		// The club and its department, job and area are all created by boss, whose session owns
		// the club.
		clubId = data(post(boss, "club", "add", "clubname", "摄影社")).get("clubid").getAsString();
		dept = data(post(boss, "club", "department", "clubid", clubId, "val", "宣传部")).get("key").getAsString();
		job = data(post(boss, "club", "job", "clubid", clubId, "val", "部长")).get("key").getAsString();
		area = data(post(boss, "club", "areas", "clubid", clubId, "val", "东区", "cologe", "101")).get("id").getAsString();
		for (User u : Arrays.asList(zhang, li, zhao, sun))
			post(u, "club", "join", "clubid", clubId);
		for (User u : Arrays.asList(zhang, li))
			post(boss, "club", "verify", "clubid", clubId, "uid", u.id, "static", "10");
		// The app is signed in as boss only after seeding, so the screens act as the club's
		// creator.
		signIn(boss);
		caller = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void manageMembersFilterAndChangeDepartmentJobArea() throws Exception {
		club();
		// The two trailing numbers are passed to the screen's start method unchanged.
		start("MemberNewAdminActivity", caller, clubId, 100, 1002);
		awaitRows(3);
		int row = rowOf("张三");
		// On this screen the three row labels open the department, job and area pickers in turn.
		pickOn(row, R.id.agrees_tv, "宣传部");
		pickOn(row, R.id.refuses_tv, "部长");
		pickOn(row, R.id.admin_tv, "东区");
		// Filtering on statics 10 with all three values must still find zhang but not li, which
		// proves each choice reached the server.
		String people = post(boss, "club", "person", "clubid", clubId, "statics", "10", "department", dept, "job", job, "area", area);
		assertTrue(people, people.contains(zhang.id) && !people.contains(li.id));

		// radio1 opens the department filter popup, and "全部" lifts the filter again.
		host.click("radio1");
		pick("宣传部");
		awaitRows(1);
		assertTrue(host.screenText().contains("张三"));
		host.click("radio1");
		pick("全部");
		host.type("search_ed", "李");
		await(() -> list().getAdapter().getCount() == 1 && text(row(0)).contains("李四"));
		// No match shows no rows; clearing the box brings the whole list back.
		host.type("search_ed", "周九");
		awaitRows(0);
		host.type("search_ed", "");
		awaitRows(3);
	}

	@Test
	public void selectMembersForACaller() throws Exception {
		club();
		// The last argument false gives multi-select; true, below, gives single-select.
		start("MemberNewSelectActivity", caller, clubId, null, false);
		awaitRows(3);
		host.click("header_right");
		// Confirming with nothing selected only shows this toast.
		assertEquals("请选择负责人", ShadowToast.getTextOfLatestToast());
		host.type("search_ed", "周九");
		awaitRows(0);
		host.type("search_ed", "");
		awaitRows(3);
		row(rowOf("张三")).performClick();
		row(rowOf("李四")).performClick();
		host.click("header_right");
		Intent result = resultOf(host.current);
		// Names and ids are joined with "|" in the order 张三, 李四.
		assertEquals("张三|李四", result.getStringExtra("adminName"));
		assertEquals(zhang.id + "|" + li.id, result.getStringExtra("adminId"));
		assertEquals(2, ((List<?>) result.getSerializableExtra("data")).size());

		start("MemberNewSelectActivity", caller, clubId, null, true);
		awaitRows(3);
		// In single mode, one tap returns at once with isSingle set.
		row(rowOf("李四")).performClick();
		result = resultOf(host.current);
		assertTrue(result.getBooleanExtra("isSingle", false));
		assertEquals(li.id, result.getStringExtra("adminId"));
	}

	@Test
	public void setAndUnsetAnAdminAndFilterByDepartment() throws Exception {
		club();
		// Puts li in the department so that the department filter below leaves exactly one row.
		post(boss, "club", "updategroup", "clubid", clubId, "uid", li.id, "department", dept);
		start("MemberSetAdminActivity", caller, clubId);
		awaitRows(3);
		// Each tap on admin_tv toggles the member's admin value on the server: the first tap sets
		// it to 1 and returns the name in "data", and the second sets it back to 0.
		View badge = row(rowOf("张三")).findViewById(R.id.admin_tv);
		badge.performClick();
		await(() -> resultOf(host.current) != null);
		assertEquals("张三", resultOf(host.current).getStringExtra("data"));
		assertEquals(1, member(zhang).get("admin").getAsInt());
		badge.performClick();
		await(() -> member(zhang).get("admin").getAsInt() == 0);

		host.click("radio1");
		pick("宣传部");
		awaitRows(1);
		assertTrue(host.screenText().contains("李四"));
		host.type("search_ed", "周九");
		awaitRows(0);
		host.type("search_ed", "");
		awaitRows(1);
	}

	@Test
	public void agreeAndRefuseApplications() throws Exception {
		club();
		start("MemberApplyListActivity", caller, clubId);
		// Two rows: the applicants zhao and sun.
		awaitRows(2);
		TextView agree = (TextView) row(rowOf("赵六")).findViewById(R.id.agrees_tv);
		agree.performClick();
		await(() -> "已同意".contentEquals(agree.getText()));
		TextView refuse = (TextView) row(rowOf("孙七")).findViewById(R.id.refuses_tv);
		refuse.performClick();
		await(() -> "已拒绝".contentEquals(refuse.getText()));
		// statics 10 lists admitted members, so zhao must appear and sun must not.
		String members = post(boss, "club", "person", "clubid", clubId, "statics", "10");
		assertTrue(members.contains(zhao.id) && !members.contains(sun.id));

		// The header button leads on to the recruiting settings screen.
		host.click("header_right");
		assertTrue(host.follow(2000));
		assertEquals("MemberSetUPActivity", host.current.getClass().getSimpleName());
	}

	@Test
	public void closeRecruitingAndSetTheFee() throws Exception {
		club();
		start("MemberSetUPActivity", caller, clubId);
		// The fee field shows "0.0" once the club's settings have loaded.
		await(() -> "0.0".contentEquals(((TextView) host.view("money_ed")).getText()));
		assertEquals(View.VISIBLE, host.view("is_nx_open_im").getVisibility());
		// This tap turns recruiting off; after saving, the server shows joinstatic 0 and joinfee
		// 20.0.
		host.click("is_nx_open_im");
		host.type("money_ed", "20");
		host.click("header_right");
		await(() -> host.current.isFinishing());
		JsonObject club = data(post(boss, "club", "clubinfo", "clubid", clubId));
		assertEquals(0, club.get("joinstatic").getAsInt());
		assertEquals(20.0, club.get("joinfee").getAsDouble(), 0);
	}

	@Test
	public void addARecruitingAdminWithCollegesThenRemoveHim() throws Exception {
		club();
		start("MemberTakeNewAdminActivity", caller, clubId, 100);
		Activity admins = host.current;
		// No recruiting admin exists yet.
		awaitRows(0);
		host.click("header_right");
		assertTrue(host.follow(2000));
		Activity picker = host.current;
		awaitRows(3);
		((ListView) host.view("list")).performItemClick(null, rowOf("张三"), 0);
		// Tapping the member's item opens the college screen.
		assertTrue(host.follow(2000));
		Activity colleges = host.current;
		await(() -> host.view("header_right").getVisibility() == View.VISIBLE);
		host.click("header_right");
		// Confirming before choosing a college only shows this toast.
		assertEquals("请选择学院", ShadowToast.getTextOfLatestToast());
		row(2).performClick();
		host.click("header_right");
		await(colleges::isFinishing);
		// Results are replayed innermost first: the college screen to the picker, then the picker
		// to the admin list.
		returnResult(picker, colleges);
		returnResult(admins, picker);
		host.current = admins;
		awaitRows(1);
		// The joinverify reply is expected to hold the entry with id 102 after the college in row
		// 2 was chosen.
		assertTrue(post(boss, "club", "joinverify", "clubid", clubId).contains("\"id\":\"102\""));

		// A long click offers removal, and the dialog's positive button confirms it.
		row(0).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		awaitRows(0);
		assertEquals("[]", rawData(post(boss, "club", "joinverify", "clubid", clubId)));
	}

	@Test
	public void signUpsSortedByPinyinAgreedAndSearched() throws Exception {
		club();
		// A Latin name and a digit-led name. The digit-led one is expected to sort last under "#".
		User ann = user("13800000006", "Ann"), bond = user("13800000007", "007");
		String act = data(post(boss, "activity", "addact", "id", clubId, "act_name", "外拍")).get("id").getAsString();
		// Four sign-ups whose index letters are expected to read A (Ann), L (李四), Z (张三) and #
		// (007).
		for (User u : Arrays.asList(zhang, bond, li, ann))
			post(u, "activity", "join", "actid", act);
		start("MemberRegisterActivity", caller, act);
		awaitRows(4);
		assertEquals(Arrays.asList("A", "L", "Z", "#"), letters());
		TextView agree = (TextView) row(rowOf("张三")).findViewById(R.id.agrees_tv);
		assertEquals("同意", agree.getText().toString());
		agree.performClick();
		// The button reads "同意" before the tap and "已通过" after it.
		await(() -> "已通过".contentEquals(agree.getText()));
		assertTrue(post(boss, "activity", "joinlist", "actid", act, "staticid", "10").contains(zhang.id));

		// Search matches pinyin as well as characters: "li" finds 李四 and "三" finds 张三.
		host.type("search_ed", "li");
		assertEquals(Arrays.asList("L"), letters());
		host.type("search_ed", "三");
		assertEquals(Arrays.asList("Z"), letters());
		host.type("search_ed", "");
		assertEquals(4, ((ListView) host.view("list")).getAdapter().getCount());
	}

	@Test
	public void profileWithTalksChatAndRemoval() throws Exception {
		club();
		// A talk by zhang, so the profile's talk list holds exactly one row.
		post(zhang, "talk", "add", "talkcon", "今天去外拍");
		start("MemberNewAdminActivity", caller, clubId, 100, 1002);
		Activity list = host.current;
		awaitRows(3);
		int row = rowOf("张三");
		((ListView) host.view("list")).performItemClick(null, row, 0);
		// Tapping the member's item opens the profile screen.
		assertTrue(host.follow(2000));
		Activity profile = host.current;
		awaitText("13800000002");
		assertTrue(host.screenText().contains("发私信"));
		host.click("say_rb");
		// say_rb switches the profile's list to the member's talks.
		await(() -> ((ListView) host.view("list")).getAdapter() != null && ((ListView) host.view("list")).getAdapter().getCount() == 1);

		// bottom2_btn starts the chat screen for this member through the profile activity.
		host.click("bottom2_btn");
		Intent chat = shadowOf(profile).getNextStartedActivity();
		assertEquals("com.easemob.chatuidemo.activity.ChatActivity", chat.getComponent().getClassName());
		assertEquals(zhang.id, chat.getStringExtra("userId"));

		host.click("header_right");
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		await(profile::isFinishing);
		// The profile returns the removed member's list position in "data".
		assertEquals(row, resultOf(profile).getIntExtra("data", -1));
		returnResult(list, profile);
		host.current = list;
		// After the result is replayed, the list drops to two rows and the server no longer lists
		// zhang.
		assertEquals(2, ((ListView) host.view("list")).getAdapter().getCount());
		assertFalse(post(boss, "club", "person", "clubid", clubId).contains(zhang.id));
	}

	@Test
	public void joinAClubFromTheProfileForm() throws Exception {
		club();
		User wu = user("13800000008", "吴八");
		// wu replaces boss as the app's signed-in user, because the form is expected to apply as
		// that user.
		signIn(wu);
		ValueEntity department = new ValueEntity();
		department.setId(dept);
		department.setValue("宣传部");
		// The named start method, startWithData, receives the club's departments as an ArrayList.
		start("MemberInfoActivity", "startWithData", caller, clubId, "", 1004, new ArrayList<>(Collections.singletonList(department)));
		awaitText("提交");
		host.type("my_name", "");
		host.click("bottom1_btn");
		assertEquals("请输入您的姓名，方便联系", ShadowToast.getTextOfLatestToast());
		host.type("my_name", "吴小八");
		host.click("my_sqbm_tv");
		pick("宣传部");
		host.click("bottom1_btn");
		await(() -> "加入成功！".equals(ShadowToast.getTextOfLatestToast()));
		// statics 1 lists applicants, with the name and department entered in the form.
		String applied = post(boss, "club", "person", "clubid", clubId, "statics", "1");
		assertTrue(applied, applied.contains("吴小八") && applied.contains("\"department\":\"宣传部\""));
	}

	@Test
	public void pinyinLettersAndOrder() {
		PinyinHelper pinyin = PinyinHelper.getInstance();
		// Chinese characters become lower-case pinyin, and Latin text is lower-cased.
		assertEquals("zhangsan", pinyin.toPinyin("张三"));
		assertEquals("tom", pinyin.toPinyin("Tom"));
		List<SortModel> rows = new ArrayList<SortModel>();
		// Given out of order; the comparator is expected to put letters first and "#" last.
		for (String letter : new String[] { "#", "Z", "A", "L" }) {
			SortModel model = new SortModel();
			model.setSortLetters(letter);
			rows.add(model);
		}
		Collections.sort(rows, new PinyinComparator());
		List<String> order = new ArrayList<String>();
		for (SortModel model : rows)
			order.add(model.getSortLetters());
		assertEquals(Arrays.asList("A", "L", "Z", "#"), order);
	}

	// ------------------------------------------------------------------ the phone's part

	/** Calls the screen's own static start method (start unless named) as its caller does; the started screen becomes current. */
	private void start(String screen, Object... args) throws Exception {
		// If the first argument is a String, it names the method and is dropped from the
		// arguments; otherwise "start" is used.
		String name = args[0] instanceof String ? (String) args[0] : "start";
		Object[] rest = args[0] instanceof String ? Arrays.copyOfRange(args, 1, args.length) : args;
		Class<?> type;
		try {
			type = Class.forName("com.cyrevo.member." + screen);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(screen + " is not in the build", e);
		}
		// Methods are matched by name and parameter count only, and the first match is invoked
		// statically.
		for (Method m : type.getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == rest.length) {
				m.invoke(null, rest);
				// host.follow picks up the screen the start method launched.
				assertTrue(host.follow(2000));
				return;
			}
		throw new AssertionError("no " + name + " in " + screen);
	}

	/** Signs the user in in the app: the real login call, then the login info and flag saved as LoginSuccessCallback does. */
	private void signIn(User u) {
		// A throwaway activity serves as the context for the request and the preferences.
		final Activity app = Robolectric.buildActivity(Activity.class).setup().get();
		final boolean[] done = { false };
		HttpGetRequestUser.loginPost(app, u.mobile, "secret", new ICallback() {
			public void success(Object res) {
				// The mobile is copied from the user onto the parsed login before it is saved.
				LoginInfoEntity info = CommonUtils2.createGson().fromJson(res.toString(), LoginInfoEntity.class);
				info.setMoblie(u.mobile);
				AppPreferences.saveLoginInfo(app, info);
				AppPreferences.setFlag(app, true);
				done[0] = true;
			}

			public void fail(String error) {
				// A failed login throws from inside the callback.
				throw new AssertionError(error);
			}
		});
		await(() -> done[0]);
	}

	/** The screen's list, laid out as it is now. */
	private ListView list() {
		// Runs pending main-looper work first, so the adapter and layout reflect the latest data.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return (ListView) host.view("list");
	}

	/** The row of the list's item as shown, or a fresh one from the adapter when it is not laid out. */
	private View row(int position) {
		ListView list = list();
		// getChildAt counts from the first visible row. A row that is off screen is built fresh
		// and is detached from the list.
		View shown = list.getChildAt(position - list.getFirstVisiblePosition());
		return shown != null ? shown : list.getAdapter().getView(position, null, list);
	}

	/** The first item whose row shows the name. */
	private int rowOf(String name) {
		// A linear search that returns the first row whose text contains the name.
		for (int i = 0; i < list().getAdapter().getCount(); i++)
			if (text(row(i)).contains(name))
				return i;
		throw new AssertionError("no row " + name + " on " + host.current.getClass().getSimpleName());
	}

	/** The index letters the sorted list shows, top to bottom. */
	private List<String> letters() {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list().getAdapter().getCount(); i++) {
			// Only a row that starts a letter group shows its catalog header, so each letter is
			// listed once.
			TextView catalog = (TextView) row(i).findViewById(R.id.catalog);
			if (catalog.getVisibility() == View.VISIBLE)
				out.add(catalog.getText().toString());
		}
		return out;
	}

	/** Taps the label of a row, then the value in the picker it opens, and waits for the label to show it. */
	private void pickOn(int position, int label, String value) {
		// The label's text is expected to change to the chosen value.
		TextView view = (TextView) row(position).findViewById(label);
		view.performClick();
		pick(value);
		await(() -> value.contentEquals(view.getText()));
	}

	/** Taps the value in the popup list shown last. */
	private void pick(String value) {
		// Uses the popup shown last, so it must follow the tap that opened it.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) popup.getContentView().findViewById(R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (text(list.getAdapter().getView(i, null, list)).contains(value)) {
				// The item is clicked with position i and id i.
				list.performItemClick(null, i, i);
				shadowOf(android.os.Looper.getMainLooper()).idle();
				return;
			}
		throw new AssertionError("no " + value + " in the popup");
	}

	private static String text(View view) {
		// TextView leaves, buttons included, give their text. Groups join their children's text
		// with a newline after each one; for example, two TextViews "A" and "B" give "A\nB\n".
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		StringBuilder out = new StringBuilder();
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				out.append(text(((android.view.ViewGroup) view).getChildAt(i))).append('\n');
		return out.toString();
	}

	private void awaitRows(int count) {
		// A null adapter counts as not ready, even when the count asked for is 0.
		await(() -> list().getAdapter() != null && list().getAdapter().getCount() == count);
	}

	private void awaitText(String text) {
		await(() -> host.screenText().contains(text));
	}

	/** Runs the app until the condition holds (at most 10 s). */
	private void await(BooleanSupplier condition) {
		// Up to 200 × 50 ms; the assert checks the condition once more.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			host.settle(50);
		assertTrue(condition.getAsBoolean());
	}

	private static Intent resultOf(Activity activity) {
		return shadowOf(activity).getResultIntent();
	}

	/** Hands the finished child's result to the caller, as the system does. */
	private static void returnResult(Activity caller, Activity child) {
		assertTrue(child.isFinishing());
		ShadowActivity.IntentForResult started;
		// Started intents for other classes are consumed and dropped until the child's class turns
		// up.
		do
			started = shadowOf(caller).getNextStartedActivityForResult();
		while (!started.intent.getComponent().getClassName().equals(child.getClass().getName()));
		shadowOf(caller).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	// ------------------------------------------------------------------ the server, over HTTP

	/** Registers a user (SMS code, reg) with password "secret" and gives them a name, school 1 and college 101. */
	private static User user(String mobile, String name) throws Exception {
		User u = new User();
		u.mobile = mobile;
		// Registration needs the SMS code StubServer recorded, and it sets the cookie used by the
		// profile update.
		post(u, "reg", "sendregsms", "mobile", mobile);
		u.id = data(post(u, "reg", "reg", "mobile", mobile, "password", "secret", "code", StubServer.smsCode(mobile))).get("id").getAsString();
		post(u, "user", "updatemessage", "nickname", name, "username", name, "school_id", "1", "college_id", "101");
		return u;
	}

	private static String post(User u, String mod, String ac, String... form) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://hd.campus.example/index.php?app=api&mod=" + mod + "&ac=" + ac).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			if (u.cookie != null)
				c.setRequestProperty("Cookie", u.cookie);
			StringBuilder body = new StringBuilder();
			// Field names are written as they are, and only the values are URL-encoded, so the
			// body has no trailing '&'.
			for (int i = 0; i < form.length; i += 2)
				body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			// Reading a header sends the request; a new session replaces the user's cookie.
			String set = c.getHeaderField("Set-Cookie");
			if (set != null)
				u.cookie = set.split(";")[0];
			// The raw reply is returned without checking "state"; data() does that check.
			return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any I/O failure becomes an AssertionError, so callers need no throws clause.
			throw new AssertionError(e);
		}
	}

	private static JsonObject data(String reply) {
		JsonObject o = JsonParser.parseString(reply).getAsJsonObject();
		assertEquals(reply, 0, o.get("state").getAsInt());
		return o.getAsJsonObject("data");
	}

	/** The user's record among the club's members, as the club's creator sees it. */
	private JsonObject member(User u) {
		// The member list sits in the "data" array inside the reply's data. The method returns
		// null when the user is not listed.
		for (com.google.gson.JsonElement e : data(post(boss, "club", "person", "clubid", clubId)).getAsJsonArray("data"))
			if (e.getAsJsonObject().get("uid").getAsString().equals(u.id))
				return e.getAsJsonObject();
		return null;
	}

	private static String rawData(String reply) {
		// Returns the "data" element as JSON text without checking "state"; for example, "[]" for
		// an empty list.
		return JsonParser.parseString(reply).getAsJsonObject().get("data").toString();
	}
}
