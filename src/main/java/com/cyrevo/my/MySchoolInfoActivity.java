/*
 * Edits the user's school details: school, college, major, grade, class and dormitory. onCreate
 * binds the views and requests the profile with a SchoolInfoCallback bound to this activity;
 * checkNetworkTipsBar then copies userData into the fields and records its school id. The school
 * and college rows open picker screens whose results come back through onActivityResult, and the
 * grade row opens a date picker. The right header button sends the fields in one postUpdatemessage
 * call with a SchoolSaveCallback.
 */
package com.cyrevo.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.CollegeInfoEntity;
import com.cyrevo.entity.SchoolInfoEntity;
import com.cyrevo.entity.UserDataEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.ui.SelectCollegeActivity;
import com.cyrevo.ui.SelectSchoolActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

public class MySchoolInfoActivity extends MyBaseActivity implements
		View.OnClickListener {

	MySchoolInfoActivity activity;
	private Drawable titleBackground;

	private TextView schoolText;
	private TextView collegeText;
	private EditText majorEdit;
	private TextView gradeText;
	private EditText classEdit;
	private EditText dormitoryEdit;
	private View schoolLayout;
	/**
	 * Read by checkNetworkTipsBar, so it must be set before that method runs.
	 */
	UserDataEntity userData;
	Dialog loadingDialog;

	private SchoolInfoEntity school;
	private View collegeLayout;
	private CollegeInfoEntity college;
	/**
	 * Set only when a college is picked here, and cleared when the school changes, so a save
	 * without a new pick sends null for the college.
	 */
	private String collegeId;
	/**
	 * Comes from the profile or from a school pick; the college row stays locked until it holds
	 * non-blank text.
	 */
	private String schoolId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindHeaderViews();
	}

	private void bindHeaderViews() {
		HttpGetRequestUser.getUserInfo(activity, "", new SchoolInfoCallback(
				this));
	}

	/**
	 * Does not set collegeId, so the college shown from the profile is not carried into a save.
	 */
	final void checkNetworkTipsBar() {
		schoolId = userData.getSchool().getId();
		schoolText.setText(userData.getSchool().getSchoolname());
		collegeText.setText(userData.getCollege().getCollegename());
		majorEdit.setText(userData.getSpecialt());
		gradeText.setText(userData.getGrade());
		classEdit.setText(userData.getClassname());
		dormitoryEdit.setText(userData.getDormitory());
	}

	private void initViews() {
		activity = this;
		titleBackground = getResources().getDrawable(R.drawable.top_wc);
		initHeader(titleBackground);
		headerTitle.setText(R.string.my_shool_info);

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerTitle.requestFocus();

		schoolLayout = findViewById(R.id.school_layout);
		collegeLayout = findViewById(R.id.college_layout);
		schoolText = (TextView) findViewById(R.id.my_school_ed);
		collegeText = (TextView) findViewById(R.id.my_college_ed);
		majorEdit = (EditText) findViewById(R.id.my_professional_ed);
		gradeText = (TextView) findViewById(R.id.my_inschool_ed);
		classEdit = (EditText) findViewById(R.id.my_classl_ed);
		dormitoryEdit = (EditText) findViewById(R.id.my_dormitory_ed);

		schoolLayout.setOnClickListener(this);
		collegeLayout.setOnClickListener(this);
		gradeText.setOnClickListener(this);

		CommonUtils2.hideKeyboard(activity);
		loadingDialog = CommonUtils2.createUploadingDialog(activity);
		
	}

	public static void start(Activity activity, UserDataEntity user) {
		Intent intent = new Intent(activity, MySchoolInfoActivity.class);
		intent.putExtra("data", user);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_my_school_info;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are handled whenever data is present; resultCode is not checked.
		if (data != null) {
			switch (requestCode) {
			case 30001:
				school = (SchoolInfoEntity) data
						.getSerializableExtra("SchoolInfoEntity");
				schoolId = school.getId();
				schoolText.setText(school.getSchoolname());
				// A new school invalidates the chosen college, so its text and id are cleared and
				// the user must pick a college again.
				collegeText.setText("");
				collegeId = null;
				break;
			case 30002:
				college = (CollegeInfoEntity) data
						.getSerializableExtra("collegeInfoEntity");
				collegeId = college.getId();
				collegeText.setText(college.getCollegename());
			// Case 30002 has no break and falls into this default, which only breaks, so nothing
			// else runs.
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left: {
			CommonUtils2.goBackWithAnimation(this);
			break;
		}
		case R.id.school_layout: {
			SelectSchoolActivity.start(activity, false);
			break;
		}
		case R.id.college_layout: {
			// The college list is asked for by school id, so a school must be known first;
			// otherwise a toast asks the user to choose one.
			if(StringUtils.isNotBlank(schoolId)){
				SelectCollegeActivity.start(activity, schoolId);
			}else{
				CommonUtils2.showToast(activity, "请先选择学校");
			}
			break;
		}
		case R.id.my_inschool_ed: {
			// The picked date fills gradeText, which saveInfo then cuts to its first four
			// characters.
			CommonUtils2.showDatePicker(activity, gradeText);
			break;
		}
		case R.id.header_right: {
			saveInfo();
			break;
		}
		default:
			break;
		}
	}

	private void saveInfo() {
		// The dialog is shown before the request starts; it was created once in initViews, so
		// initViews must run first.
		loadingDialog.show();
		// substring(0, 4) keeps the first four characters of the grade text, for example
		// "2014-09-01" becomes "2014". Text shorter than four characters is sent as it is.
		String grade = gradeText.getText().toString();
		HttpGetRequestUser.postUpdatemessage(activity,
				null, null, schoolId,
				collegeId, grade.length() >= 4 ? grade.substring(0, 4) : grade,classEdit.getText().toString(), null, null, null,
				null, null, null, null, null, null,majorEdit.getText().toString(), dormitoryEdit.getText()
						.toString(), null, 0,  new SchoolSaveCallback(this));
	}

}
