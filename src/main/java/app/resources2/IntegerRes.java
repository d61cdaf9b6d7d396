/*
 * Holds named int constants in the same style as the drawable table: most are compile-time
 * constants inlined into readers, while the two simpletooltip fields are blank finals assigned in
 * the static block. Values rise strictly in declaration order with no repeats. The range
 * 2131427338 to 2131427344, between hide_password_duration and mtrl_badge_max_character_count,
 * belongs to no field here.
 */
package app.resources2;

public final class IntegerRes {

    public static final int abc_config_activityDefaultDur = 2131427328;

    public static final int abc_config_activityShortDur = 2131427329;

    public static final int app_bar_elevation_anim_duration = 2131427330;

    public static final int bottom_sheet_slide_duration = 2131427331;

    public static final int cancel_button_image_alpha = 2131427332;

    public static final int config_tooltipAnimTime = 2131427333;

    public static final int design_snackbar_text_max_lines = 2131427334;

    public static final int design_tab_indicator_anim_duration_ms = 2131427335;

    public static final int google_play_services_version = 2131427336;

    public static final int hide_password_duration = 2131427337;

    public static final int mtrl_badge_max_character_count = 2131427345;

    public static final int mtrl_btn_anim_delay_ms = 2131427346;

    public static final int mtrl_btn_anim_duration_ms = 2131427347;

    public static final int mtrl_calendar_header_orientation = 2131427348;

    public static final int mtrl_calendar_selection_text_lines = 2131427349;

    public static final int mtrl_calendar_year_selector_span = 2131427350;

    public static final int mtrl_card_anim_delay_ms = 2131427351;

    public static final int mtrl_card_anim_duration_ms = 2131427352;

    public static final int mtrl_chip_anim_duration = 2131427353;

    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427354;

    public static final int show_password_duration = 2131427355;

    /**
     * Blank final, so reads are not inlined. The static block sets this field and the next to
     * 2131427356 and 2131427357, between show_password_duration (2131427355) and
     * status_bar_notification_info_maxnum (2131427358).
     */
    public static final int simpletooltip_animation_duration;

    public static final int simpletooltip_overlay_alpha;

    public static final int status_bar_notification_info_maxnum = 2131427358;

    static {
        simpletooltip_animation_duration = 2131427356;
        simpletooltip_overlay_alpha = 2131427357;
    }
}
