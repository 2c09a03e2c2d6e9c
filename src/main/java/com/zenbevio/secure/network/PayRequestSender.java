/*
 * Builds payment gateway requests, signs or encrypts them, posts them, and turns the replies into
 * JSON. sendRequest is the main path: resolveGatewayUrl picks a base URL, the config's urlPath is
 * appended, standard-SDK bodies are MD5-signed, buildEncryptedParams wraps the body, and post and
 * parseResponse send it and read the reply. If the reply code marks the public key invalid, the
 * new key fields from the reply are stored in the "store" preferences by saveKeys and the request
 * is posted once more with them. Without a PayConfig, sendPlainRequest SHA-256-signs the JSON and
 * posts it unencrypted. buildBasicRequest and buildDeviceParams assemble the device and timestamp
 * block.
 */
package com.zenbevio.secure.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.payflow.PayConfig;
import com.zenbevio.secure.payflow.ResponseCode;
import com.zenbevio.secure.signing.ApiUrls;
import com.zenbevio.secure.signing.DeviceInfo;
import com.zenbevio.secure.signing.HybridEncryptor;
import com.zenbevio.secure.signing.Logger;
import com.zenbevio.secure.signing.Md5Digest;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.SignUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求发送器
 * 负责构建请求参数、检测和处理返回值
 **/
public class PayRequestSender {
	/**
	 * 从请求参数和默认配置中获取所需的请求URL
	 *
	 * @param payRequest 请求参数
	 * @param request    默认配置
	 * @return 请求URL
	 */
	private static String resolveGatewayUrl(PayRequest payRequest, PayConfig request) {
		// Test mode is checked first, so a test request never gets a production URL; within each
		// mode pay_product "2" selects the alternate URL.
		if (payRequest != null && payRequest.isTestMode) {
			if (payRequest.isStandardSdk()) {
				// Example: a standard-SDK request in test mode with pay_product "2" gets
				// TEST_URL_ALT, and with any other product it gets TEST_URL_STANDARD.
				if (payRequest.pay_product.equals("2")) {
					return ApiUrls.TEST_URL_ALT;
				}
				return ApiUrls.TEST_URL_STANDARD;
			} else {
				return ApiUrls.TEST_URL;
			}
		}
		if (payRequest != null && payRequest.isStandardSdk()) {
			if (payRequest.pay_product.equals("2")) {
				return ApiUrls.STANDARD_URL_ALT;
			}
			return ApiUrls.STANDARD_URL;
		}
		// A null request or a non-standard-SDK request falls through to DEFAULT_URL.
		return ApiUrls.DEFAULT_URL;
	}

	/**
	 * 封装的发送HTTP请求函数
	 *
	 * @param urlString     请求URL
	 * @param parmas        请求参数
	 * @return 得到的响应文本
	 */
	private static String post(String urlString, Map parmas) {
		return HttpClient.postForm(urlString, parmas);
	}


	/**
	 * 给请求报文加密。
	 * @param context 上下文
	 * @param bodyData 报文正文数据
	 * @param keys 密钥数据
	 * @return 加密的最终报文的Map表达
	 */
	private static Map buildEncryptedParams(Context context, JSONObject bodyData, JSONObject keys) {
		// A null result here is passed straight on by sendRequest to post as the parameter map.
		if (context == null || bodyData == null) {
			return null;
		}
		// A body whose top-level flag_pay_product is "2" is not encrypted at all and goes out as
		// URL-encoded fields built by PayUtils2.
		if (bodyData.optString("flag_pay_product").equals("2")) {
			return PayUtils2.toUrlEncodedMap(bodyData);
		}

		Map params = null;

		// With keys null, both lookups read the "store" preferences written by saveKeys; on the
		// retry path keys is the server reply, so the fresh keys are used without reading storage.
		String pubKeyStr = getPubKey(context, keys);
		String verPubKeyStr = getVerPubKey(context, keys);

		// 返回值
		params = new HashMap();
		if (params != null) {
			params.put("ver_sdk", "3.2.1.4");
			params.put("ver_pub_key", verPubKeyStr);
			params.put("pub_key", pubKeyStr);
			// The whole body JSON is encrypted with the same public key that is reported in
			// pub_key, and the ciphertext travels next to ver_pub_key and pub_key.
			String message = HybridEncryptor.encrypt(bodyData.toString(), pubKeyStr);
			params.put("busi_encryption_area", message);
		}
		return params;
	}

