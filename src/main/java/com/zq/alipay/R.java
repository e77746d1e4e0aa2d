package com.zq.alipay;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2130837768;
        public static final int msp_demo_title = 2130838163;
        public static final int msp_demo_title_bg = 2130838164;
        public static final int msp_icon = 2130838165;

        public drawable() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2130903046;

        public layout() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131492864;
        public static final int activity_vertical_margin = 2131492865;

        public dimen() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131361993;
        public static final int hello_world = 2131361992;

        public string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131427329;

        public style() {
        }
    }
}
