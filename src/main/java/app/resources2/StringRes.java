/*
 * Gives the screens' strings a second name. Each field copies its R.string identifier, so
 * getString with either name returns the same localized text.
 */
package app.resources2;

import com.renbevel.espressomobile.R;

/**
 * Strings used by the screens, the same values as R.string.
 */
public final class StringRes {
	public static final int fingerprint_hint = R.string.fingerprint_hint;
	public static final int fingerprint_not_recognized = R.string.fingerprint_not_recognized;
	public static final int fingerprint_success = R.string.fingerprint_success;
	public static final int kra_tooltip = R.string.kra_tooltip;
	public static final int noNetworkMessage = R.string.noNetworkMessage;
	public static final int tel_leappapp = R.string.tel_leappapp;
	public static final int tooltip_ipo_dialog = R.string.tooltip_ipo_dialog;
}
