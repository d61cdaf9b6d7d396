/*
 * Gives the dialog and screen layouts a second name. Each field is initialized from its R.layout
 * identifier, so it holds the value Android generated for that XML file, and inflating with either
 * name gives the same view tree.
 */
package app.resources2;

import com.renbevel.espressomobile.R;

/**
 * Layouts of the dialogs and screens that look them up here, the same values as R.layout.
 */
public final class LayoutRes2 {
	/**
	 * Removing or renaming a layout resource stops this class from compiling until the matching
	 * field is changed too. A new layout needs a field here only for code that looks it up through
	 * this class.
	 */
	public static final int activity_manual_download = R.layout.activity_manual_download;
	public static final int dialog_2fa_new = R.layout.dialog_2fa_new;
	public static final int dialog_add2fa_option = R.layout.dialog_add2fa_option;
	public static final int dialog_alert_dp_pledge_dp = R.layout.dialog_alert_dp_pledge_dp;
	public static final int dialog_alert_with_single_button = R.layout.dialog_alert_with_single_button;
	public static final int dialog_alert_with_single_button_cross = R.layout.dialog_alert_with_single_button_cross;
	public static final int dialog_alert_with_two_buttons = R.layout.dialog_alert_with_two_buttons;
	public static final int dialog_basket_order_note = R.layout.dialog_basket_order_note;
	public static final int dialog_create_new_watchlist = R.layout.dialog_create_new_watchlist;
	/**
	 * The fields hold identifiers only. View ids and structure live in the layout XML, so changing
	 * a layout's contents needs no change here.
	 */
	public static final int dialog_download = R.layout.dialog_download;
	public static final int dialog_eod_notes = R.layout.dialog_eod_notes;
	public static final int dialog_eod_process = R.layout.dialog_eod_process;
	public static final int dialog_eod_pwyp_notes = R.layout.dialog_eod_pwyp_notes;
	public static final int dialog_feelit_sayit = R.layout.dialog_feelit_sayit;
	public static final int dialog_freeze_unfreeze = R.layout.dialog_freeze_unfreeze;
	public static final int dialog_new_policy_permission = R.layout.dialog_new_policy_permission;
	public static final int dialog_holding_note = R.layout.dialog_holding_note;
	public static final int dialog_limit_stmt_note = R.layout.dialog_limit_stmt_note;
	public static final int dialog_rename_basket = R.layout.dialog_rename_basket;
	public static final int dialog_split_order_message = R.layout.dialog_split_order_message;
	public static final int dialog_split_order_progress_view = R.layout.dialog_split_order_progress_view;
	public static final int dialog_sqoff_all_success = R.layout.dialog_sqoff_all_success;
	public static final int dialog_trade_restriction = R.layout.dialog_trade_restriction;
	public static final int dialog_upi = R.layout.dialog_upi;
	public static final int dravabex_manual_download_single_item = R.layout.dravabex_manual_download_single_item;
	/**
	 * Callers use the field name on the left, so that name can stay as it is when a resource is
	 * renamed; only the R.layout reference on the right has to follow.
	 */
	public static final int fragment_custom_web_view = R.layout.fragment_custom_web_view;
	public static final int fragment_fingerprint = R.layout.fragment_fingerprint;
	public static final int fragment_fingerprint_dialog = R.layout.fragment_fingerprint_dialog;
	public static final int fragment_otp_activation = R.layout.fragment_otp_activation;
	public static final int fragment_otpverification = R.layout.fragment_otpverification;
	public static final int fragment_totp = R.layout.fragment_totp;
	public static final int horiz_recycler_limit_st = R.layout.horiz_recycler_limit_st;
	public static final int layout_twofa_other_options = R.layout.layout_twofa_other_options;
	public static final int long_expiry_dialog = R.layout.long_expiry_dialog;
	public static final int market_status = R.layout.market_status;
	public static final int row_list_popup_item_generic = R.layout.row_list_popup_item_generic;
	/**
	 * Each int is a resource id, not a view. Pass it to LayoutInflater or setContentView, and
	 * don't store it between runs, because generated ids can change from one build to the next.
	 */
	public static final int row_market_status = R.layout.row_market_status;
}
