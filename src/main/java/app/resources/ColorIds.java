/*
 * Holds a flat table of named int identifiers as public static final fields of a final class that
 * other code reads through the class name. Names are in ASCII order and the values strictly
 * increase along that order, though with gaps, so every value is distinct. Most fields get their
 * value in the declaration and are compile-time constants. Ten are blank finals assigned in the
 * static block at the end, so they are read at run time, after the class has been initialized.
 */
package app.resources;

public final class ColorIds {
    /**
     * From this field to the last, each value is larger than the one before it. A new entry keeps
     * the table sorted only if its value falls between its neighbours' values. Fields like this
     * one, initialized in the declaration, are compile-time constants: javac copies the number
     * into every class that reads it, so changing a value means recompiling those readers too.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099658;

    public static final int abc_background_cache_hint_selector_material_light = 2131099659;

    public static final int abc_btn_colored_borderless_text_material = 2131099660;

    public static final int abc_btn_colored_text_material = 2131099661;

    public static final int abc_color_highlight_material = 2131099662;

    public static final int abc_decor_view_status_guard = 2131099663;

    public static final int abc_decor_view_status_guard_light = 2131099664;

    public static final int abc_hint_foreground_material_dark = 2131099665;

    public static final int abc_hint_foreground_material_light = 2131099666;

    public static final int abc_primary_text_disable_only_material_dark = 2131099667;

    public static final int abc_primary_text_disable_only_material_light = 2131099668;

    public static final int abc_primary_text_material_dark = 2131099669;

    public static final int abc_primary_text_material_light = 2131099670;

    public static final int abc_search_url_text = 2131099671;

    public static final int abc_search_url_text_normal = 2131099672;

    public static final int abc_search_url_text_pressed = 2131099673;

    public static final int abc_search_url_text_selected = 2131099674;

    public static final int abc_secondary_text_material_dark = 2131099675;

    public static final int abc_secondary_text_material_light = 2131099676;

    public static final int abc_tint_btn_checkable = 2131099677;

    public static final int abc_tint_default = 2131099678;

    public static final int abc_tint_edittext = 2131099679;

    public static final int abc_tint_seek_thumb = 2131099680;

    public static final int abc_tint_spinner = 2131099681;

    public static final int abc_tint_switch_track = 2131099682;

    public static final int accent_material_dark = 2131099683;

    public static final int accent_material_light = 2131099684;

    /**
     * The values jump from 2131099684 to 2131099687 here. IDs increase but are not consecutive, so
     * no ID can be derived by adding an offset to a neighbouring one.
     */
    public static final int androidx_core_ripple_material_light = 2131099687;

    public static final int androidx_core_secondary_text_default_material_light = 2131099688;

    /**
     * Another gap: 2131099688 is followed by 2131099692, so nearby names can differ by more than
     * one.
     */
    public static final int background_floating_material_dark = 2131099692;

    public static final int background_floating_material_light = 2131099693;

    public static final int background_material_dark = 2131099694;

    public static final int background_material_light = 2131099695;

    /**
     * Blank final: it gets 2131099696 only when the static block runs. That value falls between
     * background_material_light (2131099695) and black_transparent (2131099701), which keeps the
     * ascending order. Because it is not a constant expression, it cannot be a switch case label,
     * and reading it initializes the class.
     */
    public static final int black;

    public static final int black_transparent = 2131099701;

    public static final int bottom_bar_color = 2131099705;

    public static final int bright_foreground_disabled_material_dark = 2131099706;

    public static final int bright_foreground_disabled_material_light = 2131099707;

    public static final int bright_foreground_inverse_material_dark = 2131099708;

    public static final int bright_foreground_inverse_material_light = 2131099709;

    public static final int bright_foreground_material_dark = 2131099710;

    public static final int bright_foreground_material_light = 2131099711;

    public static final int browser_actions_bg_grey = 2131099712;

    public static final int browser_actions_divider_color = 2131099713;

    public static final int browser_actions_text_color = 2131099714;

    public static final int browser_actions_title_color = 2131099715;

    public static final int button_material_dark = 2131099716;

    public static final int button_material_light = 2131099717;

    /**
     * Blank final, assigned 2131099718 in the static block, between button_material_light
     * (2131099717) and cardview_dark_background (2131099719). Like the other blank finals, it is
     * read at run time rather than copied into callers at compile time.
     */
    public static final int camera_button_color;

    public static final int cardview_dark_background = 2131099719;

    public static final int cardview_light_background = 2131099720;

    public static final int cardview_shadow_end_color = 2131099721;

    public static final int cardview_shadow_start_color = 2131099722;

    /**
     * Values skip from 2131099722 to 2131099730 across this line, so the gap here is seven unused
     * numbers.
     */
    public static final int checkbox_themeable_attribute_color = 2131099730;

