package com.zenleren.woshare;

public final class R {

    public static final class color {
        public static final int GSbackground = 2131230778;
        public static final int GSccc = 2131230784;
        public static final int GScor1 = 2131230785;
        public static final int GScor2 = 2131230786;
        public static final int GSdarkgray = 2131230782;
        public static final int GSgray = 2131230787;
        public static final int GSgreen_button = 2131230781;
        public static final int GSgreen_title = 2131230780;
        public static final int GStran = 2131230779;
        public static final int GSwhite = 2131230783;
    }

    public static final class drawable {
        public static final int corner_layout = 2130837717;
        public static final int gs_btn_gray_style = 2130837747;
        public static final int gs_btn_green_style = 2130837748;
        public static final int gs_button_gray_press = 2130837749;
        public static final int gs_button_gray_unpress = 2130837750;
        public static final int gs_button_green_press = 2130837751;
        public static final int gs_button_green_unpress = 2130837752;
        public static final int gs_icon48x48_goback = 2130837753;
        public static final int gs_icon48x48_goback2 = 2130837754;
        public static final int gs_icon48x48_ref = 2130837755;
        public static final int gs_icon48x48_ref2 = 2130837756;
        public static final int gs_icon_close = 2130837757;
        public static final int gs_loading_black_01 = 2130837758;
        public static final int gs_loading_woshare = 2130837759;
        public static final int gs_select_btn_goback = 2130837760;
        public static final int gs_select_btn_refresh = 2130837761;
    }

    public static final class id {
        public static final int GSBottomBar = 2131297043;
        public static final int GSBtnGoback = 2131297045;
        public static final int GSBtnRefresh = 2131297046;
        public static final int GSProgressBar = 2131297044;
        public static final int GSWebView = 2131297042;
        public static final int btn_login = 2131297048;
        public static final int btn_register = 2131296653;
        public static final int ibtn_close = 2131297049;
        public static final int layout_line = 2131296876;
        public static final int linearLayout1 = 2131296924;
        public static final int tv_content1 = 2131297047;
        public static final int tv_title = 2131296843;
    }

    public static final class layout {
        public static final int gs_layout_webview = 2130903172;
        public static final int gs_tip_dialog = 2130903174;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
    }
}
