/*
 * Holds a flat table of named int constants with no behaviour; callers read the fields statically
 * and nothing is ever constructed or changed. Most fields get their value in the declaration,
 * which makes them compile-time constants that javac copies into every class that reads them. The
 * rest are blank finals filled in by the static initializer at the end, so reads of those go
 * through the field at run time and first trigger class initialization. Across both groups the
 * values rise strictly in declaration order and no two fields share a value.
 */
package app.resources2;

/**
 * Being final with only static members, the class works as a namespace; it still has the implicit
 * public no-argument constructor, but an instance carries no state of its own.
 */
public final class DrawableRes {

    /**
     * Smallest value in the class, and every later field, including those set in the static block,
     * holds a larger one, so each value maps back to exactly one name. Because this initializer is
     * a constant expression, a changed value only reaches other classes once they are recompiled;
     * until then they keep their inlined copy of the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_voice_search_api_material = 2131230760;

    public static final int abc_item_background_holo_dark = 2131230761;

    public static final int abc_item_background_holo_light = 2131230762;

    public static final int abc_list_divider_material = 2131230763;

    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    public static final int abc_list_focused_holo = 2131230765;

    public static final int abc_list_longpressed_holo = 2131230766;

    public static final int abc_list_pressed_holo_dark = 2131230767;

    public static final int abc_list_pressed_holo_light = 2131230768;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    public static final int abc_list_selector_holo_dark = 2131230773;

    public static final int abc_list_selector_holo_light = 2131230774;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    public static final int abc_popup_background_mtrl_mult = 2131230776;

    public static final int abc_ratingbar_indicator_material = 2131230777;

    public static final int abc_ratingbar_material = 2131230778;

    public static final int abc_ratingbar_small_material = 2131230779;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    public static final int abc_seekbar_thumb_material = 2131230785;

    public static final int abc_seekbar_tick_mark_material = 2131230786;

    public static final int abc_seekbar_track_material = 2131230787;

    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    public static final int abc_spinner_textfield_background_material = 2131230789;

    public static final int abc_star_black_48dp = 2131230790;

    public static final int abc_star_half_black_48dp = 2131230791;

    public static final int abc_switch_thumb_material = 2131230792;

    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    public static final int abc_tab_indicator_material = 2131230794;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    public static final int abc_text_cursor_material = 2131230796;

    public static final int abc_text_select_handle_left_mtrl = 2131230797;

    public static final int abc_text_select_handle_middle_mtrl = 2131230798;

    public static final int abc_text_select_handle_right_mtrl = 2131230799;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_material = 2131230804;

    /**
     * The next field jumps from 2131230805 to 2131230808, so 2131230806 and 2131230807 belong to
     * no field here; the table has gaps, and a value cannot be found by counting fields.
     */
    public static final int abc_vector_test = 2131230805;

    public static final int ambilwarna_arrow_right = 2131230808;

    public static final int avd_hide_password = 2131230812;

    public static final int avd_show_password = 2131230813;

    public static final int badge_circle = 2131230815;

    public static final int bg_rounded_border_grey = 2131230831;

    public static final int black_theme_cup = 2131230837;

    public static final int bottom_border = 2131230843;

    public static final int bottomsheet_drag_line = 2131230844;

    public static final int btn_checkbox_checked_mtrl = 2131230847;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230848;

    public static final int btn_checkbox_unchecked_mtrl = 2131230849;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230850;

    public static final int btn_radio_off_mtrl = 2131230852;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230853;

    public static final int btn_radio_on_mtrl = 2131230854;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230855;

    /**
     * Holds 2131230870, a different value from ic_call (2131231059) further down, so the two names
     * cannot be swapped for one another.
     */
    public static final int call = 2131230870;

    public static final int common_full_open_on_phone = 2131230880;

    public static final int common_google_signin_btn_icon_dark = 2131230881;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230882;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230883;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230884;

    public static final int common_google_signin_btn_icon_disabled = 2131230885;

    public static final int common_google_signin_btn_icon_light = 2131230886;

    public static final int common_google_signin_btn_icon_light_focused = 2131230887;

    public static final int common_google_signin_btn_icon_light_normal = 2131230888;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230889;

    public static final int common_google_signin_btn_text_dark = 2131230890;

    public static final int common_google_signin_btn_text_dark_focused = 2131230891;

    public static final int common_google_signin_btn_text_dark_normal = 2131230892;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230893;

    public static final int common_google_signin_btn_text_disabled = 2131230894;

    public static final int common_google_signin_btn_text_light = 2131230895;

    public static final int common_google_signin_btn_text_light_focused = 2131230896;

    public static final int common_google_signin_btn_text_light_normal = 2131230897;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230898;

    public static final int custom_checkbox = 2131230904;

    public static final int custom_checkbox_black = 2131230905;

    public static final int custom_radio_button = 2131230906;

    public static final int design_fab_background = 2131230917;

    public static final int design_ic_visibility = 2131230918;

    public static final int design_ic_visibility_off = 2131230919;

    public static final int design_password_eye = 2131230920;

    public static final int design_snackbar_background = 2131230921;

