/*
 * Each test signs in one or more users through the app's own HTTP calls. It builds its clubs,
 * tags, albums and talks on a server store that is emptied before every test. It then opens real
 * screens, clicks their views and checks both what the screens show and what the server then
 * holds. The AppHost field tracks the current screen and runs the main looper. until polls a
 * condition while that looper runs, ok waits for a callback and fails on any error message, and
 * returnTo hands a finished child's result to its caller.
 */
package com.cyrevo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrevo.club.ClubAlbumActivity;
import com.cyrevo.club.ClubAlbumPreActivity;
import com.cyrevo.club.ClubAreaSetActivity;
import com.cyrevo.club.ClubDetailActivity;
import com.cyrevo.club.ClubEwmActivity;
import com.cyrevo.club.ClubFrameworkSetActivity;
import com.cyrevo.club.ClubLabelSetActivity;
import com.cyrevo.club.ClubListActivity;
import com.cyrevo.club.ClubMoreCommentActivity;
import com.cyrevo.club.ClubSelectActivity;
import com.cyrevo.club.ClubSetActivity;
import com.cyrevo.club.ClubSwitchActivity;
import com.cyrevo.entity.ClubAlbumEntity;
import com.cyrevo.entity.ClubDetailEntity;
import com.cyrevo.entity.ClubListEntity;
import com.cyrevo.entity.ClubSwitchEntityWap;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.http.ICallback;
import com.cyrevo.member.MemberInfoActivity;
import com.cyrevo.ui.CropImageActivity;
import com.cyrevo.upload.ImageUploader;
import com.cyrevo.utils.AppPreferences;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The club screens, driven as a user does, against the replacement server, on data each test creates. */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {

	/**
	 * Holds the screen in front. next, open and follow move it forward, and tests set it back by
	 * hand when they return to an earlier screen.
	 */
	private final AppHost host = new AppHost();
	/**
	 * The mobiles already signed up in this test, so a second signIn for the same number only logs
	 * in again.
	 */
	private final Set<String> registered = new HashSet<String>();
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Start, then reset: every test begins on an empty store and makes its own data.
		StubServer.start();
		StubServer.reset();
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void createClubFromClubList() throws Exception {
		signIn("13900000001");
		ClubListActivity list = (ClubListActivity) open(ClubListActivity::launch);
		// The first tag label reads "全部" only once the list has loaded from the server.
		until(() -> text(list, "lable1_tv").equals("全部"));
		ClubSetActivity set = (ClubSetActivity) next(list, "header_right");

		// Saving an empty form checks the name first. With the texts filled in, the next missing
		// item reported is the logo.
		click(set, "header_right");
		assertEquals("请输入社团名称", ShadowToast.getTextOfLatestToast());
		type(set, "st_ed", "摄影社");
		type(set, "kh_ed", "用镜头记录校园");
		type(set, "stjs_ed", "每周外拍");
		click(set, "header_right");
		assertEquals("请选择社团头像", ShadowToast.getTextOfLatestToast());

		// The logo: picked from the gallery, then cropped and uploaded by the crop screen, which returns its key.
		click(set, "logo_im");
		// 20002 is the gallery pick that the logo tap starts.
		assertEquals(20002, shadowOf(set).getNextStartedActivityForResult().requestCode);
		// Inserting into the media store gives a content Uri, as a real gallery pick would return.
		ContentValues gallery = new ContentValues(); // a photo on the phone
		gallery.put(MediaStore.Images.Media.DISPLAY_NAME, "logo.png");
		gallery.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		Uri photo = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery);
		shadowOf(set).callOnActivityResult(20002, Activity.RESULT_OK, new Intent().setData(photo));
		IntentForResult crop = shadowOf(set).getNextStartedActivityForResult();
		assertEquals(20001, crop.requestCode);
		assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(10001, crop.intent.getIntExtra("type", 0));
		assertTrue(crop.intent.getStringExtra("imagePath").matches("file://.*/logo.*\\.png"));
		// The crop screen's answer carries the key of an image really uploaded to the server, so
		// the club's logo refers to a stored image.
		shadowOf(set).callOnActivityResult(20001, Activity.RESULT_OK, new Intent().putExtra("data", upload()));

		// Tags: one suggested by the server, one typed.
		ClubLabelSetActivity labels = (ClubLabelSetActivity) next(set, "bq_layout");
		AdapterView<?> suggestions = (AdapterView<?>) v(labels, "noScrollGridView1");
		// The suggested tags come from the server, so the grid is empty until the reply arrives.
		until(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
		// The first suggestion is "学术", as the assertions below show.
		suggestions.performItemClick(null, 0, 0);
		click(labels, "ts_tv");
		// An empty typed tag is refused; the typed "夜拍" is then added.
		assertEquals("标签不能为空", ShadowToast.getTextOfLatestToast());
		type(labels, "bq_ed", "夜拍");
		click(labels, "ts_tv");
		click(labels, "header_right");
		returnTo(set, 40001, labels);
		// The suggested tag lands in the third slot and the typed one in the second, while the
		// server keeps them in the order chosen.
		assertEquals("学术", text(set, "bq3_tv"));
		assertEquals("夜拍", text(set, "bq2_tv"));

		click(set, "header_right");
		until(set::isFinishing);
		Intent saved = lastBroadcast();
		// The save broadcasts index 7 with the new club's name.
		assertEquals(7, saved.getIntExtra("index", 0));
		assertEquals("摄影社", saved.getStringExtra("clubname"));
		// The store started empty, so the user's first club is the one just created.
		ClubDetailEntity club = info(myClubs().getMyclub().get(0).getId());
		assertEquals("摄影社", club.getClubname());
		assertArrayEquals(new String[]{"学术", "夜拍"}, club.getClubtag());

		// The list reloads once the settings screen is back.
		returnTo(list, 50006, set);
		until(() -> host.screenText().contains("摄影社"));
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
	}

	@Test
	public void viewFollowShareAndMoreTalks() {
		signIn("13900000001");
		String id = createClub("篮球社", "体育");
		// Gives the club a logo, so that the share below has an image address to check.
		ok(r -> HttpGetRequestClub.clubEdit(app, id, null, null, null, null, "lq.png", null, null, null, null, 1, r));
		// Twenty-one talks named "第01条" to "第21条". Two digits keep the text of one from being
		// contained in another.
		for (int i = 1; i <= 21; i++) {
			String talk = "第" + (i < 10 ? "0" : "") + i + "条";
			ok(r -> HttpGetRequestClub.talkAdd(app, "club", id, talk, null, r));
		}
		// From here on, a second user who is neither member nor follower views the club.
		signIn("13900000002");

		ClubDetailActivity detail = (ClubDetailActivity) open(a -> ClubDetailActivity.start(a, id));
		until(() -> text(detail, "club_name_tv").equals("篮球社"));
		assertEquals("加入社团", text(detail, "bottom1_btn"));
		assertEquals("关注社团", text(detail, "bottom2_btn"));
		assertTrue(host.screenText().contains("第21条"));

		// The leader's profile and the club's QR code (menu row 0).
		click(detail, "head_name_tv");
		Intent profile = shadowOf(detail).getNextStartedActivity();
		assertEquals(MemberInfoActivity.STATE_SELF, profile.getIntExtra("state", 0));
		assertEquals(info(id).getPerson().getUid(), profile.getStringExtra("uid"));
		click(detail, "header_right");
		menuRow(0);
		Intent qr = shadowOf(detail).getNextStartedActivity();
		assertEquals(ClubEwmActivity.class.getName(), qr.getComponent().getClassName());
		assertEquals(id, qr.getStringExtra("id"));

		// Share, through the header menu (row 1): the club's name, share address and logo go to the share
		// service, and its answer is told.
		click(detail, "header_right");
		menuRow(1);
		until(() -> "分享成功！".equals(ShadowToast.getTextOfLatestToast()));
		// lastOpened records what the share service was last asked to show. Its text is the club
		// name, and entry 1 of its media is the QQ form with the share address and the logo.
		assertEquals("篮球社", UMSocialService.lastOpened.shareContent);
		QQShareContent qq = (QQShareContent) UMSocialService.lastOpened.shareMedia.get(1);
		assertEquals("http://hd.campus.example/share?clubid=" + id, qq.targetUrl);
		assertEquals(info(id).getClublogo(), qq.shareMedia.url);

		// More talks: page 2 holds the oldest one.
		ClubMoreCommentActivity more = (ClubMoreCommentActivity) next(detail, "comment_more_tv");
		// The detail shows the newest talks. Page 2 of the more screen holds just the oldest,
		// "第01条", so a page holds 20 of the 21.
		until(() -> ((ListView) v(more, "list")).getAdapter().getCount() == 1);
		assertTrue(host.screenText().contains("第01条"));

		// Follow: sent, then back to the main screen with the club.
		host.current = detail;
		click(detail, "bottom2_btn");
		// Following closes the detail and broadcasts the club's id as "data" so that the main
		// screen can show it.
		until(detail::isFinishing);
		assertEquals(id, lastBroadcast().getStringExtra("data"));
		ClubDetailActivity again = (ClubDetailActivity) open(a -> ClubDetailActivity.start(a, id));
		// Reopened, the button reflects the follow. A second tap undoes it, and the server's
		// follow list ends empty.
		until(() -> text(again, "bottom2_btn").equals("取消关注"));
		click(again, "bottom2_btn");
		until(() -> text(again, "bottom2_btn").equals("关注社团"));
		assertTrue(myClubs().getFocus().isEmpty());
	}

	@Test
	public void joinWhileFollowingThenAnotherClubThenLeave() {
		signIn("13900000001");
		String id = createClub("合唱团", "音乐");
		// The first club gets one department, "声部", so its join form has one to offer.
		ok(r -> HttpGetRequestClub.clubDepartment(app, id, null, "声部", r));
		String plain = createClub("朗诵社", "文艺"); // no departments
		LoginInfoEntity member = signIn("13900000002");
		// The member follows the club before joining, so the test can check that joining leaves
		// the follow in place.
		ok(r -> HttpGetRequestClub.clubFocus(app, id, 2, r));

		ClubDetailActivity detail = (ClubDetailActivity) open(a -> ClubDetailActivity.start(a, id));
		until(() -> text(detail, "club_name_tv").equals("合唱团"));
		assertEquals("加入社团", text(detail, "bottom1_btn"));
		click(detail, "bottom1_btn");
		// Join starts the member form for a result, with STATE_JOIN and the club's departments:
		// exactly the one added above.
		IntentForResult join = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(MemberInfoActivity.class.getName(), join.intent.getComponent().getClassName());
		assertEquals(MemberInfoActivity.STATE_JOIN, join.intent.getIntExtra("state", 0));
		assertEquals(1, ((ArrayList<?>) join.intent.getSerializableExtra("data")).size());
		// The detail closes at once and broadcasts index 10.
		assertTrue(detail.isFinishing());
		assertEquals(10, lastBroadcast().getIntExtra("index", 0));

		// The join form: a department picked, the application sent; the detail then shows it pending, still followed.
		Activity form = joinForm(join.intent);
		type(form, "my_name", "小明");
		click(form, "my_sqbm_tv");
		// Row 0 of the popup is the only department.
		menuRow(0);
		click(form, "bottom1_btn");
		until(() -> "加入成功！".equals(ShadowToast.getTextOfLatestToast()));
		ClubDetailActivity pending = (ClubDetailActivity) open(a -> ClubDetailActivity.start(a, id));
		// Reopened, the join button shows the pending state, and the follow is still shown.
		until(() -> text(pending, "bottom1_btn").equals("审核中"));
		assertEquals("取消关注", text(pending, "bottom2_btn"));

		// The form for a club without departments offers none (not the first club's).
		ClubDetailActivity other = (ClubDetailActivity) open(a -> ClubDetailActivity.start(a, plain));
		until(() -> text(other, "bottom1_btn").equals("加入社团"));
		click(other, "bottom1_btn");
		// Each form gets its own club's departments. The plain club has none, so opening the
		// picker only shows a toast.
		click(joinForm(shadowOf(other).getNextStartedActivityForResult().intent), "my_sqbm_tv");
		assertEquals("暂无部门可选", ShadowToast.getTextOfLatestToast());

		// Accepted by the owner, then left through the menu, which then no longer offers leaving.
		signIn("13900000001");
		// The owner accepts the member; the 10 is passed as the accept call takes it.
		ok(r -> HttpGetRequestClub.clubVerify(app, id, 10, member.getId(), null, r));
		signIn("13900000002");

		ClubDetailActivity mine = (ClubDetailActivity) open(a -> ClubDetailActivity.start(a, id));
		until(() -> text(mine, "club_name_tv").equals("合唱团"));
		// A member has no join button.
		assertEquals(View.GONE, v(mine, "bottom1_btn").getVisibility());
		click(mine, "header_right");
		// Row 2 of the header menu leaves the club. The join button then comes back, and the
		// server lists no club for the member.
		menuRow(2);
		until(() -> v(mine, "bottom1_btn").getVisibility() == View.VISIBLE);
		assertEquals("加入社团", text(mine, "bottom1_btn"));
		assertTrue(myClubs().getMyclub().isEmpty());
		click(mine, "header_right");
		// After leaving, the menu has only two rows, without the leave row.
		assertEquals(2, ((ListView) popup().findViewById(id("list"))).getChildCount());
	}

	@Test
	public void editTags() {
		signIn("13900000001");
		String id = createClub("书法社", "文艺");
		ClubSetActivity set = (ClubSetActivity) open(a -> ClubSetActivity.start(a, id));
		until(() -> text(set, "st_ed").equals("书法社"));
		assertEquals("文艺", text(set, "bq3_tv"));

		ClubLabelSetActivity labels = (ClubLabelSetActivity) next(set, "bq_layout");
		// The first tag of the first row is the club's only tag, "文艺".
		ViewGroup row = (ViewGroup) ((ViewGroup) v(labels, "ll_layout")).getChildAt(0);
		row.getChildAt(0).performClick();
		// Tapping a tag asks for confirmation. The dialog's positive button removes it, so the
		// container empties.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		assertEquals(0, ((ViewGroup) v(labels, "ll_layout")).getChildCount());
		type(labels, "bq_ed", "毛笔");
		click(labels, "ts_tv");
		click(labels, "header_right");
		returnTo(set, 40001, labels);
		click(set, "header_right");
		until(set::isFinishing);
		// Saving sends the tags as edited, so the server now holds only the new one.
		assertArrayEquals(new String[]{"毛笔"}, info(id).getClubtag());
	}

	@Test
	public void handOverSuperAdmin() {
		signIn("13900000001");
		String id = createClub("话剧社", "文艺");
		LoginInfoEntity member = signIn("13900000002");
		// The second user applies and the owner accepts, making them a member who can be chosen.
		ok(r -> HttpGetRequestClub.clubJoin(app, id, "小红", null, null, null, null, r));
		signIn("13900000001");
		ok(r -> HttpGetRequestClub.clubVerify(app, id, 10, member.getId(), null, r));

		ClubSetActivity set = (ClubSetActivity) open(a -> ClubSetActivity.start(a, id));
		// The field names the current super admin by the name signIn gave them: "用户" plus the last
		// four digits of the mobile, e.g. "13900000001" gives "用户0001".
		until(() -> text(set, "super_tv").equals("用户0001"));
		click(set, "super_tv");
		// 30003 is the member picker; its answer is built by hand below.
		assertEquals(30003, shadowOf(set).getNextStartedActivityForResult().requestCode);
		ArrayList<MembersEntity> chosen = new ArrayList<MembersEntity>();
		// The chosen member as the picker returns it: uid plus the name "小红".
		chosen.add(new Gson().fromJson("{\"uid\":\"" + member.getId() + "\",\"uinfo\":{\"truename\":\"小红\"}}", MembersEntity.class));
		shadowOf(set).callOnActivityResult(30003, Activity.RESULT_OK, new Intent().putExtra("adminId", member.getId()).putExtra("data", chosen));
		// The toast uses the server's name for the new admin ("用户0002"), while the field shows the
		// name from the picker's data.
		until(() -> "已将超级管理员转让给用户0002".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("小红", text(set, "super_tv"));
		// The server now records the member as the club's person.
		assertEquals(member.getId(), info(id).getPerson().getUid());
	}

	@Test
	public void departmentsJobsAndAreas() {
		signIn("13900000001");
		String id = createClub("机器人社", "科技");
		ClubSetActivity set = (ClubSetActivity) open(a -> ClubSetActivity.start(a, id));
		until(() -> text(set, "st_ed").equals("机器人社"));
		ClubFrameworkSetActivity frame = (ClubFrameworkSetActivity) next(set, "zzjg_tv");

		click(frame, "add1_tv");
		// The add popup refuses an empty name.
		popupClick("two_btn");
		assertEquals("标签不能为空", ShadowToast.getTextOfLatestToast());
		// The same three steps for departments (ll1) and jobs (ll2). Add a name, tap its tag and
		// rename it, then tap it again and delete it. Each step is confirmed by what the container
		// shows.
		for (String[] kind : new String[][]{{"add1_tv", "ll1_layout", "宣传部", "外联部"}, {"add2_tv", "ll2_layout", "部长", "副部长"}}) {
			click(frame, kind[0]);
			((EditText) popup().findViewById(id("one_btn"))).setText(kind[2]);
			popupClick("two_btn");
			until(() -> tags(frame, kind[1]).equals(kind[2]));
			tag(frame, kind[1]).performClick();
			((EditText) popup().findViewById(id("one_btn"))).setText(kind[3]);
			popupClick("two_btn");
			until(() -> tags(frame, kind[1]).equals(kind[3]));
			tag(frame, kind[1]).performClick();
			popupClick("three_btn");
			until(() -> tags(frame, kind[1]).isEmpty());
		}
		// Both lists are empty on the server too, so the deletes really reached it.
		assertTrue(info(id).getDepartment().isEmpty() && info(id).getJob().isEmpty());

		// Areas: named with colleges of the user's school on their own screen.
		ClubAreaSetActivity area = (ClubAreaSetActivity) next(frame, "add3_tv");
		ListView colleges = (ListView) v(area, "list");
		// The school's three colleges, loaded from the server.
		until(() -> colleges.getAdapter() != null && colleges.getAdapter().getCount() == 3);
		click(area, "header_right");
		// The area screen checks the name first, then that a college is chosen.
		assertEquals("请输入片区", ShadowToast.getTextOfLatestToast());
		type(area, "bq_ed", "东区");
		click(area, "header_right");
		assertEquals("请选择学院", ShadowToast.getTextOfLatestToast());
		// A college is chosen by clicking its row view. getView builds a fresh row whose click
		// handler selects position 0.
		colleges.getAdapter().getView(0, null, colleges).performClick();
		click(area, "header_right");
		until(area::isFinishing);
		// 60000 is the result that hands the new area back to the structure screen.
		returnTo(frame, 60000, area);
		assertEquals("东区", tags(frame, "ll3_layout"));

		tag(frame, "ll3_layout").performClick();
		// Row 0 of the area's options opens the area screen again, filled with the area's name.
		popupRow(0);
		ClubAreaSetActivity rename = (ClubAreaSetActivity) follow();
		until(() -> ((ListView) v(rename, "list")).getAdapter() != null);
		assertEquals("东区", text(rename, "bq_ed"));
		type(rename, "bq_ed", "西区");
		click(rename, "header_right");
		until(rename::isFinishing);
		returnTo(frame, 60000, rename);
		assertEquals("西区", tags(frame, "ll3_layout"));
		assertEquals("西区", info(id).getAreas().get(0).getValue());
		// The renamed area keeps the college chosen when it was made.
		assertEquals("101", info(id).getAreas().get(0).getCologe().get(0).getId());

		// Back to the settings and in again: the areas come back with it.
		click(frame, "header_left");
		host.current = set;
		ClubFrameworkSetActivity again = (ClubFrameworkSetActivity) next(set, "zzjg_tv");
		assertEquals("西区", tags(again, "ll3_layout"));
		tag(again, "ll3_layout").performClick();
		// Row 1 of the options deletes the area, on screen and on the server.
		popupRow(1);
		until(() -> tags(again, "ll3_layout").isEmpty());
		assertTrue(info(id).getAreas().isEmpty());
	}

	@Test
	public void albumsAndPhotos() throws Exception {
		signIn("13900000001");
		String id = createClub("美术社", "文艺");
		ClubAlbumActivity albums = (ClubAlbumActivity) open(a -> ClubAlbumActivity.start(a, "club", id));
		// The header button appears once the album list has loaded.
		until(() -> v(albums, "header_right").getVisibility() == View.VISIBLE);
		AdapterView<?> albumGrid = (AdapterView<?>) v(albums, "grid");

		// The header button switches to edit mode, where the add button leads to the add screen.
		click(albums, "header_right");
		Activity add = next(albums, "add_ibtn");
		click(add, "header_right");
		assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
		type(add, "album_name_ed", "春季写生");
		click(add, "header_right");
		until(add::isFinishing);
		// 10061 is the result that makes the album screen reload.
		returnTo(albums, 10061, add);
		until(() -> albumGrid.getAdapter().getCount() == 1);
		assertTrue(host.screenText().contains("春季写生"));

		// Photos: upload one picked from the phone, then delete it.
		String albumId = info(id).getAlbum().get(0).getId();
		// Twenty-one keys in one save give the album more than one page of photos.
		ok(r -> HttpGetRequestClub.albumPhotoSave(app, "club", id, albumId, "k1|k2|k3|k4|k5|k6|k7|k8|k9|k10|k11|k12|k13|k14|k15|k16|k17|k18|k19|k20|k21", null, null, r));
		albumGrid.performItemClick(null, 0, 0);
		ClubAlbumPreActivity photos = (ClubAlbumPreActivity) follow();
		until(() -> v(photos, "header_right2").getVisibility() == View.VISIBLE);
		// The first page shows 20.
		assertEquals(20, ((AdapterView<?>) v(photos, "grid")).getAdapter().getCount());
		// Pulling up fetches the rest, so the one photo left is added: 20 + 1 = 21.
		photos.onFooterRefresh(null); // pulled up: the next page, older than the last photo shown
		until(() -> ((AdapterView<?>) v(photos, "grid")).getAdapter().getCount() == 21);
		click(photos, "header_right2");
		// 10051 is the photo picker. Its answer lists one real PNG file, which the screen uploads
		// and adds: 21 + 1 = 22.
		assertEquals(10051, shadowOf(photos).getNextStartedActivityForResult().requestCode);
		ImageEntity picked = new ImageEntity();
		picked.setPath(pngFile().getAbsolutePath());
		ArrayList<ImageEntity> pickedList = new ArrayList<ImageEntity>();
		pickedList.add(picked);
		shadowOf(photos).callOnActivityResult(10051, Activity.RESULT_OK, new Intent().putExtra("selectedAlbumImages", pickedList));
		AdapterView<?> photoGrid = (AdapterView<?>) v(photos, "grid");
		until(() -> photoGrid.getAdapter().getCount() == 22);
		// The viewer gets every photo the grid holds, not only the first page.
		assertEquals(22, viewerPictures(photos));
		click(photos, "header_right");
		// The first cell is ticked in edit mode, then deleted after confirmation: 22 - 1 = 21, on
		// screen and in the server's count text "21".
		tick((AdapterView<?>) v(photos, "grid"));
		click(photos, "delete_ibtn");
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		until(() -> ((AdapterView<?>) v(photos, "grid")).getAdapter().getCount() == 21);
		assertEquals("21", info(id).getAlbum().get(0).getNum());
		click(photos, "header_right");
		assertEquals(21, viewerPictures(photos)); // the viewer shows the album as it is now

		// Delete the album.
		host.current = albums;
		click(albums, "header_right");
		tick(albumGrid);
		click(albums, "delete_ibtn");
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		until(() -> albumGrid.getAdapter().getCount() == 0);
		assertTrue(info(id).getAlbum().isEmpty());
	}

	@Test
	public void albumDeletedElsewhereLeavesOnRefresh() {
		signIn("13900000001");
		String id = createClub("美术社", "文艺");
		ok(r -> HttpGetRequestClub.albumAdd(app, "club", id, null, "春季写生", 0, r));
		ClubAlbumActivity albums = (ClubAlbumActivity) open(a -> ClubAlbumActivity.start(a, "club", id));
		AdapterView<?> grid = (AdapterView<?>) v(albums, "grid");
		until(() -> grid.getAdapter().getCount() == 1);
		String albumId = info(id).getAlbum().get(0).getId();
		// Deleted behind the screen's back, so only the refresh can learn of it.
		ok(r -> HttpGetRequestClub.albumDelete(app, "club", id, albumId, r)); // deleted from another phone
		albums.onHeaderRefresh(null);
		until(() -> grid.getAdapter().getCount() == 0);
	}

	@Test
	public void aTapAfterAnAlbumIsDeletedOpensTheAlbumShown() {
		signIn("13900000001");
		String id = createClub("美术社", "文艺");
		ok(r -> HttpGetRequestClub.albumAdd(app, "club", id, null, "春季写生", 0, r));
		ok(r -> HttpGetRequestClub.albumAdd(app, "club", id, null, "秋季写生", 0, r));
		ClubAlbumActivity albums = (ClubAlbumActivity) open(a -> ClubAlbumActivity.start(a, "club", id));
		AdapterView<?> grid = (AdapterView<?>) v(albums, "grid");
		until(() -> grid.getAdapter().getCount() == 2);
		// Item 1 is the album that stays, since the tick below deletes item 0.
		String kept = ((ClubAlbumEntity) grid.getAdapter().getItem(1)).getId();
		click(albums, "header_right");
		tick(grid);
		click(albums, "delete_ibtn");
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		until(() -> grid.getAdapter().getCount() == 1);
		click(albums, "header_right");
		// After the delete, position 0 is the kept album, and that is the one the tap opens.
		grid.performItemClick(null, 0, 0);
		assertEquals(kept, follow().getIntent().getStringExtra("album_id"));
	}

	@Test
	public void pullUpInAnEmptyAlbum() {
		signIn("13900000001");
		String id = createClub("摄影社", "文艺");
		ok(r -> HttpGetRequestClub.albumAdd(app, "club", id, null, "新相册", 0, r));
		String albumId = info(id).getAlbum().get(0).getId();
		ClubAlbumPreActivity photos = (ClubAlbumPreActivity) open(a -> ClubAlbumPreActivity.start(a, "club", id, albumId));
		until(() -> v(photos, "header_right2").getVisibility() == View.VISIBLE);
		photos.onFooterRefresh(null); // no photo yet, so nothing to page from
		// The pull-up in an empty album leaves the grid at zero rows and throws nothing.
		assertEquals(0, ((AdapterView<?>) v(photos, "grid")).getAdapter().getCount());
	}

	@Test
	public void clubListByTagAndSearch() {
		signIn("13900000001");
		createClub("篮球社", "体育");
		String choir = createClub("合唱团", "音乐");
		signIn("13900000002");
		ClubListActivity list = (ClubListActivity) open(ClubListActivity::launch);
		AdapterView<?> grid = (AdapterView<?>) v(list, "gridView");
		until(() -> grid.getAdapter().getCount() == 2);
		// The tag labels list the clubs' tags, and slot 5 holds "体育".
		assertEquals("体育", text(list, "lable5_tv"));

		// A tag label filters the grid to its clubs. "全部" shows every club again.
		click(list, "lable5_tv");
		until(() -> grid.getAdapter().getCount() == 1);
		assertTrue(host.screenText().contains("篮球社"));
		click(list, "lable1_tv");
		until(() -> grid.getAdapter().getCount() == 2);
		// Typing alone filters, with no search button.
		type(list, "search_ed", "合唱");
		until(() -> grid.getAdapter().getCount() == 1);
		grid.performItemClick(null, 0, 0);
		// Tapping the one result opens the detail of that club, by id.
		assertEquals(choir, follow().getIntent().getStringExtra("clubid"));
	}

	@Test
	public void selectAndSwitchClub() {
		signIn("13900000001");
		String first = createClub("围棋社", "学术");
		String second = createClub("登山社", "体育");

		ClubSelectActivity select = (ClubSelectActivity) open(ClubSelectActivity::launch);
		ListView rows = (ListView) v(select, "list");
		// Three rows for two clubs. Row 1 is the first club created, which the screen returns as
		// its result and then closes.
		until(() -> rows.getAdapter().getCount() == 3);
		rows.performItemClick(null, 1, 0);
		assertTrue(select.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		assertEquals(first, ((ClubListEntity) shadowOf(select).getResultIntent().getSerializableExtra("data")).getId());

		ClubSwitchActivity switcher = (ClubSwitchActivity) open(ClubSwitchActivity::start);
		ListView sections = (ListView) v(switcher, "list");
		until(() -> sections.getAdapter() != null);
		// Section 0 is the clubs the user belongs to. Its grid item 1 is the second club, and
		// picking it broadcasts change_main_state with index 10 and that club's id.
		View joined = sections.getAdapter().getView(0, null, sections);
		assertEquals("已加入", ((TextView) joined.findViewById(id("catalog"))).getText().toString());
		((AdapterView<?>) joined.findViewById(id("noScrollGridView1"))).performItemClick(null, 1, 0);
		assertTrue(switcher.isFinishing());
		Intent change = lastBroadcast();
		assertEquals("change_main_state", change.getAction());
		assertEquals(10, change.getIntExtra("index", 0));
		assertEquals(second, change.getStringExtra("data"));
	}

	@Test
	public void qrImageShownAndSaved() throws Exception {
		signIn("13900000001");
		String id = createClub("天文社", "学术");
		ClubEwmActivity qr = (ClubEwmActivity) open(a -> ClubEwmActivity.start(a, "club", id));
		ImageView image = (ImageView) v(qr, "ewm_im");
		// Waits until the image is more than 32 pixels wide, which the fetched code is.
		until(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 32);
		// The save is expected to land at the gallery's first item, whose written bytes are
		// captured here.
		Uri saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"); // the phone's gallery takes it
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		shadowOf(app.getContentResolver()).registerOutputStream(saved, bytes);
		image.performLongClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(id("btn_saveto")).performClick();
		// Picking "save" closes the menu, writes the image and names the saved Uri in a toast.
		assertFalse(menu.isShowing());
		assertTrue(bytes.size() > 0);
		assertEquals("图片已保存到" + saved, ShadowToast.getTextOfLatestToast());

		// The image is a QR code of the club's share address.
		BufferedImage png = ImageIO.read(new URL("http://hd.app.example/index.php?app=api&mod=index&ac=imgcode&clubid=" + id));
		int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
		assertEquals("http://hd.campus.example/share?clubid=" + id, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText());
	}

	// ---------------------------------------------------------------- the user's and the system's part

	/** Signs up once (SMS code, register) and signs in as the login screen does, saving login info and flag; school 1. */
	private LoginInfoEntity signIn(String mobile) {
		// add returns false for a number seen before, so the SMS code and registration happen once
		// per number per test.
		if (registered.add(mobile)) {
			ok(r -> HttpGetRequestUser.getSms(app, mobile, r));
			// The code the server issued for this number.
			ok(r -> HttpGetRequestUser.regPost(app, mobile, "secret1", StubServer.smsCode(mobile), r));
		}
		ok(r -> HttpGetRequestUser.loginPost(app, mobile, "secret1", r));
		// Setting the profile gives school "1", "101" and the name "用户" plus the last four digits
		// of the mobile. Its reply is the login info the screens read.
		Object data = ok(r -> HttpGetRequestUser.postUpdatemessage(app, null, null, "1", "101", null, null, "用户" + mobile.substring(7),
				null, null, null, null, null, null, null, null, null, null, null, 0, r));
		LoginInfoEntity info = new Gson().fromJson(data.toString(), LoginInfoEntity.class);
		// Saved as the login screen does, so screens opened next see a signed-in user.
		AppPreferences.saveLoginInfo(app, info);
		AppPreferences.setFlag(app, true);
		return info;
	}

	/** A club of the signed-in user, made as the settings screen does; its id. */
	private String createClub(String name, String tags) {
		// clubAdd returns no id, so the club is found by name among the user's clubs. With two
		// clubs of the same name, the first listed wins.
		ok(r -> HttpGetRequestClub.clubAdd(app, null, null, null, null, null, name, name + "口号", name + "介绍", tags, 1, r));
		for (ClubListEntity c : myClubs().getMyclub())
			if (c.getClubname().equals(name))
				return c.getId();
		// The club was not found, so the create did not reach the server.
		throw new AssertionError(name);
	}

	private ClubSwitchEntityWap myClubs() {
		return new Gson().fromJson(ok(r -> HttpGetRequestClub.clubMy(app, r)).toString(), ClubSwitchEntityWap.class);
	}

	private ClubDetailEntity info(String id) {
		return new Gson().fromJson(ok(r -> HttpGetRequestClub.clubInfo(app, id, r)).toString(), ClubDetailEntity.class);
	}

	private String upload() throws Exception {
		Object key = ok(r -> {
			try {
				// uploadImage throws a checked exception, which a Consumer may not, so it is
				// wrapped.
				ImageUploader.uploadImage(app, png(), r);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return key.toString();
	}

	private static byte[] png() throws Exception {
		// A 40 by 30 image with one red pixel: a small but valid PNG.
		BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		img.setRGB(3, 3, 0xff0000);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static File pngFile() throws Exception {
		File f = File.createTempFile("photo", ".png");
		// Removed when the test JVM exits.
		f.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(png());
		}
		return f;
	}

	/** What the app's HTTP layer hands a callback. */
	private static final class Reply implements ICallback {
		/**
		 * Volatile because the HTTP layer may call back on another thread, while until reads it on
		 * the test thread.
		 */
		volatile boolean done;
		Object data;
		String msg;

		public void success(Object o) {
			data = o;
			done = true;
		}

		public void fail(String m) {
			msg = m;
			done = true;
		}
	}

	/**
	 * Runs one HTTP call, waits for either answer and fails with the server's message if it was an
	 * error. The success data is returned.
	 */
	private Object ok(Consumer<ICallback> call) {
		Reply r = new Reply();
		call.accept(r);
		until(() -> r.done);
		assertNull(r.msg, r.msg);
		return r.data;
	}

	/**
	 * Polls the condition and runs the main looper for 40 ms between checks, so replies and posted
	 * work can arrive. It gives up after 10 seconds.
	 */
	private void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			// Checked before each wait, so a condition that never holds fails with "timed out".
			assertTrue("timed out", System.currentTimeMillis() < end);
			host.settle(40);
		}
	}

	/** Starts a screen as its caller does (the given start call on a calling screen). */
	private Activity open(Consumer<Activity> start) {
		// A blank activity plays the caller. Whatever it starts is then built and made current by
		// follow.
		start.accept(Robolectric.buildActivity(Activity.class).setup().get());
		return follow();
	}

	private Activity follow() {
		// Fails unless a screen is started within a second of quiet.
		assertTrue(host.follow(1000));
		return host.current;
	}

	/** The join form a club's detail starts, loaded. */
	private Activity joinForm(Intent intent) {
		host.current = Robolectric.buildActivity(MemberInfoActivity.class, intent).setup().get();
		// The submit button reads "提交" once the form has loaded.
		until(() -> text(host.current, "bottom1_btn").equals("提交"));
		return host.current;
	}

	private Activity next(Activity screen, String idName) {
		click(screen, idName);
		return follow();
	}

	/** The child finished: its result reaches the caller as the system delivers it. */
	private void returnTo(Activity caller, int requestCode, Activity child) {
		// The child must have finished itself. Its own result code and intent go to the caller, as
		// the system would deliver them.
		assertTrue(child.isFinishing());
		host.current = caller;
		shadowOf(caller).callOnActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private Intent lastBroadcast() {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// The most recent broadcast the app sent, whatever its action.
		return sent.get(sent.size() - 1);
	}

	private int id(String name) {
		// Ids are looked up by name in the app's own package.
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	private View v(Activity screen, String idName) {
		return screen.findViewById(id(idName));
	}

	private String text(Activity screen, String idName) {
		return ((TextView) v(screen, idName)).getText().toString();
	}

	private void click(Activity screen, String idName) {
		v(screen, idName).performClick();
		// A click lets the looper run briefly, so that replies from the server start coming in.
		// type only sets the text.
		host.settle(40);
	}

	private void type(Activity screen, String idName, String text) {
		((TextView) v(screen, idName)).setText(text);
	}

	private View popup() {
		PopupWindow window = shadowOf(app).getLatestPopupWindow();
		// Only a popup that is showing counts, so a closed one fails here.
		assertTrue(window.isShowing());
		return window.getContentView();
	}

	private void popupClick(String idName) {
		popup().findViewById(id(idName)).performClick();
		host.settle(40);
	}

	/** A row of the showing list popup (the detail screen's menu, an area's options). */
	private void menuRow(int row) {
		ListView rows = (ListView) popup().findViewById(id("list"));
		// The row is passed as both position and id.
		rows.performItemClick(null, row, row);
		host.settle(40);
	}

	private void popupRow(int row) {
		menuRow(row);
	}

	/** The tag texts laid out in a tag container, joined by commas. */
	private String tags(Activity screen, String idName) {
		// Each child of the container is a row of tag views. All texts are joined by commas across
		// rows, e.g. a row with "宣传部" and "外联部" gives "宣传部,外联部", and an empty container gives "".
		StringBuilder b = new StringBuilder();
		ViewGroup rows = (ViewGroup) v(screen, idName);
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++)
				b.append(b.length() > 0 ? "," : "").append(((TextView) row.getChildAt(j)).getText());
		}
		return b.toString();
	}

	private View tag(Activity screen, String idName) {
		// The first tag of the first row; it fails if the container is empty.
		return ((ViewGroup) ((ViewGroup) v(screen, idName)).getChildAt(0)).getChildAt(0);
	}

	/** How many pictures the viewer gets when the first photo of the album grid is tapped. */
	private int viewerPictures(Activity photos) {
		((AdapterView<?>) v(photos, "grid")).performItemClick(null, 0, 0);
		// The viewer's "datas" extra is an array of the pictures handed to it.
		return ((Object[]) shadowOf(photos).getNextStartedActivityForResult().intent.getSerializableExtra("datas")).length;
	}

	/** Ticks the first cell's box of an album grid in edit mode. */
	private void tick(AdapterView<?> grid) {
		// getView builds a fresh cell for position 0. Its checkbox's click handler marks that item
		// as ticked.
		View cell = grid.getAdapter().getView(0, null, grid);
		cell.findViewById(id("media_cbx")).performClick();
	}
}
