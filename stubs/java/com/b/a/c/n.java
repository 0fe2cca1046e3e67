// Stand-in for the Qiniu upload SDK's UploadManager (obfuscated name com.b.a.c.n): posts the bytes to the
// replacement server's upload endpoint and hands its JSON reply (holding "key") to the handler.
package com.b.a.c;

import android.os.Handler;
import android.os.Looper;

import com.b.a.b.g;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class n {
	static final String UPLOAD_URL = "http://hd.campus.example/upload?token=";

	/**
	 * Uploads data with token on a background thread, then calls handler.a(key, info, reply) on the main
	 * thread. info.e is the HTTP status (-1 when the host could not be reached); reply is the parsed JSON
	 * body (an empty object when the body is not JSON, null on a transport error). key and options are
	 * not used: the server names the file.
	 */
	public void a(final byte[] data, String key, final String token, final l handler, Object options) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status;
				String error = null;
				JSONObject reply = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(UPLOAD_URL
							+ URLEncoder.encode(token == null ? "" : token, "UTF-8")).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/octet-stream");
					conn.setFixedLengthStreamingMode(data.length);
					OutputStream out = conn.getOutputStream();
					out.write(data);
					out.close();
					status = conn.getResponseCode();
					InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
					String body = in == null ? "" : read(in);
					conn.disconnect();
					try {
						reply = new JSONObject(body);
					} catch (JSONException e) {
						reply = new JSONObject();
					}
				} catch (IOException e) {
					status = -1;
					error = e.toString();
				}
				final g info = new g(status, error);
				final JSONObject response = reply;
				final String storedKey = reply == null ? null : reply.optString("key", null);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						handler.a(storedKey, info, response);
					}
				});
			}
		}).start();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int len;
		while ((len = in.read(chunk)) != -1) {
			buf.write(chunk, 0, len);
		}
		in.close();
		return buf.toString("UTF-8");
	}
}
