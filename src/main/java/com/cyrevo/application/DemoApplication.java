/*
 * Application subclass that, at startup, publishes itself through static fields, initializes the
 * chat helper, registers a custom push notification layout, configures the global image loader and
 * starts location updates. Push work itself starts only when initPush is called, with an API key
 * read from manifest meta-data. Contact list, login id, password and logout calls are forwarded to
 * the single static hxHelper.
 */
package com.cyrevo.application;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.easemob.EMCallBack;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.cyrevo.location.LocationHelper;

import java.io.File;
import java.util.Map;

public class DemoApplication extends Application {

	public static Context appContext;
	public static Map<String,Long> sessionMap;
	public final String usernameKey = "username";
	public static String defaultString = "";

	private static DemoApplication instance;
	/**
	 * Created when the class loads but usable only after onInit runs in onCreate.
	 */
	public static DemoHXSDKHelper hxHelper = new DemoHXSDKHelper();

	@Override
	public void onCreate() {
		super.onCreate();
		
		appContext = this;
		instance = this;

		hxHelper.onInit(appContext);
		initPushNotification();
		// An image-loader setup error is only printed, so startup still reaches
		// LocationHelper.start; ImageLoader users then find it uninitialized.
		try {
			initImageLoader(getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		LocationHelper.start();
	}

	private void initPushNotification() {
		Resources res = getApplicationContext().getResources();
		final String packname = getApplicationContext().getPackageName();
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				res.getIdentifier("notification_custom_builder", "layout", packname),
				res.getIdentifier("notification_icon", "id", packname),
				res.getIdentifier("notification_title", "id", packname),
				res.getIdentifier("notification_text", "id", packname));
		// Notifications clear when tapped and use the default vibration, with the app's manifest
		// icon in the status bar.
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(res.getIdentifier("simple_notification_icon", "drawable", packname));
		cBuilder.setNotificationSound(Uri.withAppendedPath(
				MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6").toString());
		// push api
		PushManager.setNotificationBuilder(getApplicationContext(), 1,
				cBuilder);
	}

	private void initImageLoader(Context context) throws Exception{
				// Defaults for every display call: memory cache only, 50 ms fade-in, RGB_565 (2
				// bytes a pixel instead of 4 for ARGB_8888), scaled exactly to the target view.
				DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheOnDisk(false).cacheInMemory(true)
						.displayer(new FadeInBitmapDisplayer(50)).bitmapConfig(Bitmap.Config.RGB_565)
						.imageScaleType(ImageScaleType.EXACTLY).build();
				File cacheDir = StorageUtils.getOwnCacheDirectory(context, "wxw/imagepath");
				// Memory cache is an LRU of 2 * 1024 * 1024 = 2,097,152 bytes; disk cache is
				// requested at 50 * 1024 * 1024 = 52,428,800 bytes and 100 files, with file names
				// from the URI hash code. Three loader threads take tasks first in, first out. Of
				// the two defaultDisplayImageOptions calls, the later one with displayOptions is
				// the one the builder keeps.
				ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
						.memoryCacheExtraOptions(480, 800)
						// max width, max height，即保存的每个缓存文件的最大长宽
						.diskCacheExtraOptions(480, 800, null)
						.threadPoolSize(3).threadPriority(4)// 线程池内加载的数量
						.tasksProcessingOrder(QueueProcessingType.FIFO).denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(2 * 1024 * 1024))
						// You can pass your own memory cache implementation你可以通过自己的内存缓存实现
						.memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13)
						.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir)).diskCacheSize(50 * 1024 * 1024)
						// 缓存的最大文件总数
						.diskCacheFileCount(100)
						.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator())
						.imageDownloader(new BaseImageDownloader(context))
						.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
						.writeDebugLogs().defaultDisplayImageOptions(displayOptions).build();
				// Must succeed before any ImageLoader.getInstance().displayImage call, such as the
				// reply list's avatars.
				ImageLoader.getInstance().init(config);
	}

	/**
	 * Static and not called from onCreate, so push work begins only when some caller runs it; a
	 * missing api_key meta-data entry passes null.
	 */
	public static void initPush(Context context) {
		PushManager.isConnected(context);
		PushManager.startWork(context, 0,
				getMetaData(context, "api_key"));
	}

	/**
	 * Returns null when context or key is null, the package is not found, the manifest has no
	 * meta-data, or the key is absent.
	 */
	public static String getMetaData(Context context, String metaKey) {
		if (context == null || metaKey == null) {
			return null;
		}
		String resultData = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo;
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo != null) {
				if (applicationInfo.metaData != null) {
					resultData = applicationInfo.metaData.getString(metaKey);
				}
			}

		} catch (PackageManager.NameNotFoundException e) {

		}

		return resultData;
	}

	public static DemoApplication getInstance() {
		return instance;
	}

	/**
	 * 获取内存中好友user list
	 */
	public Map<String, User> getContactList() {
		return hxHelper.getContactList();
	}

	/**
	 * 设置好友user list到内存中
	 */
	public void setContactList(Map<String, User> contactList) {
		hxHelper.setContactList(contactList);
	}

	/**
	 * These accessors only forward to hxHelper.
	 */
	public String getHXId() {
		return hxHelper.getHXId();
	}
	
	public String getPassword() {
		return hxHelper.getPassword();
	}
	
	public void setHXId(String hxId) {
		hxHelper.setHXId(hxId);
	}
	
	public void setPassword(String pwd) {
		hxHelper.setPassword(pwd);
	}
	
	public void logout(final EMCallBack callback) {
		hxHelper.logout(callback);
	}
	
}
