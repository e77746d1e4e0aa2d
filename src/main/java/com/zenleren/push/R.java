package com.zenleren.push;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2130837768;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
    }
}
