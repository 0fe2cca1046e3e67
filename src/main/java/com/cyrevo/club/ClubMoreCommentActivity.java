/*
 * Shows further comments on a club in a pull-to-refresh list, one server page at a time. The first
 * load and every header pull reset page to 2 and request it with MoreCommentCallback. Each footer
 * pull advances page and requests the next page with CommentRefreshCallback. Both paths call
 * getOriganiza with clubId, and page is the only paging state they share.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.costom.view.PullToRefreshView.OnFooterRefreshListener;
import com.cyrevo.costom.view.PullToRefreshView.OnHeaderRefreshListener;
import com.cyrevo.entity.ClubDetailEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

/**
 * 社团更多评论页面
 */
public class ClubMoreCommentActivity extends MyBaseActivity implements OnClickListener,OnHeaderRefreshListener,OnFooterRefreshListener{
	private ClubMoreCommentActivity context8;
	ClubDetailEntity club;
	PullToRefreshView refreshView;
	TalkListAdapter commentAdapter;
	private ListView listView;
	private String clubId,addTime;
	private TextView titleView,actionView;
	private int avatarSize;
	private com.nostra13.universalimageloader.core.ImageLoader imageOptions;
	private int page;
	private Drawable emptyDrawable,errorDrawable;
	private ImageView emptyImage;
	private boolean refreshing;

	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context8=this;
        // addTime and clubId come from the extras set in launch, under the keys "addtime" and
        // "clubid".
        addTime=getIntent().getStringExtra("addtime");
        clubId=getIntent().getStringExtra("clubid");
        // The dimension is truncated to a whole pixel count by the int cast.
        avatarSize=(int) getResources().getDimension(R.dimen.rud_50);
        imageOptions=CommonUtils2.getImageLoader();
        initViews();
        // initViews must run before the first request so that refreshView and commentAdapter exist
        // when the callback arrives.
        showLoading();
        bindHeaderViews();
    }
    
    
	private void bindHeaderViews() {
			// Resets paging. For example, the first load asks for page 2, two footer pulls ask for
			// 3 and then 4, and a header pull goes back to 2.
			page=2;
			HttpGetRequestClub.getOriganiza(context8,clubId,page,new MoreCommentCallback(this));
	}
	
	private void checkNetworkTipsBar() {
		// The pre-increment advances page before the request is sent, so page stays advanced
		// whatever the reply.
		HttpGetRequestClub.getOriganiza(context8,clubId,++page,new CommentRefreshCallback(this));
	}


	private void initViews() {
        initHeader((Drawable) null);
        headerTitle.setText("更多评论");
        headerLeft.setOnClickListener(this);
        refreshView=(PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        listView=(ListView) findViewById(R.id.list);
        // The adapter starts empty and is tagged "club" with this clubId. Rows are supplied later
        // by the callbacks.
        commentAdapter=new TalkListAdapter(context8, null,"club",clubId);
        listView.setAdapter(commentAdapter);
	}
	
	
	public static void launch(Activity activity,String time,String id) {
		Intent intent=new Intent(activity,ClubMoreCommentActivity.class);
		intent.putExtra("addtime", time);
		intent.putExtra("clubid", id);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}
	


	@Override
	public int getContentLayoutId() {
		return R.layout.base_pullrefresh_view;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;

		default:
			break;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		bindHeaderViews();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		checkNetworkTipsBar();
	}

}
