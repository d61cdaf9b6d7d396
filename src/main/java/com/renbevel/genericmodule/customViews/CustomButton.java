/*
 * A button that sets a bundled Roboto typeface at construction from its android:textStyle value.
 * Each constructor reads the style, using 0 when it is absent or when there are no attributes, and
 * passes it to applyTextStyle. That method loads the matching font file through FontLoader.
 */
package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import fonts.FontLoader;

public final class CustomButton extends AppCompatButton {
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A missing textStyle attribute falls back to 0, which gives the regular face.
        applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
    }

    public CustomButton(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
    }

    public CustomButton(Context context) {
        super(context);
        // A button created in code has no attributes, so it always gets the regular face.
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