    public static final int colorAccent = 2131099733;

    public static final int colorPrimary = 2131099734;

    public static final int colorPrimaryDark = 2131099735;

    public static final int common_google_signin_btn_text_dark = 2131099738;

    public static final int common_google_signin_btn_text_dark_default = 2131099739;

    public static final int common_google_signin_btn_text_dark_disabled = 2131099740;

    public static final int common_google_signin_btn_text_dark_focused = 2131099741;

    public static final int common_google_signin_btn_text_dark_pressed = 2131099742;

    public static final int common_google_signin_btn_text_light = 2131099743;

    public static final int common_google_signin_btn_text_light_default = 2131099744;

    public static final int common_google_signin_btn_text_light_disabled = 2131099745;

    public static final int common_google_signin_btn_text_light_focused = 2131099746;

    public static final int common_google_signin_btn_text_light_pressed = 2131099747;

    public static final int common_google_signin_btn_tint = 2131099748;

    /**
     * Blank final set to 2131099749 in the static block, right after common_google_signin_btn_tint
     * (2131099748). It is not a compile-time constant, so code that switches over these IDs cannot
     * use it as a case label.
     */
    public static final int content_text_color;

    /**
     * The sequence jumps from 2131099749 to 2131099756 here.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099756;

    public static final int design_box_stroke_color = 2131099757;

    public static final int design_dark_default_color_background = 2131099758;

    public static final int design_dark_default_color_error = 2131099759;

    public static final int design_dark_default_color_on_background = 2131099760;

    public static final int design_dark_default_color_on_error = 2131099761;

    public static final int design_dark_default_color_on_primary = 2131099762;

    public static final int design_dark_default_color_on_secondary = 2131099763;

    public static final int design_dark_default_color_on_surface = 2131099764;

    public static final int design_dark_default_color_primary = 2131099765;

    public static final int design_dark_default_color_primary_dark = 2131099766;

    public static final int design_dark_default_color_primary_variant = 2131099767;

    public static final int design_dark_default_color_secondary = 2131099768;

    public static final int design_dark_default_color_secondary_variant = 2131099769;

    public static final int design_dark_default_color_surface = 2131099770;

    public static final int design_default_color_background = 2131099771;

    public static final int design_default_color_error = 2131099772;

    public static final int design_default_color_on_background = 2131099773;

    public static final int design_default_color_on_error = 2131099774;

    public static final int design_default_color_on_primary = 2131099775;

    public static final int design_default_color_on_secondary = 2131099776;

    public static final int design_default_color_on_surface = 2131099777;

    public static final int design_default_color_primary = 2131099778;

    public static final int design_default_color_primary_dark = 2131099779;

    public static final int design_default_color_primary_variant = 2131099780;

    public static final int design_default_color_secondary = 2131099781;

    public static final int design_default_color_secondary_variant = 2131099782;

    public static final int design_default_color_surface = 2131099783;

    public static final int design_error = 2131099784;

    public static final int design_fab_shadow_end_color = 2131099785;

    public static final int design_fab_shadow_mid_color = 2131099786;

    public static final int design_fab_shadow_start_color = 2131099787;

    public static final int design_fab_stroke_end_inner_color = 2131099788;

    public static final int design_fab_stroke_end_outer_color = 2131099789;

    public static final int design_fab_stroke_top_inner_color = 2131099790;

    public static final int design_fab_stroke_top_outer_color = 2131099791;

    public static final int design_icon_tint = 2131099792;

    public static final int design_snackbar_background_color = 2131099793;

    public static final int dim_foreground_disabled_material_dark = 2131099794;

    public static final int dim_foreground_disabled_material_light = 2131099795;

    public static final int dim_foreground_material_dark = 2131099796;

    public static final int dim_foreground_material_light = 2131099797;

    /**
     * A gap of ten: dim_foreground_material_light is 2131099797 and this field is 2131099807.
     */
    public static final int dusty_lavender = 2131099807;

    public static final int error_color_material_dark = 2131099809;

    public static final int error_color_material_light = 2131099810;

    public static final int error_red = 2131099811;

    /**
     * Blank final given 2131099812 in the static block, directly after error_red (2131099811).
     * Reading it triggers class initialization if that has not happened yet.
     */
    public static final int face_capture_circle_failure;

    /**
     * Blank final given 2131099813 in the static block, one above face_capture_circle_failure. The
     * two values must stay distinct for code that compares IDs with ==.
     */
    public static final int face_capture_circle_success;

    public static final int foreground_material_dark = 2131099820;

    public static final int foreground_material_light = 2131099821;

    public static final int grey_circle = 2131099843;

    public static final int greyish_brown = 2131099844;

    public static final int greyish_brown_2 = 2131099845;

    public static final int highlighted_text_material_dark = 2131099846;

