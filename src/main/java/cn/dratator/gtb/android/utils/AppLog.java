/*
 * Gates log output behind two compile-time switches. log and println print only when DEBUG_FLAG is
 * true, and out prints only when SHOW_YX is true. Both Log paths write at error level under the
 * tag "XXX".
 */
package cn.dratator.gtb.android.utils;

import android.util.Log;

public class AppLog {

    /**
     * DEBUG日志打印开关
     */
    public static final boolean DEBUG_FLAG = false;


    /**
     * YX 日志打印开关
     */
    public static final boolean SHOW_YX = true;


    /**
     * @param log
     * @see Log#e(String, String)
     */

    public static void log(String log) {
        if (DEBUG_FLAG) {
            Log.e("XXX", log);
        }
    }

    public static void out(String log) {
        if (SHOW_YX) {
            try {
                Log.e("XXX", log);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * @param log
     * @see System#out
     */
    public static void println(String log) {
        if (DEBUG_FLAG) {
            System.out.println(log);
        }
    }

}
