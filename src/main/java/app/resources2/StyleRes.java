package app.resources2;

import com.renbevel.espressomobile.R;

/**
 * Theme attributes and styles used by the screens, the same values as R.attr and R.style.
 */
public final class StyleRes {
	public static final int dropDownBgStyle = R.attr.dropDownBgStyle;
	public static final int feedGreenStyle = R.attr.feedGreenStyle;
	public static final int nintyPercentStyle = R.attr.nintyPercentStyle;
	public static final int AlertDialogCustom = R.style.AlertDialogCustom;
	public static final int DialogTheme = R.style.DialogTheme;
	public static final int fingerPrintErrorStyle = R.style.fingerPrintErrorStyle;
	public static final int fingerPrintSuccessStyle = R.style.fingerPrintSuccessStyle;
}
