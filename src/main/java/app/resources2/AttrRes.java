package app.resources2;

import com.renbevel.espressomobile.R;

/**
 * Theme attributes read with AppUtils.getThemeColor, the same values as R.attr.
 */
public final class AttrRes {
	public static final int appTextStyle = R.attr.appTextStyle;
}
