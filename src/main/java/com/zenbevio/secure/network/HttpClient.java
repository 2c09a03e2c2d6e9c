/*
 * Posts the SDK's requests to the payment gateway and returns the answer text, or null when the
 * gateway cannot be reached. https addresses go through PinnedSslSocketFactory.
 */
package com.zenbevio.secure.network;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sends a POST with either a form body or JSON text and returns the reply as a UTF-8 string. Both
 * entry points go through post, which turns every failure into null. For example, params {a=1,
 * b=null} become a=1&b=, in the map's own key order.
 */
public class HttpClient {

	/**
	 * Used as both the connect limit and the read limit, in milliseconds.
	 */
	private static final int TIMEOUT = 30000;

	public static String postForm(String url, Map params) {
		StringBuilder body = new StringBuilder();
		try {
			if (params != null) {
				for (Object key : params.keySet()) {
					Object value = params.get(key);
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=')
							.append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
				}
			}
		} catch (Exception e) {
			// An encoding failure is reported as null, the same as an unreachable gateway.
			return null;
		}
		return post(url, body.toString(), "application/x-www-form-urlencoded;charset=UTF-8");
	}

	public static String postJson(String url, JSONObject json) {
		return post(url, json == null ? "{}" : json.toString(), "application/json;charset=UTF-8");
	}

	private static String post(String url, String body, String contentType) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Only https addresses get the pinned socket factory; plain http uses the default one.
			if (conn instanceof HttpsURLConnection) {
				((HttpsURLConnection) conn).setSSLSocketFactory(new PinnedSslSocketFactory());
			}
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", contentType);
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// Any status other than 200, including another 2xx, gives null without reading the
			// body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int n;
			while ((n = in.read(chunk)) != -1) {
				buffer.write(chunk, 0, n);
			}
			in.close();
			return buffer.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			// Runs on every path, including the early null returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
