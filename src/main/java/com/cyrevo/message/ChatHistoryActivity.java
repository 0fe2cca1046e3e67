/*
 * Hosts a chat-history screen whose content is the single fragment declared in the activity's
 * layout. onCreate inflates the layout, stores this activity in a static field, fetches a shared
 * image loader, display options and a loading dialog, then sets up the header and shows that
 * fragment. Tapping the header's left view finishes the activity, and start launches it from
 * another activity with a push-left transition.
 */
package com.cyrevo.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.d_2;
import com.jalterio.cn.R;
import com.cyrevo.utils.ActivityUtils;
import com.cyrevo.utils.TransitionAnimation;

public class ChatHistoryActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy, so it points to the most recently created live
     * instance or is null.
     */
    private static ChatHistoryActivity instance;
    private View headerLeftView;
    private TextView titleView;
    private TextView headerRightView;
    private Fragment[] fragments;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private Dialog loadingDialog;
    private com.nostra13.universalimageloader.core.f imageLoader;
    private d_2 imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        instance = this;
        imageLoader = ActivityUtils.getImageLoader();
        imageOptions = ActivityUtils.getDisplayOptions();
        loadingDialog = ActivityUtils.createLoadingDialog((Context) instance);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points to this activity, so destroying an older instance
        // does not wipe out a newer one that has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initData() {
    }

    private void initViews() {
        headerLeftView = this.findViewById(R.id.header_left);
        headerLeftView.setOnClickListener(this);

        headerRightView = (TextView) this.findViewById(R.id.header_right);

        titleView = (TextView) findViewById(R.id.header_title);
        titleView.setText("私信");

        fragments = new Fragment[1];// 这里要建的碎片个数
        fragmentManager = getSupportFragmentManager();

        // The fragment is looked up in the inflated layout by id rather than created here, so the
        // layout must declare it.
        fragments[0]=  fragmentManager.findFragmentById(R.id.ChatHistoryFragment);

        // Hide and show go into the same transaction on one fragment, so the net effect after
        // commit is that the fragment is shown.
        transaction = fragmentManager.beginTransaction()
                .hide(fragments[0])
        ;
        transaction.show(fragments[0]).commit();
    }

    /**
     * Callers use this instead of building the intent themselves, so the push-left transition
     * plays right after the launch.
     */
    public static void start(Activity act) {
        Intent intent = new Intent(act, ChatHistoryActivity.class);
        act.startActivity(intent);
        ActivityUtils.playTransition(act, TransitionAnimation.PUSH_LEFT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left:
                finish();
                break;
        }
    }
}
