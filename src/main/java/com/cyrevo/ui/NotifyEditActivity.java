/*
 * Composes and sends a club notice. The club id and type come from the launching intent. Tapping
 * the user row opens member selection, whose result (request code 30003) fills the admin, job,
 * department, area and key filters and shows up to three chosen members. The header's right button
 * validates the text and recipients, shows an uploading dialog and posts the notice with a
 * NotifyEditCallback. Two toggle images switch sfState between 0 and 1.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.member.MemberNewSelectActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

/**
 * 发布通知页
 * 
 */
public class NotifyEditActivity extends MyBaseActivity implements View.OnClickListener {


	/**
	 * Set first thing in checkNetworkTipsBar; the hideKeyboard call in onCreate and every request
	 * read it afterwards.
	 */
	NotifyEditActivity activity;

	private View rootView;
	private ArrayList<ImageView> avatarViews;
	private ArrayList<TextView> nameViews;
	private EditText contentEdit;
	private ImageView sfOpenImage;
	private ImageView sfCloseImage;
	private View userLayout;
	private TextView name1;
	private TextView name2;
	private TextView name3;
	private ImageView icon1;
	private ImageView icon2;
	private ImageView icon3;
	private boolean flag;
	private String type;
	private String adminId;
	private String clubId;
	private String jobId;
	private String departmentsId;
	private String areasId;
	private String adminName;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Passed to member selection on each tap of the user row and replaced by each selection
	 * result.
	 */
	private ArrayList<MembersEntity> members = new ArrayList<MembersEntity>();
	private int sfState = 0;
	Dialog progressDialog;
	private String key;
	/**
	 * When true, the notice is sent with a null admin id instead of the selected ones.
	 */
	private boolean isSelectAll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkNetworkTipsBar();
		CommonUtils2.hideKeyboard(activity);
		bindHeaderViews();
	}

	private void bindHeaderViews() {
		
	}

	@SuppressWarnings("deprecation")
	private void checkNetworkTipsBar() {
		activity = this;
		Drawable dw = this.getResources().getDrawable(R.drawable.top_wc);
		initHeader(dw);

		headerTitle.setText(R.string.notifys);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		userLayout = findViewById(R.id.user_layout);
		contentEdit = (EditText) findViewById(R.id.notify_content_ed);

		icon1 = (ImageView) findViewById(R.id.user_icon1_im);
		icon2 = (ImageView) findViewById(R.id.user_icon2_im);
		icon3 = (ImageView) findViewById(R.id.user_icon3_im);
		name1 = (TextView) findViewById(R.id.user1_tv);
		name2 = (TextView) findViewById(R.id.user2_tv);
		name3 = (TextView) findViewById(R.id.user3_tv);
		avatarViews = new ArrayList<ImageView>();
		nameViews = new ArrayList<TextView>();
		// Slots are stored in reverse order, so list index 0 is icon3/name3 and the first selected
		// member appears in the third slot.
		avatarViews.add(icon3);
		avatarViews.add(icon2);
		avatarViews.add(icon1);
		nameViews.add(name3);
		nameViews.add(name2);
		nameViews.add(name1);

		sfOpenImage = (ImageView) findViewById(R.id.is_sf_open_im);
		sfCloseImage = (ImageView) findViewById(R.id.is_sf_close_im);

		userLayout.setOnClickListener(this);
		sfOpenImage.setOnClickListener(this);
		sfCloseImage.setOnClickListener(this);
		type = getIntent().getStringExtra("type");
		clubId = getIntent().getStringExtra("clubid");
		imageLoader = CommonUtils2.getImageLoader();
		displayOptions = CommonUtils2.getLoadingImageOptions();
		progressDialog = CommonUtils2.createUploadingDialog(activity);
	}

	private void initViews() {
		String content = contentEdit.getText().toString();
		// The content check runs first, so with neither field filled only the content prompt
		// appears and no dialog is shown.
		if(StringUtils.isBlank(content)){
			CommonUtils2.showToast(activity, "请输入通知内容");
			return;
		}
		if(StringUtils.isBlank(adminId)) {
			CommonUtils2.showToast(activity, "请选择参与者");
			return;
		}

		progressDialog.show();
		String sendAdminId = adminId;
		// Selecting everyone sends a null admin id; the department, job, area and key filters are
		// still sent.
		if(isSelectAll) {
			sendAdminId = null;
		}
		HttpGetRequestClub.clubNotice(activity, clubId, content, sendAdminId, departmentsId, jobId, areasId, key, new NotifyEditCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 30003 is handled; any other result leaves the
		// current selection unchanged.
		if(resultCode==RESULT_OK && requestCode == 30003) {
			adminName = data.getStringExtra("adminName");
			adminId = data.getStringExtra("adminId");
			jobId = data.getStringExtra("jobId");
			departmentsId = data.getStringExtra("departmentsId");
			areasId = data.getStringExtra("areasId");
			key = data.getStringExtra("key");
			isSelectAll = data.getBooleanExtra("isSelectAll", false);
			// The selection replaces every filter, and isSelectAll becomes false when the extra is
			// absent.
			members = (ArrayList<MembersEntity>) data.getSerializableExtra("data");
			// All three slots are hidden first so members from an earlier, larger selection do not
			// stay visible.
			for(int i=0;i<3;i++) {
				avatarViews.get(i).setVisibility(View.GONE);
				nameViews.get(i).setVisibility(View.GONE);
			}
			if(members != null && members.size() > 0) {
				int size = members.size();
				for(int i=0;i<size;i++) {
					// Only the first three members are shown. Slots beyond the returned count are
					// hidden.
					if(i < 3) {
						avatarViews.get(i).setVisibility(View.GONE);
						nameViews.get(i).setVisibility(View.GONE);
						// Worked case: two members fill list slots 0 and 1, i.e. icon3/name3 and
						// icon2/name2, while icon1/name1 stay hidden.
						imageLoader.displayImage(members.get(i).getUinfo().getAvatar(), avatarViews.get(i), displayOptions);
						avatarViews.get(i).setVisibility(View.VISIBLE);
						nameViews.get(i).setText(members.get(i).getUinfo().getUname());
						nameViews.get(i).setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * Launches for a result with request code 50004, which NotifyListActivity checks to insert the
	 * new notice.
	 */
	public static void start(Activity activity2, String type, String clubId) {
		Intent intent = new Intent(activity2, NotifyEditActivity.class);
		intent.putExtra("clubid", clubId);
		intent.putExtra("type", type);
		activity2.startActivityForResult(intent, 50004);
		CommonUtils2.playTransition(activity2, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_notify_edit;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left:
				CommonUtils2.goBackWithAnimation(this);
				break;
			case R.id.user_layout:
				MemberNewSelectActivity.start(activity, clubId, members, false);
				break;
			case R.id.is_sf_open_im:
				sfOpenImage.setVisibility(View.INVISIBLE);
				sfCloseImage.setVisibility(View.VISIBLE);
				sfState = 0;
				break;
			case R.id.is_sf_close_im:
				sfOpenImage.setVisibility(View.VISIBLE);
				sfCloseImage.setVisibility(View.INVISIBLE);
				sfState = 1;
				break;
			case R.id.header_right:
				initViews();
				break;
		}
	}
}
