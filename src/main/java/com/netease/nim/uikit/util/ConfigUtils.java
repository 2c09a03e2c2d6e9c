/*
 * Stores settings in a private SharedPreferences file named "jjhConfig" through static getters and
 * setters for booleans, strings and ints, plus whole objects. Every method reaches the file
 * through getPreferences, which keeps one shared instance in a static field. saveObject turns an
 * object into bytes with Java serialization and writes them as an uppercase hex string via
 * bytesToHexString. readObject reverses that with StringToBytes and an ObjectInputStream, so an
 * object must have been written by saveObject for readObject to restore it. Writes use apply(),
 * which updates the in-memory values at once and saves to disk in the background.
 */
package com.netease.nim.uikit.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ConfigUtils {

    private static final String SP_NAME="jjhConfig";
    /**
     * Created once from whichever context first reaches getPreferences; later calls reuse it and
     * do not look the file up through their own context.
     */
    private static SharedPreferences sp;

    private static SharedPreferences getPreferences(Context context){
        if(null==sp){
            sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        }
        return sp;
    }

    public static void remove(Context context,String key){
        SharedPreferences sp = getPreferences(context);
        // Only opens an editor when the key exists, so removing an absent key writes nothing.
        if(sp.contains(key)){
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
        }
    }
    /**
     * 获取
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        return sp.getBoolean(key, false);
    }


    public static boolean getBoolean(Context context, String key,boolean value) {
        SharedPreferences sp = getPreferences(context);
        return sp.getBoolean(key,value);
    }


    /**
     * 写入
     *
     * @param context
     * @param key
     * @param object
     */
    public static void setBoolean(Context context, String key, boolean object) {
        SharedPreferences sp = getPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, object);
        editor.apply();
    }
    /**
     * 获取
     */
    public static String getString(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        return sp.getString(key, "");
    }


    public static String getString(Context context, String key,String value) {
        SharedPreferences sp = getPreferences(context);
        return sp.getString(key, value);
    }


    /**
     * 写入
     *
     * @param context
     * @param key
     * @param object
     */
    public static void setString(Context context, String key, String object) {
        SharedPreferences sp = getPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, object);
        editor.apply();
    }
    /**
     * 写入
     *
     * @param context
     * @param key
     * @param object
     */
    public static void setIntger(Context context, String key, int object) {
        SharedPreferences sp = getPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, object);
        editor.apply();
    }

    /**
     * 获取
     */
    public static int getIntger(Context context, String key,int defaultValue) {
        SharedPreferences sp = getPreferences(context);
        return sp.getInt(key, defaultValue);
    }

    public static int getIntger(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        // A missing key reads as -1, so a stored -1 cannot be told apart from no value; the
        // three-argument overload lets the caller pick another default.
        return sp.getInt(key, -1);
    }

    /**
     * 写入
     *
     * @param context
     * @param key
     * @param object
     */
    public static void saveObject(Context context, String key, Object object) {
        SharedPreferences sp = getPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // The object and everything it references must be Serializable; otherwise writeObject
        // throws NotSerializableException, which is an IOException, so it is caught and logged and
        // nothing is stored under the key.
        try {
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(object);
            // 将字节流编码成16进制字符串
            String oAuth_Base64 = bytesToHexString(baos.toByteArray());
            editor.putString(key, oAuth_Base64);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    /**
     * Each byte becomes exactly two uppercase hex digits: byte -1 masks to 255 and gives "FF", and
     * byte 10 gives "a", which is padded to "0A". Null input gives null and an empty array gives
     * an empty string.
     */
    private static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        } else if (src.length == 0) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder(src.length);
            for (int i = 0; i < src.length; i++) {
                byte b = src[i];
                int v = b & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hv.toUpperCase());
            }
            return stringBuilder.toString();
        }
    }

    /**
     * String16进制转byte，含非16进制字符时返回null
     * @param string
     * @return
     */
    private static byte[] StringToBytes(String string){
        // Lowercase digits are accepted because the input is uppercased, and surrounding
        // whitespace is trimmed before the even-length check.
        string = string.toUpperCase().trim();
        if (string.length() % 2 != 0) {
            return null;
        }
        String HEX = "0123456789ABCDEF";
        byte[] result = new byte[string.length() / 2];
        for (int i = 0; i < string.length();) {
            int high = HEX.indexOf(string.charAt(i));
            if (high < 0) {
                return null;
            }
            int low = HEX.indexOf(string.charAt(i + 1));
            if (low < 0) {
                return null;
            }
            // Each pair packs into one byte with the high digit in the top four bits, so "0A1F"
            // gives 0x0A then 0x1F; i has already moved past the pair when the index (i / 2) - 1
            // is computed.
            int j = ((high << 4) | low);
            i = i + 2;
            result[(i / 2) - 1] = (byte) j;
        }
        return result;
    }
    /**
     * 读取
     *
     * @param context
     * @param key
     * @return
     */
    public static Object readObject(Context context, String key) {
        try {
            SharedPreferences sp = getPreferences(context);
            // Returns null when the key is absent, when the stored string is empty, or when
            // reading fails with an IOException or ClassNotFoundException, so a null result does
            // not tell these cases apart.
            if (sp.contains(key)) {
                String string = sp.getString(key, "");
                if (TextUtils.isEmpty(string)) {
                    return null;
                } else {
                    // 将16进制字符串解码成字节数组
                    byte[] base64 = StringToBytes(string);
                    // 创建字节输入流
                    ByteArrayInputStream bais = new ByteArrayInputStream(base64);
                    // 创建对象输入流，并封装字节流
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    // 将字节流转换为对象
                    return ois.readObject();
                }
            }
        } catch (ClassNotFoundException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
