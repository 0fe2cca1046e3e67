/*
 * Shows the colleges for the id passed in the "data" extra and lets the user pick one. The screen
 * reuses the search list layout with the search bar hidden, binds the list and a CollegeAdapter
 * first, then requests the colleges with a CollegeListCallback. It is opened for result with
 * request code 30002; item taps go to a CollegeItemClickListener.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.CollegeAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.CollegeInfoEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

/**
 * 选择学院
 * 
 * 
 */
public class SelectCollegeActivity extends MyBaseActivity implements OnClickListener
{

	SelectCollegeActivity			     activity;
  /**
   * 列表
   */
	ListView                     listView;
	/**
	 * 学院列表
	 */
	ArrayList<CollegeInfoEntity>         colleges;
	/**
	 * 学院适配器
	 */
	CollegeAdapter               collegeAdapter;

	/**
	 * 搜索
	 */
	private View				 searchLayout;

	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		activity = this;

		// Views and the adapter are set up before the request starts, so they exist by the time a
		// response can arrive.
		bindHeaderViews();
		
		checkNetworkTipsBar();
	}

	/**
	 * Bind view fields to controllers
	 */
	private void bindHeaderViews()
	{
		getResources().getDrawable(R.drawable.top_wc);
		initHeader(null);

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerTitle.setText(R.string.select_school);

		searchLayout = findViewById(R.id.search_layout);
		// The shared layout's search bar is not used on this screen.
		searchLayout.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new CollegeItemClickListener(this));

		// The adapter is built from the colleges field as it is at this point, before any request
		// has run.
		collegeAdapter = new CollegeAdapter(activity, colleges);
		listView.setAdapter(collegeAdapter);
	}

	/**
	 * 获取学院列表
	 */
	private void checkNetworkTipsBar()
	{
		
		// The id sent with the college request comes straight from the caller's "data" extra and
		// may be null.
		String	colleid = getIntent().getStringExtra("data");
		HttpGetRequestUser.getCollege(activity, colleid, new CollegeListCallback(this));
	}

	
	/**
	 * 处理点击事件
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.header_left:// 返回按钮
				CommonUtils2.goBackWithAnimation(activity);
				break;
		}
	}

	/**
	 * Initialize the activity content's view.
	 */
	@Override
	public int getContentLayoutId()
	{
		return R.layout.base_search_listview;
	}

	/**
	 * 启动学院界面
	 * 
	 * @param srcActivity
	 */
	public static void start(Activity srcActivity, String colleid)
	{
		Intent intent = new Intent(srcActivity, SelectCollegeActivity.class);
		intent.putExtra("data", colleid);
		// Fixed request code 30002, so callers tell this result apart in onActivityResult.
		srcActivity.startActivityForResult(intent, 30002);
		CommonUtils2.playTransition(srcActivity, TransitionType.PUSH_LEFT);
	}

	
}
