/*
 * Shows a pull-to-refresh list of talks for one subject, which arrives as the "subject" intent
 * extra. onCreate sets up the header and views and then requests the first page; pulling down
 * repeats that request, and pulling up asks for entries after the last listed item's add time. The
 * isLoadingMore flag stops footer loads from overlapping. The header's right button opens
 * PublishActivity with request code 60006, and its result is inserted at the top of the list. A
 * delete result from the events detail screen removes the entry at the returned position.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class CommentThemeListActivity extends MyBaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    CommentThemeListActivity activity;
    ListView listView;
    TalkListAdapter adapter;
    String clubId;
    ArrayList<TalkEntity> talks;
    PullToRefreshView refreshView;
    /**
     * Set when a footer load starts. Checked in onFooterRefresh so that a second pull-up while a
     * request is in flight only closes the spinner.
     */
    boolean isLoadingMore;
    private String subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initViews sets activity and reads subject, and loadSubject passes
        // both, so the first request has to come after it.
        initHeader();
        initViews();
        loadSubject();
    }

    private void loadSubject() {
        // Passes "0" in the slot where loadMore passes the last item's add time, which asks for
        // the list from its start rather than continuing from a known entry.
        HttpGetRequestClub.talkSubject(activity, subject, "0", new TalkSubjectLoadCallback(this));
    }

    // 以最后一条的发布时间加载更多
    private void loadMore() {
        // Set before the request goes out. With no items there is no add time to page from, so the
        // flag is cleared at once and the footer spinner is closed rather than left spinning.
        isLoadingMore = true;
        ArrayList<TalkEntity> talks = adapter.getTalks();
        if (talks != null && talks.size() > 0) {
            TalkEntity last = talks.get(talks.size() - 1);
            HttpGetRequestClub.talkSubject(activity, subject, last.getAddtime(), new TalkSubjectMoreCallback(this));
        } else {
            isLoadingMore = false;
            refreshView.onFooterRefreshComplete();
        }
    }

    private void initViews() {
        activity = this;

        Resources res = this.getResources();
        Drawable at = res.getDrawable(R.drawable.top_tj);

        // The right header view is shown as a text button labelled for publishing a talk, with its
        // icon cleared.
        setHeaderRightIcon((Drawable) null);
        headerRight.setVisibility(View.VISIBLE);
        headerTitle.setText("话题");
        headerTitle.setText("话题");
        headerRight.setText("发表话题");
        headerRight.setOnClickListener(this);

        refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        listView = (ListView) findViewById(R.id.list);

        adapter = new TalkListAdapter(activity, talks, "club", clubId);
        listView.setAdapter(adapter);
        // The subject is read after the adapter is built, but before any request uses it.
        subject = getIntent().getStringExtra("subject");
    }

    public static void start(Activity act, String subject) {
        Intent intent = new Intent(act, CommentThemeListActivity.class);
        intent.putExtra("subject", subject);
        act.startActivity(intent);
        CommonUtils2.playTransition(act, TransitionType.PUSH_LEFT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_pullrefresh_view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 60006 is the request code passed to PublishActivity.start in onClick. The returned
            // entity goes to index 0 so that the new talk appears first, and a null list is
            // replaced with a new one before the insert.
            if (requestCode == 60006) {
                TalkEntity entity = (TalkEntity) data.getSerializableExtra("data");
                ArrayList<TalkEntity> list = adapter.getTalks();
                if (list == null) {
                    list = new ArrayList<TalkEntity>();
                }
                list.add(0, entity);
                adapter.setTalks(list);

            } else if (requestCode == EventsDetailActivity.REQUEST_CODE_DELETE_NOTE) {
                // -1 is the fallback when the extra is missing, and the position >= 0 check means
                // nothing is removed in that case.
                int position = data.getIntExtra("position", -1);
                if (position >= 0) {
                    ArrayList<TalkEntity> list = adapter.getTalks();
                    list.remove(position);
                    adapter.setTalks(list);
                }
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
                // The empty strings and the subject go to PublishActivity, and 60006 brings the
                // result back to onActivityResult.
                PublishActivity.start(activity, "", "", subject, 60006);
                break;
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        loadSubject();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Starts a load only when none is running; otherwise the footer is closed immediately so
        // the spinner does not hang.
        if (!isLoadingMore) loadMore();
        else refreshView.onFooterRefreshComplete();
    }
}
