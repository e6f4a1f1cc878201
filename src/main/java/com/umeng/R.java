package com.umeng;

public final class R {

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231292;
        public static final int umeng_socialize_btn_bg = 2131231293;
        public static final int umeng_socialize_copy = 2131231294;
        public static final int umeng_socialize_copyurl = 2131231295;
        public static final int umeng_socialize_delete = 2131231296;
        public static final int umeng_socialize_edit_bg = 2131231298;
        public static final int umeng_socialize_menu_default = 2131231300;
        public static final int umeng_socialize_more = 2131231301;
        public static final int umeng_socialize_share_music = 2131231305;
        public static final int umeng_socialize_share_video = 2131231306;
        public static final int umeng_socialize_share_web = 2131231307;

        private drawable() {
        }
    }

    public static final class id_2 {
        public static final int progress_bar_parent = 2131296979;
        public static final int root = 2131297149;
        public static final int socialize_image_view = 2131297206;
        public static final int socialize_text_view = 2131297207;
        public static final int umeng_back = 2131297473;
        public static final int umeng_del = 2131297474;
        public static final int umeng_image_edge = 2131297475;
        public static final int umeng_share_btn = 2131297476;
        public static final int umeng_share_icon = 2131297477;
        public static final int umeng_socialize_follow = 2131297478;
        public static final int umeng_socialize_follow_check = 2131297479;
        public static final int umeng_socialize_share_bottom_area = 2131297480;
        public static final int umeng_socialize_share_edittext = 2131297481;
        public static final int umeng_socialize_share_titlebar = 2131297482;
        public static final int umeng_socialize_share_word_num = 2131297483;
        public static final int umeng_socialize_titlebar = 2131297486;
        public static final int umeng_title = 2131297487;
        public static final int umeng_web_title = 2131297488;
        public static final int webView = 2131297526;

        private id_2() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493250;
        public static final int umeng_socialize_oauth_dialog = 2131493281;
        public static final int umeng_socialize_share = 2131493282;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689557;
        public static final int umeng_socialize_sharetodouban = 2131690064;
        public static final int umeng_socialize_sharetolinkin = 2131690065;
        public static final int umeng_socialize_sharetorenren = 2131690066;
        public static final int umeng_socialize_sharetosina = 2131690067;
        public static final int umeng_socialize_sharetotencent = 2131690068;
        public static final int umeng_socialize_sharetotwitter = 2131690069;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131755546;
        public static final int umeng_socialize_popup_dialog = 2131755831;

        private style() {
        }
    }

    private R() {
    }
}
