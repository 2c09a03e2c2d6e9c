/*
 * Holds device details (brand, model, IMEI, storage and memory sizes, OS name and version, ROM,
 * language and time zone) and converts them to a JSON object with snake_case keys. Instances are
 * made only inside this package, and the JSON and toString forms are both built from the stored
 * fields.
 */
package com.netease.nimlib.dc.info;

import com.netease.nimlib.dc.data.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集的设备信息
 */

public final class DeviceInfo implements JsonSerializable {

    /**
     * 设备信息：品牌
     */
    private String brand;

    /**
     * 设备信息：型号
     */
    private String model;

    /**
     * IMEI
     */
    private String imei;

    /**
     * MAC地址
     */
    private String mac;

    /**
     * 硬盘可用/总储存空间
     */
    private long diskSize;

    /**
     * 内存可用/总空间
     */
    private long memorySize;

    /**
     * 操作系统名称
     */
    private String systemName;

    /**
     * 操作系统版本
     */
    private String systemVersion;

    /**
     * 系统版本号，例如miui9等
     */
    private String rom;

    /**
     * 系统使用语言
     */
    private String language;

    /**
     * 系统使用时区
     */
    private String timezone;

    /**
     * Package-private. The timeZone parameter is stored in the field timezone, and systemVersion
     * arrives as an int that is kept as text.
     */
    DeviceInfo(String brand, String model, String imei, long diskSize, long memorySize, String systemName, int systemVersion, String rom, String language, String timeZone) {
        this.brand = brand;
        this.model = model;
        this.imei = imei;
        this.diskSize = diskSize;
        this.memorySize = memorySize;
        this.systemName = systemName;
        this.rom  = rom;
        // String.valueOf turns the int into decimal text, e.g. 28 becomes "28", so system_version
        // is written to JSON as a string, not a number.
        this.systemVersion = String.valueOf(systemVersion);
        this.language = language;
        this.timezone = timeZone;
    }

    @Override
    public final JSONObject convertToJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null String removes the key, so any null brand, model,
            // IMEI, name, ROM, language or time zone is simply absent from the output.
            jsonObject.put("brand", brand);
            jsonObject.put("model", model);
            jsonObject.put("imei", imei);
            // The two sizes are longs and go out as JSON numbers; zero is written as 0, not
            // omitted.
            jsonObject.put("disk_size", diskSize);
            jsonObject.put("memory_size", memorySize);
            jsonObject.put("system_name", systemName);
            jsonObject.put("system_version", systemVersion);
            jsonObject.put("rom", rom);
            jsonObject.put("language", language);
            jsonObject.put("timezone", timezone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public final String toString() {
        // Labels the time zone as timeZone here although the JSON key is timezone, and quotes
        // systemVersion because it is stored as a string.
        return "DeviceInfo{" +
                "brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", imei='" + imei + '\'' +
                ", mac='" + mac + '\'' +
                ", diskSize=" + diskSize +
                ", memorySize=" + memorySize +
                ", systemName='" + systemName + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", rom='" + rom + '\'' +
                ", language='" + language + '\'' +
                ", timeZone='" + timezone + '\'' +
                '}';
    }
}
