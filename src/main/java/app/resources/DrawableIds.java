/*
 * Maps drawable names to fixed int values, held as public static final fields of a final class
 * that has no methods and no other state. Most fields take their value from an int literal on the
 * declaration, so they are compile-time constants. Eight fields are blank finals that get their
 * value in the static initializer at the end of the class. Callers read the fields directly: the
 * compiler copies the literal values into each calling class, while the blank finals are read at
 * run time after the class initializes. Across all fields the values strictly increase in
 * declaration order, so no two names share a value.
 */
package app.resources;

/**
 * Contains drawable int ids.
 */
public final class DrawableIds {

    /**
     * Smallest value in the class, 2131230727, and every later field holds a larger one. Because
     * the value is a literal, a use such as DrawableIds.abc_ab_share_pack_mtrl_alpha in another
     * class is replaced by the number when that class is compiled. Changing a literal here
     * therefore does not reach those callers until they are recompiled too.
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
    /**
     * The value skips from 2131230789 to 2131230792, after a run that rose by exactly one per line
     * from 2131230727. Later lines skip further, for example from 2131230796 to 2131230800 and
     * from 2131230805 to 2131230812. An id cannot be derived from its neighbour by adding one, so
     * code must refer to the named field.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    public static final int avd_hide_password = 2131230812;
    public static final int avd_show_password = 2131230813;
    /**
     * Jumps from 2131230813 to 2131230847; no field of this class holds any value in between.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230847;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230848;
    public static final int btn_checkbox_unchecked_mtrl = 2131230849;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230850;
    public static final int btn_radio_off_mtrl = 2131230852;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230853;
    public static final int btn_radio_on_mtrl = 2131230854;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230855;
    /**
     * Declared without an initializer, so it is a blank final that the static initializer sets to
     * 2131230871. That puts it just below camera_icon_colored_background (2131230872) and keeps
     * the ascending order. It is not a compile-time constant, so it cannot be used as a switch
     * case label or an annotation value. Its value is read at run time rather than copied into
     * callers, and reading it from another class first forces this class to initialize.
     */
    public static final int camera_disabled;
    public static final int camera_icon_colored_background = 2131230872;
    /**
     * Also a blank final; the static initializer gives it 2131230877, which falls between
     * 2131230872 above and 2131230880 below.
     */
    public static final int circular_dots;
    /**
     * Starts a run of nineteen consecutive values, 2131230880 to 2131230898, all of them literals.
     */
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
    public static final int design_fab_background = 2131230917;
    public static final int design_ic_visibility = 2131230918;
    public static final int design_ic_visibility_off = 2131230919;
    public static final int design_password_eye = 2131230920;
    public static final int design_snackbar_background = 2131230921;
    public static final int drawable_rounded_button_border = 2131230937;
    public static final int drawable_rounded_button_solid = 2131230938;
    public static final int drawable_rounded_plain = 2131230939;
    public static final int googleg_disabled_color_18 = 2131230987;
    public static final int googleg_standard_color_18 = 2131230988;
    /**
     * Blank final set to 2131230991 in the static initializer. It sits between
     * googleg_standard_color_18 (2131230988) and hv_ic_baseline_file_upload_18 (2131230993); no
     * field here holds 2131230989, 2131230990 or 2131230992.
     */
    public static final int grey_dots;
    public static final int hv_ic_baseline_file_upload_18 = 2131230993;
    public static final int hv_ic_baseline_gpp_good_20 = 2131230994;
    public static final int hv_ic_baseline_lock_20 = 2131230995;
    public static final int hv_ic_baseline_photo_camera_18 = 2131230996;
    public static final int hv_privacy = 2131230997;
    public static final int hv_safety = 2131230998;
    public static final int ic_avoid_glare = 2131231033;
    public static final int ic_baseline_chevron_left_18 = 2131231042;
    public static final int ic_baseline_chevron_right_18 = 2131231043;
    public static final int ic_bright_light = 2131231051;
    /**
     * This field and ic_camera_cross are blank finals holding 2131231062 and 2131231063. Together
     * with ic_camera_flip_svg (2131231064) and ic_camera_focus_white_svg (2131231065) they form
     * four consecutive values, even though only one of the four comes from a literal.
     */
    public static final int ic_camera_button_svg;
    public static final int ic_camera_cross;
    public static final int ic_camera_flip_svg = 2131231064;
    /**
     * The static initializer gives it 2131231065, one above the literal on ic_camera_flip_svg.
     */
    public static final int ic_camera_focus_white_svg;
    public static final int ic_clock_black_24dp = 2131231092;
    public static final int ic_do_not_place_outside = 2131231120;
    public static final int ic_doc_sample_instruction = 2131231121;
    public static final int ic_failed = 2131231149;
    public static final int ic_keyboard_black_24dp = 2131231211;
    public static final int ic_matched_cross = 2131231228;
    public static final int ic_matched_tick = 2131231229;
    public static final int ic_mtrl_checked_circle = 2131231241;
    public static final int ic_mtrl_chip_checked_black = 2131231242;
    public static final int ic_mtrl_chip_checked_circle = 2131231243;
    public static final int ic_mtrl_chip_close_circle = 2131231244;
    public static final int ic_no_glasses = 2131231250;
    public static final int ic_no_hat = 2131231251;
    public static final int ic_selfie_image = 2131231311;
    /**
     * Both torch fields are blank finals that the static initializer sets to 2131231346 and
     * 2131231347. Those values lie between ic_selfie_image (2131231311) and
     * material_cursor_drawable (2131231408).
     */
    public static final int ic_torch_off_svg;
    public static final int ic_torch_on_svg;
    public static final int material_cursor_drawable = 2131231408;
    public static final int material_ic_calendar_black_24dp = 2131231409;
    public static final int material_ic_clear_black_24dp = 2131231410;
    public static final int material_ic_edit_black_24dp = 2131231411;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231412;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231413;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231414;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231415;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231416;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231417;
    public static final int mtrl_dialog_background = 2131231424;
    public static final int mtrl_dropdown_arrow = 2131231425;
    public static final int mtrl_ic_arrow_drop_down = 2131231426;
    public static final int mtrl_ic_arrow_drop_up = 2131231427;
    public static final int mtrl_ic_cancel = 2131231428;
    public static final int mtrl_ic_error = 2131231429;
    public static final int mtrl_navigation_bar_item_background = 2131231430;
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
     * Follows a gap of 89 after 2131231449. Like every field with an initializer here, it is a
     * literal and thus a compile-time constant.
     */
    public static final int test_custom_background = 2131231538;
    public static final int tooltip_frame_dark = 2131231542;
    /**
     * Largest value in the class, 2131231543.
     */
    public static final int tooltip_frame_light = 2131231543;

    static {
        // Runs once, when the class is initialized, and gives each of the eight blank finals its
        // value exactly once. Leaving one out or assigning one twice is a compile error. Reading a
        // literal-initialized field does not by itself initialize the class, because that field is
        // a constant variable. The first read of any field set here does initialize the class, and
        // this block runs before the value is returned.
        camera_disabled = 2131230871;
        circular_dots = 2131230877;
        grey_dots = 2131230991;
        ic_camera_button_svg = 2131231062;
        ic_camera_cross = 2131231063;
        ic_camera_focus_white_svg = 2131231065;
        ic_torch_off_svg = 2131231346;
        // Last of the eight assignments; at 2131231347 it is also the largest value set in this
        // block.
        ic_torch_on_svg = 2131231347;
    }
}
