/*
 * Loads one Bitmap in the background for BaseLoadTask and returns it from doInBackground. It picks
 * a decoder by the uri's scheme: web addresses are downloaded, file uris and plain paths are
 * decoded from disk, and content uris are opened through the Context's ContentResolver.
 * BitmapLoader does all the decoding.
 */
package com.cyrevo.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.cyrevo.ablum.AsyncCallback;
import com.cyrevo.ablum.AlbumException;

import java.io.FileNotFoundException;
import java.io.InputStream;

class BitmapLoadTask extends BaseLoadTask {

    private final String uri;

    private final Context context;

    BitmapLoadTask(Activity activity, AsyncCallback callback, String uri, Context context) {
        super(activity, callback);
        this.uri = uri;
        this.context = context;
    }

    @Override
    public Object doInBackground() throws AlbumException {
        // The Bitmap comes back as a plain Object, and BitmapLoader failures arrive as
        // RuntimeException rather than AlbumException.
        return loadBitmap();
    }


    public Bitmap loadBitmap() {
        Bitmap bitmap = null;
        // A null uri skips every branch and returns null.
        if (uri != null) {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                bitmap = BitmapLoader.downloadBitmap(uri);
            } else if (uri.startsWith("file://")) {
                bitmap = BitmapLoader.decodeFile(uri.substring("file://".length(), uri.length()));
            } else if (uri.startsWith("content://")) {
                ContentResolver resolver = context.getContentResolver();
                Uri url = Uri.parse(uri);
                InputStream is = null;
                try {
                    is = resolver.openInputStream(url);
                } catch (FileNotFoundException e) {
                    Log.e("BitmapLoadTask", "Unable to open content uri: " + uri, e);
                    // A content uri that cannot be opened yields null here instead of an
                    // exception.
                    return bitmap;
                }
                // This stream is decoded without sampling options, so content images load at full
                // size.
                bitmap = BitmapLoader.decodeStream(is);
            } else {
                bitmap = BitmapLoader.decodeFile(uri);
            }
        }

        return bitmap;
    }
}
