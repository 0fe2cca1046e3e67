/*
 * Collects a nickname, gender, school, enrollment year and an optional avatar, then posts them as
 * a profile update. The avatar comes from the camera or from a picked image, goes through
 * CropImageActivity, and the path in the crop result is both shown and kept for submission. The
 * school comes back from SelectSchoolActivity under request code 30001. onActivityResult and
 * onClick fill the state fields (iconPath, selectedSchool, sex), and submitProfile reads the text
 * views, checks them in order and posts everything with a PerfectDataCallback.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.SelectPhotoPopup;
import com.cyrevo.entity.SchoolInfoEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

/**
 * 完善资料
 * 
 */
public class PerfectDataActivity extends MyBaseActivity implements
		OnClickListener {

	/**
	 * Same object as this, assigned in onCreate before initViews, so the popup and toasts built
	 * from it get a non-null context.
	 */
	PerfectDataActivity		 activity;
	/**
	 * 头像
	 */
	private ImageView		 userIconView;
	/**
	 * 昵称
	 */
	private EditText		 nicknameEdit;
	/**
	 * 女
	 */
	private ImageView		 girlImage;
	/**
	 * 男
	 */
	private ImageView		 boyImage;
	/**
	 * 性别
	 */
	private TextView		 sexView;
	/**
	 * 学校
	 */
	private TextView		 schoolView;
	/**
	 * 入学时间
	 */
	private TextView		 inSchoolView;

	/**
	 * 图片加载imageLoader
	 */
	private ImageLoader imageLoader;
	/**
	 * 从相册选择图片对话框
	 */
	SelectPhotoPopup		 avatarPopup;
	private String			 pendingValueOld	= null;
	/**
	 * 选择性别
	 */
	private String			 sex			  = "female";

	/**
	 * 相机的Uri
	 */
	private Uri				 cameraImageUri;
	/**
	 * Path taken from the crop result for request code 20001; it stays null, and is posted as
	 * null, until an avatar has been cropped.
	 */
	private String           iconPath;
	/**
	 * The next three fields are overwritten from the views on every submit, so they only hold the
	 * values of the last attempt.
	 */
	private String           nickname;
	private String           enrollYear;
	/**
	 * 选择的学校
	 */
	private SchoolInfoEntity	 selectedSchool;
	/**
	 * Filled from the school text view at submit time, while the id posted is taken from
	 * selectedSchool.
	 */
	private String           schoolName;
	private String           schoolId;
	/**
	 * 
	 * 弹出框点击监听事件
	 */
	private OnClickListener	 popupListener	    = new PerfectDataClickListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// 图片加载器
		imageLoader = CommonUtils2.getImageLoader();
		// initViews needs activity (set above) for the popup it creates.
		initViews();
	}

	/**
	 * Bind view fields to controllers
	 */
	private void initViews() {
		// Runs before the header views are used on the next lines.
		initHeader(getResources().getDrawable(R.drawable.top_wc));

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerTitle.setText(R.string.perfect_data);

		// 绑定id对应的控件
	    userIconView = (ImageView) findViewById(R.id.user_icon_im);
		nicknameEdit = (EditText) findViewById(R.id.nickname_ed);
		girlImage = (ImageView) findViewById(R.id.girl_im);
		boyImage = (ImageView) findViewById(R.id.boy_im);
		sexView = (TextView) findViewById(R.id.sex_tv);

		schoolView = (TextView) findViewById(R.id.school_tv);
		inSchoolView = (TextView) findViewById(R.id.in_school_tv);

		userIconView.setOnClickListener(this);
		schoolView.setOnClickListener(this);
		inSchoolView.setOnClickListener(this);
		girlImage.setOnClickListener(this);
		boyImage.setOnClickListener(this);
		// 初始化弹出框
		avatarPopup = new SelectPhotoPopup(activity, popupListener);
	}

	/**
	 * 上提交送完善用户信息
	 */
	private void submitProfile() {
		// Values are read from the views at submit time, not kept in sync while the user edits.
		nickname = nicknameEdit.getText().toString();
		schoolName = schoolView.getText().toString();
		enrollYear = inSchoolView.getText().toString();

		// Checks run in screen order and only the first blank field gets a toast; for example,
		// with a nickname but no school the user sees "请选择学校" and nothing is sent.
		if (StringUtils.isBlank(nickname)) {
			CommonUtils2.showToast(activity, "请输入昵称");
		} else if (StringUtils.isBlank(schoolName)) {
			CommonUtils2.showToast(activity, "请选择学校");
		} else if (StringUtils.isBlank(enrollYear)) {
			CommonUtils2.showToast(activity, "请选择入学年份");
		} else {
			/**
			 * 取得学校id
			 */
			schoolId = selectedSchool.getId();

			// Only the first four characters of the enrollment text are sent as the year, and sex
			// is "female" unless the boy image was tapped.
			HttpGetRequestUser.postUpdatemessage(activity, null, iconPath,
					schoolId, null,
					enrollYear.substring(0, 4), null, nickname, null, sex,
					null, null, null, null, null, null, null, null, null, 1,
					new PerfectDataCallback(this));
		}
	}

	/**
	 * 提交成功返回主界面
	 */
	public void bindHeaderViews() {
		// main界面
		Intent intent = new Intent("change_main_state");
		// Broadcast with action "change_main_state" and index 5; the receiver decides what the
		// index means.
		intent.putExtra("index", 5);
		sendBroadcast(intent);
	}

	/**
	 * Handle the result of activity intent
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 拍照返回时data可能为空
		if (data != null || requestCode == 10050) {
			String filePath = null;
			switch (requestCode) {
			case 10050:
				// Camera and gallery both route into the crop screen with request code 20001, so
				// only case 20001 ever sets the avatar.
				if (resultCode == Activity.RESULT_OK) {
					if (cameraImageUri != null) {
						Intent intent = new Intent(this, CropImageActivity.class);
						intent.putExtra("imagePath", cameraImageUri.toString());
						intent.putExtra("type", CropImageActivity.TYPE_UPLOAD);
						startActivityForResult(intent, 20001);
						CommonUtils2.playTransition(this,
								TransitionType.PUSH_LEFT);
					}
				}
				break;
			case 20002:
				if (resultCode == Activity.RESULT_OK) {
					Uri imageUri = data.getData();
					// Gallery pick: the content Uri is turned into a file path through the
					// MediaStore DATA column when possible.
					Cursor cursor = getContentResolver().query(imageUri,
							new String[] { Media.DATA }, null, null, null);
					if (cursor != null) {
						cursor.moveToFirst();
						filePath = cursor.getString(cursor.getColumnIndex(Media.DATA));
						if (!TextUtils.isEmpty(filePath)) {
							filePath = "file://" + filePath;
						} else {
							filePath = imageUri.toString();
						}
						cursor.close();
					} else {
						filePath = imageUri.toString();
					}
					if (filePath != null) {
						Intent intent = new Intent(this, CropImageActivity.class);
						intent.putExtra("imagePath", filePath);
						intent.putExtra("type", CropImageActivity.TYPE_UPLOAD);
						startActivityForResult(intent,
								20001);
						CommonUtils2.playTransition(this,
								TransitionType.PUSH_LEFT);
					} else {
						CommonUtils2.showToastById(activity, R.string.tips_select_image_error);
					}
				}
				break;
			case 20001:
				if (resultCode == Activity.RESULT_OK) {
					// The "data" extra is a relative path that is appended to the image host to
					// display it, and the same relative value is posted later.
					iconPath =  data.getStringExtra("data");
					
					imageLoader.displayImage("http://images.example/"
									+ iconPath, userIconView,
							CommonUtils2.getLoadingImageOptions());
				}
				break;
			case 30001:
	
				// 选择学校
				selectedSchool = (SchoolInfoEntity) data.getSerializableExtra("SchoolInfoEntity");
				schoolView.setText(selectedSchool
						.getSchoolname());
				break;
			}
		}
	}

	/**
	 * 拍照获取头像
	 */
	public void checkNetworkTipsBar() {
		// Camera capture needs mounted external storage for the output file.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The Uri is kept in a field because the capture result returns no picture; case 10050
			// reads it back.
			cameraImageUri = CommonUtils2.getOutputMediaUri(CommonUtils2.MEDIA_TYPE_IMAGE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
			startActivityForResult(intent, 10050);
		} else {
			CommonUtils2.showToastById(activity, R.string.msg_nosdcard);
		}
	}

	/**
	 * 处理点击事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_left:// 返回按钮
			CommonUtils2.goBackWithAnimation(activity);
			break;
		case R.id.user_icon_im:// 头像
			CommonUtils2.hideKeyboard(activity);
			// The keyboard is hidden first so the bottom popup is not covered.
			avatarPopup.showAtLocation(userIconView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.school_tv://学校
			// Passes false for the boolean "data" extra; the chosen school returns under request
			// code 30001.
			SelectSchoolActivity.start(activity, false);
			break;
		case R.id.girl_im:// 女
			// 设置点击女生
			sex = "female";
			sexView.setText("女");
			// The tapped gender image is hidden and the other shown, so only the option that can
			// still be picked stays visible; sexView shows the current choice.
			boyImage.setVisibility(View.VISIBLE);
			girlImage.setVisibility(View.INVISIBLE);
			
			break;
		case R.id.boy_im:// 男
			sex = "male";
			sexView.setText("男");
			boyImage.setVisibility(View.INVISIBLE);
			girlImage.setVisibility(View.VISIBLE);
			break;
		case R.id.in_school_tv:// 入学时间
			CommonUtils2.showDatePicker(activity, inSchoolView);
			break;
		case R.id.header_right:// 提交
			submitProfile();
			break;
		}
	}

	/**
	 * Initialize the activity content's view.
	 */
	@Override
	public int getContentLayoutId() {
		return R.layout.activity_prefect_data;
	}

	/**
	 * 跳转到此界面
	 * 
	 * @param srcActivity
	 */
	public static void start(Activity srcActivity) {
		// Plain startActivity: this screen reports back only through the broadcast in
		// bindHeaderViews.
		srcActivity.startActivity(new Intent(srcActivity,
				PerfectDataActivity.class));
		CommonUtils2.playTransition(srcActivity,
				TransitionType.PUSH_LEFT);
	}
}
