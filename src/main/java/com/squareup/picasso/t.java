/*
 * Handles "file" scheme Uris by reusing the content-resolver decode of its parent class m. It adds
 * a rotation in degrees, read from the file's EXIF orientation tag.
 */
package com.squareup.picasso;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

class t extends m {

  t(Context context) {
    super(context);
  }

  @Override public boolean a(af data) {
    return "file".equals(data.d_3.getScheme());
  }

  @Override public aj.a_2 b(af request) throws IOException {
    return new aj.a_2(c(request), Picasso.c_2.DISK, a(request.d_3));
  }

  /**
   * Maps the EXIF orientation to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and ROTATE_270
   * gives 270. A missing tag defaults to ORIENTATION_NORMAL, and it and every other value, flips
   * included, give 0. If the file cannot be read, the ExifInterface constructor throws
   * IOException, which reaches the caller of b.
   */
  static int a(Uri selectedImage) throws IOException {
    String file = selectedImage.getPath();
    ExifInterface exifReader = new ExifInterface(file);
    int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL);
    int rotate = 0;
    switch (orientation) {
      case ExifInterface.ORIENTATION_ROTATE_270:
        rotate = 270;
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        rotate = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_90:
        rotate = 90;
        break;
    }
    return rotate;
  }
}