    public static final int dialog_arrow_up = 2131230922;

    public static final int dialog_later = 2131230923;

    public static final int dialog_oval_btn = 2131230925;

    public static final int dotted_line = 2131230932;

    public static final int down_arrow = 2131230933;

    /**
     * Blank final with no initializer, so it is not a constant variable and readers fetch it from
     * the class at run time. The static block gives it 2131230935, which falls between down_arrow
     * (2131230933) and drawable_underline (2131230940) and keeps the ascending order.
     */
    public static final int down_selected_arrow;

    public static final int drawable_underline = 2131230940;

    public static final int ediitext_bkg_transp_bottom_border_black = 2131230941;

    public static final int email_icon = 2131230946;

    /**
     * Same blank-final pattern; the static block sets 2131230948, between email_icon (2131230946)
     * and ftr_selected (2131230981).
     */
    public static final int esp_back_arrow;

    public static final int ftr_selected = 2131230981;

    public static final int ftr_selected_disabled = 2131230982;

    public static final int googleg_disabled_color_18 = 2131230987;

    public static final int googleg_standard_color_18 = 2131230988;

    public static final int gradient_card = 2131230989;

    public static final int gradient_card_black = 2131230990;

    public static final int ic_add_tomw = 2131231016;

    public static final int ic_arrow_down_gray = 2131231022;

    public static final int ic_arrow_down_grey = 2131231023;

    public static final int ic_arrow_down_red = 2131231024;

    /**
     * Blank final set in the static block to 2131231027, one below ic_arrow_up_green (2131231028)
     * and three above ic_arrow_down_red (2131231024).
     */
    public static final int ic_arrow_up_gray;

    public static final int ic_arrow_up_green = 2131231028;

    public static final int ic_backspace_black = 2131231035;

    public static final int ic_basket_order_dark = 2131231048;

    public static final int ic_basket_order_white = 2131231050;

    public static final int ic_buy_plus = 2131231057;

    public static final int ic_calendar = 2131231058;

    public static final int ic_call = 2131231059;

    public static final int ic_cancel = 2131231066;

    public static final int ic_cancel_new = 2131231069;

    public static final int ic_cancel_thin = 2131231070;

    public static final int ic_checkbox_off = 2131231086;

    public static final int ic_checkbox_off_black = 2131231087;

    public static final int ic_checkbox_on = 2131231088;

    public static final int ic_circle_gray = 2131231090;

    public static final int ic_clear = 2131231091;

    public static final int ic_close_black = 2131231094;

    public static final int ic_column_settings = 2131231100;

    public static final int ic_delete_all = 2131231110;

    public static final int ic_download = 2131231125;

    /**
     * ic_finger_new_2 through ic_finger_new_9 are all blank finals that the static block sets to
     * the eight consecutive values 2131231156 to 2131231163, so each one is its predecessor plus
     * one. ic_finger_print_prelogin then continues the run at 2131231164.
     */
    public static final int ic_finger_new_2;

    public static final int ic_finger_new_3;

    public static final int ic_finger_new_4;

    public static final int ic_finger_new_5;

    public static final int ic_finger_new_6;

    public static final int ic_finger_new_7;

    public static final int ic_finger_new_8;

    public static final int ic_finger_new_9;

    public static final int ic_finger_print_prelogin = 2131231164;

    public static final int ic_fingerprint = 2131231165;

    public static final int ic_fingerprint_error = 2131231166;

    /**
     * Together with ic_fingerprint_success, set in the static block to 2131231167 and 2131231168,
     * directly after ic_fingerprint_error (2131231166).
     */
    public static final int ic_fingerprint_new;

    public static final int ic_fingerprint_success;

    /**
     * Blank final; the static block sets 2131231176, between ic_fingerprint_success (2131231168)
     * and ic_hide (2131231188).
     */
    public static final int ic_gain_arrow;

    public static final int ic_hide = 2131231188;

    public static final int ic_hm_ipo = 2131231190;

    public static final int ic_hm_logout = 2131231191;

    public static final int ic_hm_order = 2131231194;

    public static final int ic_hm_tools = 2131231197;

    public static final int ic_info_white = 2131231206;

    /**
     * Blank final; the static block sets 2131231222, three below ic_mail (2131231225).
     */
    public static final int ic_loss_arrow;

    public static final int ic_mail = 2131231225;

    /**
     * Blank final; the static block sets 2131231227, between ic_mail (2131231225) and
     * ic_menu_market_status (2131231231).
     */
    public static final int ic_market_close_arrow;

    public static final int ic_menu_market_status = 2131231231;

    public static final int ic_mpin_prelogin = 2131231240;

    public static final int ic_mtrl_checked_circle = 2131231241;

    public static final int ic_mtrl_chip_checked_black = 2131231242;

    public static final int ic_mtrl_chip_checked_circle = 2131231243;

    public static final int ic_mtrl_chip_close_circle = 2131231244;

    public static final int ic_pdf = 2131231262;

    public static final int ic_plus_without_border = 2131231273;

    public static final int ic_radio_btn_off = 2131231281;

    public static final int ic_radio_btn_on = 2131231282;