	/**
	 * 构造设备信息
	 *
	 * @param context 上下文
	 * @param req     请求参数
	 * @return 构造的设备信息JSON
	 */
	public static JSONObject buildDeviceParams(Context context, PayRequest req) {
		Map deviceMap = new HashMap();

		// DeviceInfo and the window service are reached through the application context, while the
		// package name, version code and app name are read from the context passed in.
		Context ctx = context.getApplicationContext();

		String macAddress = DeviceInfo.getInstance(ctx).getWifiMacAddress();
		String deviceId = DeviceInfo.getInstance(ctx).getDeviceId();
		String subscriberId = DeviceInfo.getInstance(ctx).getImsi();
		String versionCode = DeviceInfo.getInstance(ctx).getAppVersionCode(context);
		// 设备唯一id
		deviceMap.put("imei_request", TextUtils.isEmpty(deviceId) ? "" : deviceId);
		// 用户唯一id
		deviceMap.put("imsi_request", TextUtils.isEmpty(subscriberId) ? "" : subscriberId);
		// 设备MAC地址
		deviceMap.put("mac_request", TextUtils.isEmpty(macAddress) ? "" : macAddress);

		if (req != null && req.isStandardSdk()) {
			deviceMap.put("flag_chn", "1");
		}
		deviceMap.put("ver_app", versionCode);// 商户APP版本号
		deviceMap.put("ver_sdk", "3.2.1.4");

		// With req null the location fields are empty strings; otherwise each value is turned into
		// text by string concatenation.
		deviceMap.put("latitude", req != null ? "" + req.latitude : ""); // 纬度
		deviceMap.put("longitude", req != null ? "" + req.longitude : ""); // 经度
		deviceMap.put("station_info", req != null ? "" + req.station_info : ""); // 基站

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);

