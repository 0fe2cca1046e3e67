/*
 * Edits the user's profile. onCreate binds the views and requests the stored profile with a
 * UserDataCallback bound to this activity; bindHeaderViews then copies userData into the fields,
 * the gender icons and up to three hobby tags. Taps change the gender or open a date picker, the
 * QR code screen, the school info screen, the label screen or the photo popup. Results from the
 * camera, the gallery, cropping and the label screen come back through onActivityResult and update
 * avatarKey, the tags and labelsJoined. The right header button sends all of this in one
 * postUpdatemessage call with a SaveInfoCallback.
 */
package com.cyrevo.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.club.ClubEwmActivity;
import com.cyrevo.club.ClubLabelSetActivity;
import com.cyrevo.costom.view.SelectPhotoPopup;
import com.cyrevo.entity.UserDataEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.ui.CropImageActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class MyInfoActivity extends MyBaseActivity implements
		View.OnClickListener {

	MyInfoActivity activity;
	private Drawable titleBackground;
	
	private ImageView avatarView;
	EditText nickNameEdit;
	EditText nameEdit;
	private ImageView boyIcon;
	private ImageView girlIcon;
	private TextView sexText;
	private TextView birthdayText;
	private ImageView qrCodeView;
	private EditText signatureEdit;

	/**
	 * Sent as it is on save; it is set from userData and then to "male" or "female" by the gender
	 * icon taps.
	 */
	String gender;
	/**
	 * Set only by a crop result (request 20001), so a save sends null here unless a new picture
	 * was cropped on this screen.
	 */
	String avatarKey;
	private String[] hobbies;
	/**
	 * Comma-joined labels, built only from a label-screen result; the save sends it as the hobbies
	 * text, or null when it was never built or the last result was empty.
	 */
	private StringBuffer labelsJoined;
	private String hobbiesText;
	/**
	 * Current label list: filled from the profile's hobbies and replaced by the label-screen
	 * result, then copied into selectedLabels when the label screen is opened.
	 */
	private ArrayList<String> labels = new ArrayList<String>();
	private View tagLayout;
	private TextView tag3Text;
	private TextView tag2Text;
	private TextView tag1Text;
	private String[] selectedLabels;
	private TextView schoolInfoText;

	UserDataEntity userData;
	Dialog loadingDialog;
	Uri imageUri;
	private ImageLoader imageLoader;
	SelectPhotoPopup avatarPopup;

	private View.OnClickListener popupClickListener = new PhotoChoiceListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = CommonUtils2.getImageLoader();
		initViews();
		checkNetworkTipsBar();
	}

	/**
	 * Reads every value from userData, so it must be called only after userData has been set.
	 */
	final void bindHeaderViews() {
		imageLoader.displayImage(userData.getAvatar(), avatarView,
				CommonUtils2.getLoadingImageOptions());

		nickNameEdit.setText(userData.getNickname());
		nameEdit.setText(userData.getUsername());
		// Any gender other than "male" is shown as female.
		if (userData.getGender().equals("male")) {
			girlIcon.setVisibility(View.INVISIBLE);
			boyIcon.setVisibility(View.VISIBLE);
			sexText.setText("男");
		} else {
			girlIcon.setVisibility(View.VISIBLE);
			boyIcon.setVisibility(View.INVISIBLE);
			sexText.setText("女");
		}
		birthdayText.setText(userData.getBirthday());
		signatureEdit.setText(userData.getIntroduce());
		gender = userData.getGender();
		hobbies = userData.getHobbies();
		if (hobbies != null && hobbies.length > 0) {
			
			// Index 0 goes to tag3Text, 1 to tag2Text and 2 to tag1Text; hobbies past the third
			// are added to labels but get no tag view. For example, ["run","swim","chess","art"]
			// shows run, swim and chess, and keeps all four in labels.
			for (int i = 0, len = hobbies.length; i < len; i++) {
				labels.add(hobbies[i]);
				switch (i) {
				case 0: {
					tag3Text.setVisibility(View.VISIBLE);
					tag3Text.setText(hobbies[i]);
					break;
				}
				case 1: {
					tag2Text.setVisibility(View.VISIBLE);
					tag2Text.setText(hobbies[i]);
					break;
				}
				case 2: {
					tag1Text.setVisibility(View.VISIBLE);
					tag1Text.setText(hobbies[i]);
					break;
				}
				default:
					break;
				}
			}
		}
	}

	private void checkNetworkTipsBar() {
		HttpGetRequestUser.getUserInfo(activity, "", new UserDataCallback(this));
	}

	private void initViews() {
		activity = this;
		titleBackground = getResources().getDrawable(R.drawable.top_wc);
		initHeader(titleBackground);
		headerTitle.setText(R.string.my_info);

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerTitle.requestFocus();
		titleBackground.setBounds(0, 0, titleBackground.getIntrinsicWidth(),
				titleBackground.getIntrinsicHeight());

		avatarView = (ImageView) findViewById(R.id.user_icon_im);
		nickNameEdit = (EditText) findViewById(R.id.my_nick_name_ed);
		nameEdit = (EditText)findViewById(R.id.my_name_ed);
		girlIcon = (ImageView) findViewById(R.id.girl_im);
		boyIcon = (ImageView) findViewById(R.id.boy_im);
		sexText = (TextView) findViewById(R.id.sex_tv);
		birthdayText = (TextView) findViewById(R.id.my_birthday_tv);
		qrCodeView = (ImageView) findViewById(R.id.my_ewm_im);
		signatureEdit = (EditText) findViewById(R.id.my_signature_ed);
		schoolInfoText = (TextView) findViewById(R.id.my_shool_info_tv);
		
		avatarView.setOnClickListener(this);
		girlIcon.setOnClickListener(this);
		boyIcon.setOnClickListener(this);
		birthdayText.setOnClickListener(this);
		qrCodeView.setOnClickListener(this);
		schoolInfoText.setOnClickListener(this);
		CommonUtils2.hideKeyboard(activity);
		
		tagLayout = findViewById(R.id.bq_layout);
		tag1Text = (TextView) findViewById(R.id.bq1_tv);
		tag2Text = (TextView) findViewById(R.id.bq2_tv);
		tag3Text = (TextView) findViewById(R.id.bq3_tv);
		tagLayout.setOnClickListener(this);
		
		avatarPopup = new SelectPhotoPopup(activity, popupClickListener);
		loadingDialog = CommonUtils2.createUploadingDialog(activity);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MyInfoActivity.class));
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_my_info;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left: {
			CommonUtils2.goBackWithAnimation(this);
			break;
		}
		case R.id.bq_layout: {
			// With an empty list, selectedLabels keeps its earlier value, which is null until the
			// label screen has been opened with labels once.
			if(labels != null && labels.size() > 0){
				selectedLabels = new String[labels.size()];
				for(int i = 0;i<labels.size();i++){
					selectedLabels[i] = labels.get(i);
				}
			}
			ClubLabelSetActivity.launch(activity, selectedLabels,"user");
			break;
		}
		
		case R.id.user_icon_im:
			avatarPopup.showAtLocation(avatarView,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		// The two icons act as one toggle: tapping the visible girl icon switches to male and
		// shows the boy icon, and tapping the boy icon switches back.
		case R.id.girl_im:
			gender = "male";
			girlIcon.setVisibility(View.INVISIBLE);
			boyIcon.setVisibility(View.VISIBLE);
			sexText.setText("男");
			break;
		case R.id.boy_im:
			gender = "female";
			girlIcon.setVisibility(View.VISIBLE);
			boyIcon.setVisibility(View.INVISIBLE);
			sexText.setText("女");
			break;
		case R.id.my_birthday_tv:
			CommonUtils2.showDatePicker(activity, birthdayText);
			break;
		case R.id.my_ewm_im:
			ClubEwmActivity.start(activity, "user", "");
			break;
		case R.id.my_shool_info_tv:
			MySchoolInfoActivity.start(activity, userData);
			break;
			
		case R.id.header_right: {
			saveUserInfo();
			break;
		}
		default:
			break;
		}
	}
	private void saveUserInfo(){
		// The birthday is taken from the text view, which the date picker may have changed.
		loadingDialog.show();
		String birthday = birthdayText.getText().toString();
		if(labelsJoined != null){
			hobbiesText = labelsJoined.toString();
		}else{
			hobbiesText = null;
		}
		
		// Fills seven positions from this screen and leaves the rest null, with 0 as the number
		// just before the callback.
		HttpGetRequestUser.postUpdatemessage(activity,
				nameEdit.getText().toString(), avatarKey, null, null, null, null, nickNameEdit
						.getText().toString(), signatureEdit.getText()
						.toString(), gender,
				hobbiesText, null,null, null, null, null, null, null,
				birthday, 0, new SaveInfoCallback(this));
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled; a cancelled camera, gallery, crop or label screen
		// changes nothing.
		if (resultCode == RESULT_OK) {
			Intent cropIntent;
			Uri uri;
			Cursor cursor;
			switch (requestCode) {
			// Request 10050 hands the picture at imageUri to CropImageActivity, and nothing
			// happens if imageUri is null. The crop result then comes back as request 20001.
			case 10050:
				if (imageUri != null) {
					cropIntent = new Intent(this, CropImageActivity.class);
					cropIntent.putExtra("imagePath", imageUri.toString());
					cropIntent.putExtra("type", CropImageActivity.TYPE_UPLOAD);
					startActivityForResult(cropIntent, 20001);
					CommonUtils2.playTransition(this, TransitionType.PUSH_LEFT);
				}
				break;
			case 20001:
				// The crop screen returns a path in the "data" extra; it becomes avatarKey and is
				// displayed after the image base address in the code is prefixed to it.
				if (data != null) {
					String imagepath = data.getStringExtra("data");
					avatarKey = imagepath;
					imageLoader.displayImage("http://images.example/" + imagepath,
							avatarView, CommonUtils2.getLoadingImageOptions());
				}
				
				break;
			case 20002:
				if (resultCode == RESULT_OK && null != data) {
					  uri = data.getData();
				      String path2uri;
				      String[] filePathColumn = { MediaStore.Images.Media.DATA };
				      cursor = getContentResolver().query(uri, filePathColumn, null, null,
				              null);
				      if (cursor != null) {
				          cursor.moveToFirst();
				          int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				          path2uri = cursor.getString(columnIndex);
				          if (!TextUtils.isEmpty(path2uri)) {
				              path2uri = "file://" + path2uri;
				          } else {
				              path2uri = uri.toString();
				          }
				          cursor.close();
				      } else {
				          path2uri = uri.toString();
				      }
				      if (path2uri != null) {
				    	  cropIntent = new Intent(this, CropImageActivity.class);
				    	  cropIntent.putExtra("imagePath", path2uri);
				    	  cropIntent.putExtra("type", CropImageActivity.TYPE_UPLOAD);
				    	  // Gallery picks go through the same crop step as camera pictures and
				    	  // return as request 20001.
				    	  startActivityForResult(cropIntent, 20001);
				    	  CommonUtils2.playTransition(this, TransitionType.PUSH_LEFT);
				      }else{
				    	  CommonUtils2.showToastById(activity, R.string.tips_select_image_error);
				      }
				      
				  }
				break;
			case 40001:
				if(data != null){
					// The label screen returns its list under the key "lable"; the new list
					// replaces labels entirely.
					labels = (ArrayList<String>) data.getSerializableExtra("lable");
					if(labels != null && labels.size() > 0){
						tag1Text.setVisibility(View.GONE);
						tag2Text.setVisibility(View.GONE);
						tag3Text.setVisibility(View.GONE);
						// Rebuilt from scratch each time: ["a","b","c"] gives "a,b,c", with no
						// comma after the last item. The tags are filled in the same order as in
						// bindHeaderViews.
						labelsJoined = new StringBuffer();
						int labelLen = labels.size();
						for(int i=0;i<labelLen;i++){
							labelsJoined.append(labels.get(i));
							if(i != labelLen - 1){
								labelsJoined.append(",");
							}
							switch (i) {
							case 0: {
								tag3Text.setVisibility(View.VISIBLE);
								tag3Text.setText(labels.get(i));
								break;
							}
							case 1: {
								tag2Text.setVisibility(View.VISIBLE);
								tag2Text.setText(labels.get(i));
								break;
							}
							case 2: {
								tag1Text.setVisibility(View.VISIBLE);
								tag1Text.setText(labels.get(i));
								break;
							}
							default:
								break;
							}
						}
					}else{
						// An empty or missing list hides all three tags and drops the joined labels.
						labelsJoined = null;
						tag1Text.setVisibility(View.GONE);
						tag2Text.setVisibility(View.GONE);
						tag3Text.setVisibility(View.GONE);
					}
				}
				break;
			default:
				break;
			}
		} 
	}

}