    public static final int highlighted_text_material_light = 2131099847;

    /**
     * Blank final assigned 2131099849, which sits between highlighted_text_material_light
     * (2131099847) and material_blue_grey_800 (2131099870). It is read at run time, not inlined.
     */
    public static final int hv_white;

    /**
     * The values leap from 2131099849 to 2131099870, a gap of twenty unused numbers.
     */
    public static final int material_blue_grey_800 = 2131099870;

    public static final int material_blue_grey_900 = 2131099871;

    public static final int material_blue_grey_950 = 2131099872;

    public static final int material_cursor_color = 2131099873;

    public static final int material_deep_teal_200 = 2131099874;

    public static final int material_deep_teal_500 = 2131099875;

    public static final int material_grey_100 = 2131099876;

    public static final int material_grey_300 = 2131099877;

    public static final int material_grey_50 = 2131099878;

    public static final int material_grey_600 = 2131099879;

    public static final int material_grey_800 = 2131099880;

    public static final int material_grey_850 = 2131099881;

    public static final int material_grey_900 = 2131099882;

    public static final int material_on_background_disabled = 2131099883;

    public static final int material_on_background_emphasis_high_type = 2131099884;

    public static final int material_on_background_emphasis_medium = 2131099885;

    public static final int material_on_primary_disabled = 2131099886;

    public static final int material_on_primary_emphasis_high_type = 2131099887;

    public static final int material_on_primary_emphasis_medium = 2131099888;

    public static final int material_on_surface_disabled = 2131099889;

    public static final int material_on_surface_emphasis_high_type = 2131099890;

    public static final int material_on_surface_emphasis_medium = 2131099891;

    public static final int material_on_surface_stroke = 2131099892;

    public static final int material_slider_active_tick_marks_color = 2131099893;

    public static final int material_slider_active_track_color = 2131099894;

    public static final int material_slider_halo_color = 2131099895;

    public static final int material_slider_inactive_tick_marks_color = 2131099896;

    public static final int material_slider_inactive_track_color = 2131099897;

    public static final int material_slider_thumb_color = 2131099898;

    public static final int material_timepicker_button_background = 2131099899;

    public static final int material_timepicker_button_stroke = 2131099900;

    public static final int material_timepicker_clock_text_color = 2131099901;

    public static final int material_timepicker_clockface = 2131099902;

    public static final int material_timepicker_modebutton_tint = 2131099903;

    public static final int ms_video_red = 2131099911;

    public static final int mtrl_btn_bg_color_selector = 2131099912;

    public static final int mtrl_btn_ripple_color = 2131099913;

    public static final int mtrl_btn_stroke_color_selector = 2131099914;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099915;

    public static final int mtrl_btn_text_btn_ripple_color = 2131099916;

    public static final int mtrl_btn_text_color_disabled = 2131099917;

    public static final int mtrl_btn_text_color_selector = 2131099918;

    public static final int mtrl_btn_transparent_bg_color = 2131099919;

    public static final int mtrl_calendar_item_stroke_color = 2131099920;

    public static final int mtrl_calendar_selected_range = 2131099921;

    public static final int mtrl_card_view_foreground = 2131099922;

    public static final int mtrl_card_view_ripple = 2131099923;

    public static final int mtrl_chip_background_color = 2131099924;

    public static final int mtrl_chip_close_icon_tint = 2131099925;

    public static final int mtrl_chip_surface_color = 2131099926;

    public static final int mtrl_chip_text_color = 2131099927;

    public static final int mtrl_choice_chip_background_color = 2131099928;

    public static final int mtrl_choice_chip_ripple_color = 2131099929;

    public static final int mtrl_choice_chip_text_color = 2131099930;

    public static final int mtrl_error = 2131099931;

    public static final int mtrl_fab_bg_color_selector = 2131099932;

    public static final int mtrl_fab_icon_text_color_selector = 2131099933;

    public static final int mtrl_fab_ripple_color = 2131099934;

    public static final int mtrl_filled_background_color = 2131099935;

    public static final int mtrl_filled_icon_tint = 2131099936;

    public static final int mtrl_filled_stroke_color = 2131099937;

    public static final int mtrl_indicator_text_color = 2131099938;

    public static final int mtrl_navigation_bar_colored_item_tint = 2131099939;

    public static final int mtrl_navigation_bar_colored_ripple_color = 2131099940;

    public static final int mtrl_navigation_bar_item_tint = 2131099941;

    public static final int mtrl_navigation_bar_ripple_color = 2131099942;

    public static final int mtrl_navigation_item_background_color = 2131099943;

    public static final int mtrl_navigation_item_icon_tint = 2131099944;

    public static final int mtrl_navigation_item_text_color = 2131099945;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099946;

    public static final int mtrl_on_surface_ripple_color = 2131099947;

