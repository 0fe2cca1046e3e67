/*
 * Shows one user's profile in two fragment tabs, with a remove action and a join action that
 * depend on the mode passed in state. The starters put id, uid and state in the intent. onCreate
 * builds the views and shows the first fragment, then initData reads the extras, starts the talk
 * load in MemberInfoFragment2 and requests the user's info for MemberInfoLoadCallback. Several
 * fields are static so fragments and listeners can reach them: MemberInfoFragment1 reads state,
 * and the static department popup uses instance and headerLeftView. A profile opened on top
 * overwrites these statics, so onResume restores them and onDestroy clears them only while they
 * still point here.
 */
package com.cyrevo.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.ablum.AlbumPreGalleryActivity2;
import com.cyrevo.costom.view.PopupInquiryDialog;
import com.cyrevo.costom.view.StringArrayPopup;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.entity.UserDataEntity;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class MemberInfoActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Mode of the most recently set up profile screen: one of the STATE_ constants below, or 0
	 * when the intent had no state.
	 */
	public static int state;
	public static int STATE_DELETE = 1001;
	public static int STATE_VIEW = 1002;
	public static int STATE_ADMIN = 1003;
	public static int STATE_JOIN = 1004;
	public static int STATE_SELF = 1005;

	View layoutView;
	String uid;
	String avatar;
	String userName;
	protected static String memberId;
	ImageView headerImage;
	UserDataEntity userData;
	ImageView userIcon;
	TextView nameText,headerRight;
	private Intent intent;
	// 图片下载器
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	
	private View bottomLayout;
	Button bottomButton1;
	Button bottomButton2;
	static ArrayList<ValueEntity> values;
	private static View headerLeftView;
	int position;
	Dialog loadingDialog;
	static MemberInfoActivity instance;
	/**
	 * Passed as the status argument of clubJoin; starts as "0".
	 */
	String joinStatus = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_info);
		instance = this;
		imageLoader = CommonUtils2.getImageLoader();
		displayOptions = CommonUtils2.getLoadingImageOptions();
		// Created here so joinClub can show it while the join request runs.
		loadingDialog = CommonUtils2.createUploadingDialog(instance);
		// initViews must run before initData, which hides the bottom buttons initViews looks up.
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A profile opened on top of this one and then closed has cleared the statics below.
		instance = this;
		headerLeftView = findViewById(R.id.header_left);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the statics only if no newer profile has taken them over, so closing this screen
		// leaves a live one's references intact.
		if (instance == this) {
			instance = null;
			headerLeftView = null;
		}
	}

	private void initData() {
		intent = getIntent();
		// Without a state extra this becomes 0, which matches none of the STATE_ constants.
		state = intent.getIntExtra("state", 0);
		uid = intent.getStringExtra("uid");
		memberId = intent.getStringExtra("id");
		position = intent.getIntExtra("position", -1);
		// Both bottom buttons start hidden whatever the state.
		bottomButton1.setVisibility(View.GONE);
		bottomButton2.setVisibility(View.GONE);
		// Starts the talk load before the user info request; MemberInfoFragment2 keeps this
		// activity and uid in static fields.
		MemberInfoFragment2.load(instance, uid);
		HttpGetRequestUser.getUserInfo(instance, uid, new MemberInfoLoadCallback(this));
	}
	private void initViews() {
		headerLeftView = findViewById(R.id.header_left);
		headerLeftView.setOnClickListener(this);
		headerRight = (TextView) findViewById(R.id.header_right);
		// The remove label starts hidden, and tapping it has an effect only in STATE_DELETE.
		headerRight.setText("移除");
		headerRight.setVisibility(View.GONE);
		headerRight.setOnClickListener(this);
		layoutView = findViewById(R.id.layout);
		headerImage = (ImageView) findViewById(R.id.header_im);
		userIcon = (ImageView) findViewById(R.id.user_icon_im);
		nameText = (TextView) findViewById(R.id.name_tv);
		bottomLayout = findViewById(R.id.bottom_layout);
		bottomButton1 = (Button) findViewById(R.id.bottom1_btn);
		bottomButton2 = (Button) findViewById(R.id.bottom2_btn);
		bottomButton1.setOnClickListener(this);
		bottomButton2.setOnClickListener(this);
		userIcon.setOnClickListener(this);
		// fragments[0] is the memberInfoFragment1 tab and fragments[1] the memberInfoFragment2
		// tab; one committed transaction hides both and shows the first.
		fragments = new Fragment[2];
		// Relies on instance, which onCreate sets before calling initViews.
		fragmentManager = instance.getSupportFragmentManager();
		fragments[0] = fragmentManager.findFragmentById(R.id.memberInfoFragment1);
		fragments[1] = fragmentManager.findFragmentById(R.id.memberInfoFragment2);
		transaction = fragmentManager.beginTransaction().hide(fragments[0]).hide(fragments[1]);
		transaction.show(fragments[0]).commit();
		//显示第一个
		
		initTabs();
	}
    Fragment[] fragments;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;
	private RadioGroup tabGroup;
	private RadioButton sayRadio;
	private RadioButton dataRadio;
	View dataView;
	View sayView;
	String clubId;
	@SuppressLint("ResourceAsColor") private void initTabs() {
		tabGroup = (RadioGroup) findViewById(R.id.member_info_rg);
		dataRadio = (RadioButton) findViewById(R.id.data_rb);
		sayRadio = (RadioButton) findViewById(R.id.say_rb);
		dataView = findViewById(R.id.data_tv);
		sayView = findViewById(R.id.say_tv);
		// Tab switching is handled by MemberInfoTabCheckedListener.
		tabGroup.setOnCheckedChangeListener(new MemberInfoTabCheckedListener(this));
	}
	/**
	 * Only STATE_DELETE asks for a result, under 50008, which MemberAdminActivity2 handles; other
	 * states start without one.
	 */
	public static void startWithState(Activity activity, String memberId,
			String uid, int state) {
		Intent intent = new Intent(activity, MemberInfoActivity.class);
		intent.putExtra("id", memberId);
		intent.putExtra("state", state);
		intent.putExtra("uid", uid);
		if (state == STATE_DELETE) {
			activity.startActivityForResult(intent, 50008);
		} else {
			activity.startActivity(intent);
		}
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}
	/**
	 * Always asks for a result under 50008 and also passes position, the caller's list index for
	 * this member.
	 */
	public static void startWithPosition(Activity activity, String memberId,
			String uid, int state, int position) {
		Intent intent = new Intent(activity, MemberInfoActivity.class);
		intent.putExtra("id", memberId);
		intent.putExtra("state", state);
		intent.putExtra("uid", uid);
		intent.putExtra("position", position);
		activity.startActivityForResult(intent, 50008);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	/**
	 * Asks for a result under 50006 and attaches the ValueEntity list as the data extra.
	 */
	public static void startWithData(Activity activity, String memberId,
			String uid, int state, ArrayList<ValueEntity> data) {
		Intent intent = new Intent(activity, MemberInfoActivity.class);
		intent.putExtra("state", state);
		intent.putExtra("uid", uid);
		intent.putExtra("id", memberId);
		intent.putExtra("data", data);
		activity.startActivityForResult(intent, 50006);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.header_left:
			finish();
			break;
		case R.id.bottom1_btn:
			joinClub();
			break;
		case R.id.bottom2_btn:
			// Opens chat only when the second button reads 发私信 (send private message) and the
			// profile belongs to someone other than the logged-in user.
			if ("发私信".equals(bottomButton2.getText())) {
				if(!uid.equals(AppPreferences.getLoginInfo(instance).getId())){
					Intent intent = new Intent(instance,ChatActivity.class);
					intent.putExtra("userId", uid);
					intent.putExtra("avatar", avatar);
					intent.putExtra("name", userName);
					startActivity(intent);
				}
			}
			break;
		case R.id.user_icon_im:
			// Taps before userData is set do nothing; after that the avatar opens alone in the
			// gallery at index 0.
			if (userData != null) {
				Object[] images = new Object[1];
				ImageEntity image = new ImageEntity();
				image.setPath(userData.getAvatar());
				images[0] = image;
				AlbumPreGalleryActivity2.start(instance, images, 0);
			}
			break;
		case R.id.header_right:
			showDeleteDialog();
			break;
		default:
			break;
		}
	}
	PopupInquiryDialog deleteDialog;
	private void showDeleteDialog() {
		// Only STATE_DELETE builds a dialog: confirming goes to ClubLeaveConfirmListener,
		// cancelling goes to MemberInfoDialogCancelListener.
		if (state == STATE_DELETE) {
			deleteDialog = new PopupInquiryDialog.Builder(instance).setTitle(R.string.tishi).setMessage(R.string.delete_hint)
					.setNegativeButton(R.string.cancel, new MemberInfoDialogCancelListener(this))
					.setPositiveButton(R.string.ok, new ClubLeaveConfirmListener(this)).create();
			deleteDialog.show();
		} else if (state == STATE_VIEW) {
			
		} else if (state == STATE_ADMIN){
			
		}
	}

	private void joinClub() {
		// Only STATE_JOIN acts, reading name, introduction and college from MemberInfoFragment1's
		// static views.
		if (state == STATE_DELETE) {
		} else if (state == STATE_VIEW) {
			
		} else if (state == STATE_ADMIN){
			
		} else if (state == STATE_JOIN) {
			String name = MemberInfoFragment1.getName();
			String intro = MemberInfoFragment1.getIntroduce();
			String college = MemberInfoFragment1.getCollege();
			// A blank name stops here with a toast asking for the user's name.
			if (StringUtils.isBlank(name)) {
				CommonUtils2.showToast(instance, "请输入您的姓名，方便联系");
			} else {
				// The dialog shows and the button stops taking clicks, so a second tap can't send
				// another join while ClubJoinCallback is pending.
				loadingDialog.show();
				bottomButton1.setClickable(false);
				HttpGetRequestClub.clubJoin(instance, clubId, name, joinStatus, "", intro, college, new ClubJoinCallback(this));
			}
		}
	}

	/**
	 * Static so MemberInfoFragment1 can call it; the popup is anchored at headerLeftView, and a
	 * null or empty departments array shows a toast instead.
	 */
	static public void showDepartmentPopup() {
		if (departments != null && departments.length != 0) {
			departmentPopup.showAtLocation(headerLeftView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
					0);
		} else {
			CommonUtils2.showToast(instance ,"暂无部门可选");
		}
	}

	static StringArrayPopup departmentPopup;
	static String[] departments;
}
