/*
 * Static Android helpers for image sizing, thumbnail URL building, input validation, screen and
 * unit metrics, keyboard and activity transitions, and the icon state of compound-drawable
 * TextViews. Validators rely on five public patterns that the static initializer compiles once at
 * class load, before any validator runs. getDefaultImageOptions creates its options on first use
 * and returns that same object afterwards, while the other option builders return a new object per
 * call. Several methods cast a Context to Activity and so need an Activity at runtime.
 * goBackWithAnimation depends on calling onBackPressed before playTransition.
 */
package com.cyrevo.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.jalterio.cn.R;
import com.cyrevo.ablum.AsyncCallback;
import com.cyrevo.costom.view.LoadingDialog;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.http.HttpGetRequestClub;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class CommonUtils2 {

    /**
     * Thumbnail type ids for appendImageSizeSuffix; each value selects one suffix there, and a
     * value outside these constants leaves the URL unchanged.
     */
    public static final int THUMB_W200 = 0x1000;

    public static final int THUMB_W400 = 0x1001;

    public static final int THUMB_W100 = 0x1002;

    public static final int THUMB_200X200 = 0x1003;

    public static final int THUMB_200X150 = 0x1004;

    public static final int THUMB_640X480 = 0x1005;

    public static final int THUMB_160X120 = 0x1006;

    public static final int THUMB_100X100 = 0x1007;

    public static final int THUMB_360X270 = 0x1008;

    public static final int THUMB_480X360 = 0x1009;

    /**
     * Handled only for URLs that pass the first host check in appendImageSizeSuffix; the second
     * switch has no case for it, so those URLs come back unchanged.
     */
    public static final int THUMB_MARKED = 0x100a;

    /**
     * Media type codes for getOutputMediaUri; any other value makes it return null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;

    public static final int MEDIA_TYPE_VIDEO = 2;

    private static DisplayImageOptions cachedOptionsOne;

    /**
     * Created on the first call to getDefaultImageOptions; every later call returns this same
     * instance.
     */
    private static DisplayImageOptions defaultDisplayOptions;

    private static DisplayImageOptions cachedOptionsTwo;

    /**
     * All five patterns start null and are assigned only in the static block below; if compilation
     * threw there, the exception is printed and the fields keep null.
     */
    public static Pattern phonePattern = null;

    public static Pattern emailPattern = null;

    public static Pattern looseEmailPattern = null;

    public static Pattern usernamePattern = null;

    public static Pattern passwordPattern = null;

    static {
        try {// 用来做Pattern的正则表达式
            // Eleven digits: 1, then 3, 4, 5 or 8, then nine more digits; e.g. "13812345678"
            // matches while "12812345678" fails on its second digit.
            phonePattern = Pattern.compile("^((13[0-9])|(15[0-9])|(18[0-9])|(14[0-9]))\\d{8}$");
            emailPattern = Pattern
                    .compile("^(([0-9a-zA-Z]+)|([0-9a-zA-Z]+[_.0-9a-zA-Z-]*[0-9a-zA-Z]+))@([a-zA-Z0-9-]+[.])+([a-zA-Z]{2}|net|com|gov|mil|org|edu|int)$");
            // Same shape without ^ and $ and without the two-letter ending, so with find() it can
            // locate an address inside longer text, while matches() still needs the whole input to
            // be an address.
            looseEmailPattern = Pattern
                    .compile("(([0-9a-zA-Z]+)|([0-9a-zA-Z]+[_.0-9a-zA-Z-]*[0-9a-zA-Z]+))@([a-zA-Z0-9-]+[.])+(net|com|gov|mil|org|edu|int)");
            // A letter followed by 5 to 19 word characters, i.e. 6 to 20 in total; "a12345"
            // passes, "1abcde" fails on its first character.
            usernamePattern = Pattern.compile("^[a-zA-Z]\\w{5,19}$");
            // Six to 22 characters drawn only from letters, digits and the listed symbols; a space
            // or any symbol not listed rejects the whole input.
            passwordPattern = Pattern.compile("^[@A-Za-z0-9!#$%^&*.~]{6,22}$");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats the entity's stored path as a Uri and delegates; any failure, including a missing
     * file, is printed and swallowed, so the entity keeps whatever sizes it had.
     */
    public static void fillImageSize(Context context, ImageEntity image) {
        try {
            Uri uri = Uri.parse(image.getPath());
            fillImageSizeFromUri(context, uri, image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the stream through the ContentResolver, so both file and content Uris work.
     */
    public static void fillImageSizeFromUri(Context context, Uri uri, ImageEntity image)
            throws FileNotFoundException, IOException {

        InputStream is = context.getContentResolver().openInputStream(uri);

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream allocates no pixels and returns null, only
        // filling outWidth and outHeight; for an undecodable stream those stay -1 and are stored
        // as such.
        opt.inJustDecodeBounds = true;
        opt.inDither = true;
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

        BitmapFactory.decodeStream(is, null, opt);

        image.setHeight(opt.outHeight);

        if (StringHelper.isEmpty(image.getPath())) {
            String path = uri.getPath();
            if (!StringHelper.isEmpty(path) && path.indexOf("file") < 0) {
                path = "file://" + path;
            }

            image.setPath(path);
        }

        image.setWidth(opt.outWidth);

        is.close();
    }

    /**
     * Null and empty URLs are returned as they are. Each call appends without checking for an
     * existing suffix, so calling twice doubles it. THUMB_200X200 turns ".../a.jpg" into
     * ".../a.jpg!200x200" for the first host family, or into
     * ".../a.jpg?imageView/1/w/200/h/200/q/85" for the second.
     */
    public static String appendImageSizeSuffix(String url, int thumbType) {
        if (url == null || "".equals(url)) {
            return url;
        }

        // 检查Upai域名
        if (url.indexOf("upaiyun.com") != -1 || url.indexOf("http://images.example") != -1) {

            switch (thumbType) {
                case THUMB_W200:
                    url += "!w200";
                    break;
                case THUMB_W400:
                    url += "!w400";
                    break;
                case THUMB_W100:
                    url += "!w100";
                    break;
                case THUMB_200X200:
                    url += "!200x200";
                    break;
                case THUMB_200X150:
                    url += "!200x150";
                    break;
                case THUMB_640X480:
                    url += "!640x480";
                    break;
                case THUMB_160X120:
                    url += "!160x120";
                    break;
                case THUMB_100X100:
                    url += "!100x100";
                    break;
                case THUMB_360X270:
                    url += "!360x270";
                    break;
                case THUMB_480X360:
                    url += "!480x360";
                    break;
                case THUMB_MARKED:
                    url += "!marked";
                    break;
                default:
                    break;
            }
        } else if (url.indexOf("qiniudn") >= 0) {
            // In this query form, mode 2 scales to a given width only and mode 1 takes both width
            // and height; every case asks for quality 85.
            switch (thumbType) {
                case THUMB_W200:
                    url += "?imageView/2/w/200/q/85";
                    break;
                case THUMB_W400:
                    url += "?imageView/2/w/400/q/85";
                    break;
                case THUMB_W100:
                    url += "?imageView/2/w/100/q/85";
                    break;
                case THUMB_200X200:
                    url += "?imageView/1/w/200/h/200/q/85";
                    break;
                case THUMB_200X150:
                    url += "?imageView/1/w/200/h/150/q/85";
                    break;
                case THUMB_640X480:
                    url += "?imageView/1/w/640/h/480/q/85";
                    break;
                case THUMB_160X120:
                    url += "?imageView/1/w/160/h/120/q/85";
                    break;
                case THUMB_100X100:
                    url += "?imageView/1/w/100/h/100/q/85";
                    break;
                case THUMB_360X270:
                    url += "?imageView/1/w/360/h/270/q/85";
                    break;
                case THUMB_480X360:
                    url += "?imageView/1/w/480/h/360/q/85";
                    break;
                default:
                    break;
            }
        }

        return url;
    }

    public static void loadBitmapCallback(final Activity activity, final AsyncCallback<Bitmap> callback,
            String imageUrl, Context context) {
    }

    /**
     * Reads the default display's size in pixels; the height method below does the same.
     */
    public static int getScreenWidth(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * getCurrentFocus returns null when no view has focus; the resulting NullPointerException is
     * caught and printed, and the keyboard stays as it is.
     */
    public static void hideKeyboard(final Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showKeyboard(final Activity activity, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Create a file Uri for saving an image or video */
    public static Uri getOutputMediaUri(int type) {
        // Returns null when the directory cannot be created or the type is not one of the two
        // media codes; the file is only named here, never created.
        File mediaFile = createMediaFile(type);
        return mediaFile == null ? null : Uri.fromFile(mediaFile);
    }

    static String tempStringOne;
    static String tempStringTwo;

    /** Create a File for saving an image or video */
    private static File createMediaFile(int type) {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // mkdirs returning false is the only failure checked; on it the method logs and
            // returns null.
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = null;
        if (type == MEDIA_TYPE_IMAGE) {
            // The timestamp has one-second resolution, so two requests of the same type within one
            // second get the same IMG_yyyyMMdd_HHmmss.jpg path.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    public static DisplayImageOptions getDefaultImageOptions() {

        if (defaultDisplayOptions == null) {
            // RGB_565 stores two bytes per pixel instead of four for ARGB_8888; the same failure
            // drawable serves both empty URIs and failed loads, and there is no loading
            // placeholder.
            defaultDisplayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.image_load_failed)
                    .showImageOnFail(R.drawable.image_load_failed).bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build();
        }
        return defaultDisplayOptions;
    }

    public static void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastById(Activity activity, int msgResId) {
        Toast.makeText(activity, msgResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * onBackPressed must run first: overridePendingTransition applies to the transition started
     * just before it, here the activity finishing.
     */
    public static void goBackWithAnimation(Activity act) {
        act.onBackPressed();
        playTransition(act, TransitionType.PUSH_RIGHT);
    }

    /**
     * Null is rejected with an explicit NullPointerException; isUsername and isPassword pass null
     * straight to matcher, which throws as well.
     */
    public static boolean isPhoneNumber(String phone) {
        if (phone == null)
            throw new NullPointerException("phone == null");

        return phonePattern.matcher(phone).matches();
    }

    public static boolean isUsername(String username) {
        return usernamePattern.matcher(username).matches();
    }

    public static boolean isPassword(String password) {
        return passwordPattern.matcher(password).matches();
    }

    /**
     * Returns false without matching when StringUtils.isNotBlank rejects the input, so null does
     * not throw here.
     */
    public static boolean isEmail(String email) {
        boolean result = false;
        if (StringUtils.isNotBlank(email)) {
            result = emailPattern.matcher(email).matches();
        }
        return result;
    }

    /**
     * Each type maps to an enter and exit animation pair; the *_ENTER and *_EXIT types animate one
     * side and pair it with no_anim, and PUSH_LEFT_EXIT reuses push_right_out. Must be called
     * right after startActivity or finish to take effect.
     */
    public static void playTransition(Activity activity, TransitionType type) {
        switch (type) {
            case PUSH_RIGHT:
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case PUSH_LEFT:
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case PUSH_TOP:
                activity.overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
                break;
            case PUSH_LEFT_ENTER:
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
                break;
            case PUSH_LEFT_EXIT:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.push_right_out);
                break;
            case PUSH_TOP_ENTER:
                activity.overridePendingTransition(R.anim.push_top_in, R.anim.no_anim);
                break;
            case PUSH_TOP_EXIT:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.push_top_out);
                break;
            case PUSH_BOTTOM_ENTER:
                activity.overridePendingTransition(R.anim.dialog_enter, R.anim.no_anim);
                break;
            case PUSH_BOTTOM_EXIT:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.dialog_exit);
                break;
            case FADE:
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

        }
    }

    /**
     * Besides returning the result, shows a long toast when storage is not mounted, so callers
     * need not report it.
     */
    public static boolean checkSdCardMounted(Context context) {
        String status = Environment.getExternalStorageState();
        boolean result = status.equals(Environment.MEDIA_MOUNTED);
        if (!result) {
            Toast.makeText(context, "SD卡不存在", Toast.LENGTH_LONG).show();
        }
        return result;
    }

    /**
     * Builds a new options object per call, unlike getDefaultImageOptions, adding a loading
     * placeholder and corners rounded by cornerSize pixels.
     */
    public static DisplayImageOptions getImageOptions(int cornerSize) {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading)
                .showImageForEmptyUri(R.drawable.image_load_failed).showImageOnFail(R.drawable.image_load_failed)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(cornerSize)).cacheOnDisk(true).build();
    }

    /**
     * With a corner radius of 1000, any image whose shorter side is at most 2000 px has its
     * corners meet, so a square image displays as a circle.
     */
    public static DisplayImageOptions getLoadingImageOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading)
                .showImageForEmptyUri(R.drawable.image_load_failed).showImageOnFail(R.drawable.image_load_failed)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(1000)).cacheOnDisk(true).build();
    }

    /**
     * Adds the fixed 100x100 crop only when bigThumb is true and the URL contains the second host
     * marker; every other URL is returned unchanged.
     */
    public static String appendThumbnailSuffix(String url, boolean bigThumb) {

        if (url == null || "".equals(url)) {
            return url;
        }
        if (url.indexOf("qiniudn") >= 0 && bigThumb) {
            url += "?imageView/1/w/100/h/100/q/85";
        }

        return url;
    }

    /**
     * getView with a null convertView inflates a fresh view for every row, and measure(0, 0)
     * passes UNSPECIFIED on both axes so each row reports its natural height. Three 40 px rows
     * with a 2 px divider give 120 + 2 * 2 = 124.
     */
    public static int getListViewHeight(ListView listView) {
        int totalHeight = 0;
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return totalHeight;
        }

        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        totalHeight += (listView.getDividerHeight() * (adapter.getCount() - 1));
        return totalHeight;
    }

    public static Gson createGson() {
        return new GsonBuilder().create();
    }

    /**
     * The cast requires an Activity; any other Context throws ClassCastException.
     */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    /**
     * The timestamp is in seconds and may be fractional: 1.5 becomes 1500 ms. A new formatter per
     * call uses the default locale and time zone.
     */
    public static String formatTimestamp(double timeStamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long l = (long) (timeStamp * 1000);
        return sdf.format(new Date(l));
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        // NameNotFoundException is swallowed, but a null version then throws RuntimeException, so
        // callers get either a non-null name or an exception.
        String version = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            if (pi != null) {
                version = pi.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (version == null) {
            throw new RuntimeException();
        }
        return version;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context ctx) {
        // Stays 0 when the package lookup fails, after printing the exception.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        return versionCode;
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 with the sign of dp so the truncating cast rounds half away from zero: density
        // 1.5 and dp 3 give 4.5 + 0.5 = 5, and dp -3 gives -5.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5 * (dp >= 0 ? 1 : -1));
    }

    public static int pxToDp(Context context, float px) {
        // Always adds 0.5, so positive values round to nearest: px 3 at density 2 gives 1.5 + 0.5
        // = 2.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // 获取status_bar_height资源的ID
        int statusBarHeight = 0;
        try {
            // Looks up the platform's internal dimen class by name to read the resource id of
            // status_bar_height; any reflection or resource failure leaves the result at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field is a static int, so the instance only serves as the argument to field.get;
            // its text is parsed back into the resource id.
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static String checkEmptyString(String string) {
        if (string != null && "".equals(string)) {
        }
        return string;
    }

    /**
     * Null or empty URLs and w = h = 0 come back unchanged. h = 0 scales by width, w = 0 by
     * height, and both set crop to w x h; w = 300, h = 0 appends "?imageView/2/w/300/q/85".
     */
    public static String appendResizeSuffix(String url, int w, int h) {
        if (url == null || "".equals(url)) {
            return url;
        }

        if (h != 0 || w != 0) {

            if (h == 0) {
                url += "?imageView/2/w/" + w + "/q/85";
            } else if (w == 0) {
                url += "?imageView/2/h/" + h + "/q/85";
            } else {
                url += "?imageView/1/w/" + w + "/h/" + h + "/q/85";
            }
        }

        return url;
    }

    /**
     * Sums rows as getListViewHeight does, but stores the total in the ListView's own layout
     * params instead of returning it.
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            // Assigning the params again via setLayoutParams makes the view request a new layout
            // with the new height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // With zero rows no divider is counted, so the height is 0.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            listView.setLayoutParams(params);
        }
    }

    public static void saveBitmapToUri(Activity activity, final AsyncCallback<Uri> callback, Bitmap tokenImage) {

    }

    public static void pickImageFromGallery(Activity activity) {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back through the activity's onActivityResult with request code
        // 20002.
        activity.startActivityForResult(pickPhoto, 20002);

    }

    public static void showDatePicker(Activity act, TextView target) {
        Date curDate = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(curDate);
        // Starts at today's date; Calendar.MONTH is zero-based, as DatePickerDialog expects, and
        // DateSetListener receives the chosen date for target.
        DatePickerDialog dateDialog = new DatePickerDialog(act, new DateSetListener(target), c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    public static Dialog createUploadingDialog(Context context) {
        return LoadingDialog.create(context, R.string.uploading_please_wait);
    }

    public static void setGenderIcon(Activity activity, TextView target, String gender) {
        Resources res = activity.getResources();
        Drawable boyIcon = res.getDrawable(R.drawable.boy_32px);
        Drawable girlIcon = res.getDrawable(R.drawable.girl_32px);
        // setCompoundDrawables draws nothing without bounds, so each drawable is given its
        // intrinsic size first.
        boyIcon.setBounds(0, 0, boyIcon.getIntrinsicWidth(), boyIcon.getIntrinsicHeight());
        girlIcon.setBounds(0, 0, girlIcon.getIntrinsicWidth(), girlIcon.getIntrinsicHeight());

        // Only the exact string "male" shows the boy icon; null or any other value shows the girl
        // icon, placed to the right of the text.
        if ("male".equals(gender)) {
            target.setCompoundDrawables(null, null, boyIcon, null);
        } else {
            target.setCompoundDrawables(null, null, girlIcon, null);
        }
    }

    /**
     * The count text is set the same way in both branches; only the left drawable depends on
     * alreadyGood. The animation plays unless noAnimation is true.
     */
    public static void setGoodIcon(Activity activity, boolean alreadyGood, TextView target, int goodCount,
            boolean noAnimation) {
        Resources res = activity.getResources();
        Drawable goodOff = res.getDrawable(R.drawable.good_off);
        Drawable goodOn = res.getDrawable(R.drawable.good_on);
        goodOff.setBounds(0, 0, goodOff.getIntrinsicWidth(), goodOff.getIntrinsicHeight());
        goodOn.setBounds(0, 0, goodOn.getIntrinsicWidth(), goodOn.getIntrinsicHeight());

        if (alreadyGood) {
            target.setCompoundDrawables(goodOn, null, null, null);
            target.setText(goodCount + "");
        } else {
            target.setCompoundDrawables(goodOff, null, null, null);
            target.setText(goodCount + "");
        }

        if (!noAnimation) {
            target.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.photo_checked));
        }
    }

    /**
     * Same as setGoodIcon except that the on state uses good_on1.
     */
    public static void setGoodAltIcon(Activity activity, boolean alreadyGood, TextView target, int goodCount,
            boolean noAnimation) {
        Resources res = activity.getResources();
        Drawable goodOff = res.getDrawable(R.drawable.good_off);
        Drawable goodOn = res.getDrawable(R.drawable.good_on1);
        goodOff.setBounds(0, 0, goodOff.getIntrinsicWidth(), goodOff.getIntrinsicHeight());
        goodOn.setBounds(0, 0, goodOn.getIntrinsicWidth(), goodOn.getIntrinsicHeight());

        if (alreadyGood) {
            target.setCompoundDrawables(goodOn, null, null, null);
            target.setText(goodCount + "");
        } else {
            target.setCompoundDrawables(goodOff, null, null, null);
            target.setText(goodCount + "");
        }

        if (!noAnimation) {
            target.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.photo_checked));
        }
    }

    /**
     * Same as setGoodIcon but with the good_xiao drawables.
     */
    public static void setGoodXiaoIcon(Activity activity, boolean alreadyGood, TextView target, int goodCount,
                                        boolean noAnimation) {
        Resources res = activity.getResources();
        Drawable goodOff = res.getDrawable(R.drawable.good_xiao_off);
        Drawable goodOn = res.getDrawable(R.drawable.good_xiao_on);
        goodOff.setBounds(0, 0, goodOff.getIntrinsicWidth(), goodOff.getIntrinsicHeight());
        goodOn.setBounds(0, 0, goodOn.getIntrinsicWidth(), goodOn.getIntrinsicHeight());

        if (alreadyGood) {
            target.setCompoundDrawables(goodOn, null, null, null);
            target.setText(goodCount + "");
        } else {
            target.setCompoundDrawables(goodOff, null, null, null);
            target.setText(goodCount + "");
        }

        if (!noAnimation) {
            target.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.photo_checked));
        }
    }
    /**
     * Same flow as setGoodIcon with the bad drawables; alreadyGood true selects bad_on.
     */
    public static void setBadIcon(Activity activity, boolean alreadyGood, TextView target, int goodCount,
            boolean noAnimation) {
        Resources res = activity.getResources();
        Drawable badOff = res.getDrawable(R.drawable.bad_off);
        Drawable badOn = res.getDrawable(R.drawable.bad_on);
        badOff.setBounds(0, 0, badOff.getIntrinsicWidth(), badOff.getIntrinsicHeight());
        badOn.setBounds(0, 0, badOn.getIntrinsicWidth(), badOn.getIntrinsicHeight());

        if (alreadyGood) {
            target.setCompoundDrawables(badOn, null, null, null);
            target.setText(goodCount + "");
        } else {
            target.setCompoundDrawables(badOff, null, null, null);
            target.setText(goodCount + "");
        }

        if (!noAnimation) {
            target.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.photo_checked));
        }
    }

    /**
     * noAttention true selects attention_on1 and false attention_off, placed left, with no text
     * change.
     */
    public static void setAttentionIcon(Activity activity, boolean noAttention, TextView target,  boolean noAnimation) {
        Resources res = activity.getResources();
        Drawable attentionOff = res.getDrawable(R.drawable.attention_off);
        Drawable attentionOn = res.getDrawable(R.drawable.attention_on1);
        attentionOff.setBounds(0, 0, attentionOff.getIntrinsicWidth(), attentionOff.getIntrinsicHeight());
        attentionOn.setBounds(0, 0, attentionOn.getIntrinsicWidth(), attentionOn.getIntrinsicHeight());

        if (noAttention) {
            target.setCompoundDrawables(attentionOn, null, null, null);
        } else {
            target.setCompoundDrawables(attentionOff, null, null, null);
        }

        if (!noAnimation) {
            target.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.photo_checked));
        }
    }

    /**
     * shared selects between share_on and share_off on the left, with no text change.
     */
    public static void setShareIcon(Activity activity, boolean shared,  TextView target,
                                 boolean noAnimation) {
         Resources res = activity.getResources();
        Drawable shareOff = res.getDrawable(R.drawable.share_off);
        Drawable shareOn = res.getDrawable(R.drawable.share_on);
        shareOff.setBounds(0, 0, shareOff.getIntrinsicWidth(), shareOff.getIntrinsicHeight());
        shareOn.setBounds(0, 0, shareOn.getIntrinsicWidth(), shareOn.getIntrinsicHeight());

        if (shared) {
            target.setCompoundDrawables(shareOn, null, null, null);
        } else {
            target.setCompoundDrawables(shareOff, null, null, null);
        }

        if (!noAnimation) {
            target.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.photo_checked));
        }
    }

    public static void dialPhone(Activity act, String targetNumber) {
        // The literal text "null" counts as empty as well, so a stringified null value shows the
        // toast instead of dialing.
        if (TextUtils.isEmpty(targetNumber) || targetNumber.equals("null")) {
            Toast.makeText(act, "电话号码为空", Toast.LENGTH_SHORT).show();
        } else {
            Uri gtUri = Uri.parse("tel:" + targetNumber);
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL, gtUri);
            act.startActivity(intent);
        }

    }

    public static void sendMainStateBroadcast(Activity act, int index) {
        // Only receivers registered for the "change_main_state" action get this; they read the tab
        // position from the "index" extra.
        Intent intent = new Intent("change_main_state");
        intent.putExtra("index", index);
        act.sendBroadcast(intent);
    }

    public static void checkAppVersion(Context context) {
        // The server request runs only when AppPreferences.isOneDayPassed returns true; the
        // context is cast to Activity, and the current versionCode is sent with an empty string
        // and an UpdateDialogHost for the reply.
        if (AppPreferences.isOneDayPassed(context)) {
            int versionCode = getVersionCode(context);
            HttpGetRequestClub.getVersion((Activity) context, versionCode, "", new UpdateDialogHost(context));
        }
    }
}
