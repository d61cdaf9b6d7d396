package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import fonts.FontLoader;

/**
 * {@link AppCompatRadioButton} that allows the selection of custom font at runtime. <br>
 * Options are provided as integers, noted by the following ints: <br>
 * NORMAL      (0) ---> Roboto Regular <br>
 * BOLD        (1) ---> Roboto Bold <br>
 * ITALIC      (2) ---> Roboto Italic <br>
 * BOLD_ITALIC (3) ---> Roboto Bold Italic <br>
 **/

public final class CustomRadioButton extends AppCompatRadioButton {

    /**
     * Without attributes there is no textStyle to read, so the view starts with the regular face
     * (style 0).
     */
    public CustomRadioButton(Context context) {
        super(context);
        applyTextStyle(context, 0);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Reads android:textStyle as a raw int from the XML; normal is 0, bold 1, italic 2,
            // bold|italic 3, which lines up with the cases in applyTextStyle. When the attribute
            // is absent the default 0 gives the regular face.
            applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
        } else {
            applyTextStyle(context, 0);
        }
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
        } else {
            applyTextStyle(context, 0);
        }
    }

    //-----------------------
    // Text Style
    //-----------------------

    /**
     * Applies custom fonts with the specified style.
     *
     * @param style 0 ---> Roboto Regular
     *              1 ---> Roboto Bold
     *              2 ---> Roboto Italic
     *              3 ---> Roboto Bold Italic
     *              any other value leaves the typeface unchanged
     */
    public final void applyTextStyle(Context context, int style) {
        // In the layout editor the font assets are not loaded, so the typeface is left as it is
        // there.
        if (!isInEditMode()) {
            // Values outside 0..3 fall through with no case and keep the current typeface.
            switch (style) {
                case 0:
                    setTypeface(FontLoader.getTypeface(context, "fonts/Roboto-Regular.ttf"));
                    break;
                case 1:
                    setTypeface(FontLoader.getTypeface(context, "fonts/Roboto-Bold.ttf"));
                    break;
                case 2:
                    setTypeface(FontLoader.getTypeface(context, "fonts/Roboto-Italic.ttf"));
                    break;
                case 3:
                    setTypeface(FontLoader.getTypeface(context, "fonts/Roboto-BoldItalic.ttf"));
                    break;
            }
        }
    }
}
