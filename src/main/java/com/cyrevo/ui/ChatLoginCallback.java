/*
 * Signs the chat account in: on success it loads the locally stored groups and conversations, then
 * the contacts through LoginRegisterActivity.loadContacts; a failed sign-in is only logged under
 * the "login" tag.
 */
package com.cyrevo.ui;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;

class ChatLoginCallback implements EMCallBack {

    /** Signed in to chat: local groups and conversations are loaded, then the contacts. */
    public void onSuccess() {
        EMChatManager.getInstance().loadAllLocalGroups();
        EMChatManager.getInstance().loadAllConversations();
        // A contacts failure is caught here, so the groups and conversations loaded above stay
        // loaded.
        try {
            LoginRegisterActivity.loadContacts();
        } catch (EaseMobException e) {
            EMLog.e("login", e.getMessage());
        }
    }

    public void onError(int code, String message) {
        EMLog.e("login", "chat login failed: " + message);
    }

    public void onProgress(int progress, String status) {
    }
}
