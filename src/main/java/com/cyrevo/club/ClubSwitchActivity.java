/*
 * Lists the user's clubs for switching. onCreate runs checkNetworkTipsBar first, which sets the
 * activity field, the header and the list item listener. It then runs bindHeaderViews, which
 * requests the user's clubs and hands the reply to ClubSwitchCallback. The request repeats
 * whenever a result for request code 50006 arrives, the code ClubSetActivity.start uses.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.ClubTabAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.sortbar.PinyinComparator;
import com.cyrevo.sortbar.PinyinHelper;
import com.cyrevo.sortbar.SideBar;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.List;

/**
 * 社团切换
 */
public class ClubSwitchActivity extends MyBaseActivity implements View.OnClickListener {
    ClubSwitchActivity activity;
    private SideBar sideBar;
    private TextView emptyText;
    private List<SortModel> sortModels;
    private PinyinHelper characterParser;
    private PinyinComparator pinyinComparator;
    ListView listView;
    private EditText searchEdit;
    ClubTabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkNetworkTipsBar();
        // The base loading indicator is hidden before the club request is sent, so no loading
        // state shows while the clubs load.
        hideLoading();
        bindHeaderViews();
    }

    /**
     * 初始化数据视图
     */
    private void bindHeaderViews() {
        HttpGetRequestClub.clubMy(activity, new ClubSwitchCallback(this));
    }

    /**
     * 初始化和加载视图
     */
    private void checkNetworkTipsBar() {
        // activity must be set before bindHeaderViews, which passes it as the request context.
        activity = this;
        //加载顶部通栏
        initHeader(getResources().getDrawable(R.drawable.top_tj));
        headerTitle.setText(R.string.origaniza);//头部标题
        headerLeft.setOnClickListener(activity);
        headerRight.setOnClickListener(activity);
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(new ClubSwitchItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode, including cancellation, triggers the reload.
        if (requestCode == 50006) {
            bindHeaderViews();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ClubSwitchActivity.class);
        activity.startActivity(intent);
        CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.base_listview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left://返回
                CommonUtils2.goBackWithAnimation(activity);
                break;
            case R.id.header_right://添加组织
                ClubListActivity.launch(activity);
                break;
        }
    }
}
