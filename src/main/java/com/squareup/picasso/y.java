/*
 * Serves "http" and "https" Uris through the downloader r given to the constructor. b uses a ready
 * bitmap from the response when it has one. Otherwise it decodes the response stream, marking the
 * result DISK or NETWORK according to response.c. Before decoding, the stream is wrapped in w, and
 * a mark taken from it is passed back to markStream.a after the WebP check and after any sizing
 * decode. Positive content lengths from network loads are passed to the stats object's a method.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

class y extends aj {

  private static final String c = "http";
  private static final String d = "https";
  static final int a = 2;
  /**
   * This is the 64 KiB limit given to markStream.a when the mark is taken.
   */
  private static final int b = 64 * 1024;

  private final r e;
  private final al f;

  public y(r downloader, al stats) {
    this.e = downloader;
    this.f = stats;
  }

  @Override public boolean a(af data) {
    String scheme = data.d_3.getScheme();
    return (c.equals(scheme) || d.equals(scheme));
  }

  @Override public aj.a_2 b(af request) throws IOException {
    r.a_2 response = e.a(request.d_3, request.c);
    // A null response, or a response with neither a bitmap nor a stream, returns null instead of
    // throwing.
    if (response == null) {
      return null;
    }

    // When the response's c flag is true the result counts as DISK, and otherwise as NETWORK.
    Picasso.c_2 loadedFrom = response.c ? Picasso.c_2.DISK : Picasso.c_2.NETWORK;

    Bitmap bitmap = response.b();
    if (bitmap != null) {
      return new aj.a_2(bitmap, loadedFrom);
    }

    InputStream is = response.a();
    if (is == null) {
      return null;
    }
    // A zero content length hands the stream to ar.a and then throws. Negative lengths pass this
    // check but are never given to f.a.
    if (response.c() == 0) {
      ar.a(is);
      throw new IOException("Received response with 0 content-length header.");
    }
    // Only network loads with a positive length are reported to the stats object.
    if (loadedFrom == Picasso.c_2.NETWORK && response.c() > 0) {
      f.a(response.c());
    }
    try {
      return new aj.a_2(a(is, request), loadedFrom);
    } finally {
      ar.a(is);
    }
  }

  @Override int a() {
    return a;
  }

  @Override boolean a(boolean airplaneMode, NetworkInfo info) {
    // A load may proceed when no NetworkInfo is available or when the network reports connected.
    // The airplaneMode argument is ignored.
    return info == null || info.isConnected();
  }

  @Override boolean b() {
    return true;
  }

  private Bitmap a(InputStream stream, af request) throws IOException {
    w markStream = new w(stream);
    stream = markStream;

    // The mark is taken before anything reads the stream, so the same mark can be passed back
    // after the WebP check and after the sizing decode.
    long mark = markStream.a(b);
    BitmapFactory.Options options = d(request);
    final boolean calculateSize = a(options);

    boolean isWebPFile = ar.c(stream);
    // The mark is passed back right after ar.c has been given the stream, before either decode
    // path reads it.
    markStream.a(mark);
    // WebP data is decoded from a byte array instead of the stream.
    if (isWebPFile) {
      // The stream is turned into one byte array, and both the sizing decode and the final decode
      // read that same array, so no second mark call is needed.
      byte[] bytes = ar.b(stream);
      if (calculateSize) {
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        a(request.h, request.i, options, request);
      }
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    } else {
      if (calculateSize) {
        BitmapFactory.decodeStream(stream, null, options);
        a(request.h, request.i, options, request);

        // The mark is passed back again after the sizing decode has read the stream, before the
        // decode whose result is returned.
        markStream.a(mark);
      }
      Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
      if (bitmap == null) {
        // Treat null as an IO exception.
        throw new IOException("Failed to decode stream.");
      }
      return bitmap;
    }
  }
}
