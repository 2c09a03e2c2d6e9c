// Stand-in for the R class of the NetEase NIM uikit module, which no registry serves: the module's
// resources live in the app's src/main/res, so each name here is the app's id of that resource.
package com.netease.nim.uikit;

public final class R {

    public static final class layout {
        public static final int acitvity_show_team_head = cn.dratator.gtb.android.R.layout.acitvity_show_team_head;
        public static final int loading_dialog = cn.dratator.gtb.android.R.layout.loading_dialog;
    }

    public static final class id {
        public static final int toolbar = cn.dratator.gtb.android.R.id.toolbar;
        public static final int iv_img = cn.dratator.gtb.android.R.id.iv_img;
        public static final int dialog_view = cn.dratator.gtb.android.R.id.dialog_view;
        public static final int tv_loading_title = cn.dratator.gtb.android.R.id.tv_loading_title;
        public static final int success = cn.dratator.gtb.android.R.id.success;
        public static final int error = cn.dratator.gtb.android.R.id.error;
        public static final int loadgif = cn.dratator.gtb.android.R.id.loadgif;
        public static final int iv_warn = cn.dratator.gtb.android.R.id.iv_warn;
        public static final int load_bg = cn.dratator.gtb.android.R.id.load_bg;
        public static final int tv_dialogtext = cn.dratator.gtb.android.R.id.tv_dialogtext;
    }

    public static final class drawable {
        public static final int title_bar_back = cn.dratator.gtb.android.R.drawable.title_bar_back;
        public static final int nim_avatar_group = cn.dratator.gtb.android.R.drawable.nim_avatar_group;
    }

    public static final class string {
        public static final int empty = cn.dratator.gtb.android.R.string.empty;
        public static final int affirm = cn.dratator.gtb.android.R.string.affirm;
        public static final int nim_chat_with = cn.dratator.gtb.android.R.string.nim_chat_with;
        public static final int nim_chat_unavailable = cn.dratator.gtb.android.R.string.nim_chat_unavailable;
    }

    public static final class style {
        public static final int loading_dialog = cn.dratator.gtb.android.R.style.loading_dialog;
    }
}