		// The screen field is added only when a window manager is available, written as
		// width*height, for example 1080*1920.
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(metrics);
			deviceMap.put("screen", metrics.widthPixels + "*"
					+ metrics.heightPixels); // 屏幕尺寸
		}

		// 获得运营商
		String carrierName = DeviceInfo.getInstance(ctx).getCarrierName();
		deviceMap.put("net_work", carrierName);

		deviceMap.put("net_type", ""
				+ DeviceInfo.getInstance(ctx).getNetworkType());
		deviceMap.put("manufacturer", Build.MANUFACTURER); // 手机制造商
		deviceMap.put("os_model", Build.MODEL); // 设备型号
		deviceMap.put("os_sdk", Build.VERSION.SDK); // 系统SDK版本
		deviceMap.put("os_release", Build.VERSION.RELEASE); // 系统版本

		String uuid = "";
		// The machine id is an MD5 in lowercase hex of platform plus user_id, or of oid_partner
		// plus user_id when platform is empty; for example oid_partner "P1" and user_id "u9" with
		// no platform hash the text "P1u9".
		if (req != null && !TextUtils.isEmpty(req.user_id)) {
			// 由用户信息生成
			try {
				if (TextUtils.isEmpty(req.platform)) {
					Md5Digest m = new Md5Digest();
					byte[] bytes = (req.oid_partner + req.user_id)
							.getBytes("UTF-8");
					uuid = m.digestHexLower(bytes);
				} else {
					Md5Digest m = new Md5Digest();
					byte[] bytes = (req.platform + req.user_id)
							.getBytes("UTF-8");
					uuid = m.digestHexLower(bytes);
				}
			} catch (UnsupportedEncodingException e) {
			}
		}
		// With no user_id, or if UTF-8 encoding fails and uuid stays empty, the device's unique id
		// with all hyphens removed is used instead.
		if (TextUtils.isEmpty(uuid)) {
			// 由设备信息生成
			uuid = DeviceInfo.getInstance(ctx).getUniqueId();
			uuid = uuid.replaceAll("-", "");
		}

		// pay_chnl, flag_pay_product and machine_id are sent only for the standard SDK, so the
		// uuid computed above is otherwise not sent.
		if (req != null && req.isStandardSdk()) {
			// 设备编号
			deviceMap.put("pay_chnl", req.pay_chnl);
			deviceMap.put("flag_pay_product", req.pay_product);
			deviceMap.put("machine_id", uuid);
		}

		// app 信息
		deviceMap.put("app_id", context.getPackageName());
		deviceMap.put("app_name", DeviceInfo.getInstance(ctx).getAppName(
				context));

		// 设备模型对象
		JSONObject deviceInfo = new JSONObject(deviceMap);

		return deviceInfo;
	}

	/**
	 * 总报文请求不加密的请求过程
	 * 
	 * @param context 上下文环境
	 * @param reqParams 请求参数
	 * @return 返回值
	 */
	private static JSONObject sendPlainRequest(Context context, JSONObject reqParams,
			PayRequest payParams) {
		if (reqParams == null) {
			return null;
		}

		// The transcode is read here only for the log line after the reply.
		String transcode = reqParams.optString("transcode", "");

		// isTestMode is read without a null check, so callers must pass a PayRequest; the same
		// flag chooses both the URL and the signing mode.
		String requestURL = (payParams.isTestMode) ? ApiUrls.TEST_REQUEST_URL : ApiUrls.REQUEST_URL;

		reqParams = SignUtils.signSha256(reqParams, payParams.isTestMode);

		Logger.log("HttpRequest", "请求URL [" + requestURL + "]");
		// 发送请求，获取返回值
		String retString = HttpClient.postJson(requestURL, reqParams);
		Logger.log("HttpRequest", "完成交易[" + transcode + "]返回报文:" + retString);

		JSONObject resultData = null;

		// 返回处理
		if (retString == null) {
			try {
				retString = "{'ret_code':'"
						+ ResponseCode.SYSTEM_ERROR.code
						+ "','ret_msg':'" +ResponseCode.SYSTEM_ERROR.message + "'}";
				resultData = new JSONObject(retString);
			} catch (JSONException e) {
				Logger.logError("HttpRequest", e.getMessage(), e);
			}
			return resultData;
		}

		// An unparseable reply is replaced by a RET_DATA_FORMATE_ERROR object, the same fallback
		// parseResponse produces.
		try {
			resultData = new JSONObject(retString);
		} catch (JSONException e) {
			Logger.logError("HttpRequest", e.getMessage(), e);

			try {
				retString = "{'ret_code':'" + ResponseCode.RET_DATA_FORMATE_ERROR.code
						+ "','ret_msg':'" + ResponseCode.RET_DATA_FORMATE_ERROR.message + "'}";
				resultData = new JSONObject(retString);
			} catch (JSONException e1) {
				Logger.logError("HttpRequest", e.getMessage(), e);
			}
		}

		return resultData;
	}

	/**
	 * 构造并发送请求，返回解析为JSON
	 * @param context 上下文
	 * @param reqParams 请求参数
	 * @param req 请求对象
	 * @return 返回值
	 */
	public static JSONObject sendRequest(Context context, JSONObject reqParams,
			PayRequest req, PayConfig requestData) {
		if (reqParams == null) {
			return null;
		}

		// Without a PayConfig the request takes the unencrypted JSON path instead.
		if (requestData == null) {
			return sendPlainRequest(context, reqParams, req);
		}

		// The caller's transcode is captured before the config's transCode overwrites it, so the
		// start log shows the config value and the completion log shows the original one.
		String transcode = reqParams.optString("transcode", "");
		try {
			reqParams.put("transcode", requestData.transCode);
		} catch (JSONException e) {
		}

		String urlString = resolveGatewayUrl(req, requestData);
		assert (urlString != null);
		urlString = urlString + requestData.urlPath;

		// Signing happens before encryption, so the signature is inside the encrypted body; the
		// key is chosen by test mode.
		if (req != null && req.isStandardSdk()) {
			reqParams = SignUtils.signMd5(reqParams, req.isTestMode ? "TEST_SIGN_KEY_PLACEHOLDER" : "34373233343338373739303333313235383536");
		}

		// Passing null keys makes the first attempt use the stored key, or the built-in one if
		// none is stored.
		Map parmas = buildEncryptedParams(context, reqParams, null);

		if (requestData != null && reqParams != null && parmas != null) {
			JSONObject json = new JSONObject(parmas);
			if (json != null) {
				Logger.log(
						"HttpRequest",
						"发起交易[" + requestData.transCode + "] 加密后请求报文: "
								+ json.toString());
			}
		}

		Logger.log("HttpRequest", "请求URL [" + urlString + "]");
		String retString = post(urlString, parmas);
		Logger.log("HttpRequest", "完成交易[" + transcode + "]返回报文:" + retString);

		JSONObject resultData = parseResponse(retString);
		if (resultData != null) {
			String retCode = resultData.optString("ret_code");
			// 返回值
			JSONObject returnStr = null;
			// 公钥失效时刷新公钥并重新发起交易
			if (isKeyInvalid(retCode)) {
				if (req != null && req.isStandardSdk()) {
					try {
						returnStr = new JSONObject(
								resultData.optString("ret_msg"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					returnStr = resultData;
				}
				String pubKey = returnStr.optString("pub_key");
				String verPubKey = returnStr.optString("ver_pub_key");
				// optString yields "" rather than null for a missing field, so this branch runs on
				// every key-invalid reply; an empty ver_pub_key is stored as is and later read
				// back as "0.0.0".
				if (verPubKey != null) {
					try {	// 本地存储公钥，刷新公钥，重新发交易请求
						Logger.log("HttpRequest",
								"重新发起交易[" + requestData.transCode + "]"
										+ verPubKey);
						JSONObject keys = new JSONObject();
						keys.put("pub_key", pubKey);
						keys.put("ver_pub_key", verPubKey);
						// The keys are stored before the retry, so later requests load them from
						// preferences.
						saveKeys(context, keys);
						// 重新发起交易
						retString = post(urlString, buildEncryptedParams(context, reqParams, returnStr));
						resultData = parseResponse(retString);
						retCode = resultData != null ? resultData.optString("ret_code") : null;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return resultData;
	}

	/**
	 * Returns null for a null reply, a synthetic RET_DATA_FORMATE_ERROR object for text that is
	 * not JSON, and null only if that fallback cannot be built either.
	 */
	public static JSONObject parseResponse(String rawResponse) {
		if (rawResponse != null) {
			try {
				return new JSONObject(rawResponse);
			} catch (JSONException e) {
				Logger.logError("HttpRequest", e.getMessage(), e);

				try {
					String retString = "{'ret_code':'" + ResponseCode.RET_DATA_FORMATE_ERROR.code
							+ "','ret_msg':'" + ResponseCode.RET_DATA_FORMATE_ERROR.message + "'}";
					return new JSONObject(retString);
				} catch (JSONException e1) {
				}

				Logger.logError("HttpRequest", e.getMessage(), e);
				return null;
			}
		}
		return  null;
	}

	/**
	 * Writes both key fields to the private "store" preferences that getPubKey and getVerPubKey
	 * read; commit writes synchronously, and a null context or key set skips the write.
	 */
	private static void saveKeys(Context context, JSONObject keys) {
		if (keys == null) {
			return ;
		}
		if (context == null) {
			return;
		}

		SharedPreferences sp = context.getSharedPreferences("store", Context.MODE_PRIVATE);
		if (sp == null) {
			return;
		}
		SharedPreferences.Editor editor = sp.edit();
		if (editor == null) {
			return;
		}
		editor.putString("ver_pub_key", keys.optString("ver_pub_key"));
		editor.putString("pub_key", keys.optString("pub_key"));
		editor.commit();
	}

	/**
	 * Precedence is the keys argument, then the stored value, then the built-in key below.
	 */
	private static String getPubKey(Context context, JSONObject keys) {
		String pubKeyStr = null;
		if (keys != null) {
			pubKeyStr = keys.optString("pub_key");
		} else {
			SharedPreferences sp = context.getSharedPreferences("store", Context.MODE_PRIVATE);
			if (sp != null) {
				pubKeyStr = sp.getString("pub_key", "");
			}
		}

		// A missing or empty key falls back to the key built into the code.
		if (pubKeyStr == null || pubKeyStr.length() <= 0) {
			// 本地存储的公钥为空时使用内置公钥
			pubKeyStr = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4B4/Ux+0er5euGtRvcDo5mnCXy/7"
					+ "YwamF0dXODr0l0SpMEY7WdUxXhfayJt1pLY/qQbTZm+Lhh7SI72rm6YbEvXx8sCYzFs7Sf+rCvow9hgCP"
					+ "TdW2sSisi2ummW/cpVBAxCGx/St21GkMnEf87A5OUTFnX4w5wRWRio7XMh/pKpLbBCe7fFMl0MZjYD611rn"
					+ "YlbUPQ/cNQHRUYJrG/OjPlyb4WNT0NgZtE80o+vMKut3eEwoY0gk/qkNGRT4kNBCVEhn/XbIQ38g7ew7FHP"
					+ "awT320oOT9AvpiycgIUEQ+eFZ+RMPIZE8l0wiMYcmhgALDUdByuOrBh42tQTKA416EwIDAQAB";
		}

		return pubKeyStr;
	}

	/**
	 * Only the two key-invalid response codes trigger the refresh and retry in sendRequest; a null
	 * code never does.
	 */
	private static boolean isKeyInvalid(String retCode) {
		if (retCode == null) {
			return false;
		}

		if (ResponseCode.TOKENPAY_KEY_INVALIDE.code.equals(retCode) || ResponseCode.KEY_INVALIDE.code.equals(retCode)) {
			return true;
		} else {
			return false;
		}
	}

	private static String getVerPubKey(Context context, JSONObject keys) {
		String verPubKeyStr = null;
		if (keys != null) {
			verPubKeyStr =  keys.optString("ver_pub_key");
		} else {
			SharedPreferences sp = context.getSharedPreferences("store", Context.MODE_PRIVATE);
			if (sp != null) {
				verPubKeyStr = sp.getString("ver_pub_key", "");
			}
		}

		// "0.0.0" is reported as the key version whenever no version is stored or supplied, which
		// is the case whenever the built-in key is in use.
		if (verPubKeyStr == null || verPubKeyStr.length() <= 0) {
			verPubKeyStr = "0.0.0";
		}

		return verPubKeyStr;
	}

	/**
	 * Puts the device block under basicSettingDomain and adds a 14-digit yyyyMMddHHmmss timestamp
	 * in the device's default time zone; on a JSONException the partly filled object is still
	 * returned.
	 */
	public static JSONObject buildBasicRequest(Context ctx, PayRequest req) {
		JSONObject basicRequest = new JSONObject();
		JSONObject deviceData = buildDeviceParams(ctx, req);
		try {
			basicRequest.put("basicSettingDomain", deviceData);
			basicRequest.put("flag_chnl", "0");
			basicRequest.put("api_version", "1.0");
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			basicRequest.put("time_stamp", format.format(new Date()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return basicRequest;
	}
}
