package theme;

import android.app.Activity;
import android.content.Intent;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.RegistrationActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

/**
 * The app's colour theme and its entry into account opening.
 */
public final class AppTheme {
    /**
     * The theme on show: 0 is light, 1 is dark. Set from the saved choice by applyTheme.
     */
    public static int themeMode;

    /**
     * Reads the saved theme choice and gives the activity the matching theme; called before the
     * activity's views are made.
     */
    public static void applyTheme(Activity activity) {
        themeMode = CommonSharedPrefs.getInstance(activity).getSelectedTheme();
        activity.setTheme(themeMode == 1 ? R.style.AppTheme_Dark : R.style.AppTheme);
    }

    /**
     * Opens account opening. The install's attribution tracker token, or null when there is none,
     * is handed to the module, which tags new applications with it.
     */
    public static void launchOpenAccount(Activity activity, String trackerToken) {
        if (DIY.getInstance() == null) {
            DIY.initialize(activity.getApplication(), DIYBuildType.PROD, trackerToken, null);
        }
        activity.startActivity(new Intent(activity, RegistrationActivity.class));
    }

    public static void startSignUp(Activity activity, String trackerToken) {
        launchOpenAccount(activity, trackerToken);
    }

    public static void saveTrackerToken(Activity activity, String trackerToken) {
        launchOpenAccount(activity, trackerToken);
    }

    public static void applyTrackerToken(Activity activity, String trackerToken) {
        launchOpenAccount(activity, trackerToken);
    }

    public static void applyTracker(Activity activity, String trackerToken) {
        launchOpenAccount(activity, trackerToken);
    }
}
