/*
 * A text view that scrolls its text sideways as an endless marquee and sets a bundled Roboto
 * typeface chosen from the android:textStyle value. Each constructor turns on unlimited marquee
 * repeats and horizontal scrolling, then passes the style to applyFontStyle. The view always
 * reports itself focused, and focus losses never reach the superclass, so the marquee is not
 * stopped by focus moving elsewhere.
 */
package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import fonts.FontLoader;

public final class AutoScrollableTextView extends FontTextView {
    public AutoScrollableTextView(Context context) {
        super(context);
        // A repeat limit of -1 makes the marquee repeat without end instead of stopping after a
        // fixed count.
        super.setMarqueeRepeatLimit(-1);
        super.setHorizontallyScrolling(true);
        applyFontStyle(context, 0);
    }

    public AutoScrollableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setMarqueeRepeatLimit(-1);
        super.setHorizontallyScrolling(true);
        // When the layout gives no android:textStyle, the default 0 selects the regular face.
        applyFontStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
    }

    public AutoScrollableTextView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        super.setMarqueeRepeatLimit(-1);
        super.setHorizontallyScrolling(true);
        applyFontStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
    }

    // Always report focus so the marquee keeps scrolling.
    @Override
    public final boolean isFocused() {
        return true;
    }

    @Override
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        // Only focus gains reach the superclass; a loss is swallowed so the view never processes
        // losing focus.
        if (z) {
            super.onFocusChanged(z, i, rect);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        // Window focus losses are swallowed the same way, so leaving the window does not stop
        // scrolling.
        if (z) {
            super.onWindowFocusChanged(z);
        }
    }

    // 0 = regular, 1 = bold, 2 = italic, 3 = bold italic; other values leave the typeface unchanged.
    public final void applyFontStyle(Context context, int i) {
        // In the layout editor no font file is loaded and the default typeface stays.
        if (!isInEditMode()) {
            if (i == 0) {
                setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
            } else if (i == 1) {
                setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Bold.ttf"));
            } else if (i == 2) {
                setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Italic.ttf"));
            } else if (i == 3) {
                setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-BoldItalic.ttf"));
            }
        }
    }
}
