/*
 * Loads images and videos from MediaStore content Uris and chooses between a full decode and a
 * MediaStore thumbnail. b first queries the Uri's stored orientation and checks whether the MIME
 * type is video. When request.d() is true, it picks a thumbnail kind from the request's h and i
 * values through a(int,int). Images that need the FULL kind, and any thumbnail request that
 * returns null, fall back to the parent's c decode. Every result is reported as DISK together with
 * the queried orientation.
 */
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

class x extends m {

  private static final String[] b = new String[]{
      MediaStore.Images.ImageColumns.ORIENTATION
  };

  x(Context context) {
    super(context);
  }

  /**
   * This is narrower than m: the Uri must use the content scheme and also have the MediaStore
   * authority.
   */
  @Override public boolean a(af data) {
    final Uri uri = data.d_3;
    return ("content".equals(uri.getScheme())
        && MediaStore.AUTHORITY.equals(uri.getAuthority()));
  }

  @Override public aj.a_2 b(af request) throws IOException {
    final ContentResolver contentResolver = a.getContentResolver();
    final int exifOrientation = a(contentResolver, request.d_3);
    final String mimeType = contentResolver.getType(request.d_3);
    // A null MIME type is treated as not a video.
    final boolean isVideo = mimeType != null && mimeType.startsWith("video/");
    if (!request.d()) {
      return new aj.a_2(c(request), Picasso.c_2.DISK, exifOrientation);
    }
    x.a_2 thumbnailKind = a(request.h, request.i);
    // Only images return early here. A video whose kind is FULL still goes on below to request a
    // video thumbnail.
    if (!isVideo && thumbnailKind == x.a_2.FULL) {
      return new aj.a_2(c(request), Picasso.c_2.DISK, exifOrientation);
    }

    // ContentUris.parseId reads the last path segment as a number and throws NumberFormatException
    // if it is not one.
    long id = ContentUris.parseId(request.d_3);
    BitmapFactory.Options options = d(request);
    // inJustDecodeBounds is set before the chosen kind's width and height limits are passed to
    // a(...) together with these options.
    options.inJustDecodeBounds = true;
    a(request.h, request.i, thumbnailKind.e,
        thumbnailKind.f, options, request);

    Bitmap bitmap = null;
    if (isVideo) {
      int kind =
          thumbnailKind != x.a_2.FULL ? thumbnailKind.d : MediaStore.Images.Thumbnails.MINI_KIND;
      bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, kind, options);
    } else {
        bitmap =
            MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id, thumbnailKind.d,
                options);

    }
    // A null thumbnail falls through to a full decode through c.
    if (bitmap != null) {
      return new aj.a_2(bitmap, Picasso.c_2.DISK, exifOrientation);
    }
    return new aj.a_2(c(request), Picasso.c_2.DISK, exifOrientation);
  }

  /**
   * Returns the smallest kind whose limits hold both dimensions. For example, 80x80 gives MICRO.
   * 100x50 gives MINI, because 100 is above 96 but within 512. 600x300 gives FULL, because 600 is
   * above 512.
   */
  static x.a_2 a(int width, int height) {
    if (width <= x.a_2.MICRO.e && height <= x.a_2.MICRO.f) {
      return x.a_2.MICRO;
    } else if (width <= x.a_2.MINI.e && height <= x.a_2.MINI.f) {
      return x.a_2.MINI;
    }
    return x.a_2.FULL;
  }

  /**
   * Queries the single ORIENTATION column and returns it from the first row. A null cursor, an
   * empty result or a RuntimeException all give 0, and the cursor is closed in finally.
   */
  static int a(ContentResolver contentResolver, Uri uri) {
    Cursor cursor = null;
    try {
      cursor = contentResolver.query(uri, b, null, null, null);
      if (cursor == null || !cursor.moveToFirst()) {
        return 0;
      }
      return cursor.getInt(0);
    } catch (RuntimeException ignored) {
      // Assume no rotation when the orientation cannot be read.
      return 0;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  // Thumbnail kind code with the largest width and height it covers.
  enum a_2 {
    MICRO(MediaStore.Images.Thumbnails.MICRO_KIND, 96, 96),
    MINI(MediaStore.Images.Thumbnails.MINI_KIND, 512, 384),
    FULL(MediaStore.Images.Thumbnails.FULL_SCREEN_KIND, -1, -1);

    final int d;
    final int e;
    final int f;

    a_2(int code, int maxWidth, int maxHeight) {
      this.d = code;
      this.e = maxWidth;
      this.f = maxHeight;
    }
  }
}
