package com.zq.common;

/** 自动生成。 */
public final class R {
    public static final class anim {
        public static final int push_left_in=0x7f040009;
        public static final int push_left_out=0x7f04000a;
        public static final int push_right_in=0x7f04000b;
        public static final int push_right_out=0x7f04000c;
    }
    public static final class color {
        public static final int button_bg_blue=0x7f08001d;
        public static final int button_pressed_bg_blue=0x7f08001f;
        public static final int ccc=0x7f08001e;
        public static final int preferential_blue=0x7f080020;
        public static final int preferential_gray=0x7f080025;
        public static final int preferential_green=0x7f080022;
        public static final int preferential_orange=0x7f080021;
        public static final int preferential_pink=0x7f080023;
        public static final int preferential_purple=0x7f080024;
        public static final int white=0x7f08001c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0c0000;
        public static final int activity_vertical_margin=0x7f0c0001;
    }
    public static final class drawable {
        public static final int btn_circle_style=0x7f02003f;
        public static final int btn_circle_wht_stytle=0x7f020040;
        public static final int button_circle=0x7f020069;
        public static final int button_circle_pressed=0x7f020074;
        public static final int button_circle_white=0x7f020078;
        public static final int common_dialog_circle_bg=0x7f0200c1;
        public static final int common_dialog_circle_bg2=0x7f0200c2;
        public static final int common_dialog_style=0x7f0200c5;
        public static final int corner_layout=0x7f0200d5;
        public static final int icon_yes=0x7f02022e;
        public static final int right=0x7f0202ac;
        public static final int text_style=0x7f020337;
    }
    public static final class id {
        public static final int btnCancel=0x7f09010e;
        public static final int btnOK=0x7f09010f;
        public static final int buttonLayout=0x7f09010d;
        public static final int item_img=0x7f0900f2;
        public static final int item_layout=0x7f090109;
        public static final int item_right=0x7f0901e7;
        public static final int item_tv_info=0x7f0901e6;
        public static final int item_tv_line=0x7f0901e8;
        public static final int item_tv_name=0x7f090121;
        public static final int layout_content=0x7f09010a;
        public static final int layout_dialog=0x7f0901e5;
        public static final int layout_img=0x7f090117;
        public static final int layout_img_msg=0x7f090116;
        public static final int layout_img_title=0x7f090118;
        public static final int layout_scrollview=0x7f0900de;
        public static final int layout_tv_title=0x7f0901ae;
        public static final int layout_tv_toolip=0x7f0904ee;
        public static final int layout_webView=0x7f0904ef;
        public static final int message=0x7f09010b;
        public static final int title=0x7f090115;
        public static final int update_progress=0x7f090119;
    }
    public static final class layout {
        public static final int alertdialog=0x7f03000d;
        public static final int bottom_menu_item=0x7f030012;
        public static final int common_dialog_item=0x7f030039;
        public static final int common_dialog_layout=0x7f03003a;
        public static final int update_layout=0x7f03013f;
    }
    public static final class string {
        public static final int action_settings=0x7f0a00c9;
        public static final int app_name=0x7f0a00ca;
        public static final int dialog_title_system_msg=0x7f0a00cb;
        public static final int hello_world=0x7f0a00c8;
    }
}
