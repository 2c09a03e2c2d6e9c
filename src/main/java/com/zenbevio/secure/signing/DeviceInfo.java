/*
 * Gathers device, subscriber, network and app details from Android system services and returns
 * them as strings. One shared instance holds the telephony and Wi-Fi managers, fetched from the
 * context given to the first getInstance call. Most getters return an empty string when a manager
 * is missing or a call throws. getCellStation is static and looks up its own telephony manager.
 * getCarrierName and getUniqueId build on getImsi, getDeviceId and getWifiMacAddress.
 */
package com.zenbevio.secure.signing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfo {

	private final TelephonyManager telephonyManager;
	private final WifiManager wifiManager;
	/**
	 * Set once by getInstance and never cleared, so contexts passed on later calls are ignored.
	 */
	private static DeviceInfo instance;
	private DeviceInfo (Context context) {
		this.telephonyManager = (TelephonyManager) context.getSystemService (Context.TELEPHONY_SERVICE);
		this.wifiManager = (WifiManager) context.getSystemService (Context.WIFI_SERVICE);
	}
	public static DeviceInfo getInstance (Context context) {
		if (instance == null) {
			instance = new DeviceInfo (context);
		}
		return instance;
	}
	/**
	 * 获取基站信息
	 */
	public static String getCellStation (Context ctx) {
		try {
			// Returns "mcc,mnc,lac,cid" for a GSM location and "mcc,systemId,networkId,stationId"
			// otherwise. Any exception, including a location of another type failing the cast,
			// yields "noknown".
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService (Context.TELEPHONY_SERVICE);
			CellLocation cl = tm.getCellLocation ();
			int cid;
			int lac;
			if (cl instanceof GsmCellLocation) {
				GsmCellLocation gc = (GsmCellLocation) cl;
				cid = gc.getCid ();// 基站编号cid
				lac = gc.getLac ();// 区域编号lac
				String mcc = "";
				String mnc = "";
				// An operator string shorter than three characters falls back to the fixed "460"
				// and "0". Otherwise characters 0–2 give mcc and 3–4 give mnc, so a three- or
				// four-character string throws and ends in "noknown".
				if (tm.getNetworkOperator ().length () < 3) {
					mcc = "460";
					mnc = "0";
				} else {
					mcc = tm.getNetworkOperator ().substring (0, 3);
					mnc = tm.getNetworkOperator ().substring (3, 5);
				}
				return mcc + "," + mnc + "," + lac + "," + cid;
			}else{
				CdmaCellLocation location = (CdmaCellLocation) cl;
				// A null location passes the cast and returns "" here rather than "noknown".
				if (location == null) {
					return "";
				}
				int stationId = location.getBaseStationId();//CDMA基站编号
				int networkId = location.getNetworkId();//CDMA网络ID
				String systemId = String.valueOf(location.getSystemId());//CDMA系统ID
				String mcc = "";
				if (tm.getNetworkOperator ().length () < 3) {
					mcc = "460";
				} else {
					mcc = tm.getNetworkOperator ().substring (0, 3);
				}
				return mcc + "," + systemId + "," + networkId + "," + stationId;
			}
		} catch (Exception e) {
		}
		return "noknown";
	}
	public String getDeviceId () {
		try {
			if (telephonyManager != null) {
				return telephonyManager.getDeviceId ();
			}
		} catch (Exception e) {
		}
		return "";
	}

	public String getImsi () {
		try {
			if (telephonyManager != null) {
				return telephonyManager.getSubscriberId ();
			}
		} catch (Exception e) {
		}
		return "";
	}

	public String getAppVersionCode (Context context) {
		// Starts at 0, so a failed package lookup returns "0" after printing the stack trace.
		int verCode = 0;
		try {
			verCode = context.getPackageManager ().getPackageInfo (
					context.getPackageName (), PackageManager.GET_META_DATA).versionCode;
			if (TextUtils.isEmpty ("" + verCode)) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace ();
		}
		return verCode + "";
	}

	/**
	 * 根据IMSI前缀返回运营商代码
	 */
	public String getCarrierName () {
		// Prefixes are tried in order and the first match wins; an empty IMSI or one matching none
		// of them yields "".
		String imsi = getImsi ();
		if (PayUtils2.isNullOrEmpty (imsi))
			return "";

		if (imsi.startsWith ("46000") || imsi.startsWith ("46002"))
			return "YD";

		if (imsi.startsWith ("46001"))
			return "LT";

		if (imsi.startsWith ("46003"))
			return "DX";

		return "";
	}

	public String getAppName (Context context) {
		PackageManager packageManager = context.getPackageManager ();
		return context.getApplicationInfo ().loadLabel (packageManager).toString ();
	}

	public int getNetworkType () {
		return this.telephonyManager.getNetworkType ();
	}

	public String getUniqueId () {
		String deviceId = getDeviceId ();
		String imsi = getImsi ();
		// Joins device ID and IMSI, skipping whichever is null or empty. Only when both are
		// missing does the Wi-Fi MAC address stand in.
		String uid = (PayUtils2.isNullOrEmpty (deviceId) ? "" : deviceId) +
				(PayUtils2.isNullOrEmpty (imsi) ? "" : imsi);
		if (PayUtils2.isNullOrEmpty (uid)) {
			uid = getWifiMacAddress ();
			if (uid == null) {
				uid = "";
			}
		}
		// The 32-bit hash fills the high half of the UUID; in the low half it is shifted up and
		// OR-ed with itself. A hash of 1 gives 00000000-0000-0001-0000-000100000001. A negative
		// hash sign-extends, so the low half's top 32 bits become all ones. Equal inputs always
		// give the same ID.
		UUID deviceUid = new UUID (uid.hashCode (), ((long) uid.hashCode ()) << 32 | uid.hashCode ());
		return deviceUid.toString ();
	}

	public String getWifiMacAddress () {
		WifiInfo wi = this.wifiManager.getConnectionInfo ();
		if (wi != null) {
			return wi.getMacAddress ();
		}
		return "";
	}
}
