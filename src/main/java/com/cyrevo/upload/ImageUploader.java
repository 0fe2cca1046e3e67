/*
 * Uploads an image in two steps. Each uploadImage overload first asks HttpGetRequestUser for an
 * upload token. The token callback stores it in uploadToken and starts a background task that
 * uploads the bytes. The path overload compresses the file to JPEG under about 100 KB first, and
 * the byte overload sends its bytes as given. The other static helpers decode with downsampling,
 * rotate by EXIF orientation, compress to a file and recycle bitmaps.
 */
package com.cyrevo.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.http.ICallback;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUploader {
	/**
	 * Shared by all uploads: each token callback writes it and each task reads it when the task
	 * runs.
	 */
	static String uploadToken = null;

	public static void uploadImage(Context context, String path,
			ICallback callback) {
		HttpGetRequestUser.getQiNiuToken(context, new UploadTokenCallback(
				callback, path, context));
	}

	public static void uploadImage(Context context, final byte[] bytes,
			ICallback callback) {
		HttpGetRequestUser.getQiNiuToken(context,
				new BytesUploadTokenCallback(callback, bytes));
	}

	/**
	 * Reads only the bounds first, then sets the sample size to the average of width/500 and
	 * height/500 in integer division. For example, 3000x2000 gives (6+4)/2 = 5. 400x300 gives 0,
	 * which BitmapFactory treats as 1. An unreadable file leaves the size at 1.
	 */
	private static BitmapFactory.Options buildSampleOptions(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int originalWidth = opts.outWidth;
		int originalHeight = opts.outHeight;
		opts.inDither = false;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inSampleSize = 1;

		if (originalWidth != 0 && originalHeight != 0) {
			opts.inSampleSize = (originalWidth / 500 + originalHeight / 500) / 2;
		}

		opts.inJustDecodeBounds = false;
		return opts;
	}

	/**
	 * Decodes the image file at the given path, downsampled with
	 * {@link #buildSampleOptions}. If the file can't be read or decoded, a
	 * <code>RuntimeException</code> is thrown.
	 * 
	 * @param uri
	 *            The path of the file.
	 * @return The decoded bitmap.
	 */
	public static Bitmap decodeBitmap(String uri) {
		if (uri == null) {
			throw new NullPointerException("uri == null");
		}

		FileInputStream is = null;
		BufferedInputStream bis = null;

		try {
			is = new FileInputStream(uri);
			bis = new BufferedInputStream(is);
			Bitmap bitmap = BitmapFactory.decodeStream(bis, null,
					buildSampleOptions(uri));

			if (bitmap == null) {
				throw new NullPointerException("bitmap == null");
			}

			return bitmap;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				bis.close();
				is.close();
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Rotates the bitmap according to the EXIF orientation of the file.
	 */
	public static Bitmap fixRotation(String uri, Bitmap bitmap) {
		// If EXIF can't be read, or if the tag is missing or not a plain 90, 180 or 270 rotation,
		// the input bitmap is returned as is. A rotation returns a new bitmap and leaves the input
		// unrecycled.
		int degrees = 0;
		ExifInterface exif = null;

		try {
			exif = new ExifInterface(uri);
		} catch (IOException ignored) {
		}

		if (exif != null) {
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degrees = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degrees = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degrees = 270;
				break;
			}
		}

		if (degrees != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(degrees);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		}

		return bitmap;
	}

	/**
	 * Compresses the image and writes it to a new file.
	 * 
	 * @param srcUri
	 *            Path of the file.
	 * @param imgUri
	 *            Path of new compressed file.
	 */
	public static void compressImage(String srcUri, String imgUri) {
		// Starts at quality 80 and drops by 10 while the whole-KB size is over 100 (at least
		// 103424 bytes). It stops at 30 even if the image is still larger, so there are at most
		// five retries (80, 70, 60, 50, 40, 30).
		Bitmap bitmap = decodeBitmap(srcUri);
		bitmap = fixRotation(srcUri, bitmap);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		int quality = 80;

		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);

		while (os.toByteArray().length / 1024 > 100) {
			os.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);

			if (quality == 30) {
				break;
			}
		}

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(new File(imgUri));
			fos.write(os.toByteArray());
			fos.flush();
			fos.close();
			recycleBitmap(bitmap);
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Recycles bitmap.
	 * 
	 * @param bitmap
	 *            Image bitmap.
	 */
	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/**
	 * Converts bitmap to byte array which can be read from
	 * BitmapFactory.decodeByteArray.
	 * 
	 * @param bitmap
	 *            Image bitmap to be converted.
	 * @return Byte array of the image.
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so compress ignores the quality value 30.
		bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
		return baos.toByteArray();
	}

	/*
	 * 压缩图片
	 */
	static byte[] compressToBytes(Context context, String srcUri) {
		Bitmap bitmap;
		ByteArrayOutputStream baos = null;
		try {
			bitmap = decodeBitmap(srcUri);
			baos = new ByteArrayOutputStream();
			int quality = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			int oldLen = baos.toByteArray().length;

			while (baos.toByteArray().length / 1024f > 100) {
				// 循环判断如果压缩后图片是否大于100kb,大于继续压缩
				quality -= 10;// 每次都减少10

				baos.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 用quality变量控制压缩的比率
			}

			oldLen = baos.toByteArray().length;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return baos.toByteArray();
	}

	/**
	 * The sample size is the longer side divided by 500, truncated, and only when the sides
	 * differ. For example, 2000x1500 and 1500x2000 give 4, while 2000x2000 keeps 1.
	 */
	static Bitmap decodeSampledBitmap(String uri) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(uri, opts);

		opts.inJustDecodeBounds = false;
		int width = opts.outWidth;int height = opts.outHeight;
		float maxSize = 500f;
		int be = 1;

		if (width > height && width > maxSize) {
			be = (int) (opts.outWidth / maxSize);
		} else if (width < height && height > maxSize) {
			be = (int) (opts.outHeight / maxSize);
		}

		if (be <= 0)
			be = 1;
		opts.inSampleSize = be;
		opts.inPurgeable = true;
		opts.inInputShareable = true;

		Bitmap bitmap = BitmapFactory.decodeFile(uri, opts);
		return bitmap;
	}

	/**
	 * Re-encodes at JPEG 100, or at 50 if the result passes 1024 KB. It then decodes with a sample
	 * size of width/720 for landscape images or height/1280 for portrait ones. For example,
	 * 2160x1440 gives 3.
	 */
	private static Bitmap scaleBitmap(Bitmap bitmap) { // 尺寸缩放
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		if (baos.toByteArray().length / 1024 > 1024) { // 判断压缩后图片是否大于1024kb,大于则再压缩一次
			options -= 50;// 质量降为50
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 压缩方法
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float maxSize = 720f;
		int be = 1;
		if (w > h && w > maxSize) {
			be = (int) (newOpts.outWidth / maxSize);
		} else if (w < h && h > 1280f) {
			float temde = newOpts.outHeight / 1280f;
			be = (int) (temde);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;
		isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap newBitmap2 = BitmapFactory.decodeStream(isBm, null, newOpts);

		return newBitmap2;
	}
}
