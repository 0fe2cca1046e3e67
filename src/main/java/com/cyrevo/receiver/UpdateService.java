/*
 * Downloads one APK from a fixed URL into a folder on external storage while showing a custom
 * progress notification. onStartCommand resolves the paths, posts the notification and starts a
 * worker thread whose DownloadRunnable creates the folder and calls downloadToFile. The worker
 * streams the response to disk and refreshes the progress, then posts a done or failed Message to
 * DownloadHandler. That handler edits the same notification and stops the service.
 */
package com.cyrevo.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.jalterio.cn.R;
import com.cyrevo.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 版本更新、文件下载的Service
 */
public class UpdateService extends Service{

	private static final String logTag = "DownloadService";
	private static final int MSG_DOWNLOAD_DONE = 0;
	private static final int MSG_DOWNLOAD_FAILED = 1;
	private static final String DOWNLOAD_URL = "http://m.app.uc.cn/apk/index.php?system=jump&module=index&action=download&id=800036803&appid=APP_ID&cptype=6&ptype=soft&view=default&app=301&f=4_1_0_0_1&uc_param_str=dnfrpfbivesscpmibtbmntnisiei&t=1420522980|0_4213f57328554114590a7c2c98271791.apk";
	private static final String APK_FILE_NAME = "holdon.apk";
	private static final String DOWNLOAD_DIR = Environment
			.getExternalStorageDirectory() + "/holdon";
	/**
	 * The full path of the APK; DownloadHandler reads it to build the install Intent, so both
	 * sides use the same file.
	 */
	static final String DOWNLOAD_FILE_PATH = DOWNLOAD_DIR + File.separator
			+ APK_FILE_NAME;
	private File downloadDir = null;
	private File downloadFile = null;
	NotificationManager notificationManager = null;
	Notification notification = null;
	int notificationId = 0;
	Intent intent = null;
	PendingIntent pendingIntent = null;
	int resumeOffset = 0;
	/**
	 * Set from each response; getContentLength gives -1 when the server sends no length, which
	 * turns off the progress updates.
	 */
	int contentLength = 0;

	/**
	 * Handler() with no looper binds to the thread constructing the service, so handleMessage runs
	 * there and not on the worker thread.
	 */
	private Handler handler = new DownloadHandler(this);
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// When external storage is not mounted, the File fields stay null, so the worker's
		// exists() call throws and its catch posts a failure.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState()))// 判断SD卡是否存在
		{
			downloadDir = new File(DOWNLOAD_DIR);
			downloadFile = new File(DOWNLOAD_FILE_PATH);
		}

		showDownloadNotification();

		// The network work runs off the calling thread; each start command spawns its own thread,
		// and all of them share the same fields.
		Thread thread = new Thread(new DownloadRunnable());
		thread.start();
		return super.onStartCommand(intent, flags, startId);
	}

	private void showDownloadNotification() {
		// 初始化通知和intent
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification();
		intent = new Intent(this, MainActivity.class);
		pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		// 配置Notification
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "开始下载星河应用";
		// 自定义Notification的显示
		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.download_notify);
		notification.contentView = contentView;
		notification.contentIntent = pendingIntent;
		notificationManager.notify(notificationId, notification);
	}

	class DownloadRunnable implements Runnable {
		@Override
		public void run() {
			try {
				if (!downloadDir.exists())// 判断文件目录是否存在
				{
					downloadDir.mkdir();
				}
				downloadToFile(DOWNLOAD_URL, downloadFile);
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public long downloadToFile(String urlPath, File file) {
		URL url;
		HttpURLConnection httpConn = null;
		long returnLength = 0;
		InputStream inputstream = null;
		FileOutputStream fileoutputstream = null;
		Message message = handler.obtainMessage();
		try {
			int currentReadLength;
			int currentProgress;
			// '|' is not allowed in a URL as sent; encoded it names the same file.
			url = new URL(urlPath.replace("|", "%7C"));
			httpConn = (HttpURLConnection) url.openConnection();
			httpConn.setRequestProperty("User-Agent", "PacificHttpClient");
			// Only a positive resumeOffset sends the Range header; for example, 4096 yields
			// "bytes=4096-".
			if (resumeOffset > 0) {
				httpConn.setRequestProperty("RANGE", "bytes=" + resumeOffset
						+ "-");
			}
			httpConn.setConnectTimeout(10000);
			httpConn.setReadTimeout(20000);
			contentLength = httpConn.getContentLength();
			// A 404 is only logged; getInputStream then throws FileNotFoundException, an
			// IOException, so the catch below sends the failure message.
			if (httpConn.getResponseCode() == 404) {
				Log.e(logTag, "404 Error");
			}
			inputstream = httpConn.getInputStream();
			fileoutputstream = new FileOutputStream(file, false);
			byte buffer[] = new byte[1024 * 4];
			returnLength = 0;
			while ((currentReadLength = inputstream.read(buffer)) > 0) {

				fileoutputstream.write(buffer, 0, currentReadLength);
				returnLength += currentReadLength;
				// 进度为7的倍数时才更新通知
				if (contentLength > 0) {
					// Integer percent from long arithmetic: 28000 of 400000 bytes gives 7 and
					// triggers updateProgress, while 32000 gives 8 and does not; every read that
					// lands on a multiple of 7 updates again.
					currentProgress = (int) (100 * returnLength / contentLength);
					if (currentProgress % 7 == 0) {
						updateProgress(returnLength, contentLength);
					}
				}
			}
			// 下载完成
			message.what = MSG_DOWNLOAD_DONE;
			// The loop ends when read returns -1 at end of stream, so reaching here counts as
			// success.
			handler.sendMessage(message);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			message.what = MSG_DOWNLOAD_FAILED;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			message.what = MSG_DOWNLOAD_FAILED;
			handler.sendMessage(message);
		} finally {
			if (httpConn != null) {
				httpConn.disconnect();
				httpConn = null;
			}
			if (inputstream != null) {
				try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fileoutputstream != null) {
				try {
					fileoutputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return returnLength;
	}

	// 更新进度条
	private void updateProgress(long currentProgress, int contentLength) {
		// The text uses long math, so 2048 of 8192 bytes shows 25%; the bar's maximum is the total
		// length and its position is the byte count read so far.
		notification.contentView.setTextViewText(R.id.notify_progress,
				((int) (currentProgress * 100 / contentLength)) + "%");
		notification.contentView.setProgressBar(R.id.notify_progressBar,
				contentLength, (int) currentProgress, false);
		notificationManager.notify(notificationId, notification);
	}
}
