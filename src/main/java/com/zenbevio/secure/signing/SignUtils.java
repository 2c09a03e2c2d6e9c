/*
 * Signs a JSONObject by writing "signature" and "sign_type" into it. Both methods build sorted
 * "key=value" pairs, skip empty values, add a sign_key field and hash the resulting string.
 * signMd5 first URL-encodes every value in the object and hashes with Md5Digest; signSha256 builds
 * its string with buildSignString and hashes with Sha256Util. Both return the object they receive,
 * or null for null.
 */
package com.zenbevio.secure.signing;

import android.text.TextUtils;
import android.util.Pair;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {
	private static String buildSignString (JSONObject object, boolean needSign, String signType) {
		// Keys named "sign" are dropped only when needSign is true. The SHA256 sign_type pair is
		// added only when needSign is false and signType is "SHA256".
		List<Pair<String, String>> paramList = new ArrayList<Pair<String, String>>();
		for (Iterator<String> it = object.keys (); it.hasNext ();) {
			String name = it.next ();

			if (needSign && "sign".equals (name)) {
				continue;
			}
			paramList.add (new Pair (name, object.optString (name, "")));
		}

		if (!needSign && "SHA256".equals (signType)) {
			paramList.add (new Pair ("sign_type", "SHA256"));
		}

		Collections.sort (paramList, new PairComparator ());

		StringBuffer buff = new StringBuffer ();
		for (int i = 0, count = paramList.size (); i < count; ++i) {
			Pair<String, String> p = paramList.get (i);
			if (!TextUtils.isEmpty (p.second)) {
				buff.append (p.first).append ("=").append (p.second).append ("&");
			}
		}
		// Removes the trailing "&". If no pair was appended the buffer is empty and this throws;
		// the signSha256 path never hits this because it always adds sign_type.
		buff.deleteCharAt (buff.length () - 1);

		return buff.toString ();
	}

	/**
	 * 签名
	 */
	public static JSONObject signMd5 (JSONObject object, String keyValue) {
		if (object == null) {
			return null;
		}

		Map<String, String> map = new TreeMap<String, String> (
				new KeyOrderComparator ());

		for (Iterator<String> it = object.keys (); it.hasNext ();) {
			String key = it.next ();
			try {
				// Replaces each value in the object itself with its URL-encoded form, so the
				// signature and the returned object both carry encoded values. If encoding fails,
				// the original value is kept.
				String tmp = URLEncoder.encode (object.optString (key, ""), "utf-8");
				object.put (key, tmp);
			} catch (Exception e) {
				e.printStackTrace ();
			}
			map.put (key, object.optString (key, ""));
		}
		// Overrides any sign_type taken from the object, so the signed string always carries
		// "MD5".
		map.put ("sign_type", "MD5");
		// 注意先进行 urlEncode()
		Set<Map.Entry<String, String>> set = map.entrySet ();

		StringBuffer buf = new StringBuffer ();
		for (Map.Entry<String, String> entry : set)
			if (!PayUtils2.isNullOrEmpty (entry.getKey ())
					&& !PayUtils2.isNullOrEmpty (entry.getValue ())) {
				buf.append (entry.getKey ());
				buf.append ("=");
				buf.append (entry.getValue ());
				buf.append ("&");
			}
		// Each kept pair already ends with "&", so the key follows directly, as in
		// "a=1&sign_type=MD5&sign_key=...".
		buf.append ("sign_key").append ("=").append (keyValue);

		Md5Digest md5Digest = new Md5Digest ();
		try {
			// Md5Digest returns uppercase hex, computed over the string's ISO-8859-1 bytes.
			object.put ("signature", md5Digest.digestString (buf.toString ()));
			object.put ("sign_type", "MD5");
		} catch (JSONException e) {
			Logger.logError ("SignUtils", e.getMessage (), e);
		}

		return object;
	}

	/**
	 * 签名 SHA256
	 */
	public static JSONObject signSha256 (JSONObject object, boolean test) {
		if (object == null) {
			return null;
		}
		String body = buildSignString (object, false, "SHA256");

		// test chooses which sign_key text is appended; only body, without the key, is logged.
		String signInner = body + (test ? "&sign_key=YOUR_TEST_SIGN_KEY"
				: "&sign_key=YOUR_SIGN_KEY");
		Logger.log ("HttpRequest", "待加签串: " + body);
		String resultStr = "";
		try {
			// If hashing throws, resultStr stays empty and an empty signature is still written.
			resultStr = Sha256Util.sign (signInner);
		} catch (Exception e) {
			Logger.logError ("SignUtils", e.getMessage (), e);
		}
		try {
			object.put ("signature", resultStr);
			object.put ("sign_type", "SHA256");
		} catch (JSONException e) {
			Logger.logError ("SignUtils", e.getMessage (), e);
		}
		return object;
	}
}
