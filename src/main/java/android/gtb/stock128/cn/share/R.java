package android.gtb.stock128.cn.share;

public final class R {

    public static final class drawable {
        public static final int umeng_socialize_back_icon=0x7f0803df;
        public static final int umeng_socialize_btn_bg=0x7f0803e0;
        public static final int umeng_socialize_copy=0x7f0803e1;
        public static final int umeng_socialize_copyurl=0x7f0803e2;
        public static final int umeng_socialize_delete=0x7f0803e3;
        public static final int umeng_socialize_edit_bg=0x7f0803e4;
        public static final int umeng_socialize_fav=0x7f0803e5;
        public static final int umeng_socialize_menu_default = 0x7f0803e6;
        public static final int umeng_socialize_more = 0x7f0803e7;
        public static final int umeng_socialize_qq = 0x7f0803e8;
        public static final int umeng_socialize_qzone = 0x7f0803e9;
        public static final int umeng_socialize_share_music = 0x7f0803ea;
        public static final int umeng_socialize_share_video = 0x7f0803eb;
        public static final int umeng_socialize_share_web = 0x7f0803ec;
        public static final int umeng_socialize_sina = 0x7f0803ed;
        public static final int umeng_socialize_wechat = 0x7f0803ee;
        public static final int umeng_socialize_wxcircle = 0x7f0803ef;
    }

    public static final class id {
        public static final int progress_bar_parent=0x7f09038e;
        public static final int root = 0x7f0903ca;
        public static final int socialize_image_view = 0x7f09040a;
        public static final int socialize_text_view = 0x7f09040b;
        public static final int umeng_back = 0x7f0905dd;
        public static final int umeng_del = 0x7f0905de;
        public static final int umeng_image_edge = 0x7f0905df;
        public static final int umeng_share_btn = 0x7f0905e0;
        public static final int umeng_share_icon = 0x7f0905e1;
        public static final int umeng_socialize_follow = 0x7f0905e2;
        public static final int umeng_socialize_follow_check = 0x7f0905e3;
        public static final int umeng_socialize_share_bottom_area = 0x7f0905e4;
        public static final int umeng_socialize_share_edittext = 0x7f0905e5;
        public static final int umeng_socialize_share_titlebar = 0x7f0905e6;
        public static final int umeng_socialize_share_word_num = 0x7f0905e7;
        public static final int umeng_socialize_titlebar = 0x7f0905e8;
        public static final int umeng_title = 0x7f0905e9;
        public static final int umeng_web_title = 0x7f0905ea;
        public static final int webView = 0x7f090611;
    }

    public static final class layout {
        public static final int socialize_share_menu_item=0x7f0b01d3;
        public static final int umeng_socialize_oauth_dialog=0x7f0b01e0;
        public static final int umeng_socialize_share=0x7f0b01e1;
    }

    public static final class string {
        public static final int app_name=0x7f100057;
        public static final int umeng_socialize_sharetodouban=0x7f1001d7;
        public static final int umeng_socialize_sharetolinkin=0x7f1001d8;
        public static final int umeng_socialize_sharetorenren=0x7f1001d9;
        public static final int umeng_socialize_sharetosina=0x7f1001da;
        public static final int umeng_socialize_sharetotencent = 0x7f1001db;
        public static final int umeng_socialize_sharetotwitter = 0x7f1001dc;
    }

    public static final class style {
        public static final int Theme_UMDefault = 0x7f110175;
        public static final int umeng_socialize_popup_dialog=0x7f1101ff;
    }
}
