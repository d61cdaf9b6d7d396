/*
 * Holds int constants that name animation entries by number. It has no behavior and nothing to set
 * up, so code reads the values directly as static fields. All the values are distinct and rise in
 * declaration order, though some numbers are skipped. They are compile-time constants, so each
 * caller gets the numbers copied in when it is compiled, and changing one here means rebuilding
 * those callers.
 */
package app.resources2;

/**
 * Final and holding only static fields, so it serves as a plain namespace and is not meant to be
 * instantiated or subclassed.
 */
public final class AnimRes {
	public static final int abc_fade_in = 2130771968;
	public static final int abc_fade_out = 2130771969;
	public static final int abc_grow_fade_in_from_bottom = 2130771970;
	public static final int abc_popup_enter = 2130771971;
	public static final int abc_popup_exit = 2130771972;
	public static final int abc_shrink_fade_out_from_bottom = 2130771973;
	public static final int abc_slide_in_bottom = 2130771974;
	public static final int abc_slide_in_top = 2130771975;
	public static final int abc_slide_out_bottom = 2130771976;
	public static final int abc_slide_out_top = 2130771977;
	public static final int abc_tooltip_enter = 2130771978;
	public static final int abc_tooltip_exit = 2130771979;
	/**
	 * The numbering skips from the previous entry to here, so no value can be inferred from an
	 * entry's position in the list.
	 */
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;
	public static final int btn_checkbox_to_checked_icon_null_animation = 2130771985;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;
	public static final int design_bottom_sheet_slide_in = 2130771995;
	public static final int design_bottom_sheet_slide_out = 2130771996;
	public static final int design_snackbar_in = 2130771997;
	public static final int design_snackbar_out = 2130771998;
	public static final int fragment_fast_out_extra_slow_in = 2130772000;
	/**
	 * These four direction names reappear below with a to_ prefix; the two groups are separate
	 * constants and nothing ties their values together.
	 */
	public static final int from_down = 2130772001;
	public static final int from_left = 2130772002;
	public static final int from_right = 2130772003;
	public static final int from_up = 2130772004;
	public static final int mtrl_bottom_sheet_slide_in = 2130772007;
	public static final int mtrl_bottom_sheet_slide_out = 2130772008;
	public static final int mtrl_card_lowers_interpolator = 2130772009;
	public static final int slide_down_market_status = 2130772011;
	public static final int slide_up_market_status = 2130772014;
	public static final int swinging = 2130772015;
	public static final int to_down = 2130772016;
	public static final int to_left = 2130772017;
	public static final int to_right = 2130772018;
	public static final int to_up = 2130772019;
	public static final int top_sheet_slide_in = 2130772020;
	public static final int top_sheet_slide_out = 2130772021;
}
