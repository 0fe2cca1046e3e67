/*
 * Lets the user edit a club's departments, jobs and areas, each drawn as a row of tags. The three
 * lists arrive as intent extras. Each is copied into an entity list plus a parallel name list, and
 * that name list is copied into a "shown" list that TagLayoutHelper draws with the row's own click
 * listener. Adding or renaming a department or job goes through one shared input popup: actionMode
 * and isDepartmentMode record the list and the operation, and saveInput or bindHeaderViews turn
 * them into a request through submitItem. Areas are edited on ClubAreaSetActivity and come back
 * through onActivityResult, and onBackPressed hands all three entity lists to ClubSetActivity
 * before finishing.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.AddClubPopup;
import com.cyrevo.costom.view.StringArrayPopup;
import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.ui.TagLayoutHelper;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

/**
 * 社团组织架构设置页面
 */
public class ClubFrameworkSetActivity extends MyBaseActivity implements OnClickListener{

	ClubFrameworkSetActivity context5;
	String clubId;
	/**
	 * Entity lists kept index-aligned with their name lists: departmentNames and jobNames are
	 * built by iterating in order, and area updates add or set at the same index in areas and
	 * areaNames, so tag i always stands for entity i.
	 */
	ArrayList<ValueEntity> jobs=new ArrayList<ValueEntity>(),departments=new ArrayList<ValueEntity>();
	AreaEntity currentArea;
	/**
	 * actionMode 0 means the popup adds a new item, 1 targets departments.get(departmentIndex), 2
	 * targets jobs.get(jobIndex). Only areaIndex is set to -1, meaning no area is chosen, and
	 * onActivityResult checks for that before replacing an area.
	 */
	int actionMode,jobIndex,departmentIndex,areaIndex=-1;
	/**
	 * isDepartmentMode chooses both the endpoint an add is sent to and the row that refreshTags
	 * redraws.
	 */
	boolean editFlag,isDepartmentMode;
	private LinearLayout departmentLayout,jobLayout;
	private TextView departmentAddText,jobAddText;
	TextView areaAddText;
	LinearLayout areaLayout;
	/**
	 * One input popup serves add and rename alike. The options popup offers the two choices "修改"
	 * (edit) and "删除" (delete).
	 */
	AddClubPopup inputDialog;
	StringArrayPopup optionsPopup;
	
	ArrayList<String> departmentNames=new ArrayList<String>();
	/**
	 * Shown lists are separate ArrayLists handed to the layout helper, so a later change to a name
	 * list is not reflected in the drawn row until the shown list is cleared and refilled.
	 */
	private ArrayList<String> departmentNamesShown=new ArrayList<String>();
	ArrayList<String> jobNames=new ArrayList<String>();
	private ArrayList<String> jobNamesShown=new ArrayList<String>();
	ArrayList<AreaEntity> areas=new ArrayList<AreaEntity>();
	ArrayList<String> areaNames=new ArrayList<String>();
	ArrayList<String> areaNamesShown=new ArrayList<String>();
	
