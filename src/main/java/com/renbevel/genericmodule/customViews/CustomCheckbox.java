/*
 * A checkbox that sets a bundled Roboto typeface from android:textStyle and widens its left
 * padding by 10 pixels. Each constructor applies the style through applyTextStyle, which loads the
 * matching font via FontLoader. Each constructor also adds the extra padding once on top of
 * whatever the superclass set from attributes or its style.
 */
package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import fonts.FontLoader;

public final class CustomCheckbox extends AppCompatCheckBox {
    public CustomCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
        // Raises only the left padding by 10 pixels, not dp, so a left padding of 16 becomes 26;
        // the other three sides stay unchanged.
        super.setPadding(super.getPaddingLeft() + 10, super.getPaddingTop(), super.getPaddingRight(), super.getPaddingBottom());
    }

    public CustomCheckbox(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
        super.setPadding(super.getPaddingLeft() + 10, super.getPaddingTop(), super.getPaddingRight(), super.getPaddingBottom());
    }

    /**
     * Here the padding is set before the typeface; the two steps touch different properties, so
     * their order has no effect.
     */
    public CustomCheckbox(Context context) {
        super(context);
        super.setPadding(super.getPaddingLeft() + 10, super.getPaddingTop(), super.getPaddingRight(), super.getPaddingBottom());
        applyTextStyle(context, 0);
    }

    // 0 = regular, 1 = bold, 2 = italic, 3 = bold italic; other values leave the typeface unchanged.
    public final void applyTextStyle(Context context, int i) {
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
