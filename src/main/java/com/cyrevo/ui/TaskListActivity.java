/*
 * Paged list of a club's tasks. onCreate shows the loading state, wires the header and list, then
 * requests the first page with a time cursor of 0. Pulling down repeats that request; pulling up
 * asks for tasks after the addtime of the last one shown. The header-right button opens
 * TaskAddActivity in add mode, and the task returned under request code 50005 is put at the top of
 * the list.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.TaskListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.TaskEntity;
import com.cyrevo.entity.TaskEntityWap;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class TaskListActivity extends MyBaseActivity implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	TaskListActivity self;

	PullToRefreshView pullRefreshView;

	TaskListAdapter adapter;

	private ListView listView;

	/**
	 * Default false. It is set true when a next-page request is sent, and while it stays true
	 * onFooterRefresh only closes the footer.
	 */
	boolean isLastPage;
	String type;
	String clubId;
	TaskEntityWap taskEntityWap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getIntent().getStringExtra("type");
		clubId = getIntent().getStringExtra("id");
		showLoading();
		// initViews must come first because it assigns self and the adapter, and self is passed to
		// the request.
		initViews();
		bindHeaderViews();
	}

	private void bindHeaderViews() {
		HttpGetRequestClub.taskLists(self, type, clubId, 0L, new TaskListCallback(self));
	}

	// Loads the next page, starting after the last task shown
	private void checkNetworkTipsBar() {
		// Set before the request so further pull-ups don't start a second load.
		isLastPage = true;
		ArrayList<TaskEntity> tasks = adapter.getTasks();
		int size = tasks.size();
		// Needs a non-empty list, which onFooterRefresh ensures with getCount() > 0. With 20
		// tasks, the cursor is the addtime of tasks.get(19).
		TaskEntity entity = tasks.get(size - 1);
		HttpGetRequestClub.taskLists(self, type, clubId, entity.getAddtime(), new TaskMoreCallback(self));
	}

	private void initViews() {
		self = this;
		initHeader(getResources().getDrawable(R.drawable.top_tj));
		// Hidden until TaskListCallback finds the "add" privilege.
		headerRight.setVisibility(View.GONE);
		headerTitle.setText(R.string.rwap);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		loadFailText.setOnClickListener(this);
		pullRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);
		listView = (ListView) findViewById(R.id.list);
		adapter = new TaskListAdapter(null, self);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TaskItemClickListener(self));
	}

	public static void start(Activity activity,String type,String clubId) {
		Intent intent = new Intent(activity, TaskListActivity.class);
		intent.putExtra("type", type);
		// The club id goes under "id" here, unlike the "clubid" key that TaskAddActivity reads.
		intent.putExtra("id", clubId);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.base_pullrefresh_view;
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 50005 is the request code TaskAddActivity.start uses; the returned task is prepended
            // so it appears first.
            if (requestCode == 50005) {
                TaskEntity entity = (TaskEntity) data.getSerializableExtra("data");
                ArrayList<TaskEntity> tasks = adapter.getTasks();
                tasks.add(0, entity);
                adapter.setTasks(tasks);
            }
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;
		case R.id.header_right:
			TaskAddActivity.start(self,type,clubId,null,true);
			break;
		case R.id.loadfail_tv:
			hideLoading();
			// Hides the failure state and starts a header refresh on the pull view to retry the
			// load.
			pullRefreshView.headerRefreshing();
			break;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		bindHeaderViews();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (!isLastPage && adapter.getCount() > 0) {
			checkNetworkTipsBar();
		} else {
			pullRefreshView.onFooterRefreshComplete();
		}
	}

}
