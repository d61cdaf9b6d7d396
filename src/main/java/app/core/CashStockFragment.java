package app.core;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar styling the web screens share.
 */
public final class CashStockFragment {

    /** Tints the toolbar's back arrow in the given colour and shows it as the up button. */
    public static void styleActionBar(int color, ActionBar actionBar, Toolbar toolbar) {
        Drawable upArrow = toolbar.getNavigationIcon();
        if (upArrow != null) {
            upArrow.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    private CashStockFragment() {
    }
}
