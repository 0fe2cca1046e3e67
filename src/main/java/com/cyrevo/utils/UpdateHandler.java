/*
 * Applies download messages on the handler's thread. Code 41 copies manager.progress into the
 * progress bar, and code 49 calls installApk.
 */
package com.cyrevo.utils;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final UpdateAppManager manager;

    UpdateHandler(UpdateAppManager m) {
        // The no-argument constructor binds to the Looper of the thread that creates the handler.
        super();
        manager = m;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 41:
                manager.progressBar
                        .setProgress(manager.progress);
                break;
            case 49:
                // 下载完毕后通知安装
                manager.installApk();
                break;
        }
    }
}
