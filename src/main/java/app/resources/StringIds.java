/*
 * Maps string names to fixed int values, held as public static final fields of a final class with
 * no methods; the class holds only these numbers and none of the text they label. Most fields are
 * compile-time constants initialized from literals. Twenty-five are blank finals assigned in the
 * static initializer at the end of the class. Literal values are copied into calling classes when
 * those classes compile, whereas the blank finals are read at run time once the static initializer
 * has run. Values strictly increase in declaration order across both kinds of field, which also
 * makes every value unique.
 */
package app.resources;

/**
 * Contains string int ids.
 */
public final class StringIds {
    /**
     * Smallest value here, 2131886094. The following lines continue one apart up to 2131886120 on
     * abc_toolbar_collapse_description.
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
     * Jumps by twelve to 2131886132, so a value follows the gaps in the sequence rather than its
     * position in the list.
     */
    public static final int active_session = 2131886132;
    public static final int androidx_startup = 2131886159;
    public static final int app_name = 2131886160;
    public static final int appbar_scrolling_view_behavior = 2131886161;
    public static final int aunthentication_error = 2131886163;
    public static final int authenticate_msg = 2131886164;
    /**
     * Blank final that the static initializer sets to 2131886189, between authenticate_msg
     * (2131886164) and bottom_sheet_behavior (2131886195). Like every field here declared without
     * an initializer, it is not a constant expression. It cannot be used as a switch case label or
     * an annotation value. A caller that reads it triggers class initialization and sees the value
     * set at run time.
     */
    public static final int blurry_face_detection_error;
    public static final int bottom_sheet_behavior = 2131886195;
    public static final int bottomsheet_action_expand_halfway = 2131886196;
    /**
     * Blank final that the static initializer sets to 2131886211.
     */
    public static final int camera_error;
    public static final int character_counter_content_description = 2131886229;
    public static final int character_counter_overflowed_content_description = 2131886230;
    public static final int character_counter_pattern = 2131886231;
    public static final int chip_text = 2131886267;
    public static final int clear_text_end_icon_content_description = 2131886268;
    public static final int common_google_play_services_enable_button = 2131886277;
    public static final int common_google_play_services_enable_text = 2131886278;
    public static final int common_google_play_services_enable_title = 2131886279;
    public static final int common_google_play_services_install_button = 2131886280;
    public static final int common_google_play_services_install_text = 2131886281;
    public static final int common_google_play_services_install_title = 2131886282;
    public static final int common_google_play_services_notification_channel_name = 2131886283;
    public static final int common_google_play_services_notification_ticker = 2131886284;
    public static final int common_google_play_services_unknown_issue = 2131886285;
    public static final int common_google_play_services_unsupported_text = 2131886286;
    public static final int common_google_play_services_update_button = 2131886287;
    public static final int common_google_play_services_update_text = 2131886288;
    public static final int common_google_play_services_update_title = 2131886289;
    public static final int common_google_play_services_updating_text = 2131886290;
    public static final int common_google_play_services_wear_update_text = 2131886291;
    public static final int common_open_on_phone = 2131886292;
    public static final int common_signin_button_text = 2131886293;
    public static final int common_signin_button_text_long = 2131886294;
    public static final int context_error = 2131886295;
    /**
     * docCaptureDescription and docCaptureTilt are blank finals (2131886337 and 2131886339) placed
     * between the literals 2131886338 and 2131886340. Even though the values come from two places,
     * docCaptureDescription through document_screen_title_text form one unbroken sequence,
     * 2131886337 to 2131886352.
     */
    public static final int docCaptureDescription;
    public static final int docCaptureSubText = 2131886338;
    public static final int docCaptureTilt;
    public static final int docCaptureTitle = 2131886340;
    public static final int docInstructions1 = 2131886341;
    public static final int docInstructions2 = 2131886342;
    public static final int docInstructions3 = 2131886343;
    public static final int docInstructionsProceed = 2131886344;
    public static final int docInstructionsTitle = 2131886345;
    /**
     * These four values, 2131886346 to 2131886349, sit between docInstructionsTitle and
     * document_config_error with no gap on either side.
     */
    public static final int quaroLiaContinueButton = 2131886346;
    public static final int quaroLiaDescription = 2131886347;
    public static final int quaroLiaRetakeButton = 2131886348;
    public static final int quaroLiaTitle = 2131886349;
    public static final int document_config_error = 2131886350;
    public static final int document_error = 2131886351;
    public static final int document_screen_title_text = 2131886352;
    public static final int errorReviewRetake = 2131886380;
    public static final int errorReviewTitle = 2131886381;
    public static final int error_icon_content_description = 2131886382;
    public static final int exposed_dropdown_menu_content_description = 2131886415;
    public static final int fab_transformation_scrim_behavior = 2131886416;
    public static final int fab_transformation_sheet_behavior = 2131886417;
    /**
     * The six faceCapture fields without initializers receive 2131886418 through 2131886423 in the
     * static initializer, one apart. faceCaptureTitle follows as a literal at 2131886424,
     * continuing the run.
     */
    public static final int faceCaptureActivity;
    public static final int faceCaptureFaceFound;
    public static final int faceCaptureFaceNotFound;
    public static final int faceCaptureLookStraight;
    public static final int faceCaptureMoveAway;
    public static final int faceCaptureMultipleFaces;
    public static final int faceCaptureTitle = 2131886424;
    public static final int faceInstructionsBrightLight = 2131886425;
    public static final int faceInstructionsNoGlasses = 2131886426;
    public static final int faceInstructionsNoHat = 2131886427;
    public static final int faceInstructionsProceed = 2131886428;
    /**
     * Blank final set to 2131886429, the one value between the literals faceInstructionsProceed
     * (2131886428) and faceInstructionsTitle (2131886430).
     */
    public static final int faceInstructionsProceedBackCam;
    public static final int faceInstructionsTitle = 2131886430;
    public static final int faceInstructionsTop1 = 2131886431;
    public static final int faceInstructionsTop2 = 2131886432;
    public static final int face_config_error = 2131886433;
    public static final int face_detection_error = 2131886434;
    public static final int face_screen_title_text = 2131886435;
    public static final int filter_none = 2131886443;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886486;
    public static final int hv_capture_doc = 2131886507;
    /**
     * The four hv_close_alert fields are blank finals given 2131886508 to 2131886511. They fill
     * the span between hv_capture_doc (2131886507) and hv_doc_chooser_title (2131886512).
     */
    public static final int hv_close_alert_desc;
    public static final int hv_close_alert_negative_action;
    public static final int hv_close_alert_positive_action;
    public static final int hv_close_alert_title;
    public static final int hv_doc_chooser_title = 2131886512;
    public static final int hv_page_next = 2131886513;
    public static final int hv_page_previous = 2131886514;
    /**
     * Blank final set to 2131886515, between hv_page_previous (2131886514) and hv_upload_doc
     * (2131886516).
     */
    public static final int hv_pdf_page_count;
    public static final int hv_upload_doc = 2131886516;
    public static final int belrabex = 2131886517;
    public static final int icon_content_description = 2131886520;
    public static final int incorrect_operation = 2131886529;
    /**
     * initialised_error, instructions_error and internal_error are blank finals given 2131886532
     * to 2131886534. The literal internal_server follows at 2131886535.
     */
    public static final int initialised_error;
    public static final int instructions_error;
    public static final int internal_error;
    public static final int internal_server = 2131886535;
    public static final int item_view_role_description = 2131886564;
    /**
     * Jumps from 2131886564 on item_view_role_description to 2131887337, a gap of 773, the largest
     * between neighbouring fields in this class.
     */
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
    /**
     * Blank final set to 2131887378. That value lies between
     * material_timepicker_text_input_mode_description (2131887356) and
     * mtrl_badge_numberless_content_description (2131887386).
     */
    public static final int moveCloser;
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
     * network_error, npd_misisng and operation_cancelled are blank finals given 2131887477,
     * 2131887513 and 2131887528. All three are above the last mtrl_picker literal (2131887420) and
     * below password_toggle_content_description (2131887571).
     */
    public static final int network_error;
    public static final int npd_misisng;
    public static final int operation_cancelled;
    public static final int password_toggle_content_description = 2131887571;
    public static final int path_password_eye = 2131887572;
    public static final int path_password_eye_mask_strike_through = 2131887573;
    public static final int path_password_eye_mask_visible = 2131887574;
    public static final int path_password_strike_through = 2131887575;
    public static final int powered_by = 2131887615;
    public static final int search_menu_title = 2131887679;
    /**
     * Blank final set to 2131887713, just below status_bar_notification_info_overflow at
     * 2131887717.
     */
    public static final int ssl_error;
    public static final int status_bar_notification_info_overflow = 2131887717;
    public static final int tilt_left = 2131887769;
    public static final int tilt_right = 2131887770;
    public static final int time_out = 2131887771;
    public static final int token_error = 2131887787;
    public static final int turn_left = 2131887822;
    public static final int turn_right = 2131887823;
    /**
     * Blank final holding the largest value in the class, 2131888353, set in the static
     * initializer. It is 530 above turn_right.
     */
    public static final int user_session_not_created_error;

