/*
 * Holds the profile fields tab, editable in join mode and read-only in the other modes. Its views
 * live in static fields so MemberInfoActivity can fill them through bindUser and read them through
 * getName, getIntroduce and getCollege. These work only after onActivityCreated has run initViews.
 * initViews reads MemberInfoActivity.state to pick the mode: read-only, where tapping the phone
 * number dials it, or join, where the department row opens the activity's popup.
 */
package com.cyrevo.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.ValueGridAdapter;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.costom.view.StringArrayPopup;
import com.cyrevo.entity.UserDataEntity;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

public class MemberInfoFragment1 extends Fragment implements View.OnClickListener {
	private static View jrlyLayout;
	private static View inschoolLayout;
	private static ScrollView scrollView;
	private static EditText nameEdit;
	private static TextView telText;
	private static View nameLayout;
	private static TextView sexText;
	private static TextView collegeText;
	private static TextView inschoolText;
	private static TextView applyDeptText;
	private static TextView sameClubText;
	private static EditText introEdit;
	private static StringArrayPopup departmentPopup;
	private View rootView;
	/**
	 * Static so the static bindUser can build the grid adapter with it.
	 */
	private static FragmentActivity activity;
	private View sameClubLayout;
	private ListView listView;
	private static NoScrollGridView sameClubGrid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.member_info_fragment1, container,
				false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		initViews();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.my_sqbm_tv:
			MemberInfoActivity.showDepartmentPopup();
			break;
		case R.id.my_tel:
			String text = telText.getText().toString();
			// A number containing * is taken as masked and is not dialed.
			if (!text.contains("*")) {
				CommonUtils2.dialPhone(getActivity(), text);
			}
			break;
		default:
			break;
		}
	}
	private void initViews() {
		rootView = getView();
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollView1);
		nameLayout = rootView.findViewById(R.id.my_name);
		// nameLayout and nameEdit are the same my_name view, which stays invisible until bindUser
		// shows it.
		nameLayout.setVisibility(View.INVISIBLE);
		nameEdit = (EditText) rootView.findViewById(R.id.my_name);
		telText = (TextView) rootView.findViewById(R.id.my_tel);
		sexText = (TextView) rootView.findViewById(R.id.my_sex);
		collegeText = (TextView) rootView.findViewById(R.id.my_college);
		inschoolText = (TextView) rootView.findViewById(R.id.my_inschool);
		applyDeptText = (TextView) rootView.findViewById(R.id.my_sqbm_tv);
		applyDeptText = (TextView) rootView.findViewById(R.id.my_sqbm_tv);
		sameClubText = (TextView) rootView.findViewById(R.id.my_same_club);
		sameClubLayout = rootView.findViewById(R.id.my_same_club_layout);
		introEdit = (EditText) rootView.findViewById(R.id.my_jrly);
		jrlyLayout = rootView.findViewById(R.id.jrly_layout);
		inschoolLayout = rootView.findViewById(R.id.inschool_layout);
		sameClubGrid = (NoScrollGridView) rootView.findViewById(R.id.noScrollGridView1);
		
		// STATE_JOIN and the default 0 state both take the editable branch.
		if (MemberInfoActivity.state == MemberInfoActivity.STATE_VIEW
				|| MemberInfoActivity.state == MemberInfoActivity.STATE_DELETE
						|| MemberInfoActivity.state == MemberInfoActivity.STATE_ADMIN || MemberInfoActivity.state == MemberInfoActivity.STATE_SELF) {
			telText.setOnClickListener(this);
			nameEdit.setFocusable(false);
			introEdit.setFocusableInTouchMode(false);
			applyDeptText.setClickable(false);
			
		} else{ 
			nameEdit.setFocusableInTouchMode(true);
			nameEdit.setFocusable(true);
			nameEdit.requestFocus();
			introEdit.setFocusableInTouchMode(true);
			introEdit.setFocusable(true);
			// introEdit asks for focus after nameEdit, so the introduction field ends up focused.
			introEdit.requestFocus();
			applyDeptText.setClickable(true);
			applyDeptText.setOnClickListener(this);
			// Shared clubs are hidden when applying to join.
			sameClubLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Uses the state argument, not the activity's static; DELETE, ADMIN and SELF hide the
	 * join-reason and enrollment rows, while VIEW and JOIN keep them.
	 */
	public static void bindUser(UserDataEntity data,int state) {
		nameLayout.setVisibility(View.VISIBLE);
		if (state == MemberInfoActivity.STATE_DELETE) {
			jrlyLayout.setVisibility(View.GONE);
			inschoolLayout.setVisibility(View.GONE);
		} else if(state == MemberInfoActivity.STATE_VIEW) {
			
		} else if(state == MemberInfoActivity.STATE_ADMIN) {
			jrlyLayout.setVisibility(View.GONE);
			inschoolLayout.setVisibility(View.GONE);
		} else if(state == MemberInfoActivity.STATE_JOIN) {
			
		} else if(state == MemberInfoActivity.STATE_SELF) {
			jrlyLayout.setVisibility(View.GONE);
			inschoolLayout.setVisibility(View.GONE);
		}
		
		
		nameEdit.setText(data.getUsername());
		telText.setText(data.getMobile());
		// Any gender other than "male", including null, shows 女 (female).
		if ("male".equals(data.getGender())) {
			sexText.setText("男");
		} else {
			sexText.setText("女");
		}
		collegeText.setText(data.getSchool().getSchoolname());
		introEdit.setText(data.getIntroduce());
		inschoolText.setText(data.getGrade());
		// Example: shared clubs A and B give "A  B  ", with two spaces after each name; a null or
		// empty list shows 暂无 (none).
		if (data.getSameclub() != null && data.getSameclub().size() > 0) {
			ArrayList<ValueEntity> clubValues = data.getSameclub();
			StringBuffer sb = new StringBuffer();
			for (ValueEntity valueEntity : clubValues) {
				sb.append(valueEntity.getValue()).append("  ");
			}
			sameClubText.setText(sb.toString());
			ValueGridAdapter valueGridAdapter = new ValueGridAdapter(activity, data.getSameclub());
			sameClubGrid.setAdapter(valueGridAdapter );
		} else {
			sameClubText.setText("暂无");
		}
		// Returns to the top after the new content is set.
		scrollView.scrollTo(0, 0);
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
	public static String getName() {
		return nameEdit.getText().toString();
	}
	public static String getIntroduce() {
		return introEdit.getText().toString();
	}
	public static String getCollege() {
		return collegeText.getText().toString();
	}

	public static void setApplyDept(String department) {
		applyDeptText.setText(department);
	}
	
}