	/**
	 * Each tag row gets its own listener, which holds this activity. inputDialogListener goes to
	 * the input popup and optionsListener to the options popup in initViews.
	 */
	private OnClickListener departmentTagListener=new ClubFrameworkFirstClickListener(this);
	private OnClickListener jobTagListener=new ClubFrameworkSecondClickListener(this);
	OnClickListener areaTagListener=new AreaItemClickListener(this);
	private OnClickListener inputDialogListener=new SetOptionClickListener(this);
	private OnItemClickListener optionsListener=new AreaMenuItemClickListener(this);

	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // initViews must run first: it assigns context5 and finds the three layouts that
        // checkNetworkTipsBar draws into.
        initViews();
        checkNetworkTipsBar();
        
    }
    
    
	private void checkNetworkTipsBar() {
		// A list extra is copied only when it is present and non-empty, so a missing extra leaves
		// the matching field as an empty list, never null.
		clubId = getIntent().getStringExtra("clubid");
		@SuppressWarnings("unchecked")
		ArrayList<ValueEntity> list1=(ArrayList<ValueEntity>) getIntent().getSerializableExtra("jobList");
		if(null!=list1 && list1.size()>0){
			jobs.addAll(list1);
		}
		@SuppressWarnings("unchecked")
		ArrayList<ValueEntity> list2=(ArrayList<ValueEntity>) getIntent().getSerializableExtra("departmentList");
		if(null!=list2 && list2.size()>0){
			departments.addAll(list2);
		}
		@SuppressWarnings("unchecked")
		ArrayList<AreaEntity> list3=(ArrayList<AreaEntity>) getIntent().getSerializableExtra("areaList");
		if(null!=list3 && list3.size()>0){
			areas.addAll(list3);
		}
		// Names are collected in entity order. For example, departments [A(id 1), B(id 2)] gives
		// ["A","B"], so tapping the second tag refers to id 2.
		if(null!=departments && departments.size()>0){
			for(ValueEntity entity:departments){
				departmentNames.add(entity.getValue());
			}
		}
        // Clearing before addAll keeps a repeated draw from duplicating tags.
        departmentNamesShown.clear();
        departmentNamesShown.addAll(departmentNames);
        TagLayoutHelper.layoutTags(context5, departmentLayout, departmentNamesShown, null, departmentTagListener);
        if(null!=jobs && jobs.size()>0){
			for(ValueEntity entity:jobs){
				jobNames.add(entity.getValue());
			}
        }
        jobNamesShown.clear();
        jobNamesShown.addAll(jobNames);
        TagLayoutHelper.layoutTags(context5, jobLayout, jobNamesShown, null, jobTagListener);
		if(null!=areas && areas.size()>0){
			for(AreaEntity entity:areas){
				areaNames.add(entity.getValue());
			}
        }
		areaNamesShown.clear();
		areaNamesShown.addAll(areaNames);
        TagLayoutHelper.layoutTags(context5, areaLayout, areaNamesShown, null, areaTagListener);
		
	}


	private void initViews(){
		context5=this;
        initHeader((Drawable) null);
        headerTitle.setText(R.string.community_set_zzjg);
        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);
        
        departmentLayout=(LinearLayout) findViewById(R.id.ll1_layout);
        departmentAddText = (TextView) findViewById(R.id.add1_tv);
        jobLayout=(LinearLayout) findViewById(R.id.ll2_layout);
        jobAddText = (TextView) findViewById(R.id.add2_tv);
        areaLayout=(LinearLayout) findViewById(R.id.ll3_layout);
        areaAddText = (TextView) findViewById(R.id.add3_tv);
        
        departmentAddText.setOnClickListener(this);
        jobAddText.setOnClickListener(this);
        areaAddText.setOnClickListener(this);
        
        // Both popups are built once here and reused on every add, rename or option pick.
        inputDialog=new AddClubPopup(context5, inputDialogListener, null);
        String names[]={"修改","删除"};
        optionsPopup=new StringArrayPopup(context5, optionsListener, names);
        
	}
	
	
	/**
	 * The lists travel as Serializable extras and the screen is started without a result code.
	 * Edits therefore reach the caller only through the static fields set in onBackPressed.
	 */
	public static void launch(Activity context,String clubId, ArrayList<ValueEntity> jobList,
			ArrayList<ValueEntity> departmentList,ArrayList<AreaEntity> areaList) {
		Intent intent=new Intent(context,ClubFrameworkSetActivity.class);
		intent.putExtra("clubid", clubId);
		intent.putExtra("jobList",jobList);
		intent.putExtra("departmentList",departmentList);
		intent.putExtra("areaList", areaList);
		context.startActivity(intent);
		CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
	}
	
	/**
	 * Sends action code 2 with the selected item's id and a null name. actionMode 1 picks the
	 * department at departmentIndex and 2 the job at jobIndex; with actionMode 0 nothing is sent.
	 */
	protected void bindHeaderViews() {
		if(actionMode==1){
			submitItem(true,departments.get(departmentIndex).getId(),null,2);
		}else if(actionMode==2){
			submitItem(false,jobs.get(jobIndex).getId(),null,2);
		}
	}
	
	@Override
	public int getContentLayoutId() {
		return R.layout.activity_community_framework_set;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			onBackPressed();
			break;
		case R.id.add1_tv:
			// Add mode for departments: actionMode 0 makes saveInput treat the text as a new item,
			// and setInputText(null) clears whatever the last use left.
			isDepartmentMode=true;
			actionMode=0;
			inputDialog.setInputText(null);
			inputDialog.showAtLocation(headerTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.add2_tv:
			isDepartmentMode=false;
			actionMode=0;
			inputDialog.setInputText(null);
			inputDialog.showAtLocation(headerTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.add3_tv:
			// Areas are added on another screen. The result is read in onActivityResult under
			// request code 60000, with isAdd true for a new area.
			ClubAreaSetActivity.start(context5, clubId,null,null,null,true);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK leaves areas untouched.
		if(RESULT_OK==resultCode){
			switch (requestCode) {
			case 60000:
				if(null!=data){
					boolean isAdd=data.getBooleanExtra("isAdd", false);
					// isAdd appends the returned area. Otherwise it replaces the entry at
					// areaIndex. For example, areas [X,Y] with areaIndex 1 and result Z become
					// [X,Z]. With areaIndex -1 the result is ignored.
					if(isAdd){
						AreaEntity entity=(AreaEntity) data.getSerializableExtra("data");
						areas.add(entity);
						areaNames.add(entity.getValue());
				        areaNamesShown.clear();
				        areaNamesShown.addAll(areaNames);
				        TagLayoutHelper.layoutTags(context5, areaLayout, areaNamesShown, null, areaTagListener);
					}else if(areaIndex>=0){
						AreaEntity entity=(AreaEntity) data.getSerializableExtra("data");
						areas.set(areaIndex, entity);
						areaNames.set(areaIndex, entity.getValue());
				        areaNamesShown.clear();
				        areaNamesShown.addAll(areaNames);
				        TagLayoutHelper.layoutTags(context5, areaLayout, areaNamesShown, null, areaTagListener);
					}
				}
				break;

			default:
				break;
			}
		}
			
	}
	
	
	
	@Override
	public void onBackPressed() {
		// Both the system back key and header_left (via onClick) pass through here, so every way
		// out hands the edited lists to ClubSetActivity.
		ClubSetActivity.setOrganizationData(departments, jobs);
		ClubSetActivity.areaList = areas;
        finish();
	}
	
	/**
	 * isDepartment picks the department or job endpoint. The callback is built with this activity,
	 * the action code and the name, so it knows which operation the response belongs to.
	 */
	private void submitItem(boolean isDepartment,String id,String name,int actionMode){
		if(isDepartment){
			HttpGetRequestClub.clubDepartment(context5, clubId, id, name,new ValueListUpdateCallback(this,actionMode,name));
		}else{
			HttpGetRequestClub.clubJob(context5, clubId, id, name,new SecondValueListUpdateCallback(this,actionMode,name));
		}
	}
	

	/**
	 * Runs the operation that actionMode selected when the popup was opened.
	 */
	final void saveInput(){
		switch (actionMode) {
		case 0:
			if(isDepartmentMode){
				EditText text=inputDialog.getEditText();
				String value=text.getText().toString();
				// Blank input shows a toast, and break leaves the switch with the popup open and
				// nothing sent. Only additions are checked this way.
				if(!StringUtils.isNotBlank(value)){
					CommonUtils2.showToast(context5, "标签不能为空");
					break;
				}
				// The field is cleared only after the check passes, so a rejected entry stays
				// editable.
				text.setText("");
				submitItem(isDepartmentMode,null,value,0);
			}else{
				EditText text=inputDialog.getEditText();
				String value=text.getText().toString();
				if(!StringUtils.isNotBlank(value)){
					CommonUtils2.showToast(context5, "标签不能为空");
					break;
				}
				text.setText("");
				submitItem(false,null,value,0);
			}
			break;
		case 1:
			// Renames send action code 1 with the selected id. Unlike additions, there is no blank
			// check and the text is not cleared.
			String name=inputDialog.getEditText().getText().toString();
			submitItem(true,departments.get(departmentIndex).getId(),name,1);
			break;
		case 2:
			String name1=inputDialog.getEditText().getText().toString();
			submitItem(false,jobs.get(jobIndex).getId(),name1,1);
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Redraws one row and closes the popup. The department branch draws the given list, while the
	 * job branch always redraws from jobNames.
	 */
	void refreshTags(ArrayList<String> list){
		if(isDepartmentMode){
			departmentNamesShown.clear();
			departmentNamesShown.addAll(list);
			TagLayoutHelper.layoutTags(context5, departmentLayout, departmentNamesShown, null, departmentTagListener);
		}else{
			jobNamesShown.clear();
			jobNamesShown.addAll(jobNames);
			TagLayoutHelper.layoutTags(context5, jobLayout, jobNamesShown, null, jobTagListener);
		}
		inputDialog.dismiss();
	}
	
	

	

}
