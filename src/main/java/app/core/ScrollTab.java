package app.core;

import android.widget.HorizontalScrollView;

/**
 * Data holder pairing a {@link HorizontalScrollView} with a tab index, a tab offset and a label.
 */
public final class ScrollTab {
    public final HorizontalScrollView horizontalScrollView;
    public final int tabIndex;
    public final int tabOffset;
    public String label;

    public ScrollTab(HorizontalScrollView horizontalScrollView, int tabIndex, int tabOffset, String label) {
        this.tabIndex = tabIndex;
        this.tabOffset = tabOffset;
        this.horizontalScrollView = horizontalScrollView;
        this.label = label;
    }
}
