package app.popup;

import android.content.res.Resources;

/**
 * Converts sizes for popups drawn in code.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** Density-independent pixels to pixels at the screen's density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
