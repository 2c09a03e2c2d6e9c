/*
 * Shared constants: numeric no/yes flags, a list page size of 20, and preference key strings for
 * the message-push settings and a page-name key.
 */
package com.netease.nim.uikit.util;

public class Consts {


    public static final int NO = 0;

    public static final int YES = 1;

    public final static class list {

        public final static int PAGE_SIZE = 20;  // 列表分页条数
    }

    public final static class cfg {

        public final static String PUSH_MSG_ENABLED = "push_msg_enabled";    // 消息提醒

        public final static String PUSH_MSG_ENABLED2 = "push_msg_enabled2";  //免打扰

    }

    public final static class KF {
        public final static String NAME = "behavior_enter_page_name";

    }
}
