/*
 * Shows the "My" page with one of two panels, chosen from the stored login flag: a logged-in panel
 * (avatar, nickname and menu entries) or a logged-out panel (login and register buttons). The
 * views that refresh() needs are static, so other screens can call refresh() after login or logout
 * to switch panels and reload the avatar and name. onDestroyView clears those statics again. Each
 * menu click starts a separate activity, and a restored state marked isConflict skips all view
 * setup.
 */
package com.cyrevo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.club.ClubEwmActivity;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.my.MyAttentionListActivity;
import com.cyrevo.my.MyInfoActivity;
import com.cyrevo.my.MySetingActivity;
import com.cyrevo.my.MySuggestActivity;
import com.cyrevo.my.MyThemeListActivity;
import com.cyrevo.ui.LoginRegisterActivity;
import com.cyrevo.ui.MainActivity;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;

/**
 * 我页面
 */
public class MyFragment extends Fragment implements View.OnClickListener {
	/**
	 * Static so that refresh() can reach it without an instance; onDestroyView also uses it to
	 * tell whether the statics belong to this fragment's view.
	 */
	private static View loginLayout; // 未登录的时候的视图
	private Button toLoginBtn; // 去登录的按钮
	private Button toRegistBtn; // 去注册的按钮

	private static View loggedInLayout; // 已登录的时候的视图
	private static ImageView userIcon; // 用户头像
	private static TextView nameText; // 用户昵称

	private TextView mySupportText; // 意见反馈

	private TextView headerLeft;
	private TextView headerTitle;

	private View ewmLayout; // 二维码
	private ImageView ewmImage;
	private View myInfoLayout; // 修改个人资料布局

	private View myThemeView; // 我的话题
	private View myAttentionView; // 我关注
	private View myPraiseView; // 我赞过
	private View myDormitoryView; // 我的寝室
	private View mySupportView; // 帮助与反馈
	private View mySzView; // 设置

	/**
	 * Assigned in onActivityCreated; updateUserInfo relies on it being set before it runs.
	 */
	private static com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private static boolean isLoggedIn; // 是否已经登录
	private static FragmentActivity activity; // 上下文对象

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read here, before the views exist; onActivityCreated uses this value to pick the visible
		// panel.
		isLoggedIn = AppPreferences.getFlag(this.getActivity());
		return inflater.inflate(R.layout.fragment_my, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// When restored after a conflict, this returns before any view is bound or listener is
		// set, so the static fields keep whatever they held and refresh() returns early while they
		// are null.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
			return;
		}

		activity = getActivity();
		imageLoader = CommonUtils2.getImageLoader();

		headerLeft = (TextView) getView().findViewById(R.id.header_left);
		headerTitle = (TextView) getView().findViewById(R.id.header_title);
		headerLeft.setVisibility(View.INVISIBLE);
		headerTitle.setText(R.string.my);

		// ////////已登录的状态的视图//////////
		loggedInLayout = getView().findViewById(R.id.islogin_layout);

		myInfoLayout = getView().findViewById(R.id.my_info_layout);

		userIcon = (ImageView) getView().findViewById(R.id.user_icon_im);
		nameText = (TextView) getView().findViewById(R.id.name_tv);
		ewmLayout = getView().findViewById(R.id.ewm_layout);
		ewmImage = (ImageView) getView().findViewById(R.id.ewm_im);

		myThemeView = getView().findViewById(R.id.my_theme_tv);
		myAttentionView = getView().findViewById(R.id.my_attention_tv);
		myPraiseView = getView().findViewById(R.id.my_praise_tv);
		myDormitoryView = getView().findViewById(R.id.my_dormitory_tv);
		mySupportView = getView().findViewById(R.id.my_support_tv);
		mySzView = getView().findViewById(R.id.my_sz_tv);

		// /////////////设置点击事件//////////////
		myInfoLayout.setOnClickListener(this);

		myThemeView.setOnClickListener(this);
		myAttentionView.setOnClickListener(this);
		myPraiseView.setOnClickListener(this);
		myDormitoryView.setOnClickListener(this);
		mySzView.setOnClickListener(this);

		ewmLayout.setOnClickListener(this); // 二维码
		mySupportView.setOnClickListener(this); // 意见反馈

