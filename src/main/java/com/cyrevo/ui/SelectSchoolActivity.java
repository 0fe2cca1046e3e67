/*
 * Lists schools and lets the user pick one, filtering by the text typed in the search box.
 * onCreate first binds the views, adapter and listeners and reads the boolean "data" extra into
 * singleSelect, then loads every school with an empty key through a SchoolListCallback. initViews
 * queries again with the current search text and a SchoolSearchCallback. The screen is opened for
 * result with request code 30001, the code PerfectDataActivity handles.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.SchoolAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.SchoolInfoEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

/**
 * 选择学校
 * 
 * 
 */
public class SelectSchoolActivity extends MyBaseActivity implements OnClickListener
{

	SelectSchoolActivity	      activity;
  /**
   * 列表
   */
	ListView                  listView;
	/**
	 * 学校列表
	 */
	ArrayList<SchoolInfoEntity>   schools;
	/**
	 * 学校适配器
	 */
	SchoolAdapter             schoolAdapter;
	/**
	 * 编辑框
	 */
	private EditText		  searchEdit;
	
	/**
	 * Read from the boolean "data" extra and false when it is absent; PerfectDataActivity passes
	 * false.
	 */
	boolean singleSelect;
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		activity = this;
		// Must run first: it binds searchEdit, the list and the adapter that the loading and
		// search code rely on.
		checkNetworkTipsBar();
		bindHeaderViews();

	}

	/**
	 * 加载学校列表
	 */
	private void bindHeaderViews()
	{
		
		// An empty key requests the full list.
		HttpGetRequestUser.getSchool(activity, "", new SchoolListCallback(this));
	}

	/**
	 * 绑定views和数据
	 */
	private void checkNetworkTipsBar()
	{
		singleSelect = getIntent().getBooleanExtra("data", false);

		getResources().getDrawable(R.drawable.top_wc);
		initHeader(null);

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerTitle.setText(R.string.select_school);
		
		searchEdit = (EditText) findViewById(R.id.search_ed);
		listView = (ListView) findViewById(R.id.list);
		searchEdit.addTextChangedListener(new SchoolSearchWatcher(this));
		listView.setOnItemClickListener(new SchoolItemClickListener(this));

		// The adapter is built from the schools field as it is at this point, before any request
		// has run.
		schoolAdapter = new SchoolAdapter(activity, schools);
		listView.setAdapter(schoolAdapter);
	}

	
	/**
	 * 获取学校数据
	 */
	final void initViews()
	{
		// Reads the current search text, so searchEdit must already be bound.
		String key = searchEdit.getText().toString();
		HttpGetRequestUser.getSchool(activity, key, new SchoolSearchCallback(this));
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
	 * 启动学校界面
	 * 
	 * @param srcActivity
	 */
	public static void start(Activity srcActivity,boolean singleSelect)
	{
		Intent intent = new Intent(srcActivity,SelectSchoolActivity.class);
		intent.putExtra("data", singleSelect);
		// The result arrives under request code 30001, which PerfectDataActivity's
		// onActivityResult reads as the chosen school.
		srcActivity.startActivityForResult(intent, 30001);
		CommonUtils2.playTransition(srcActivity, TransitionType.PUSH_LEFT);
	}

}
