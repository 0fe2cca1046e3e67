/*
 * Decodes Bitmaps from file paths, open streams and web addresses, and starts BitmapLoadTask for
 * asynchronous use. The file and web paths decode twice. A bounds-only pass through decodeOptions
 * reads the image size, sampleOptions turns that size into a sample size and an RGB_565 config,
 * and the same options object then drives the real decode. Each decode wraps any failure,
 * including an image it cannot decode, in RuntimeException.
 */
package com.cyrevo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyrevo.ablum.AsyncCallback;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class BitmapLoader {

    private BitmapLoader() {
    }


    public static void loadAsync(Activity activity, AsyncCallback<Bitmap> callback,
                                 String uri, Context context) {
        BitmapLoadTask task = new BitmapLoadTask(activity, callback, uri, context);
        task.execute();
    }


    public static Bitmap decodeFile(String path) {
        if (path == null) {
            throw new NullPointerException("uri == null");
        }
        InputStream is = null;
        BufferedInputStream bis = null;
        Bitmap bitmap;
        try {
            is = new FileInputStream(path);
            bis = new BufferedInputStream(is);
            // The bounds pass opens the file a second time, so the path must stay readable for
            // both reads.
            BitmapFactory.Options options = decodeOptions(path);
            bitmap = BitmapFactory.decodeStream(bis, null, options);
            if (bitmap == null) {
                // A null result means the data was not a decodable image, and it is rethrown below
                // as RuntimeException.
                throw new NullPointerException("bitmap == null");
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            // Close failures are swallowed so they cannot replace the decoded result or the
            // original exception.
            try {
                bis.close();
                is.close();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }


    static Bitmap decodeStream(InputStream is) {
        BufferedInputStream bis = null;
        Bitmap bitmap;
        try {
            bis = new BufferedInputStream(is);
            // No options are passed, so stream images decode at full size in the default config.
            bitmap = BitmapFactory.decodeStream(bis, null, null);
            if (bitmap == null) {
                throw new NullPointerException("bitmap == null");
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            try {
                bis.close();
                // The caller's stream is closed here too, so the caller must not reuse it
                // afterwards.
                is.close();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }


    public static Bitmap downloadBitmap(String uri) {
        if (uri == null) {
            throw new NullPointerException("uri == null");
        }
        InputStream is = null;
        BufferedInputStream bis = null;
        Bitmap bitmap;
        try {
            is = new URL(uri).openConnection().getInputStream();
            bis = new BufferedInputStream(is);
            // The whole response is buffered in memory because a network stream cannot be read
            // twice, and both the bounds pass and the real decode need the bytes.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            byte[] data = bos.toByteArray();
            BitmapFactory.Options options = decodeOptions(data);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap == null) {
                throw new NullPointerException("bitmap == null");
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            try {
                bis.close();
                is.close();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    private static BitmapFactory.Options decodeOptions(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding only fills outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return sampleOptions(options);
    }

    private static BitmapFactory.Options decodeOptions(String uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 读取图片长宽
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri, options);
        return sampleOptions(options);
    }

    /** Turns options holding the decoded bounds into options for the real, downsampled decode. */
    private static BitmapFactory.Options sampleOptions(BitmapFactory.Options options) {
        int width, height;
        width = options.outWidth;
        height = options.outHeight;
        // 设置图片显示属性
        options.inDither = false;// 不进行图片抖动处理
        // RGB_565 stores two bytes per pixel and no alpha, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;// 设置图片格式
        options.inSampleSize = 1;
        // 动态设置图片大小
        if (width != 0 && height != 0) {
            // Averages the per-side multiples of 500. A 2000x1500 image gives (4 + 3) / 2 = 3, and
            // a 400x300 image gives 0, which the decoder treats as 1.
            int scale = (width / 500 + height / 500) / 2;
            options.inSampleSize = scale;
        }
        // This must be reset, or the real decode would again return only bounds and a null Bitmap.
        options.inJustDecodeBounds = false;
        return options;
    }
}
