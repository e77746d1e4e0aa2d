package com.zq.controls;

/** 自动生成。 */
public final class R {
    public static final class anim {
        public static final int loading_white=0x7f040006;
        public static final int slide_in_from_bottom=0x7f04000d;
        public static final int slide_in_from_top=0x7f04000e;
        public static final int slide_out_to_bottom=0x7f04000f;
        public static final int slide_out_to_top=0x7f040010;
        public static final int update_loading_progressbar_anim=0x7f040011;
    }
    public static final class attr {
        public static final int activeColor=0x7f010030;
        public static final int activeRadius=0x7f010038;
        public static final int activeType=0x7f010036;
        public static final int behindOffset=0x7f010003;
        public static final int behindScrollScale=0x7f010005;
        public static final int behindWidth=0x7f010004;
        public static final int borderRadius=0x7f01002c;
        public static final int border_color=0x7f01003a;
        public static final int border_width=0x7f010039;
        public static final int centered=0x7f010033;
        public static final int circleSeparation=0x7f010037;
        public static final int dividerColor=0x7f010023;
        public static final int dividerPadding_=0x7f010026;
        public static final int fadeDegree=0x7f01000b;
        public static final int fadeEnabled=0x7f01000a;
        public static final int fadeOut=0x7f010034;
        public static final int inactiveColor=0x7f010031;
        public static final int inactiveType=0x7f010035;
        public static final int indicatorColor=0x7f010021;
        public static final int indicatorHeight=0x7f010024;
        public static final int mode=0x7f010000;
        public static final int ptrAdapterViewBackground=0x7f01001e;
        public static final int ptrAnimationStyle=0x7f01001a;
        public static final int ptrDrawable=0x7f010014;
        public static final int ptrDrawableBottom=0x7f010020;
        public static final int ptrDrawableEnd=0x7f010016;
        public static final int ptrDrawableStart=0x7f010015;
        public static final int ptrDrawableTop=0x7f01001f;
        public static final int ptrHeaderBackground=0x7f01000f;
        public static final int ptrHeaderSubTextColor=0x7f010011;
        public static final int ptrHeaderTextAppearance=0x7f010018;
        public static final int ptrHeaderTextColor=0x7f010010;
        public static final int ptrListViewExtrasEnabled=0x7f01001c;
        public static final int ptrMode=0x7f010012;
        public static final int ptrOverScroll=0x7f010017;
        public static final int ptrRefreshableViewBackground=0x7f01000e;
        public static final int ptrRotateDrawableWhilePulling=0x7f01001d;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01001b;
        public static final int ptrShowIndicator=0x7f010013;
        public static final int ptrSubHeaderTextAppearance=0x7f010019;
        public static final int radius=0x7f010032;
        public static final int scrollOffset=0x7f010028;
        public static final int selectorDrawable=0x7f01000d;
        public static final int selectorEnabled=0x7f01000c;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int shouldExpand=0x7f01002a;
        public static final int sidebuffer=0x7f01002f;
        public static final int src=0x7f01002e;
        public static final int switchMinWidth=0x7f010044;
        public static final int switchPadding=0x7f010045;
        public static final int switchStyle=0x7f01003b;
        public static final int switchTextAppearance=0x7f010043;
        public static final int tabBackground=0x7f010029;
        public static final int tabPaddingLeftRight=0x7f010027;
        public static final int textAllCaps_=0x7f01002b;
        public static final int textOff=0x7f010041;
        public static final int textOn=0x7f010040;
        public static final int thumb=0x7f01003e;
        public static final int thumbTextPadding=0x7f010042;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int track=0x7f01003f;
        public static final int trackOff=0x7f01003d;
        public static final int trackOn=0x7f01003c;
        public static final int type=0x7f01002d;
        public static final int underlineColor=0x7f010022;
        public static final int underlineHeight=0x7f010025;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
    }
    public static final class color {
        public static final int background_tab_pressed=0x7f080027;
        public static final int background_window=0x7f080026;
        public static final int bottom_line=0x7f080032;
        public static final int button_bg_blue=0x7f08001d;
        public static final int button_bg_blue2=0x7f080033;
        public static final int button_bg_blue3=0x7f080034;
        public static final int button_bg_blue4=0x7f080035;
        public static final int button_bg_gray=0x7f080036;
        public static final int button_pressed_bg_blue=0x7f08001f;
        public static final int ccc=0x7f08001e;
        public static final int cor2=0x7f08002a;
        public static final int edit_blue=0x7f080039;
        public static final int font_gray_dark=0x7f080038;
        public static final int font_gray_light=0x7f080037;
        public static final int gray_text=0x7f080028;
        public static final int green=0x7f080031;
        public static final int half_transparent=0x7f08002b;
        public static final int half_transparent2=0x7f08002c;
        public static final int half_transparent3=0x7f08002d;
        public static final int half_transparent4=0x7f08002e;
        public static final int half_transparent5=0x7f08002f;
        public static final int lightgreen=0x7f080030;
        public static final int pop_blue=0x7f080029;
        public static final int transparent=0x7f080013;
        public static final int white=0x7f08001c;
    }
    public static final class dimen {
        public static final int header_footer_left_right_padding=0x7f0c000f;
        public static final int header_footer_top_bottom_padding=0x7f0c0010;
        public static final int indicator_corner_radius=0x7f0c000d;
        public static final int indicator_internal_padding=0x7f0c000e;
        public static final int indicator_right_padding=0x7f0c000c;
        public static final int normal_five=0x7f0c0004;
        public static final int normal_font_12=0x7f0c0002;
        public static final int normal_font_14=0x7f0c0003;
        public static final int normal_one=0x7f0c0005;
        public static final int normal_ten=0x7f0c0007;
        public static final int normal_two=0x7f0c0006;
        public static final int normal_width_100=0x7f0c0008;
        public static final int normal_width_120=0x7f0c0009;
        public static final int normal_width_160=0x7f0c000b;
        public static final int normal_width_200=0x7f0c000a;
    }
    public static final class drawable {
        public static final int background_tab=0x7f020007;
        public static final int btn_circle_style=0x7f02003f;
        public static final int btn_circle_wht_stytle=0x7f020040;
        public static final int button_blue=0x7f02005a;
        public static final int button_circle=0x7f020069;
        public static final int button_circle_pressed=0x7f020074;
        public static final int button_circle_white=0x7f020078;
        public static final int common_dialog_circle_bg2=0x7f0200c2;
        public static final int common_dialog_circle_black_bg=0x7f0200c3;
        public static final int common_dialog_style_black=0x7f0200c6;
        public static final int corner_cor2_layout=0x7f0200d3;
        public static final int corner_layout=0x7f0200d5;
        public static final int default_ptr_rotate=0x7f0200e6;
        public static final int ic_pulltorefresh_arrow=0x7f020109;
        public static final int ic_pulltorefresh_arrow_up=0x7f02010a;
        public static final int icon_pindao_jiantou_top=0x7f0201ad;
        public static final int icon_sousuo_jiantou_2x=0x7f0201f1;
        public static final int indicator_bg_bottom=0x7f020257;
        public static final int indicator_bg_top=0x7f020258;
        public static final int loading_white_01=0x7f020268;
        public static final int text_style=0x7f020337;
        public static final int wheel_bg=0x7f020344;
        public static final int wheel_val=0x7f020345;
        public static final int xsearch_loading=0x7f02034b;
    }
    public static final class id {
        public static final int both=0x7f0900c3;
        public static final int btnCancel=0x7f09010e;
        public static final int btnOK=0x7f09010f;
        public static final int buttonLayout=0x7f09010d;
        public static final int circle=0x7f0900cc;
        public static final int day=0x7f0904e9;
        public static final int disabled=0x7f0900c4;
        public static final int fill=0x7f0900ce;
        public static final int fl_inner=0x7f090459;
        public static final int flip=0x7f0900ca;
        public static final int fullscreen=0x7f0900c1;
        public static final int gridview=0x7f09000c;
        public static final int item_text=0x7f0905dd;
        public static final int layout_content=0x7f09010a;
        public static final int layout_dot=0x7f0902c2;
        public static final int layout_image=0x7f090461;
        public static final int layout_refresh=0x7f090460;
        public static final int layout_tip=0x7f09021b;
        public static final int left=0x7f0900bf;
        public static final int list=0x7f0905dc;
        public static final int manualOnly=0x7f0900c5;
        public static final int margin=0x7f0900c2;
        public static final int message=0x7f09010b;
        public static final int month=0x7f0904e8;
        public static final int progressBar=0x7f0900dd;
        public static final int pullDownFromTop=0x7f0900c6;
        public static final int pullFromEnd=0x7f0900c7;
        public static final int pullFromStart=0x7f0900c8;
        public static final int pullUpFromBottom=0x7f0900c9;
        public static final int pull_to_load_footer_content=0x7f090465;
        public static final int pull_to_load_image=0x7f090462;
        public static final int pull_to_load_progress=0x7f090463;
        public static final int pull_to_load_text=0x7f090464;
        public static final int pull_to_refresh_header=0x7f09045e;
        public static final int pull_to_refresh_header_arrow=0x7f09046b;
        public static final int pull_to_refresh_header_content=0x7f090467;
        public static final int pull_to_refresh_header_hint_textview=0x7f090469;
        public static final int pull_to_refresh_header_progressbar=0x7f09046c;
        public static final int pull_to_refresh_header_text=0x7f090468;
        public static final int pull_to_refresh_image=0x7f09045a;
        public static final int pull_to_refresh_progress=0x7f09045b;
        public static final int pull_to_refresh_sub_text=0x7f09045d;
        public static final int pull_to_refresh_text=0x7f09045c;
        public static final int pull_to_refresh_updated_at=0x7f090466;
        public static final int pull_to_refresh_updated_at_foot=0x7f09045f;
        public static final int pull_to_refresh_last_update_time_text=0x7f09046a;
        public static final int right=0x7f0900c0;
        public static final int rotate=0x7f0900cb;
        public static final int round=0x7f0900cd;
        public static final int scrollview=0x7f09000e;
        public static final int selected_view=0x7f09000f;
        public static final int slidingmenumain=0x7f0904da;
        public static final int stroke=0x7f0900cf;
        public static final int timePicker1=0x7f0904e6;
        public static final int tv_message=0x7f0903cb;
        public static final int webview=0x7f09000d;
        public static final int year=0x7f0904e7;
    }
    public static final class layout {
        public static final int layout_loading=0x7f0300d4;
        public static final int layout_progress=0x7f0300d6;
        public static final int net_state_dialog=0x7f0300ee;
        public static final int pull_to_refresh_header_horizontal=0x7f03010c;
        public static final int pull_to_refresh_header_vertical=0x7f03010d;
        public static final int refresh_footer=0x7f03010e;
        public static final int refresh_footer2=0x7f03010f;
        public static final int refresh_header=0x7f030111;
        public static final int refresh_header2=0x7f030112;
        public static final int slidingmenumain=0x7f03012b;
        public static final int timepicker=0x7f030132;
        public static final int timepicker_big=0x7f030133;
        public static final int usercenter_options=0x7f030178;
        public static final int usercenter_options_item=0x7f030179;
        public static final int usercenter_options_item_index=0x7f03017a;
        public static final int usercenter_options_white=0x7f03017b;
    }
    public static final class string {
        public static final int pull_to_refresh_footer_pull_label=0x7f0a00d3;
        public static final int pull_to_refresh_footer_refreshing_label=0x7f0a00d5;
        public static final int pull_to_refresh_footer_release_label=0x7f0a00d4;
        public static final int pull_to_refresh_more_label=0x7f0a00ce;
        public static final int pull_to_refresh_pull_label=0x7f0a00d0;
        public static final int pull_to_refresh_refreshing_label=0x7f0a00d2;
        public static final int pull_to_refresh_release_label=0x7f0a00d1;
        public static final int pull_to_refresh_tap_label=0x7f0a00cf;
        public static final int pull_to_refresh_time_label=0x7f0a00cd;
        public static final int pushmsg_center_no_more_msg=0x7f0a00d6;
        public static final int str_load=0x7f0a00cc;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
    }
    public static final class styleable {
        public static final int [] CircleFlowIndicator;
        public static final int CircleFlowIndicator_activeColor=0;
        public static final int CircleFlowIndicator_activeRadius=8;
        public static final int CircleFlowIndicator_activeType=6;
        public static final int CircleFlowIndicator_centered=3;
        public static final int CircleFlowIndicator_circleSeparation=7;
        public static final int CircleFlowIndicator_fadeOut=4;
        public static final int CircleFlowIndicator_inactiveColor=1;
        public static final int CircleFlowIndicator_inactiveType=5;
        public static final int CircleFlowIndicator_radius=2;
        public static final int [] CircleImageView;
        public static final int CircleImageView_border_color=1;
        public static final int CircleImageView_border_width=0;
        public static final int [] CustomImageView;
        public static final int CustomImageView_borderRadius=0;
        public static final int CustomImageView_src=2;
        public static final int CustomImageView_type=1;
        public static final int [] PagerSlidingTabStrip;
        public static final int PagerSlidingTabStrip_dividerColor=2;
        public static final int PagerSlidingTabStrip_dividerPadding_=5;
        public static final int PagerSlidingTabStrip_indicatorColor=0;
        public static final int PagerSlidingTabStrip_indicatorHeight=3;
        public static final int PagerSlidingTabStrip_scrollOffset=7;
        public static final int PagerSlidingTabStrip_shouldExpand=9;
        public static final int PagerSlidingTabStrip_tabBackground=8;
        public static final int PagerSlidingTabStrip_tabPaddingLeftRight=6;
        public static final int PagerSlidingTabStrip_textAllCaps_=10;
        public static final int PagerSlidingTabStrip_underlineColor=1;
        public static final int PagerSlidingTabStrip_underlineHeight=4;
        public static final int [] PullToRefresh;
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int [] SlidingMenu;
        public static final int SlidingMenu_behindOffset=3;
        public static final int SlidingMenu_behindScrollScale=5;
        public static final int SlidingMenu_behindWidth=4;
        public static final int SlidingMenu_fadeDegree=11;
        public static final int SlidingMenu_fadeEnabled=10;
        public static final int SlidingMenu_mode=0;
        public static final int SlidingMenu_selectorDrawable=13;
        public static final int SlidingMenu_selectorEnabled=12;
        public static final int SlidingMenu_shadowDrawable=8;
        public static final int SlidingMenu_shadowWidth=9;
        public static final int SlidingMenu_touchModeAbove=6;
        public static final int SlidingMenu_touchModeBehind=7;
        public static final int SlidingMenu_viewAbove=1;
        public static final int SlidingMenu_viewBehind=2;
        public static final int [] Switch;
        public static final int Switch_switchMinWidth=8;
        public static final int Switch_switchPadding=9;
        public static final int Switch_switchTextAppearance=7;
        public static final int Switch_textOff=5;
        public static final int Switch_textOn=4;
        public static final int Switch_thumb=2;
        public static final int Switch_thumbTextPadding=6;
        public static final int Switch_track=3;
        public static final int Switch_trackOff=1;
        public static final int Switch_trackOn=0;
        public static final int [] TextAppearance;
        public static final int TextAppearance_android_textColor=3;
        public static final int TextAppearance_android_textColorHighlight=4;
        public static final int TextAppearance_android_textColorHint=5;
        public static final int TextAppearance_android_textColorLink=6;
        public static final int TextAppearance_android_textSize=0;
        public static final int TextAppearance_android_textStyle=2;
        public static final int TextAppearance_android_typeface=1;
        public static final int [] Theme;
        public static final int Theme_switchStyle=0;
        public static final int [] ViewFlow;
        public static final int ViewFlow_sidebuffer=0;
        static {
            CircleFlowIndicator = new int[] {
                0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 
                0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 
                0x7f010038
            };
            CircleImageView = new int[] {
                0x7f010039, 0x7f01003a
            };
            CustomImageView = new int[] {
                0x7f01002c, 0x7f01002d, 0x7f01002e
            };
            PagerSlidingTabStrip = new int[] {
                0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 
                0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 
                0x7f010029, 0x7f01002a, 0x7f01002b
            };
            PullToRefresh = new int[] {
                0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 
                0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 
                0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 
                0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 
                0x7f01001e, 0x7f01001f, 0x7f010020
            };
            SlidingMenu = new int[] {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 
                0x7f01000c, 0x7f01000d
            };
            Switch = new int[] {
                0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 
                0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 
                0x7f010044, 0x7f010045
            };
            TextAppearance = new int[] {
                0x01010095, 0x01010096, 0x01010097, 0x01010098, 
                0x01010099, 0x0101009a, 0x0101009b
            };
            Theme = new int[] {
                0x7f01003b
            };
            ViewFlow = new int[] {
                0x7f01002f
            };
        }
    }
}
