/*
 * Decodes a Bitmap from a "content" scheme Uri through the ContentResolver of the stored Context
 * and reports the source as DISK. c opens the Uri as many as two times. When a(options) is true, a
 * first stream is decoded with those options and then a(...) is called with the request's h and i
 * values. A new stream is then opened for the decode that is returned. The subclasses t and x
 * reuse c and the stored Context.
 */
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

class m extends aj {
  final Context a;

  m(Context context) {
    this.a = context;
  }

  @Override public boolean a(af data) {
    return "content".equals(data.d_3.getScheme());
  }

  @Override public aj.a_2 b(af request) throws IOException {
    return new aj.a_2(c(request), Picasso.c_2.DISK);
  }

  protected Bitmap c(af data) throws IOException {
    ContentResolver contentResolver = a.getContentResolver();
    BitmapFactory.Options options = d(data);
    // The first stream is only read into the options and is passed to ar.a in finally. The later
    // decode needs a fresh stream, because this one has already been read.
    if (a(options)) {
      InputStream is = null;
      try {
        is = contentResolver.openInputStream(data.d_3);
        BitmapFactory.decodeStream(is, null, options);
      } finally {
        ar.a(is);
      }
      a(data.h, data.i, options, data);
    }
    // The second stream gives the returned bitmap, and it is passed to ar.a whether or not
    // decoding throws.
    InputStream is = contentResolver.openInputStream(data.d_3);
    try {
      return BitmapFactory.decodeStream(is, null, options);
    } finally {
      ar.a(is);
    }
  }
}
