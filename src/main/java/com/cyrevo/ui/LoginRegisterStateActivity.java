/*
 * Entry screen with two buttons that open LoginRegisterActivity, one in login mode and one in
 * register mode. Each onCreate stores the new object in a static field. bindHeaderViews can then
 * finish this screen from elsewhere, as LoginRegisterActivity.enterMain does once login succeeds.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class LoginRegisterStateActivity extends MyBaseActivity implements View.OnClickListener {

    private View loginLayout;
    private Button toLoginButton, toRegistButton;
    /**
     * Overwritten by each onCreate, and static so that bindHeaderViews can reach the screen
     * without being given a reference.
     */
    private static LoginRegisterStateActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        CommonUtils2.hideKeyboard(instance);
        checkNetworkTipsBar();
    }

    /**
     * Binds both buttons to this listener; loginLayout is looked up but not used further in this
     * class.
     */
    private void checkNetworkTipsBar() {
        loginLayout = findViewById(R.id.login_layout);
        toLoginButton = (Button) findViewById(R.id.to_login_btn);
        toLoginButton.setOnClickListener(this);
        toRegistButton = (Button) findViewById(R.id.to_regist_btn);
        toRegistButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_regist_btn:// 注册
                // false opens register mode; the next case passes true for login mode.
                LoginRegisterActivity.start(instance, false);
                break;
            case R.id.to_login_btn:// 登录
                LoginRegisterActivity.start(instance, true);
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_login_register_state;
    }

    public static void start(Activity context) {

        Intent intent = new Intent(context, LoginRegisterStateActivity.class);
        context.startActivity(intent);
        CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
    }

    /**
     * Finishes the stored screen. Any exception is swallowed, including the NullPointerException
     * thrown when no instance was ever created.
     */
    public static void bindHeaderViews() {
        // 结束本页面
        try {
            instance.finish();
        } catch (Exception e) {
        }
    }
}
