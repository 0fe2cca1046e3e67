/*
 * Login, registration and password-reset screen that switches between modes by showing and hiding
 * layout sections. The isLogin extra picks the starting mode, and the forget-password link
 * switches to reset mode. The main button dispatches to login, register or resetPassword. Each of
 * these checks the network and the required fields, sets the static busy flag, shows a progress
 * dialog and posts to HttpGetRequestUser with a callback that holds this activity. The static
 * instance field lets enterMain and loadContacts reach the live screen. enterMain opens the main
 * screen, closes both login screens and signs in to chat; loadContacts builds and stores the
 * contact list.
 */
package com.cyrevo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.jalterio.cn.R;
import com.cyrevo.application.DemoApplication;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.TimeButton;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.my.MyUserPortActivity;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginRegisterActivity extends MyBaseActivity implements View.OnClickListener {

    private View loginLayout;
    private ImageView closeButton, logoImage;
    private TextView forgetPwdTv, rememberPwdTv, readTv, toReadTv, toRegistTv;
    private TextView stateText;
    TimeButton smsButton;
    private EditText telEdit, smsEdit;
    EditText pwdEdit;
    private Button loginRegistButton;
    private View registerAgreementLayout, registerSmsLayout, registLine;
    /**
     * Toggled by read_tv. register stops with a toast until this is true.
     */
    private boolean agreed = false;
    /**
     * Starts true and is flipped by each tap on remmber_pwd_tv.
     */
    boolean rememberPwd = true;
    /**
     * Filled from the input fields by login, register, resetPassword and requestSms just before
     * each request is sent.
     */
    String username, password, code;
    /**
     * Once the forget link sets forgetPwdMode, the main button resets the password whatever
     * isLogin holds, and updateViewState skips the saved-login prefill.
     */
    boolean isLogin, forgetPwdMode;
    /**
     * Static, so the value is shared across the whole process; each request method sets it true
     * just before showing its dialog.
     */
    static boolean busy;
    /**
     * Assigned in onCreate. enterMain and loadContacts use it as their Context, so this screen
     * must have been created before either is called.
     */
    static LoginRegisterActivity instance;

    /**
     * Only login stores its dialog here. register and resetPassword use local dialogs that they
     * pass to their callbacks. onDestroy dismisses this one if it was ever created.
     */
    static ProgressDialog progressDialog;
    static Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        CommonUtils2.hideKeyboard(instance);
        // Defaults to false, so a launch without the extra opens in register mode.
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        initViews();
    }


    /**
     * Trims the phone and password fields; if either is empty, a toast is shown and the method
     * returns before busy is set or any dialog opens.
     */
    private void login() {

        if (!CommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        username = telEdit.getText().toString().trim();
        password = pwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        busy = true;

        progressDialog = new ProgressDialog(instance);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog ignores touches outside it, but it can still be cancelled, and
        // LoginDialogCancelListener handles that cancel.
        progressDialog.setOnCancelListener(new LoginDialogCancelListener(this));
        progressDialog.setMessage(getString(R.string.Is_landing));
        progressDialog.show();
        final long start = System.currentTimeMillis();
        // The reply arrives in LoginSuccessCallback, which holds this activity.
        HttpGetRequestUser.loginPost(instance, username, password, new LoginSuccessCallback(this));
    }

    /**
     * Static entry point: starts MainActivity, finishes LoginRegisterStateActivity and then this
     * screen. Chat login runs only when the entity is non-null and has a non-blank id and chat
     * password; a null entity simply skips it.
     */
    public static void enterMain(LoginInfoEntity entity, boolean isThird) {
        // 进入主页面
        instance.startActivity(new Intent(instance, MainActivity.class));
        LoginRegisterStateActivity.bindHeaderViews();
        instance.finish();
        if (entity != null && StringUtils.isNotBlank(entity.getId()) && StringUtils.isNotBlank(entity.getChatpwd())) {
            // ChatLoginCallback receives the outcome of the chat login.
            EMChatManager.getInstance().login(entity.getId(), entity.getChatpwd(), new ChatLoginCallback());
        }
    }

    /**
     * Builds the contact map from the chat roster and adds three fixed entries, keyed
     * item_new_friends, item_groups and item_chatroom. The map is stored in the application and in
     * the database. The server blacklist is then saved and the joined groups are fetched;
     * EaseMobException passes up to the caller.
     */
    static void loadContacts() throws EaseMobException {
        // 获取好友列表
        List<String> usernames = EMContactManager.getInstance().getContactUserNames();
        EMLog.d("roster", "contacts size: " + usernames.size());

        Map<String, User> userlist = new HashMap<String, User>();

        // The nick is still unset at this point, so setContactHeader takes the header from the
        // username. A repeated username overwrites its earlier map entry.
        for (String username : usernames) {
            User user = new User();
            user.setUsername(username);
            setContactHeader(username, user);
            userlist.put(username, user);
        }
        // 添加user"申请与通知"
        User newFriends = new User();
        // The fixed keys are put after the roster, so a roster contact with one of these names
        // would be replaced.
        newFriends.setUsername("item_new_friends");
        newFriends.setNick(instance.getString(R.string.Application_and_notify));
        userlist.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = instance.getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        // The group and chat room entries get an empty header directly instead of going through
        // setContactHeader.
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);

        // 添加"聊天室"
        User chatRoomUser = new User();
        String strChatRoom = instance.getString(R.string.chat_room);
        chatRoomUser.setUsername("item_chatroom");
        chatRoomUser.setNick(strChatRoom);
        chatRoomUser.setHeader("");
        userlist.put("item_chatroom", chatRoomUser);


        // 存入内存
        DemoApplication.getInstance().setContactList(userlist);

        System.out.println("----------------" + userlist.values().toString());

        // 存入db
        UserDao dao = new UserDao(instance);
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);

        // 获取黑名单列表
        List<String> blackList = EMContactManager.getInstance().getBlackListUsernamesFromServer();
        EMContactManager.getInstance().saveBlackList(blackList);

        // 获取群聊列表
        EMChatManager.getInstance().fetchJoinedGroupsFromServer();
    }

    /**
     * The header source is the nick if it is non-empty, otherwise the username, and it must not be
     * empty because charAt(0) is read. item_new_friends gets an empty header and a leading digit
     * gives "#", so "7abc" gets "#". Any other name gets the first letter of the pinyin for its
     * first character, and a result outside a to z becomes "#".
     */
    protected static void setContactHeader(String username, User user) {
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            // Takes the first character of the first token's target that HanziToPinyin returns for
            // the name's first character, upper-cased.
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
            // The value is lower-cased only for this range test; the stored header stays
            // upper-case.
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }

    /**
     * Looks up every view and sets the click listeners before updateViewState runs, because that
     * method writes to these fields.
     */
    @SuppressLint("ResourceAsColor")
    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.top_close_im);
        logoImage = (ImageView) findViewById(R.id.logo_im);
        stateText = (TextView) findViewById(R.id.state_tv);
        telEdit = (EditText) findViewById(R.id.tel_ed);
        registerSmsLayout = findViewById(R.id.register_sms_layout);
        registLine = findViewById(R.id.regist_line);
        smsEdit = (EditText) findViewById(R.id.sms_ed);
        smsButton = (TimeButton) findViewById(R.id.get_sms_tv);
        pwdEdit = (EditText) findViewById(R.id.pwd_ed);
        loginLayout = findViewById(R.id.login_layout);
        rememberPwdTv = (TextView) findViewById(R.id.remmber_pwd_tv);
        forgetPwdTv = (TextView) findViewById(R.id.forget_pwd_tv);
        registerAgreementLayout = findViewById(R.id.regist_xy_layout);
        readTv = (TextView) findViewById(R.id.read_tv);
        toReadTv = (TextView) findViewById(R.id.to_read_tv);
        loginRegistButton = (Button) findViewById(R.id.login_regist_bt);
        toRegistTv = (TextView) findViewById(R.id.to_regist_tv);

        closeButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        rememberPwdTv.setOnClickListener(this);
        forgetPwdTv.setOnClickListener(this);
        readTv.setOnClickListener(this);
        toReadTv.setOnClickListener(this);
        loginRegistButton.setOnClickListener(this);
        toRegistTv.setOnClickListener(this);

        updateViewState();

        // PhoneNumberWatcher receives this activity and reacts to edits of the phone field.
        telEdit.addTextChangedListener(new PhoneNumberWatcher(this));



        // The SMS button starts unclickable.
        smsButton.setClickable(false);

        toRegistTv.setVisibility(View.GONE);
    }

    /**
     * Shows either the login sections or the register sections according to isLogin and sets the
     * matching texts. In login mode it also prefills the phone, the password and the avatar from
     * the saved login info.
     */
    final void updateViewState() {
        if (isLogin) {
            registerSmsLayout.setVisibility(View.GONE);
            registerAgreementLayout.setVisibility(View.GONE);
            registLine.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            stateText.setText(R.string.login_hint2);
            loginRegistButton.setText(R.string.login);
            toRegistTv.setText(R.string.register_hint4);
            // Any exception while reading the saved login info is swallowed, leaving the fields as
            // they were. A null entity, or a password just reset, only skips the prefill.
            try {
                LoginInfoEntity entity = AppPreferences.getLoginInfo(instance);
                if (entity == null || forgetPwdMode) {
                    return;
                }
                String moblie = entity.getMoblie();
                String pwd = entity.getPwd();
                // Blank saved values are skipped, so they never overwrite what the fields already
                // hold.
                if (StringUtils.isNotBlank(moblie)) {
                    telEdit.setText(moblie);
                }
                if (StringUtils.isNotBlank(pwd)) {
                    pwdEdit.setText(pwd);
                }

                if (StringUtils.isNotBlank(entity.getAvatar())) {
                    // A non-blank saved avatar is loaded into the logo image with the shared image
                    // loader.
                    CommonUtils2.getImageLoader().displayImage(entity.getAvatar(), logoImage, CommonUtils2.getLoadingImageOptions());
                }
            } catch (Exception e) {

            }


        } else {
            registerSmsLayout.setVisibility(View.VISIBLE);
            registerAgreementLayout.setVisibility(View.VISIBLE);
            registLine.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            stateText.setText(R.string.register_hint);
            loginRegistButton.setText(R.string.regist);
            toRegistTv.setText(R.string.login_hint2);
        }
    }

    /**
     * Runs the same network and field checks as login, then requires a non-empty SMS code and the
     * agreement tick. It posts the registration and passes the local dialog, together with this
     * activity, to LoginFinishCallback.
     */
    public void register() {
        if (!CommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        username = telEdit.getText().toString().trim();
        password = pwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // The code is not trimmed, so a code of three spaces counts as non-empty and passes this
        // check.
        code = smsEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.code_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!agreed) {
            CommonUtils2.showToast(instance, "请阅读使用协议");
            return;
        }

        busy = true;

        final ProgressDialog pd = new ProgressDialog(instance);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new LoginPendingCancelListener(this));
        pd.setMessage(getString(R.string.registing));
        pd.show();

        HttpGetRequestUser.regPost(instance, username, password, code, new LoginFinishCallback(this, pd));


    }

    /**
     * Sends a broadcast with action change_main_state and an "index" extra of 5.
     */
    public void bindHeaderViews() {
        Intent i = new Intent("change_main_state");
        i.putExtra("index", 5);
        sendBroadcast(i);
    }

    @Override
    public void onClick(View v) {
        Drawable rigthDrawable;
        switch (v.getId()) {
            case R.id.top_close_im:
                finish();
                break;
            case R.id.get_sms_tv:
                requestSms();
                break;
            case R.id.remmber_pwd_tv:
                // Flips the flag: true becomes false and the off icon is shown, while false
                // becomes true and the on icon is shown.
                rememberPwd = false == rememberPwd;
                if (rememberPwd) {
                    rigthDrawable = instance.getResources().getDrawable(R.drawable.lr_check_on);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are first set to its minimum size.
                    rigthDrawable.setBounds(0, 0, rigthDrawable.getMinimumWidth(), rigthDrawable.getMinimumHeight());
                    rememberPwdTv.setCompoundDrawables(rigthDrawable, null, null, null);
                } else {
                    rigthDrawable = instance.getResources().getDrawable(R.drawable.lr_check_off);
                    rigthDrawable.setBounds(0, 0, rigthDrawable.getMinimumWidth(), rigthDrawable.getMinimumHeight());
                    rememberPwdTv.setCompoundDrawables(rigthDrawable, null, null, null);
                }
                break;
            case R.id.forget_pwd_tv:
                // Reset mode reuses the register layout without the agreement row, and it hides
                // the title and the mode link.
                registerSmsLayout.setVisibility(View.VISIBLE);
                registerAgreementLayout.setVisibility(View.GONE);
                registLine.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.GONE);
                stateText.setVisibility(View.GONE);
                loginRegistButton.setText(R.string.qdxg);
                toRegistTv.setVisibility(View.GONE);
                forgetPwdMode = true;
                // isLogin is cleared here, but the button case checks forgetPwdMode first, so
                // forgetPwdMode decides the action.
                isLogin = false;
                break;
            case R.id.read_tv:
                agreed = false == agreed;
                if (agreed) {
                    rigthDrawable = instance.getResources().getDrawable(R.drawable.lr_check_on);
                    rigthDrawable.setBounds(0, 0, rigthDrawable.getMinimumWidth(), rigthDrawable.getMinimumHeight());
                    readTv.setCompoundDrawables(rigthDrawable, null, null, null);
                } else {
                    rigthDrawable = instance.getResources().getDrawable(R.drawable.lr_check_off);
                    rigthDrawable.setBounds(0, 0, rigthDrawable.getMinimumWidth(), rigthDrawable.getMinimumHeight());
                    readTv.setCompoundDrawables(rigthDrawable, null, null, null);
                }
                break;
            case R.id.to_read_tv:
                MyUserPortActivity.start(instance);
                break;
            case R.id.login_regist_bt:
                // This class only ever sets forgetPwdMode to true, so once reset mode is entered
                // every later press calls resetPassword.
                if (forgetPwdMode) {
                    resetPassword();
                    break;
                }
                if (isLogin) {
                    login();
                } else {
                    register();
                }
                break;
            case R.id.to_regist_tv:
                // Toggles the mode and redraws the sections; forgetPwdMode is left as it is.
                isLogin = !isLogin;
                updateViewState();
                break;
            default:
                break;
        }
    }


    /**
     * Reads all three inputs before checking any of them, then runs the same checks as register
     * except the agreement tick. It posts to getPwd with a RegisterSuccessCallback that holds this
     * activity and the dialog.
     */
    private void resetPassword() {
        if (!CommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        username = telEdit.getText().toString().trim();
        password = pwdEdit.getText().toString().trim();
        code = smsEdit.getText().toString();

        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.code_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }


        busy = true;

        final ProgressDialog pd = new ProgressDialog(instance);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new LoginWaitCancelListener(this));
        pd.setMessage(getString(R.string.registing));
        pd.show();


        HttpGetRequestUser.getPwd(instance, username, password, code, new RegisterSuccessCallback(this, pd));
    }

    /**
     * No local check is made; the trimmed phone text is sent as it is, and VerifyCodeCallback
     * handles the reply.
     */
    private void requestSms() {

        username = telEdit.getText().toString().trim();
        HttpGetRequestUser.getSms(instance, username, new VerifyCodeCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the screen is destroyed.
        smsButton.stopTimer();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_login_register;
    }

    /**
     * Puts the isLogin flag under the key that onCreate reads; true opens login mode.
     */
    public static void start(Activity context, boolean isLogin) {

        Intent intent = new Intent(context, LoginRegisterActivity.class);
        intent.putExtra("isLogin", isLogin);

        context.startActivity(intent);
        CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
    }
}
