/*
 * Sends one HTTP request with Apache HttpClient off the UI thread and reports to an
 * ICallbackString on the UI thread. doInBackground picks getHttp or postH by isPost; both put the
 * outcome in the fields results and error, which onPostExecute turns into success or fail.
 * Requests carry a _jsondata header and, unless isLogin is set, the cookie saved by PrefsUtils; a
 * successful login POST saves the new cookies. getH throws typed exceptions instead of filling
 * fields, and postHttp posts without headers.
 */
package com.cyrevo.http;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cyrevo.utils.PrefsUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class Connect extends AsyncTask<Integer, Integer, String> {

	String URL = null;
	/**
	 * Values are sent through toString or string concatenation.
	 */
	Map<String, Object> params;
	/**
	 * Called once from onPostExecute, on the UI thread.
	 */
	ICallbackString iCallback;
	private Context mContext;
	/**
	 * When true, the stored cookie is not sent and the response cookies are saved after a 200.
	 */
	private boolean isLogin;

	/**
	 * Used by getHttpResponse; getHttpClient uses 8000 ms instead.
	 */
	private static final int REQUEST_TIMEOUT = 5 * 1000;
	private static final int SO_TIMEOUT = 5 * 1000;

	/**
	 * A non-null results means success even if error is also set; error holds a server body or an
	 * exception message.
	 */
	String results = null;
	String error = null;

	private boolean isPost = true;

	/**
	 * isLogin stays false with this constructor.
	 */
	public Connect(Context context, String url, Map<String, Object> params,
			ICallbackString iCallback, boolean isPost) {
		this.mContext = context;
		this.isPost = isPost;
		this.URL = url;
		this.params = params;
		this.iCallback = iCallback;
	}

	public Connect(Context context, String url, Map<String, Object> params,
			ICallbackString iCallback, boolean isPost, boolean isLogin) {
		this.mContext = context;
		this.isPost = isPost;
		this.URL = url;
		this.params = params;
		this.iCallback = iCallback;
		this.isLogin = isLogin;
	}

	/**
	 * With no Context, addHeader sends no cookie.
	 */
	public Connect(String url, Map<String, Object> params,
			ICallbackString iCallback, boolean isPost) {
		this.isPost = isPost;
		this.URL = url;
		this.params = params;
		this.iCallback = iCallback;
	}

	@Override
	protected String doInBackground(Integer... integers) {
		if (!isPost)
			getHttp();
		else
			postH();
		// The result travels in the fields, so onPostExecute ignores this return value.
		return null;
	}

	@Override
	protected void onPostExecute(String connectException) {
		// With neither field set, fail gets a fixed default message.
		if (results != null) {
			iCallback.success(results);
		} else {
			if (error == null)
				iCallback.fail("访问失败");
			else
				iCallback.fail(error);
		}
		super.onPostExecute(connectException);
	}

	/**
	 * Each call builds a new client with 8-second connect and read timeouts; callers shut it down.
	 */
	private HttpClient getHttpClient() {
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 8000);
		HttpConnectionParams.setSoTimeout(httpParams, 8000);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		return httpClient;
	}

	public String getH() {
		if (URL == null) {
			throw new NullPointerException("uri == null");
		}

		HttpClient httpClient = getHttpClient();

		String result = null;
		StringBuilder builder = new StringBuilder(URL);
		if (params != null && params.size() > 0) {
			builder.append("?");
			for (String key : params.keySet()) {
				// The length equals URL plus one only right after "?", so the first pair gets no
				// "&": URL "u" with {a:1, b:2} gives "u?a=1&b=2".
				if (builder.length() != URL.length() + 1) {
					builder.append("&");
				}
				// Keys and values are not URL-encoded; a null value becomes "null".
				builder.append(key).append("=").append(params.get(key) + "");
			}
		}
		HttpGet httpGet = new HttpGet(builder.toString());
		addHeader(httpGet, builder.toString());
		// 访问网络异常
		int e_net_refused = 1;
		// 直接访问请求的异常，超时，请求解析异常
		int e_net_request_exception = 2;
		// 1 means execute failed and throws NetWorkException; 2 means a non-200 status or an
		// unreadable body and throws NetWorkRequestException; 0 returns the body.
		int error = 0;
		Exception te = null;
		try {
			HttpResponse response = httpClient.execute(httpGet);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				try {
					HttpEntity entity = response.getEntity();
					result = EntityUtils.toString(entity);
				} catch (Exception e) {
					error = e_net_request_exception;
					te = e;
				}
			} else {
				te = new Exception("http status code="
						+ response.getStatusLine().getStatusCode());
				error = e_net_request_exception;
			}
		} catch (Exception e) {
			error = e_net_refused;
			te = e;
		}

		// Runs before the switch, so the client is released before either exception is thrown.
		httpClient.getConnectionManager().shutdown();

		switch (error) {
		case 1:
			throw new NetWorkException(te);
		case 2:
			throw new NetWorkRequestException(te);
		}

		return result;
	}

	/**
	 * Form-encodes params as UTF-8 and fills results or error for onPostExecute; the return value
	 * repeats results.
	 */
	public String postH() {
		if (URL == null) {
			throw new NullPointerException("uri == null");
		}

		HttpClient httpClient = getHttpClient();

		HttpPost htppPost = new HttpPost(URL);
		List<NameValuePair> listParams = new ArrayList<NameValuePair>();
		if (params != null && params.size() > 0) {
			for (String key : params.keySet()) {
				// A value whose toString throws, such as null, drops that key.
				try {
					listParams.add(new BasicNameValuePair(key, params.get(key)
							.toString()));
				} catch (Exception e) {
				}

			}

		}
		UrlEncodedFormEntity formEntity = null;
		try {
			formEntity = new UrlEncodedFormEntity(listParams, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e2) {
		}
		htppPost.setEntity(formEntity);
		addHeader(htppPost, this.URL);

		Exception te = null;

		try {
			HttpResponse response = httpClient.execute(htppPost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

				// Cookies are read from the client's store after a 200 and before the body.
				if (isLogin)
					getCookie(httpClient);

				// If reading the body fails, results stays null and fail gets the default message.
				try {
					HttpEntity entity = response.getEntity();
					results = EntityUtils.toString(entity);
				} catch (Exception e) {
				}

			} else {
				// A non-200 body becomes the error text passed to fail.
				HttpEntity entity = response.getEntity();
				error = EntityUtils.toString(entity) + "";

				te = new Exception("http status code="
						+ response.getStatusLine().getStatusCode());
			}
		} catch (ClientProtocolException e) {
			// Exceptions leave both fields null, so fail gets the default message.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}

		httpClient.getConnectionManager().shutdown();

		return results;
	}

	/**
	 * Needs a non-null mContext; adds the cookie only when one is stored.
	 */
	public void AddCookies(HttpPost httpPost) {
		if (PrefsUtils.hasCookie(mContext)) {
			httpPost.addHeader("cookie", PrefsUtils.getString(mContext, "cookie"));
		}
	}

	/**
	 * Joins each cookie with a non-empty name and value as "name=value;", such as "a=1;b=2;", and
	 * replaces the stored cookie, with an empty string if none qualify.
	 */
	private void getCookie(HttpClient httpClient) {

		List<Cookie> cookie = ((AbstractHttpClient) httpClient)
				.getCookieStore().getCookies();

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < cookie.size(); i++) {
			Cookie localCookie = cookie.get(i);
			String cCookieName = localCookie.getName();
			String cCookieValue = localCookie.getValue();

			if (!TextUtils.isEmpty(cCookieName)
					&& !TextUtils.isEmpty(cCookieValue)) {
				sb.append(cCookieName + "=");
				sb.append(cCookieValue + ";");
			}
		}

		PrefsUtils.putString(mContext, "cookie", sb.toString());
	}

	private void addHeader(HttpRequest request, String uri) {

		request.setHeader("_jsondata", "1");
		// Login requests go out without the stored cookie.
		if (mContext != null && PrefsUtils.hasCookie(mContext) && !isLogin) {
			PrefsUtils.getString(mContext, "cookie");
			request.setHeader("cookie", PrefsUtils.getString(mContext, "cookie"));
		}

	}

	private String getToken() {
		return null;
	}

	/**
	 * Encodes as UTF-8 form text, so spaces become "+"; an encoding failure becomes a
	 * RuntimeException.
	 */
	public String urlEncoder(String url) {
		try {
			return URLEncoder.encode(url, "utf-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void getHttp() {
		try {
			StringBuilder buffer = new StringBuilder();
			buffer.append(URL);
			// With null params the URL is requested as it is. Only keys are URL-encoded. Example:
			// {"a b": 1} gives "?a+b=1".
			if (params != null) {

				buffer.append("?");
				Set<Map.Entry<String, Object>> entrys = params.entrySet();
				for (Iterator<Map.Entry<String, Object>> iterator = entrys
						.iterator(); iterator.hasNext();) {
					Map.Entry<String, Object> entry = iterator.next();
					buffer.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
							.append('=').append(entry.getValue());
					if (iterator.hasNext())
						buffer.append('&');
				}
			}

			// Goes through getHttpResponse, so 5-second timeouts apply here.
			HttpResponse response = getHttpResponse(new HttpGet(buffer
					.toString()));
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				results = EntityUtils.toString(response.getEntity());
			} else {
				// A non-200 body goes to fail; the appended "" turns a null body into "null".
				error = EntityUtils.toString(response.getEntity()) + "";
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			// A null exception message becomes "null", so error is set and fail gets that text.
			error = e.getMessage() + "";

		} catch (IOException e) {
			e.printStackTrace();
			error = e.getMessage() + "";
		}
	}

	/**
	 * Each call builds a new client with 5-second timeouts.
	 */
	private static HttpResponse getHttpResponse(HttpGet request)
			throws ClientProtocolException, IOException {
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, SO_TIMEOUT);
		HttpClient httpClient = new DefaultHttpClient(params);
		HttpResponse response = httpClient.execute(request);
		return response;
	}

	private static HttpResponse getHttpResponse(HttpPost request)
			throws ClientProtocolException, IOException {
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, SO_TIMEOUT);
		HttpClient httpClient = new DefaultHttpClient(params);
		HttpResponse response = httpClient.execute(request);
		return response;
	}

	/**
	 * Same form encoding as postH, but through getHttpResponse with no headers or cookies; each
	 * exception's message goes into error.
	 */
	public void postHttp() {
		HttpPost request = new HttpPost(URL);
		List<NameValuePair> params1 = new ArrayList<NameValuePair>();
		if (params != null && params.size() > 0) {
			for (String key : params.keySet()) {
				params1.add(new BasicNameValuePair(key, params.get(key)
						.toString()));
			}

		}
		try {
			request.setEntity(new UrlEncodedFormEntity(params1, HTTP.UTF_8));
			HttpResponse response = getHttpResponse(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				results = EntityUtils.toString(response.getEntity());
			} else {
				error = EntityUtils.toString(response.getEntity()) + "";
			}
		} catch (UnsupportedEncodingException e) {
			error = e.getMessage() + "";
		} catch (ClientProtocolException e) {
			error = e.getMessage() + "";
		} catch (IOException e) {
			error = e.getMessage() + "";
		}

	}

}