    public static final int ic_repeat_buy = 2131231296;

    public static final int ic_repeat_sell = 2131231297;

    public static final int ic_show = 2131231320;

    public static final int ic_success_green = 2131231334;

    public static final int ic_theme = 2131231340;

    public static final int ic_totp_intro = 2131231349;

    public static final int ic_xl = 2131231370;

    public static final int info_icon = 2131231380;

    /**
     * kra_black_theme_espresso and kra_espresso_icon are blank finals set to the adjacent values
     * 2131231394 and 2131231395.
     */
    public static final int kra_black_theme_espresso;

    public static final int kra_espresso_icon;

    public static final int material_ic_calendar_black_24dp = 2131231409;

    public static final int material_ic_clear_black_24dp = 2131231410;

    public static final int material_ic_edit_black_24dp = 2131231411;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231412;

    /**
     * The step from 2131231412 on the previous field to 2131231415 here leaves 2131231413 and
     * 2131231414 unused in this class.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231415;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231416;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231417;

    public static final int mpin_circle = 2131231421;

    public static final int mpin_circle_landscape = 2131231422;

    public static final int mtrl_dialog_background = 2131231424;

    public static final int mtrl_dropdown_arrow = 2131231425;

    public static final int mtrl_ic_arrow_drop_down = 2131231426;

    public static final int mtrl_ic_arrow_drop_up = 2131231427;

    public static final int mtrl_ic_cancel = 2131231428;

    public static final int mtrl_ic_error = 2131231429;

    public static final int mtrl_popupmenu_background = 2131231431;

    public static final int mtrl_popupmenu_background_dark = 2131231432;

    public static final int mtrl_tabs_default_indicator = 2131231433;

    public static final int navigation_empty_icon = 2131231435;

    public static final int notification_action_background = 2131231438;

    public static final int notification_bg = 2131231439;

    public static final int notification_bg_low = 2131231440;

    public static final int notification_bg_low_normal = 2131231441;

    public static final int notification_bg_low_pressed = 2131231442;

    public static final int notification_bg_normal = 2131231443;

    public static final int notification_bg_normal_pressed = 2131231444;

    public static final int notification_icon_background = 2131231445;

    public static final int notification_template_icon_bg = 2131231446;

    public static final int notification_template_icon_low_bg = 2131231447;

    public static final int notification_tile_bg = 2131231448;

    public static final int notify_panel_notification_icon_bg = 2131231449;

    /**
     * Blank final; the static block sets 2131231469, one below pwd_toggle (2131231470).
     */
    public static final int progressbar_background;

    public static final int pwd_toggle = 2131231470;

    public static final int round_rect_bottom_sheet_bkg = 2131231484;

    public static final int round_rect_dialog_bkg = 2131231485;

    public static final int rounded_border_green = 2131231491;

    public static final int rounded_corner_bottom = 2131231493;

    public static final int rounded_corner_button = 2131231494;

    public static final int rounded_corner_dialog = 2131231495;

    public static final int rounded_corner_gray = 2131231496;

    public static final int sc_right_arrow = 2131231500;

    public static final int test_custom_background = 2131231538;

    public static final int test_level_drawable = 2131231539;

    public static final int tooltip_frame_dark = 2131231542;

    public static final int tooltip_frame_light = 2131231543;

    public static final int tooltipbg = 2131231544;

    /**
     * up_down_unselected_arrow and up_selected_arrow are blank finals set to 2131231567 and
     * 2131231568. upi_icon (2131231569) and white_theme_cup (2131231570) follow them, so the class
     * ends on four consecutive values.
     */
    public static final int up_down_unselected_arrow;

    public static final int up_selected_arrow;

    public static final int upi_icon = 2131231569;

    /**
     * Largest value in the class.
     */
    public static final int white_theme_cup = 2131231570;

    static {
        // Runs once, when the class is initialized, for example on the first read of any blank
        // final above; reading an inlined constant does not trigger it. Java requires each blank
        // final to be assigned exactly once here, so dropping or repeating one of these lines
        // fails compilation instead of leaving a zero.
        down_selected_arrow = 2131230935;
        esp_back_arrow = 2131230948;
        ic_arrow_up_gray = 2131231027;
        ic_finger_new_2 = 2131231156;
        ic_finger_new_3 = 2131231157;
        ic_finger_new_4 = 2131231158;
        ic_finger_new_5 = 2131231159;
        ic_finger_new_6 = 2131231160;
        ic_finger_new_7 = 2131231161;
        ic_finger_new_8 = 2131231162;
        ic_finger_new_9 = 2131231163;
        ic_fingerprint_new = 2131231167;
        // No assignment in this block reads another field, so the order of these lines does not
        // change any value.
        ic_fingerprint_success = 2131231168;
        ic_gain_arrow = 2131231176;
        ic_loss_arrow = 2131231222;
        ic_market_close_arrow = 2131231227;
        kra_black_theme_espresso = 2131231394;
        kra_espresso_icon = 2131231395;
        progressbar_background = 2131231469;
        up_down_unselected_arrow = 2131231567;
        up_selected_arrow = 2131231568;
    }
}
