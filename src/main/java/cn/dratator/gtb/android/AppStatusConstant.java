/*
 * Holds int codes for login status and home-screen actions, plus the key name under which a home
 * action is stored.
 */
package cn.dratator.gtb.android;

public class AppStatusConstant {

    /**
     * 踢出登录，从不同设备登录
     */
    public static final int STATUS_KICK_OUT = 1;

    /**
     * 正常登录未踢出
     */
    public static final int STATUS_NORMAL = 2;

    /**
     * 登录状态值,默认被后台回收
     */
    public static final int STATUS_FORCE_KILLED = -1;

    /**
     * 返回主位面
     */
    public static final int ACTION_BACK_TO_HOME = 6;

    /**
     * 重启APP
     */
    public static final int ACTION_RESTART_APP = 9;

    /**
     * 踢出登录
     */
    public static final int ACTION_KICK_OUT = 10;

    /**
     * This is the only String constant here. The status codes (1, 2, -1) and action codes (6, 9,
     * 10) never overlap.
     */
    public static final String KEY_HOME_ACTION = "key_home_action";
}
