/*
 * Formats dates and epoch milliseconds with fixed patterns in the device's default time zone, and
 * maps days of the week to 1 through 7.
 */
package cn.dratator.gtb.android.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

    /**
     * 年月日，例如 2024-03-08
     */
    public static String getNYR(Date date) {
        // A new formatter on each call keeps these methods usable from any thread, since
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 年月日时分，毫秒时间，例如 2024-03-08 09:30
     */
    public static String getNYSF(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 月日时分，参数是毫秒时间的字符串，例如 03-08 09:30
     */
    public static String getMDSFM(String millis) {
        // millis must be a decimal integer string; otherwise parseLong throws
        // NumberFormatException.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /**
     * 星期几：周一为 1 … 周日为 7
     */
    public static int getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 and Monday as 2, so Monday becomes 1 and Sunday becomes 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }
}
