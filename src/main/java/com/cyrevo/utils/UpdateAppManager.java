/*
 * Keeps one update flow's state: the address to fetch, the cancel flag, the progress and the UI
 * objects. downloadApk stores the address and asks first, and startDownload opens the progress
 * dialog and starts the download thread. installApk hands the saved file to the system installer.
 */
package com.cyrevo.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.ProgressBar;

import java.io.File;

/**
 * Downloads a newer build of the app: asks first, then shows the download's progress
 * (DownloadTask on a thread, UpdateHandler on the UI thread) and opens the file to install it.
 */
public class UpdateAppManager {

    /**
     * Fixed external-storage folder and file for the download, so every update overwrites the same
     * file.
     */
    static final String saveDir = Environment.getExternalStorageDirectory().getPath() + "/holdon/";
    static final String savePath = saveDir + "holdon.apk";

    private final Context context;
    /**
     * These fields are package-private, so the helper objects in this package that are given this
     * manager can read and set them.
     */
    String downloadUrl;
    boolean cancelled;
    int progress;
    Handler handler;
    Dialog dialog;
    ProgressBar progressBar;

    public UpdateAppManager(Context context) {
        this.context = context;
        handler = new UpdateHandler(this);
    }

    public void downloadApk(String url) {
        // Stored before the question is shown, so it is already set whatever the confirm button
        // does next.
        downloadUrl = url;
        new AlertDialog.Builder(context).setTitle("软件升级").setMessage("确定下载新版本？")
                .setPositiveButton("下载", new UpdateConfirmListener(this))
                .setNegativeButton("取消", new DismissClickListener(this)).show();
    }

    void startDownload() {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar counts from 0 to 100.
        progressBar.setMax(100);
        // The dialog and bar are created before the thread starts, so both exist by the time the
        // thread runs.
        dialog = new AlertDialog.Builder(context).setTitle("正在下载").setView(progressBar)
                .setNegativeButton("取消", new UpdateCancelListener(this)).show();
        new Thread(new DownloadTask(this)).start();
    }

    void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(savePath)), "application/vnd.android.package-archive");
        // Needed because the context passed in need not be an Activity, and starting an activity
        // from any other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