		// ////////未登录的时候的状态//////
		loginLayout = getView().findViewById(R.id.login_layout);

		toLoginBtn = (Button) getView().findViewById(R.id.to_login_btn);
		toLoginBtn.setOnClickListener(this);

		toRegistBtn = (Button) getView().findViewById(R.id.to_regist_btn);
		toRegistBtn.setOnClickListener(this);

		if (isLoggedIn) {
			loggedInLayout.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.GONE);
			// Runs only after imageLoader, userIcon and nameText have been assigned above, because
			// updateUserInfo uses them.
			updateUserInfo();
		} else {
			loggedInLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
		}

		// The dormitory entry is hidden in both panels, even though its click listener was set
		// above.
		myDormitoryView.setVisibility(View.GONE);

		// 意见反馈
		mySupportText = (TextView) getView().findViewById(R.id.my_support);
		// The first span covers the four title characters and the second span covers the rest,
		// including the closing bracket.
		SpannableString ss = new SpannableString("意见反馈(如采纳奖励10-100话费)");
		int sstr = ss.length();
		// The int constructor of AbsoluteSizeSpan takes pixels, so these sizes do not scale with
		// screen density.
		ss.setSpan(new AbsoluteSizeSpan(32), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new AbsoluteSizeSpan(14), 4, sstr, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mySupportText.setText(ss);

	}

	@Override
	public void onDestroyView() {
		// Clears the statics only when loginLayout is this fragment's own view, so a newer
		// instance that has already rebound them is left untouched.
		if (getView() != null && loginLayout != null && loginLayout == getView().findViewById(R.id.login_layout)) {
			loginLayout = null;
			loggedInLayout = null;
			userIcon = null;
			nameText = null;
			activity = null;
		}
		super.onDestroyView();
	}

	// 更新用户信息
	private static void updateUserInfo() {
		// Rechecks the flag itself, so a call while logged out leaves the avatar and name
		// unchanged.
		if (AppPreferences.getFlag(activity)) {
			LoginInfoEntity loginInfoEntity = AppPreferences.getLoginInfo(activity);
			imageLoader.displayImage(loginInfoEntity.getAvatar(), userIcon, CommonUtils2.getLoadingImageOptions());
			nameText.setText(loginInfoEntity.getUname());
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.to_login_btn: // 登录
			// The boolean selects login (true) or register (false) within the same activity.
			LoginRegisterActivity.start(getActivity(), true);
			break;
		case R.id.to_regist_btn: // 注册
			LoginRegisterActivity.start(getActivity(), false);
			break;
		case R.id.ewm_layout: // 二维码
			ClubEwmActivity.start(this.getActivity(), "user", "");
			break;

		case R.id.my_theme_tv: // 我的话题
			MyThemeListActivity.start(getActivity());
			break;
		case R.id.my_info_layout: // 個人资料修改
			MyInfoActivity.start(getActivity());
			break;
		case R.id.my_attention_tv: // 我的关注
			// Unlike the other cases, this passes the static activity field rather than
			// getActivity().
			MyAttentionListActivity.start(activity);
			break;
		case R.id.my_support_tv: // 意见反馈
			MySuggestActivity.start(getActivity());
			break;
		case R.id.my_sz_tv: // 设置
			MySetingActivity.start(getActivity());
		default:
			break;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Assumes the host is MainActivity. A conflict takes precedence over account removal, and
		// only the conflict flag is read back in onActivityCreated.
		if (((MainActivity) getActivity()).isConflict) {
			outState.putBoolean("isConflict", true);
		} else if (((MainActivity) getActivity()).isAccountRemoved()) {
			outState.putBoolean("account_removed", true);
		}
	}

	/**
	 * 刷新用户信息
	 */
	public static void refresh() {
		// Public entry point for other screens. It does nothing unless a My page view currently
		// exists.
		if (activity == null || loginLayout == null || loggedInLayout == null) {
			return;
		}
		// Rereads the stored flag; updateUserInfo then loads the avatar and name only if the flag
		// is now set.
		isLoggedIn = AppPreferences.getFlag(activity);
		loggedInLayout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
		loginLayout.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
		updateUserInfo();
	}
}
