/*
 * Lists the clubs returned by clubMy in a pull-to-refresh list that has a header line. The list
 * reloads on every onResume and on each header pull. A footer pull only ends its refresh state,
 * because there is no paging. header_right opens ClubListActivity with code 50006, and a RESULT_OK
 * back from it triggers another reload. launch starts this screen for a result with code 60007.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.SelectClubAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.costom.view.PullToRefreshView.OnFooterRefreshListener;
import com.cyrevo.costom.view.PullToRefreshView.OnHeaderRefreshListener;
import com.cyrevo.entity.ClubListEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

/**
 * 我的社团列表页面
 */
public class ClubSelectActivity extends MyBaseActivity implements OnClickListener,OnHeaderRefreshListener,OnFooterRefreshListener{
	ClubSelectActivity context9;
	PullToRefreshView refreshView;
	ListView listView;
	private View headerView;
	private EditText searchEdit;
	private ImageButton searchButton;
	SelectClubAdapter clubAdapter;
	/**
	 * The same list instance is handed to the adapter in checkNetworkTipsBar.
	 */
	ArrayList<ClubListEntity> clubs=new ArrayList<ClubListEntity>();
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context9=this;
        checkNetworkTipsBar();
    }

    
	private void bindHeaderViews() {
		// Each call sends a fresh request and leaves the reply to ClubSelectCallback.
		HttpGetRequestClub.clubMy(context9,new ClubSelectCallback(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		bindHeaderViews();
	}
	
	private void checkNetworkTipsBar() {
		initHeader(getResources().getDrawable(R.drawable.top_tj));
        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);
        headerTitle.setText(R.string.select_club);
        refreshView=(PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        listView=(ListView) findViewById(R.id.list);
        headerView = getLayoutInflater().inflate(R.layout.header_line, null);
        // The header view counts as list position 0, so click positions reported to this listener
        // are one higher than adapter indexes.
        listView.setOnItemClickListener(new ClubSelectItemClickListener(this));
        // The header is added before setAdapter, the order older Android versions require for
        // addHeaderView.
        listView.addHeaderView(headerView);
        clubAdapter=new SelectClubAdapter(context9, clubs);
        listView.setAdapter(clubAdapter);
	}
	
	
	private void initViews(){
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(RESULT_OK==resultCode){
			switch (requestCode) {
			case 50006:
				bindHeaderViews();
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
			CommonUtils2.goBackWithAnimation(context9);
			break;
		case R.id.header_right:
			ClubListActivity.launch(context9);
			break;

		default:
			break;
		}
	}
	
	@Override
	public int getContentLayoutId() {
		return R.layout.base_pullrefresh_view;
	}
	
	public static void launch(Activity activity) {
		Intent intent=new Intent(activity,ClubSelectActivity.class);
		activity.startActivityForResult(intent,60007);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}


	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		bindHeaderViews();
	}


	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// There is no next page to fetch, so the footer state is simply ended to stop the spinner.
		refreshView.onFooterRefreshComplete();
	}
	
}
