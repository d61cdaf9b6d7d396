/*
 * Holds int ids as public static final fields. BaseOptionChainBinding passes three of them to
 * Resources.getString to pick an error text. A field with a value in its declaration is a
 * compile-time constant. Every other field is a blank final that the static block below assigns
 * exactly once. Callers see the same numbers either way, but a blank final is read from this class
 * at run time, and the first such read runs the whole static block before the value is returned.
 */
package callbacks;

/**
 * Declares no instance state and no methods apart from the static initializer, so every member is
 * a static field read by name.
 */
public final class FromQuarterItemClickListener {
    /**
     * From here down to validiris the fields are declared in strictly ascending value order, from
     * 2131886080 to 2131888355. That order holds whether a field has its value inline or receives
     * it in the static block.
     */
    public static final int AadhaarVirtualId = 2131886080;
    public static final int BluetoothDevice = 2131886081;
    /**
     * BaseOptionChainBinding chooses among Somethingwentwrong and the next two fields: 2131886088
     * for an unmatched VolleyError, 2131886089 for a NetworkError and 2131886090 for a
     * TimeoutError. As blank finals they cannot serve as switch case labels, which need constant
     * expressions.
     */
    public static final int Somethingwentwrong;
    public static final int Somethingwentwrongfornetwork;
    public static final int Timeoutforconnectionexceeded;
    /**
     * VirtualId continues inline at 2131886091, so 2131886088 through 2131886092 form one unbroken
     * run across both kinds of field.
     */
    public static final int VirtualId = 2131886091;
    public static final int WiredDevice = 2131886092;
    /**
     * The abc_ entries run without gaps from 2131886094 to 2131886120. Being compile-time
     * constants, their numbers are copied into any class that reads them and stay there until that
     * class is recompiled.
     */
    public static final int abc_action_bar_home_description = 2131886094;
    public static final int abc_action_bar_up_description = 2131886095;
    public static final int abc_action_menu_overflow_description = 2131886096;
    public static final int abc_action_mode_done = 2131886097;
    public static final int abc_activity_chooser_view_see_all = 2131886098;
    public static final int abc_activitychooserview_choose_application = 2131886099;
    public static final int abc_capital_off = 2131886100;
    public static final int abc_capital_on = 2131886101;
    public static final int abc_menu_alt_shortcut_label = 2131886102;
    public static final int abc_menu_ctrl_shortcut_label = 2131886103;
    public static final int abc_menu_delete_shortcut_label = 2131886104;
    public static final int abc_menu_enter_shortcut_label = 2131886105;
    public static final int abc_menu_function_shortcut_label = 2131886106;
    public static final int abc_menu_meta_shortcut_label = 2131886107;
    public static final int abc_menu_shift_shortcut_label = 2131886108;
    public static final int abc_menu_space_shortcut_label = 2131886109;
    public static final int abc_menu_sym_shortcut_label = 2131886110;
    public static final int abc_prepend_shortcut_label = 2131886111;
    public static final int abc_search_hint = 2131886112;
    public static final int abc_searchview_description_clear = 2131886113;
    public static final int abc_searchview_description_query = 2131886114;
    public static final int abc_searchview_description_search = 2131886115;
    public static final int abc_searchview_description_submit = 2131886116;
    public static final int abc_searchview_description_voice = 2131886117;
    public static final int abc_shareactionprovider_share_with = 2131886118;
    public static final int abc_shareactionprovider_share_with_application = 2131886119;
    public static final int abc_toolbar_collapse_description = 2131886120;
    /**
     * The inline values jump from 2131886120 to 2131886160 here, and each later entry in this run
     * is still larger than the one before.
     */
    public static final int app_name = 2131886160;
    public static final int appbar_scrolling_view_behavior = 2131886161;
    public static final int bottom_sheet_behavior = 2131886195;
    public static final int bottomsheet_action_expand_halfway = 2131886196;
    public static final int character_counter_content_description = 2131886229;
    public static final int character_counter_overflowed_content_description = 2131886230;
    public static final int character_counter_pattern = 2131886231;
    public static final int chip_text = 2131886267;
    public static final int clear_text_end_icon_content_description = 2131886268;
    public static final int error_icon_content_description = 2131886382;
    public static final int exposed_dropdown_menu_content_description = 2131886415;
    public static final int fab_transformation_scrim_behavior = 2131886416;
    public static final int fab_transformation_sheet_behavior = 2131886417;
    public static final int footor = 2131886453;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886486;
    public static final int icon_content_description = 2131886520;
    public static final int item_view_role_description = 2131886564;
    public static final int material_clock_display_divider = 2131887337;
    public static final int material_clock_toggle_content_description = 2131887338;
    public static final int material_hour_selection = 2131887339;
    public static final int material_hour_suffix = 2131887340;
    public static final int material_minute_selection = 2131887341;
    public static final int material_minute_suffix = 2131887342;
    public static final int material_motion_easing_accelerated = 2131887343;
    public static final int material_motion_easing_decelerated = 2131887344;
    public static final int material_motion_easing_emphasized = 2131887345;
    public static final int material_motion_easing_linear = 2131887346;
    public static final int material_motion_easing_standard = 2131887347;
    public static final int material_slider_range_end = 2131887348;
    public static final int material_slider_range_start = 2131887349;
    public static final int material_timepicker_am = 2131887350;
    public static final int material_timepicker_clock_mode_description = 2131887351;
    public static final int material_timepicker_hour = 2131887352;
    public static final int material_timepicker_minute = 2131887353;
    public static final int material_timepicker_pm = 2131887354;
    public static final int material_timepicker_select_time = 2131887355;
    public static final int material_timepicker_text_input_mode_description = 2131887356;
    public static final int mtrl_badge_numberless_content_description = 2131887386;
    public static final int mtrl_chip_close_icon_content_description = 2131887387;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887388;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887389;
    public static final int mtrl_picker_a11y_next_month = 2131887390;
    public static final int mtrl_picker_a11y_prev_month = 2131887391;
    public static final int mtrl_picker_announce_current_selection = 2131887392;
    public static final int mtrl_picker_cancel = 2131887393;
    public static final int mtrl_picker_confirm = 2131887394;
    public static final int mtrl_picker_date_header_selected = 2131887395;
    public static final int mtrl_picker_date_header_title = 2131887396;
    public static final int mtrl_picker_date_header_unselected = 2131887397;
    public static final int mtrl_picker_day_of_week_column_header = 2131887398;
    public static final int mtrl_picker_invalid_format = 2131887399;
    public static final int mtrl_picker_invalid_format_example = 2131887400;
    public static final int mtrl_picker_invalid_format_use = 2131887401;
    public static final int mtrl_picker_invalid_range = 2131887402;
    public static final int mtrl_picker_navigate_to_year_description = 2131887403;
    public static final int mtrl_picker_out_of_range = 2131887404;
    public static final int mtrl_picker_range_header_only_end_selected = 2131887405;
    public static final int mtrl_picker_range_header_only_start_selected = 2131887406;
    public static final int mtrl_picker_range_header_selected = 2131887407;
    public static final int mtrl_picker_range_header_title = 2131887408;
    public static final int mtrl_picker_range_header_unselected = 2131887409;
    public static final int mtrl_picker_save = 2131887410;
    public static final int mtrl_picker_text_input_date_hint = 2131887411;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887412;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887413;
    public static final int mtrl_picker_text_input_day_abbr = 2131887414;
    public static final int mtrl_picker_text_input_month_abbr = 2131887415;
    public static final int mtrl_picker_text_input_year_abbr = 2131887416;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887417;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887418;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887419;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887420;
    /**
     * The blank finals networknotavailable through notiris take 2131887478, 2131887484, 2131887485
     * and 2131887511. That places them by value between the last mtrl_ entry at 2131887420 and
     * password_toggle_content_description at 2131887571.
     */
    public static final int networknotavailable;
    public static final int nobiometric;
    public static final int noiris;
    public static final int notiris;
    public static final int password_toggle_content_description = 2131887571;
    public static final int path_password_eye = 2131887572;
    public static final int path_password_eye_mask_strike_through = 2131887573;
    public static final int path_password_eye_mask_visible = 2131887574;
    public static final int path_password_strike_through = 2131887575;
    /**
     * pleaseentervalidvidno, pleaseentervidno and providevalidinput are inline constants. Unlike
     * their blank-final neighbours, they can be used as switch case labels or annotation element
     * values.
     */
    public static final int pleaseentervalidvidno = 2131887608;
    public static final int pleaseentervidno = 2131887609;
    public static final int providevalidinput = 2131887636;
    /**
     * The static block sets rdnotavailable to 2131887655, which keeps the order between
     * providevalidinput at 2131887636 and search_menu_title at 2131887679.
     */
    public static final int rdnotavailable;
    public static final int search_menu_title = 2131887679;
    public static final int status_bar_notification_info_overflow = 2131887717;
    public static final int validenteraadharvid;
    public static final int validiris;
    /**
     * A second run starts here at the lower value 2131886144 and ascends again to pleasewait at
     * 2131887610. Its values interleave with the first run's without repeating any of them, so no
     * two fields in the class share a number.
     */
    public static final int stringRes2131886144;
    public static final int stringRes2131886170;
    /**
     * cancelbtn through loding take 2131886215 up to 2131887321. error at 2131886379 is a
     * different id from error_icon_content_description at 2131886382, and iris at 2131886559
     * differs from noiris, notiris and validiris.
     */
    public static final int cancelbtn;
    public static final int devicenotdecact;
    public static final int eSignsuccessfullforgiveninputxmlrequest;
    public static final int enteraadharvid;
    public static final int error;
    public static final int esignprogress;
    public static final int iris;
    public static final int loding;
    /**
     * Each stringRes field holds the number written in its name. Here they run from 2131887421 to
     * 2131887470, with 2131887480 further down; no field has 2131887462, so stringRes2131887461 is
     * followed by stringRes2131887463.
     */
    public static final int stringRes2131887421;
    public static final int stringRes2131887422;
    /**
     * Along with stringRes2131887453, this is one of only two fields in this second run with an
     * inline value, which makes both compile-time constants.
     */
    public static final int stringRes2131887423 = 2131887423;
    public static final int stringRes2131887424;
    public static final int stringRes2131887425;
    public static final int stringRes2131887426;
    public static final int stringRes2131887427;
    public static final int stringRes2131887428;
    public static final int stringRes2131887429;
    public static final int stringRes2131887430;
    public static final int stringRes2131887431;
    public static final int stringRes2131887432;
    public static final int stringRes2131887433;
    public static final int stringRes2131887434;
    public static final int stringRes2131887435;
    public static final int stringRes2131887436;
    public static final int stringRes2131887437;
    public static final int stringRes2131887438;
    public static final int stringRes2131887439;
    public static final int stringRes2131887440;
    public static final int stringRes2131887441;
    public static final int stringRes2131887442;
    public static final int stringRes2131887443;
    public static final int stringRes2131887444;
    public static final int stringRes2131887445;
    public static final int stringRes2131887446;
    public static final int stringRes2131887447;
    public static final int stringRes2131887448;
    public static final int stringRes2131887449;
    public static final int stringRes2131887450;
    public static final int stringRes2131887451;
    public static final int stringRes2131887452;
    /**
     * As a compile-time constant, this field can be read without starting this class's
     * initialization. Reading stringRes2131887452 or stringRes2131887454 first runs the whole
     * static block if it has not run yet.
     */
    public static final int stringRes2131887453 = 2131887453;
    public static final int stringRes2131887454;
    public static final int stringRes2131887455;
    public static final int stringRes2131887456;
    public static final int stringRes2131887457;
    public static final int stringRes2131887458;
    public static final int stringRes2131887459;
    public static final int stringRes2131887460;
    public static final int stringRes2131887461;
    public static final int stringRes2131887463;
    public static final int stringRes2131887464;
    public static final int stringRes2131887465;
    public static final int stringRes2131887466;
    public static final int stringRes2131887467;
    public static final int stringRes2131887468;
    public static final int stringRes2131887469;
    public static final int stringRes2131887470;
    public static final int stringRes2131887480;
    /**
     * otpcancel, otpregenerate and otprequest take the consecutive values 2131887560 to
     * 2131887562. pleasewait ends the run at 2131887610, one above pleaseentervidno at 2131887609.
     */
    public static final int otpcancel;
    public static final int otpregenerate;
    public static final int otprequest;
    public static final int pleasewait;

