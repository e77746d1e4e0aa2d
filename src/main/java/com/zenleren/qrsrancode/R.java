package com.zenleren.qrsrancode;

public final class R {

    public static final class array {
        public static final int country_codes = 2131165184;
        public static final int preferences_front_light_options = 2131165186;
        public static final int preferences_front_light_values = 2131165185;
    }

    public static final class color {
        public static final int contents_text = 2131230720;
        public static final int encode_view = 2131230721;
        public static final int help_button_view = 2131230722;
        public static final int help_view = 2131230723;
        public static final int possible_result_points = 2131230724;
        public static final int result_image_border = 2131230725;
        public static final int result_minor_text = 2131230726;
        public static final int result_points = 2131230727;
        public static final int result_text = 2131230728;
        public static final int result_view = 2131230743;
        public static final int sbc_header_text = 2131230729;
        public static final int sbc_header_view = 2131230730;
        public static final int sbc_layout_view = 2131230732;
        public static final int sbc_list_item = 2131230731;
        public static final int sbc_page_number_text = 2131230733;
        public static final int sbc_snippet_text = 2131230734;
        public static final int share_text = 2131230735;
        public static final int share_view = 2131230736;
        public static final int status_text = 2131230738;
        public static final int status_view = 2131230737;
        public static final int transparent = 2131230739;
        public static final int viewfinder_frame = 2131230740;
        public static final int viewfinder_laser = 2131230741;
        public static final int viewfinder_mask = 2131230742;
    }

    public static final class drawable {
        public static final int bg_scan = 2130837557;
        public static final int icon48x48_sweep_1 = 2130837776;
        public static final int icon48x48_sweep_1c = 2130837777;
        public static final int icon48x48_sweep_2 = 2130837778;
        public static final int icon48x48_sweep_3 = 2130837779;
        public static final int icon_scan_back = 2130837951;
    }

    public static final class id {
        public static final int auto_focus = 2131296256;
        public static final int btn_back = 2131296467;
        public static final int btn_light = 2131296468;
        public static final int btn_scanlog = 2131296466;
        public static final int button_function = 2131296469;
        public static final int decode = 2131296257;
        public static final int decode_failed = 2131296258;
        public static final int decode_succeeded = 2131296259;
        public static final int encode_failed = 2131296260;
        public static final int encode_succeeded = 2131296261;
        public static final int launch_product_query = 2131296262;
        public static final int preview_view = 2131296464;
        public static final int quit = 2131296263;
        public static final int restart_preview = 2131296264;
        public static final int return_scan_result = 2131296265;
        public static final int search_book_contents_failed = 2131296266;
        public static final int search_book_contents_succeeded = 2131296267;
        public static final int viewfinder_view = 2131296465;
    }

    public static final class layout {
        public static final int activity_capture = 2130903040;
    }

    public static final class raw {
        public static final int beep = 2131099648;
    }

    public static final class string {
        public static final int button_ok = 2131361798;
        public static final int contents_contact;
        public static final int contents_email;
        public static final int contents_location;
        public static final int contents_phone;
        public static final int contents_sms;
        public static final int contents_text;
        public static final int msg_camera_framework_bug = 2131361799;
        public static final int preferences_actions_title = 2131361800;
        public static final int preferences_auto_focus_title = 2131361801;
        public static final int preferences_bulk_mode_summary = 2131361802;
        public static final int preferences_bulk_mode_title = 2131361803;
        public static final int preferences_copy_to_clipboard_title = 2131361804;
        public static final int preferences_custom_product_search_summary = 2131361805;
        public static final int preferences_custom_product_search_title = 2131361806;
        public static final int preferences_decode_1D_title = 2131361807;
        public static final int preferences_decode_Data_Matrix_title = 2131361808;
        public static final int preferences_decode_QR_title = 2131361809;
        public static final int preferences_device_bug_workarounds_title = 2131361810;
        public static final int preferences_disable_continuous_focus_summary = 2131361811;
        public static final int preferences_disable_continuous_focus_title = 2131361812;
        public static final int preferences_disable_exposure_title = 2131361813;
        public static final int preferences_front_light_auto = 2131361816;
        public static final int preferences_front_light_off = 2131361817;
        public static final int preferences_front_light_on = 2131361818;
        public static final int preferences_front_light_summary = 2131361814;
        public static final int preferences_front_light_title = 2131361815;
        public static final int preferences_general_title = 2131361819;
        public static final int preferences_invert_scan_summary = 2131361821;
        public static final int preferences_invert_scan_title = 2131361820;
        public static final int preferences_name = 2131361822;
        public static final int preferences_play_beep_title = 2131361823;
        public static final int preferences_remember_duplicates_summary = 2131361824;
        public static final int preferences_remember_duplicates_title = 2131361825;
        public static final int preferences_result_title = 2131361826;
        public static final int preferences_scanning_title = 2131361827;
        public static final int preferences_search_country = 2131361828;
        public static final int preferences_supplemental_summary = 2131361831;
        public static final int preferences_supplemental_title = 2131361832;
        public static final int preferences_try_bsplus = 2131361829;
        public static final int preferences_try_bsplus_summary = 2131361830;
        public static final int preferences_vibrate_title = 2131361833;

        static {
            contents_contact = 2131361793;
            contents_email = 2131361794;
            contents_location = 2131361795;
            contents_phone = 2131361796;
            contents_sms = 2131361797;
            contents_text = 2131361792;
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
    }

    public static final class xml {
        public static final int preferences = 2131034112;
    }
}
