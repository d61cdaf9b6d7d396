package common;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

/**
 * Tints a screen's toolbar icons (the back arrow and the overflow) with the theme's text colour,
 * black on the light theme and white smoke on the dark one.
 */
public final class CashStockFragment {

    private CashStockFragment() {
    }

    public static void applyToolbarColor(int color, ActionBar actionBar, Toolbar toolbar) {
        Drawable navigation = toolbar.getNavigationIcon();
        if (navigation != null) {
            navigation = navigation.mutate();
            navigation.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(navigation);
            } else {
                toolbar.setNavigationIcon(navigation);
            }
        }
        Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            overflow.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
