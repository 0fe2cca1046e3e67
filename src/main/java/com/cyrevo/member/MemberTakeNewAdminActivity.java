/*
 * Screen that shows a club's people in a pull-to-refresh list and keeps that list in step with the
 * screens it starts. onCreate first binds views and reads the club id and extras from the intent,
 * then sends HttpGetRequestClub.clubJoinverify with a PersonListCallback. A header pull repeats
 * that request, while a footer pull only closes the footer. onActivityResult edits the adapter's
 * person list by request code, and the header's right button opens MemberNewAdminActivity in
 * select state with myPrivateCount.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.MemberListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.List;

public class MemberTakeNewAdminActivity extends MyBaseActivity implements
        View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * Holds this same instance, set in checkNetworkTipsBar; it must be assigned before
     * bindHeaderViews passes it to the request.
     */
    MemberTakeNewAdminActivity activity;

    ListView listView;
    PullToRefreshView refreshView;

    /**
     * Owner of the person list that onActivityResult edits and pushes back through updatePersons.
     */
    MemberListAdapter adapter;

    String clubId;

    boolean selectAdmin;

    private int state;

    /**
     * Stays 0 unless the launching intent carries a myPrivates extra; it is forwarded to
     * MemberNewAdminActivity.
     */
    int myPrivateCount;

    ArrayList<PersonEntity> persons = new ArrayList<PersonEntity>();

    ArrayList<ValueEntity> valueListOne = new ArrayList<ValueEntity>();
    ArrayList<ValueEntity> valueListTwo = new ArrayList<ValueEntity>();
    ArrayList<ValueEntity> valueListThree = new ArrayList<ValueEntity>();

    /**
     * Static, so a row index stored before an edit screen opens survives into onActivityResult for
     * request code 60003.
     */
    public static int editPosition;

    /**
     * checkNetworkTipsBar must run before bindHeaderViews, because it sets activity and clubId,
     * which the request reads.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkNetworkTipsBar();
        bindHeaderViews();
    }

    private void bindHeaderViews() {
        // Each call issues a fresh request for clubId, both at creation and on every header pull.
        HttpGetRequestClub.clubJoinverify(activity, clubId, "", "", new PersonListCallback(this));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK leave the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 60002 appends the returned person to the end of the list.
            case 60002:
                PersonEntity person = (PersonEntity) data.getSerializableExtra("data");
                List<PersonEntity> dataList = adapter.getPersons();
                dataList.add(person);
                adapter.updatePersons(dataList);
                break;
            // 60003 replaces the person at editPosition, so editPosition must still be a valid
            // index into the current list.
            case 60003:
                PersonEntity entity = (PersonEntity) data.getSerializableExtra("data");
                List<PersonEntity> personEntities = adapter.getPersons();
                personEntities.set(editPosition, entity);
                adapter.updatePersons(personEntities);
                break;
            // 50008 removes the row whose index comes back in the data extra.
            case 50008:
                int position = data.getIntExtra("data", -1);
                List<PersonEntity> personList = adapter.getPersons();
                personList.remove(position);
                adapter.updatePersons(personList);
                break;
        }
    }

    private void checkNetworkTipsBar() {
        activity = this;
        initHeader(getResources().getDrawable(R.drawable.top_tj));
        headerTitle.setText(R.string.member_take_new_admin);
        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);

        refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        listView = (ListView) findViewById(R.id.list);
        // start() always supplies clubid and myPrivates but not isSelectAdmin or state, so those
        // fall back to false and -1.
        clubId = getIntent().getStringExtra("clubid");
        selectAdmin = getIntent().getBooleanExtra("isSelectAdmin", false);

        state = getIntent().getIntExtra("state", -1);
        if (getIntent().hasExtra("myPrivates")) {
            myPrivateCount = getIntent().getIntExtra("myPrivates", 0);
        }
    }

    /**
     * Launches this screen with the club id and myPrivates, then plays a push-left transition on
     * the calling activity.
     */
    public static void start(Activity activity, String clubId, int myPrivates) {
        Intent intent = new Intent(activity, MemberTakeNewAdminActivity.class);
        intent.putExtra("myPrivates", myPrivates);
        intent.putExtra("clubid", clubId);
        activity.startActivity(intent);
        CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left:
                CommonUtils2.goBackWithAnimation(activity);
                break;
            case R.id.header_right:
                // Opens the member admin list in select state; its rows return a person under
                // request code 60002.
                MemberNewAdminActivity.start(activity, clubId, myPrivateCount, MemberNewAdminActivity.STATE_SELECT);
                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.base_pullrefresh_view;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        bindHeaderViews();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Footer pulls load nothing; closing the footer right away stops its spinner.
        refreshView.onFooterRefreshComplete();
    }
}
