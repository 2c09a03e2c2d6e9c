/*
 * Shared constants: a passport base URL with the nickname-change endpoint built from it, and a
 * user-facing error text. It also holds key strings for news items and home quote ordering, field
 * names of alert push JSON, alert type codes and sound profile names. It has no logic.
 */
package com.netease.nim.uikit.util;

public class CommonConstant {

    public static final class http{
        public static final String BASEURL = "https://passport.example";
        /**
         * Built at compile time as BASEURL plus the path, so changing BASEURL moves this endpoint
         * too.
         */
        public static final String CHANGE_NICKNAME = BASEURL+"/account/modify/modifyNickName.htm";
    }


    /**
     * Text shown to the user: the account manager could not be reached, try again later.
     */
    public static final String ManageError = "没能联系上客户经理，请稍后重试";

    public static final String KEY_NEWS_CNGOLD_NEWS_ALL_DATA = "cngold_all_data";
    public static final String KEY_NEWS_CNGOLD_NEWS_TIME = "cngold_time";
    public static final String KEY_NEWS_CNGOLD_NEWS_TITLE = "cngold_title";
    public static final String KEY_NEWS_CNGOLD_NEWS_CONTENT = "cngold_content";
    public static final String KEY_NEWS_CNGOLD_NEWS_IMG_LINK = "cngold_img_link";
    public static final String KEY_NEWS_CNGOLD_NEWS_LINK = "cngold_link";
    public static final String KEY_NEWS_CNGOLD_NEWS_POSITION = "cngold_position";
    //报价界面排列

    public static final String KEY_HOME_QUOTE_POSITION = "home_quote_position";


    //报警推送参数
    public static final String KEY_U_MESSAGE= "key_u_message";//推送 跳转message
    /**
     * Alert push field names; "aps" holds alert, badge and sound, the layout of an Apple push
     * payload, while the w/t/g ids carry the alert details.
     */
    public static final String KEY_WARNING_JSON_DATA = "data";
    public static final String KEY_WARNING_JSON_APS = "aps";
    public static final String KEY_WARNING_JSON_APS_ALERT = "alert";
    public static final String KEY_WARNING_JSON_APS_BADGE = "badge";
    public static final String KEY_WARNING_JSON_APS_SOUND = "sound";
    public static final String KEY_WARNING_JSON_WTIME = "wtime";//时间
    public static final String KEY_WARNING_JSON_WID = "wid";//品种id
    public static final String KEY_WARNING_JSON_TID = "tid";//报警类型
    public static final String KEY_WARNING_JSON_GID = "gid";//报警id

    public static final int WANING_TYPE_PROGRAM = 1 ; //报警类型 1：瞬时报警
    public static final int WANING_TYPE_MSG = 2 ; //报警类型 2：自定义报警


    //模式
    public static final String PROFILES_NORMAL = "normal";  //正常
    public static final String PROFILES_VIBRATE = "vibrate"; //振动
    public static final String PROFILES_SILENT = "silent";  //无声音
}