    public static final int mtrl_outlined_icon_tint = 2131099948;

    public static final int mtrl_outlined_stroke_color = 2131099949;

    public static final int mtrl_popupmenu_overlay_color = 2131099950;

    public static final int mtrl_scrim_color = 2131099951;

    public static final int mtrl_tabs_colored_ripple_color = 2131099952;

    public static final int mtrl_tabs_icon_color_selector = 2131099953;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131099954;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131099955;

    public static final int mtrl_tabs_ripple_color = 2131099956;

    public static final int mtrl_text_btn_text_color_selector = 2131099957;

    public static final int mtrl_textinput_default_box_stroke_color = 2131099958;

    public static final int mtrl_textinput_disabled_color = 2131099959;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131099960;

    public static final int mtrl_textinput_focused_box_stroke_color = 2131099961;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099962;

    public static final int notification_action_color_filter = 2131099964;

    public static final int notification_icon_bg_color = 2131099966;

    public static final int orange_circle = 2131099975;

    public static final int pinkish_grey = 2131099985;

    public static final int primary_dark_material_dark = 2131099994;

    public static final int primary_dark_material_light = 2131099995;

    public static final int primary_material_dark = 2131099996;

    public static final int primary_material_light = 2131099997;

    public static final int primary_text_default_material_dark = 2131099998;

    public static final int primary_text_default_material_light = 2131099999;

    public static final int primary_text_disabled_material_dark = 2131100000;

    public static final int primary_text_disabled_material_light = 2131100001;

    public static final int progress_green = 2131100002;

    /**
     * Blank final assigned 2131100003 in the static block. That fills the single step between
     * progress_green (2131100002) and progress_orange (2131100004), so no value is shared.
     */
    public static final int progress_grey;

    public static final int progress_orange = 2131100004;

    public static final int progress_red = 2131100005;

    public static final int radiobutton_themeable_attribute_color = 2131100008;

    public static final int review_button_border_color = 2131100016;

    public static final int review_button_color = 2131100017;

    /**
     * Blank final set to 2131100019, between review_button_color (2131100017) and
     * ripple_material_dark (2131100020). It cannot appear as a switch case label, because it has
     * no constant initializer.
     */
    public static final int ripple_color;

    public static final int ripple_material_dark = 2131100020;

    public static final int ripple_material_light = 2131100021;

    public static final int sdk_title_text_color = 2131100022;

    public static final int secondary_text_default_material_dark = 2131100023;

    public static final int secondary_text_default_material_light = 2131100024;

    public static final int secondary_text_disabled_material_dark = 2131100025;

    public static final int secondary_text_disabled_material_light = 2131100026;

    /**
     * Blank final given 2131100027, one below shadow_color (2131100028) and one above
     * secondary_text_disabled_material_light (2131100026).
     */
    public static final int seekbar_color;

    public static final int shadow_color = 2131100028;

    public static final int switch_thumb_disabled_material_dark = 2131100037;

    public static final int switch_thumb_disabled_material_light = 2131100038;

    public static final int switch_thumb_material_dark = 2131100039;

    public static final int switch_thumb_material_light = 2131100040;

    public static final int switch_thumb_normal_material_dark = 2131100041;

    public static final int switch_thumb_normal_material_light = 2131100042;

    public static final int test_mtrl_calendar_day = 2131100046;

    public static final int test_mtrl_calendar_day_selected = 2131100047;

    public static final int text_grey = 2131100048;

    /**
     * Blank final assigned 2131100049, one above text_grey (2131100048). Like every blank final
     * here, its value exists only once the class's static initializer has run.
     */
    public static final int text_red;

    public static final int title_text_color = 2131100053;

    public static final int tooltip_background_dark = 2131100054;

    public static final int tooltip_background_light = 2131100055;

    public static final int top_bar_color = 2131100056;

    public static final int transparent_overlay = 2131100060;

    /**
     * The largest gap in the table: 2131100060 is followed by 2131100288.
     */
    public static final int warm_grey = 2131100288;

    public static final int warm_grey_2 = 2131100289;

    public static final int white = 2131100291;

    public static final int white2 = 2131100292;

    public static final int white_trans = 2131100299;

    public static final int white_transparent = 2131100300;

    static {
        // The compiler requires each blank final above to be assigned exactly once in this block,
        // so a declaration without an initializer must gain a line here. Reading one of the
        // constant fields does not initialize the class, but the first read of any of these ten
        // does, and that read runs this block.
        black = 2131099696;
        camera_button_color = 2131099718;
        content_text_color = 2131099749;
        face_capture_circle_failure = 2131099812;
        face_capture_circle_success = 2131099813;
        hv_white = 2131099849;
        progress_grey = 2131100003;
        ripple_color = 2131100019;
        seekbar_color = 2131100027;
        text_red = 2131100049;
    }

}