    static {
        // Runs once during class initialization and assigns each of the twenty-five blank finals
        // exactly once, in the order they are declared. Omitting an assignment or repeating one is
        // a compile error. These fields are read at run time, so changing a value here reaches
        // callers without recompiling them, unlike the literal-initialized fields above.
        blurry_face_detection_error = 2131886189;
        camera_error = 2131886211;
        docCaptureDescription = 2131886337;
        docCaptureTilt = 2131886339;
        faceCaptureActivity = 2131886418;
        faceCaptureFaceFound = 2131886419;
        faceCaptureFaceNotFound = 2131886420;
        faceCaptureLookStraight = 2131886421;
        faceCaptureMoveAway = 2131886422;
        faceCaptureMultipleFaces = 2131886423;
        faceInstructionsProceedBackCam = 2131886429;
        hv_close_alert_desc = 2131886508;
        hv_close_alert_negative_action = 2131886509;
        hv_close_alert_positive_action = 2131886510;
        hv_close_alert_title = 2131886511;
        hv_pdf_page_count = 2131886515;
        initialised_error = 2131886532;
        instructions_error = 2131886533;
        internal_error = 2131886534;
        moveCloser = 2131887378;
        network_error = 2131887477;
        npd_misisng = 2131887513;
        operation_cancelled = 2131887528;
        ssl_error = 2131887713;
        // Final assignment of the block; after it every field of the class holds its value.
        user_session_not_created_error = 2131888353;
    }
}
