/*
 * Shows a screen titled "私信" whose content is a fragment declared in the layout. onCreate sets the
 * layout, fetches shared image-loading helpers and a dialog, then wires the header and makes that
 * fragment visible. Other screens open it through start, and the header's left control closes it.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class ChatHistoryActivity extends FragmentActivity implements View.OnClickListener{
    /**
     * Static handle to the live screen; set in onCreate and cleared in onDestroy only when it
     * still points at this object, so a newer instance that was created first is not wiped.
     */
    private static ChatHistoryActivity instance;

    private View headerLeft;
    private TextView headerRight;
    private TextView headerTitle;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private Fragment[] fragments;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        instance = this;

        imageLoader = CommonUtils2.getImageLoader();
        displayOptions = CommonUtils2.getLoadingImageOptions();
        // Relies on instance, so the assignment above must come first.
        loadingDialog = CommonUtils2.createUploadingDialog(instance);

        initViews();
        initExtras();
    }

    private void initExtras() {

    }

    private void initViews() {
        headerLeft = findViewById(R.id.header_left);
        headerLeft.setOnClickListener(this);
        headerRight = (TextView) findViewById(R.id.header_right);
        headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setText("私信");
        fragments=new Fragment[1];
        fragmentManager= getSupportFragmentManager();
        // The fragment comes from the inflated layout, so setContentView must have run before this
        // lookup.
        fragments[0]=fragmentManager.findFragmentById(R.id.ChatHistoryFragment);
        // Hide and show are queued in one transaction with the show last, so the committed result
        // is the fragment shown.
        fragmentTransaction=fragmentManager.beginTransaction().hide(fragments[0]);
        fragmentTransaction.show(fragments[0]).commit();
    }

    public static void start(Activity activity){
        Intent intent = new Intent(activity, ChatHistoryActivity.class);
        activity.startActivity(intent);
        CommonUtils2.playTransition(activity,TransitionType.PUSH_LEFT);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left:
                finish();
                break;
            default:
                break;

        }
    }
}
