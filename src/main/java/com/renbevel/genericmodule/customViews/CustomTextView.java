/*
 * Sets a Roboto typeface chosen from the textStyle value as each view is created. Each constructor
 * passes that value, or 0 when there are no attributes, to setTextViewFont, which loads the
 * matching font file through FontLoader.
 */
package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import fonts.FontLoader;

/**
 * Text view that uses the Roboto face matching android:textStyle.
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        setTextViewFont(context, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // textStyle is read from the android namespace as its integer flags; when it is absent the
        // default is 0, so regular is used.
        setTextViewFont(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextViewFont(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
    }

    // 0 = regular, 1 = bold, 2 = italic, 3 = bold italic; other values leave the typeface unchanged.
    public final void setTextViewFont(Context context, int style) {
        // In the layout editor the typeface is left as it is, without loading any font file.
        if (!isInEditMode()) {
            if (style == 0) {
                setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
            } else if (style == 1) {
                setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Bold.ttf"));
            } else if (style == 2) {
                setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Italic.ttf"));
            } else if (style == 3) {
                setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-BoldItalic.ttf"));
            }
        }
    }
}
