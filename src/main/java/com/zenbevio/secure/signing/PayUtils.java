/*
 * Builds and parses URL query strings over JSONObject, shifts dates by calendar fields, and
 * regroups typed card and phone numbers with spaces while keeping the cursor on the same digit.
 * The formatters share one private routine, insertSpaces. It rewrites an IdNumberEvent in place,
 * so callers read the new text and cursor back from the object they passed in.
 */
package com.zenbevio.secure.signing;

import android.support.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: (一些支付操作帮助类)
 */
public class PayUtils {
    /**
     * 代表电话号码分割的位置
     */
    public static final int[] PHONE_GAPS = {3, 8};
    /**
     * Positions in the grouped string, spaces included, after which a space is inserted. {4, 9,
     * 14, 19} gives groups of four: "1234567890" becomes "1234 5678 90".
     */
    public static final int[] CARD_GAPS = {4, 9, 14, 19};
    /**
     * 身份证号分割的位置，第6个和第15个是空格
     */
    public static final int[] ID_GAPS = {6, 15};

    /**
     * encode 为 null 时不对参数值进行url编码
     *
     * @param url
     * @param args
     * @param encode
     * @return
     */
    @NonNull
    public static String buildQueryString(@NonNull String url, @NonNull JSONObject args, String encode) {
        // trimLength cuts the character after the last pair. With url "pay" and {a:1, b:2}, the
        // loop builds "pay?a=1&b=2&" and the method returns "pay?a=1&b=2". With a non-empty url
        // and no keys, the cut removes the "?" instead. Pair order follows the JSONObject's key
        // iteration.
        int trimLength = 0;
        if (args != null) {
            if (url.length() > 0) {
                url += "?";
            }
            // 去掉末尾多余的一个字符
            trimLength = 1;

            for (Iterator<String> iter = args.keys(); iter.hasNext(); ) {
                String key = iter.next();
                String value = args.optString(key, "");
                if (encode != null) {
                    try {
                        // If the charset name is rejected, the exception is printed and the
                        // unencoded value is appended.
                        value = URLEncoder.encode(value, encode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                url += key + "=" + value + "&";
            }
        }
        return url.substring(0,
                url.length() - Math.min(trimLength, url.length()));
    }

    /**
     * 减一天
     */
    public static Date minusOneDay(Date dateTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        // Calendar is lenient by default, so day 0 rolls back to the last day of the previous
        // month.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) - 1);
        return cal.getTime();
    }

    /**
     * 加N年
     */
    public static Date addYears(Date dateTime, int years) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        // A day that does not exist in the target year rolls forward into the next month through
        // the same leniency.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + years);
        return cal.getTime();
    }

    /**
     * 解析查询字符串为JSONObject
     *
     * @param searchStr
     * @return
     */
    @NonNull
    public static JSONObject parseQueryString(String searchStr) {
        String[] pairs = searchStr.split("&");
        JSONObject result = new JSONObject();
        for (String pair : pairs) {
            // Only pieces that split into exactly two parts are kept, so "a=b=c", "flag" and "a="
            // are dropped. Values stay raw strings with no URL decoding, and a repeated key keeps
            // its last value.
            String[] v = pair.split("=");
            if (v.length == 2) {
                String key = v[0];
                String value = v[1];
                try {
                    result.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static void formatCardNumber(IdNumberEvent idEvent) {
        //格式化卡号
        insertSpaces(idEvent, CARD_GAPS);
    }

    /**
     * Rebuilds the text from its non-space characters and appends a space whenever the builder's
     * length reaches a gap position. The final trim removes the space left when the digits end
     * exactly on a gap: "1234" becomes "1234 " and then "1234".
     */
    private static void insertSpaces(IdNumberEvent event, int[] gaps) {
        String text = event.text;
        int change = event.cursor;
        StringBuilder phoneStringBuilder = new StringBuilder();
        int gap;
        for (int i = 0; i < text.length(); i++) {
            char cursorPos = text.charAt(i);
            if (cursorPos != ' ') {
                phoneStringBuilder.append(cursorPos);
            }
            for (int j = 0; j < gaps.length; j++) {
                gap = gaps[j];
                // Lengths are measured on the rebuilt string with spaces included. With PHONE_GAPS
                // {3, 8}, "12345678901" becomes "123 4567 8901".
                if (phoneStringBuilder.length() == gap) {
                    phoneStringBuilder.append(' ');
                    break;
                }
            }
        }

        event.text = phoneStringBuilder.toString().trim();
        // The constructor clamps negative positions to 0, so -1 only occurs when the field is
        // assigned directly, and then the cursor is left untouched.
        if (change != -1) {
            // Counts the digits left of the old cursor, then walks the new text until that many
            // digits are seen and places the cursor right after the last one. Old "12345" with
            // cursor 5 becomes "1234 5" with cursor 6. With a count of 0 nothing matches and the
            // cursor keeps its old value.
            int digitsBeforeCursor = text.substring(0, change).replaceAll(" ", "").length();
            int count = 0;
            //获取光标的位置
            for (int i = 0; i < event.text.length(); i++) {
                if (event.text.charAt(i) != ' ') {
                    count++;
                }
                if (count == digitsBeforeCursor) {
                    event.cursor = i + 1;
                    break;
                }
            }
        }
    }

    public static void formatPhoneNumber(IdNumberEvent idEvent) {
        insertSpaces(idEvent, PHONE_GAPS);
    }

    /**
     * Mutable holder passed to the formatters; insertSpaces overwrites both text and cursor.
     */
    public static class IdNumberEvent {

        public String text = "";

        /**
         * 光标的位置
         */
        public int cursor = -1;

        public IdNumberEvent(String text, int pos) {
            this.text = text;
            this.cursor = pos < 0 ? 0 : pos;
        }

        @Override
        public String toString() {
            return text + " : " + cursor;
        }
    }
}
