package com.welravo.auh;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fade_in = 2130771992;
        public static int fade_scale_animation = 2130771993;
        public static int fade_transition_animation = 2130771994;

        private anim() {
        }
    }

    public static final class color {
        public static int BlackTransparent = 2131034112;
        public static int ColorBlack = 2131034113;
        public static int ColorCardBackground = 2131034114;
        public static int ColorGray = 2131034115;
        public static int ColorGrayDark = 2131034116;
        public static int ColorWhite = 2131034117;
        public static int colorAccent = 2131034167;
        public static int colorPrimary = 2131034168;
        public static int colorPrimaryDark = 2131034169;
        public static int colorPrimaryLight = 2131034170;
        public static int ic_launcher_background = 2131034192;

        private color() {
        }
    }

    public static final class drawable {
        public static int button_bg = 2131165275;
        public static int dialog_bg = 2131165295;
        public static int ic_ayurveda = 2131165298;
        public static int ic_fav = 2131165299;
        public static int ic_filter_none = 2131165300;
        public static int ic_keyboard_backspace = 2131165301;
        public static int ic_launcher_foreground = 2131165302;
        public static int ic_right_chevron = 2131165303;
        public static int ic_sad_hand_drawn_face = 2131165304;
        public static int ic_share = 2131165305;
        public static int ic_unfav = 2131165306;
        public static int icon_aushadi = 2131165307;
        public static int icon_ayurveda = 2131165308;
        public static int icon_fav = 2131165309;
        public static int icon_gupt = 2131165310;
        public static int icon_nirogi = 2131165311;
        public static int icon_policy = 2131165312;
        public static int icon_rog = 2131165313;
        public static int icon_saundarya = 2131165314;
        public static int main_bg = 2131165315;
        public static int splash_background = 2131165330;
        public static int text_view_border = 2131165332;

        private drawable() {
        }
    }

    public static final class id {
        public static int container = 2131230835;
        public static int ivAddToFavourite = 2131230901;
        public static int ivBack = 2131230902;
        public static int ivCategoryImage = 2131230903;
        public static int ivCopy = 2131230904;
        public static int ivShare = 2131230905;
        public static int llBanner = 2131230917;
        public static int llCopy = 2131230918;
        public static int llFav = 2131230919;
        public static int llShare = 2131230920;
        public static int menu_disclaimer = 2131230923;
        public static int menu_rate_us = 2131230924;
        public static int rvCategory = 2131230965;
        public static int rvUpcharList = 2131230966;
        public static int tvCategoryName = 2131231041;
        public static int tvDescription = 2131231042;
        public static int tvOk = 2131231043;
        public static int tvSlogan = 2131231044;
        public static int tvTitle = 2131231045;
        public static int tvTitleToolBar = 2131231046;
        public static int tvUpcharName = 2131231047;
        public static int tvVersion = 2131231048;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_splash = 2131427357;
        public static int activity_upchar_description = 2131427358;
        public static int activity_upchar_list = 2131427359;
        public static int custom_alert_dialog = 2131427363;
        public static int layout_toolbar = 2131427365;
        public static int row_category = 2131427373;
        public static int row_upchar = 2131427374;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu = 2131492864;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static int App_id = 2131689472;
        public static int adaptive_banner = 2131689500;
        public static int app_id_test = 2131689502;
        public static int app_name = 2131689503;
        public static int app_open = 2131689504;
        public static int default_web_client_id = 2131689524;
        public static int disclaimer_text = 2131689525;
        public static int firebase_database_url = 2131689529;
        public static int gcm_defaultSenderId = 2131689530;
        public static int google_api_key = 2131689531;
        public static int google_app_id = 2131689532;
        public static int google_crash_reporting_api_key = 2131689533;
        public static int google_storage_bucket = 2131689534;
        public static int interstitial = 2131689535;
        public static int interstitial_video = 2131689536;
        public static int intertnet_not_connected = 2131689537;
        public static int native_advanced = 2131689538;
        public static int project_id = 2131689553;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131755013;
        public static int SplashTheme = 2131755201;

        private style() {
        }
    }
}
