/*
 * Turns UpdateService's download result messages into notification changes, on the looper of the
 * thread that created the handler. It reads and overwrites the service's package-visible
 * notification, intent and pendingIntent fields, so showDownloadNotification must have set up
 * notification and notificationManager before any message arrives. A what of 0 means the download
 * finished and 1 means it failed; both paths end by stopping the service.
 */
package com.cyrevo.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.ui.MainActivity;

import java.io.File;

 class DownloadHandler extends Handler {
	
	final UpdateService service;
	
	DownloadHandler( UpdateService service){
		this. service= service;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0: // 下载完成
			service.notification.defaults = Notification.DEFAULT_SOUND;
			service.notification.contentView.setViewVisibility(
					R.id.notify_progressBar, View.INVISIBLE);
			service.notification.contentView.setTextViewText(R.id.notify_name,
					"下载完成");
			service.notification.contentView.setTextViewText(
					R.id.notify_progress, "100%");
			// 点击通知打开主界面
			service.intent = new Intent(service , MainActivity.class);
			service.pendingIntent = PendingIntent.getActivity(service, 0, service.intent, PendingIntent.FLAG_IMMUTABLE);
			service.notification.contentIntent = service.pendingIntent;
			// Reusing notificationId replaces the progress notification in place rather than
			// adding a second entry.
			service.notificationManager.notify(service.notificationId, service.notification);
			// 打开下载的apk进行安装
			service.intent = new Intent();
			// A Service is not an Activity context, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			service.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.intent.setAction(android.content.Intent.ACTION_VIEW);
			service.intent.setDataAndType(Uri.fromFile(new File(UpdateService.DOWNLOAD_FILE_PATH)), "application/vnd.android.package-archive");
			service.startActivity(service.intent);
			service.stopSelf();
			break;
		case 1: // 下载失败
			service.notification.contentView.setViewVisibility(
					R.id.notify_progressBar, View.INVISIBLE);
			service.notification.contentView.setTextViewText(R.id.notify_name,
					"下载失败");
			service.intent = new Intent();
			service.intent.setAction(android.content.Intent.ACTION_VIEW);
			service.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.notification.contentIntent = PendingIntent.getActivity(
					service, 0, service.intent, PendingIntent.FLAG_IMMUTABLE);
			// There is no break here, so control falls into default and the service also stops
			// after the failure notice.
			service.notificationManager.notify(service.notificationId, service.notification);
		default:
			service.stopSelf();
			break;
		}
	}
}
