/*
 * Lists the user's own talk posts with pull-to-refresh paging. onCreate shows the loading view,
 * builds the header and list, then requests the first page, which ThemeListCallback puts into a
 * fresh adapter. A footer pull asks for talks after the addtime of the last loaded one.
 * isLoadingMore blocks a second request until ThemeMoreCallback clears it. onActivityResult adds a
 * newly published talk or removes one by position.
 */
package com.cyrevo.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.ui.PublishActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class MyThemeListActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener
{

	String clubKey;

        MyThemeListActivity activity;
        PullToRefreshView refreshView;
	ArrayList<TalkEntity> themes;
      ListView listView;
      /**
       * True while a load-more request is pending; set in checkNetworkTipsBar and cleared by
       * ThemeMoreCallback on success and on failure.
       */
      boolean isLoadingMore;
      TalkListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
                 showLoading();
		initViews();
		bindHeaderViews();
       
	}

	private void bindHeaderViews()
	{
	
               // Passes "0" in the slot where checkNetworkTipsBar passes the last talk's addtime;
               // this runs on create and on header refresh.
               HttpGetRequestUser.getMytalk(activity, "", "","", "0", new ThemeListCallback(this));
			

	}
      private void checkNetworkTipsBar()
	{
		// The paging cursor is the last talk in the adapter; for example, with three talks it is
		// talks.get(2).getAddtime(). With no talks there is nothing to page from, so only the
		// footer spinner is stopped.
		ArrayList<TalkEntity> talks =adapter.getTalks();
		if (talks != null && talks.size() > 0)
		{
			isLoadingMore = true;
			TalkEntity talk = talks.get(talks.size() - 1);
			HttpGetRequestUser.getMytalk(activity, "", "","", talk.getAddtime(),
					new ThemeMoreCallback(this));

	}
		else
		{
			refreshView.onFooterRefreshComplete();
		}
	}

      private void initViews()
	{
		activity = this;
		Drawable drawable = null;
		this.getResources().getDrawable(R.drawable.top_tj);
		initHeader(drawable);
		headerRight.setVisibility(View.VISIBLE);
		headerRight.setText("发表说说");
		headerTitle.setText(R.string.my_theme);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
	        refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
          refreshView.setOnFooterRefreshListener(this);
          listView = (ListView) findViewById(R.id.list);
          adapter = new TalkListAdapter(activity, themes, "club", clubKey);
          listView.setAdapter(adapter);

	}

	public static void start(Activity activity)
	{

		Intent intent = new Intent(activity, MyThemeListActivity.class);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);

	}
   
	@Override
	public int getContentLayoutId()
	{
		return R.layout.base_pullrefresh_view;
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
           // Only RESULT_OK replies count. Code 60006 matches the publish request started from the
           // header button, and the returned talk goes to index 0 so it shows first.
           if(Activity.RESULT_OK==resultCode) {
        	   if(requestCode ==60006) {
        		   TalkEntity  entity = (TalkEntity) data.getSerializableExtra("data");
			   ArrayList<TalkEntity> talks = adapter.getTalks();
			   if(talks == null) {
				   talks = new ArrayList<TalkEntity>();
			   }
			   talks.add(0, entity);
                    adapter.setTalks(talks);	
        	   }
        	
        	   else if(requestCode ==50007)
			   {
				   // A missing position extra gives -1 and is skipped; for example, position 2
				   // removes the third talk before the adapter is refreshed.
				   int position = data.getIntExtra("position", -1);
				   if(position >= 0)
				   {
					   ArrayList<TalkEntity> talks = adapter.getTalks();
					   talks.remove(position);
						adapter.setTalks(talks);                   
				   }
			   }
           }
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.header_left:
				CommonUtils2.goBackWithAnimation(this);
				break;
			case R.id.header_right:
				PublishActivity.startPublish(activity, "", "", 60006);
				break;
		
			default:
				break;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view)
	{
		bindHeaderViews();
		
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view)
	{
		// While a load-more request is pending, another footer pull just stops the spinner instead
		// of sending a duplicate request.
		if(!isLoadingMore) {
			checkNetworkTipsBar();
		
		}else {
			 refreshView.onFooterRefreshComplete();
		}
		
		
	}
}
