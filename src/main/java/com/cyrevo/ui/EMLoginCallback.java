/*
 * Handles the chat server's login result for MyLoginActivity. On success it loads local groups,
 * conversations and contacts, sets the user's nickname and opens MainActivity. On an error or a
 * load failure it dismisses the dialog and reports the failure. Both result paths first check
 * activity.isLoggingIn, which LoginCancelListener clears when a dialog is canceled, so a result
 * that arrives after cancelling is ignored.
 */
package com.cyrevo.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.cyrevo.application.DemoApplication;

class EMLoginCallback implements EMCallBack {
    final MyLoginActivity activity;
    private final ProgressDialog dialog;

    EMLoginCallback(MyLoginActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onError(final int code, final String message) {
        if (!activity.isLoggingIn)
            return;
        // Dialog and toast work goes through runOnUiThread, so it runs on the UI thread whichever
        // thread delivers the callback.
        activity
                .runOnUiThread(new LoginErrorTask(this, dialog, message));

    }

    public void onProgress(int arg0, String arg1) {
    }

    public void onSuccess() {
        if (activity.isLoggingIn) {
            activity.runOnUiThread(new SetProgressMessageTask(this, dialog));

            // ** load all local groups and conversations
            try {
                EMChatManager.getInstance().loadAllLocalGroups();
                EMChatManager.getInstance().loadAllConversations();
                activity.loadContacts();
            } catch (Exception e) {
                // A load failure posts LoginFailureTask, which also logs out, and returns before
                // MainActivity is started.
                e.printStackTrace();
                activity.runOnUiThread(new LoginFailureTask(this, dialog));
                return;
            }

            // update current user's display name
            boolean updatenick = EMChatManager
                    .getInstance()
                    .updateCurrentUserNick(
                            DemoApplication.defaultString
                                    .trim());
            if (!updatenick) {
                Log.e("LoginActivity", "update current user nick fail");
            }

            if (!activity.isFinishing())
                dialog.dismiss();
            // 进入主页面
            activity.startActivity(new Intent(activity,
                    MainActivity.class));
            activity.finish();
        }
    }

}
