package com.cyrevo.ablum;

import android.app.Activity;

/**
 * The multi-photo picker (extra "maxImageCount", result "selectedAlbumImages"), written by the photos
 * branch. This empty class only lets the task screens compile before that branch joins: drop it then.
 */
public class LocalAlbumActivity extends Activity {
}
