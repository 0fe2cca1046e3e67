/*
 * Shows the clubs of the logged-in user's school in a grid, filtered by tag or search text.
 * onCreate reads the school id from stored login info, binds views, shows the loading state and
 * requests the club list with no tag; ClubListCallback receives the reply. showTags fills up to
 * six tag views with "全部" (all) first. The first view reloads with an empty tag and the others
 * reload with their own text. header_right opens ClubSetActivity, and a RESULT_OK under code 50006
 * reloads the grid and passes RESULT_OK on to the caller.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.ClubGridAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.ClubListEntity;
import com.cyrevo.entity.ClubListEntityWap;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.URLS;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

/**
 * 社团列表页面
 */
public class ClubListActivity extends MyBaseActivity implements OnClickListener{
	ClubListActivity context7;
	private EditText searchEdit;
	private TextView tag1Text,tag2Text,tag3Text,tag4Text,tag5Text,tag6Text;
	private ArrayList<TextView> tagTexts;
	private GridView gridView;
	/**
	 * Holds tag names; the shown code does not write to it.
	 */
	ArrayList<String> tagNames=new ArrayList<String>();
	private LoginInfoEntity loginInfo;
	ClubGridAdapter clubAdapter;
	private String schoolId;
	ClubListEntityWap clubListWrap;
	ArrayList<ClubListEntity> clubs;
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context7=this;
		loginInfo = AppPreferences.getLoginInfo(context7);
		// With no stored login, schoolId stays null and is sent as-is in every request.
		if(null!=loginInfo)schoolId=loginInfo.getSchool_id();
        bindHeaderViews();
        showLoading();
        loadClubs(null);
    }

	
	void loadClubs(String tag){
		// Always asks for URLS.BASE_PAGE, so each tag change or reload starts again from the base
		// page. tag null and "" are both passed straight through.
		HttpGetRequestClub.clublist(context7,schoolId,URLS.BASE_PAGE,null,null,tag,new ClubListCallback(this));
	}
	
	/**
	 * Inserts "全部" at index 0 of the caller's list itself, then shows at most six entries to match
	 * the six views. For example, 3 server tags make 4 entries, and views 1 to 4 are shown. With 8
	 * tags there are 9 entries, and the last three do not appear. A null or empty list changes
	 * nothing.
	 */
	void showTags(ArrayList<String> list) {
		if(null!=list && list.size()>0){
			list.add(0, "全部");
			int size=list.size();
			int length;
			if(size>=6){
				length=6;
			}else{
				length=size;
			}
			for(int i=0;i<length;i++){
				tagTexts.get(i).setVisibility(View.VISIBLE);
				tagTexts.get(i).setText(list.get(i));
			}
			
		}
	}

	private void bindHeaderViews() {
		initHeader(getResources().getDrawable(R.drawable.top_tj));
        headerTitle.setText(R.string.community_set_st);
        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);
        searchEdit=(EditText) findViewById(R.id.search_ed);
        gridView=(GridView) findViewById(R.id.gridView);
        tagTexts =new ArrayList<TextView>();
        tag1Text=(TextView) findViewById(R.id.lable1_tv);
        tag2Text=(TextView) findViewById(R.id.lable2_tv);
        tag3Text=(TextView) findViewById(R.id.lable3_tv);
        tag4Text=(TextView) findViewById(R.id.lable4_tv);
        tag5Text=(TextView) findViewById(R.id.lable5_tv);
        tag6Text=(TextView) findViewById(R.id.lable6_tv);
        tagTexts.add(tag1Text);
        tagTexts.add(tag2Text);
        tagTexts.add(tag3Text);
        tagTexts.add(tag4Text);
        tagTexts.add(tag5Text);
        tagTexts.add(tag6Text);
        tag1Text.setOnClickListener(this);
        tag2Text.setOnClickListener(this);
        tag3Text.setOnClickListener(this);
        tag4Text.setOnClickListener(this);
        tag5Text.setOnClickListener(this);
        tag6Text.setOnClickListener(this);
        gridView.setOnItemClickListener(new ClubListItemClickListener(this));
        // The adapter starts with null data and is filled later by the list callback.
        clubAdapter=new ClubGridAdapter(context7, null);
        gridView.setAdapter(clubAdapter);
        
        // Search text changes are handled by SearchTextWatcher, which is given this activity.
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        
        
	}
	
	
	
	public static void launch(Activity activity) {
		Intent intent=new Intent(activity,ClubListActivity.class);
		// Started for a result with code 50006, the same code this screen and ClubSelectActivity
		// check in onActivityResult.
		activity.startActivityForResult(intent,50006);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}
	


	@Override
	public int getContentLayoutId() {
		return R.layout.activity_club_list;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(RESULT_OK==resultCode){
			switch (requestCode) {
			case 50006:
				loadClubs("");
				// A club was created: ClubSelectActivity, which started this screen under 50006, reloads too.
				setResult(RESULT_OK);
				break;
			default:
				break;
			}
		}
			
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(context7);
			break;
		// The first view holds "全部" after showTags, so it sends an empty tag rather than its text.
		case R.id.lable1_tv:
			loadClubs("");
			break;
		case R.id.lable2_tv:
			loadClubs(tag2Text.getText().toString());
			break;
		case R.id.lable3_tv:
			loadClubs(tag3Text.getText().toString());
			break;
		case R.id.lable4_tv:
			loadClubs(tag4Text.getText().toString());
			break;
		case R.id.lable5_tv:
			loadClubs(tag5Text.getText().toString());
			break;
		case R.id.lable6_tv:
			loadClubs(tag6Text.getText().toString());
			break;
		case R.id.header_right:
			// ClubSetActivity is started with an empty id.
			ClubSetActivity.start(context7,"");
			break;

		default:
			break;
		}
	}

}