    // Assigned here rather than inline so these values are not compile-time constants
    static {
        // Each blank final declared above must be assigned exactly once in this block, or the
        // class does not compile, so a new field without an inline value needs a matching line
        // here. Each statement only stores a literal, so reordering these lines cannot change any
        // result.
        Somethingwentwrong = 2131886088;
        Somethingwentwrongfornetwork = 2131886089;
        Timeoutforconnectionexceeded = 2131886090;
        // The lines follow ascending value rather than declaration order, which mixes the two
        // runs: the three error ids come first, then stringRes2131886144 from the second run.
        stringRes2131886144 = 2131886144;
        stringRes2131886170 = 2131886170;
        cancelbtn = 2131886215;
        devicenotdecact = 2131886327;
        eSignsuccessfullforgiveninputxmlrequest = 2131886366;
        enteraadharvid = 2131886377;
        error = 2131886379;
        esignprogress = 2131886384;
        iris = 2131886559;
        loding = 2131887321;
        // stringRes2131887423 and stringRes2131887453 have no line here because they already have
        // inline values, and assigning a final field that has an initializer would not compile.
        stringRes2131887421 = 2131887421;
        stringRes2131887422 = 2131887422;
        stringRes2131887424 = 2131887424;
        stringRes2131887425 = 2131887425;
        stringRes2131887426 = 2131887426;
        stringRes2131887427 = 2131887427;
        stringRes2131887428 = 2131887428;
        stringRes2131887429 = 2131887429;
        stringRes2131887430 = 2131887430;
        stringRes2131887431 = 2131887431;
        stringRes2131887432 = 2131887432;
        stringRes2131887433 = 2131887433;
        stringRes2131887434 = 2131887434;
        stringRes2131887435 = 2131887435;
        stringRes2131887436 = 2131887436;
        stringRes2131887437 = 2131887437;
        stringRes2131887438 = 2131887438;
        stringRes2131887439 = 2131887439;
        stringRes2131887440 = 2131887440;
        stringRes2131887441 = 2131887441;
        stringRes2131887442 = 2131887442;
        stringRes2131887443 = 2131887443;
        stringRes2131887444 = 2131887444;
        stringRes2131887445 = 2131887445;
        stringRes2131887446 = 2131887446;
        stringRes2131887447 = 2131887447;
        stringRes2131887448 = 2131887448;
        stringRes2131887449 = 2131887449;
        stringRes2131887450 = 2131887450;
        stringRes2131887451 = 2131887451;
        stringRes2131887452 = 2131887452;
        stringRes2131887454 = 2131887454;
        stringRes2131887455 = 2131887455;
        stringRes2131887456 = 2131887456;
        stringRes2131887457 = 2131887457;
        stringRes2131887458 = 2131887458;
        stringRes2131887459 = 2131887459;
        stringRes2131887460 = 2131887460;
        stringRes2131887461 = 2131887461;
        stringRes2131887463 = 2131887463;
        stringRes2131887464 = 2131887464;
        stringRes2131887465 = 2131887465;
        stringRes2131887466 = 2131887466;
        stringRes2131887467 = 2131887467;
        stringRes2131887468 = 2131887468;
        stringRes2131887469 = 2131887469;
        stringRes2131887470 = 2131887470;
        networknotavailable = 2131887478;
        stringRes2131887480 = 2131887480;
        nobiometric = 2131887484;
        noiris = 2131887485;
        notiris = 2131887511;
        otpcancel = 2131887560;
        otpregenerate = 2131887561;
        otprequest = 2131887562;
        // The inline constants pleaseentervidno at 2131887609 and providevalidinput at 2131887636
        // fall between pleasewait and rdnotavailable by value but need no line in this block.
        pleasewait = 2131887610;
        rdnotavailable = 2131887655;
        // The two largest values are assigned last. Reading either of these fields, like any field
        // set in this block, first completes every assignment here, so a caller does not see the
        // default value 0.
        validenteraadharvid = 2131888354;
        validiris = 2131888355;
    }
}
