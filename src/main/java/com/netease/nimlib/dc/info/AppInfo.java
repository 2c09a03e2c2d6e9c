/*
 * Holds one app's id, name and version and turns it into a JSON object with keys app_id, app_name
 * and app_version. The static helper maps a whole list into one JSON array by calling that
 * conversion on each element, keeping list order.
 */
package com.netease.nimlib.dc.info;

import com.netease.nimlib.dc.data.JsonSerializable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集的App信息
 */

public final class AppInfo implements JsonSerializable {
    /**
     * App ID
     */
    private String appId;

    /**
     * App 名字
     */
    private String appName;

    /**
     * App 版本
     */
    private String appVersion;

    /**
     * Package-private, so instances are built only from within this package; values are stored as
     * given, with no null check.
     */
    AppInfo(String appId, String appName, String appVersion) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    public static JSONArray toJsonArray(List<AppInfo> appInfoList) {
        // A null or empty list yields null rather than an empty array, so callers must handle a
        // null result.
        if (appInfoList == null || appInfoList.isEmpty()) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (AppInfo info : appInfoList) {
            // A null element in the list would throw NullPointerException here, since the
            // conversion is called on it.
            jsonArray.put(info.convertToJsonObject());
        }
        return jsonArray;
    }

    @Override
    public final JSONObject convertToJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value leaves that key out, so a null field produces no
            // app_id, app_name or app_version entry.
            jsonObject.put("app_id", appId);
            jsonObject.put("app_name", appName);
            jsonObject.put("app_version", appVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public final String toString() {
        return "AppInfo{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}
