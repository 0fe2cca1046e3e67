/*
 * Shows a pull-to-refresh list of events fetched through HttpGetRequestClub.eventActivity,
 * filtered by the type, club id and school id taken from the launching Intent. The first load and
 * each header pull send a time of 0L. A footer pull sends the create time of the last listed event
 * instead, so the next page continues from the items already shown. The loadingMore flag blocks a
 * footer request from starting while it is true. Results returned from the detail screen either
 * prepend one item to the adapter's list or remove one from it.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.EventsListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.EventsEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class EventsListActivity extends MyBaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    /**
     * Set to this in initViews and passed as the context to the adapter and to every request, so
     * it stays null until initViews has run.
     */
    EventsListActivity self;
    EventsListAdapter adapter;
    PullToRefreshView pullRefreshView;
    private ListView listView;
    private String type;
    private String clubId;
    String schoolId;
    /**
     * Set true when a footer page request starts; onFooterRefresh starts another only while this
     * is false.
     */
    boolean loadingMore;
    /**
     * The list actually shown is read back from the adapter through getEvents and getEventItems,
     * not through this field.
     */
    ArrayList<EventsEntity> events;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator is shown before the views are bound and before the first request
        // is sent.
        showLoading();
        // initViews must run before bindHeaderViews, because it reads type, clubId and schoolId
        // from the Intent, and the first request sends those values.
        initViews();
        bindHeaderViews();
    }

    /**
     * Requests the first page with null as the fifth argument and 0L as the time, and
     * EventListLoadCallback receives the result. The same call runs again on every header pull.
     */
    private void bindHeaderViews() {
        HttpGetRequestClub.eventActivity(self, type, clubId, schoolId, null, 0L, new EventListLoadCallback(this));
    }

    /**
     * Requests the page that follows the events already listed. The adapter must hold at least one
     * event, since index size - 1 is read; onFooterRefresh checks getCount() > 0 before calling
     * this.
     */
    private void checkNetworkTipsBar() {

        loadingMore = true;
        //获取例表的最后一个的创建时间
        ArrayList<EventsEntity> events = adapter.getEvents();
        // With three events listed, the create time at index 2 is sent as the time argument, in
        // place of the 0L that the first load uses.
        long create_time = events.get(events.size() - 1).getCreate_time();
        HttpGetRequestClub.eventActivity(self, type, clubId, schoolId, null, create_time, new EventListRefreshCallback(this));
    }

    private void initViews() {
        self = this;

        initHeader(getResources().getDrawable(R.drawable.top_tj));
        headerRight.setVisibility(View.GONE);
        headerTitle.setText(R.string.zuzhi_2);
        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);


        pullRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        pullRefreshView.setOnHeaderRefreshListener(this);
        pullRefreshView.setOnFooterRefreshListener(this);

        listView = (ListView) findViewById(R.id.list);
        // The adapter is created before the extras are read, which is fine because no request is
        // sent until bindHeaderViews runs.
        adapter = new EventsListAdapter(self, events);
        listView.setAdapter(adapter);

        Intent i = getIntent();
        type = i.getStringExtra("type");
        clubId = i.getStringExtra("clubid");
        schoolId = i.getStringExtra("schoolid");
    }


    /**
     * Launches this screen and puts the three filter values under the keys that initViews reads:
     * "clubid", "type" and "schoolid". The push-left transition is played after startActivity.
     */
    public static void start(Activity context, String type, String clubId, String schoolId) {

        Intent intent = new Intent(context, EventsListActivity.class);
        intent.putExtra("clubid", clubId);
        intent.putExtra("type", type);
        intent.putExtra("schoolid", schoolId);

        context.startActivity(intent);
        CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
    }

    @Override
    public int getContentLayoutId() {
        // This layout must contain the main_pull_refresh_view and list ids that initViews looks
        // up.
        return R.layout.base_pullrefresh_view;
    }

    // 接收发贴后返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            // EventsDetailActivity.REQUEST_CODE_ADD_NOTE prepends the returned event.
            // EventsDetailActivity.REQUEST_CODE returns an index to remove, and a negative index
            // leaves the list unchanged.
            if (requestCode == EventsDetailActivity.REQUEST_CODE_ADD_NOTE) {
                // The "data" extra must hold an EventsEntity. It goes to index 0, and the changed
                // list is handed back through setEvents.
                EventsEntity entity = (EventsEntity) data.getSerializableExtra("data");
                ArrayList<EventsEntity> events = adapter.getEventItems();
                events.add(0, entity);
                adapter.setEvents(events);
            } else if (requestCode == EventsDetailActivity.REQUEST_CODE) {
                // The index arrives as a Serializable Integer and is unboxed. For example, an
                // index of 2 removes the third listed event.
                int index = (Integer) data.getSerializableExtra("data");
                if (index >= 0) {
                    ArrayList<EventsEntity> events = adapter.getEventItems();
                    events.remove(index);
                    adapter.setEvents(events);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.header_left: // 返回事件
                CommonUtils2.goBackWithAnimation(this);
                break;
            case R.id.header_right: // 发表事件
                // Opens the editor with this screen's club id and null as its second argument.
                EventsEditorActivity.start(self, clubId, null);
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
        // A footer pull starts a page request only when no request is marked in progress and the
        // list is not empty. In every other case the footer is completed at once.
        if (!loadingMore && adapter.getCount() > 0) {
            checkNetworkTipsBar();

        } else {
            pullRefreshView.onFooterRefreshComplete();
        }
    }


}
