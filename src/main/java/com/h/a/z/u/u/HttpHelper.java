/*
 * makeRequest starts a new thread for each call, and request runs there. It builds a URL-encoded
 * form, sends it in the query for GET or as the body for POST, and returns the body of a 200
 * reply. Any exception from request reaches onFailure as its text; an exception from onSuccess is
 * only printed.
 */
package com.h.a.z.u.u;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * HTTP requests on a background thread; the reply or the failure goes to the listener there.
 */
public class HttpHelper {

	public interface IReceiveListener {
		void onSuccess(byte[] result) throws Exception;

		void onFailure(String err);
	}

	/**
	 * Sends keyValues (key, value, key, value, ...) as a form body when post, else as the query.
	 */
	public static void makeRequest(final boolean post, final String url, final IReceiveListener listener,
			final String... keyValues) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] reply;
				try {
					reply = request(post, url, keyValues);
				} catch (Exception e) {
					PluginUtils.println("request " + url + " failed : " + e);
					if (listener != null)
						listener.onFailure(e.toString());
					return;
				}
				try {
					if (listener != null)
						listener.onSuccess(reply);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	static byte[] request(boolean post, String url, String... keyValues) throws Exception {
		StringBuilder form = new StringBuilder();
		// Pairs are read two at a time and a trailing odd key is dropped, so ("a", "1", "b") gives
		// "a=1"; a null value becomes empty.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			if (form.length() > 0)
				form.append('&');
			form.append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(keyValues[i + 1] == null ? "" : keyValues[i + 1], "UTF-8"));
		}
		// Uses & when the URL already has a query: "p?x=1" plus form "a=1" becomes "p?x=1&a=1".
		if (!post && form.length() > 0)
			url += (url.contains("?") ? "&" : "?") + form;
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		if (post) {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
		}
		try {
			// Only 200 counts as success; 204 or any other status throws, and the exception goes
			// to onFailure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + conn.getResponseCode());
			return readAll(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	public static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// read returns -1 at end of stream, which stops the loop.
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}
