package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import fonts.FontLoader;

/**
 * {@link AppCompatTextView} that allows the selection of custom font at runtime. <br>
 * Options are provided as integers, noted by the following ints: <br>
 * NORMAL      (0) ---> Roboto Regular <br>
 * BOLD        (1) ---> Roboto Bold <br>
 * ITALIC      (2) ---> Roboto Italic <br>
 * BOLD_ITALIC (3) ---> Roboto Bold Italic <br>
 **/

public class FontTextViewReport extends AppCompatTextView {

    public FontTextViewReport(Context context) {
        super(context);
        applyTextStyle(context, 0);
        // Same as FontTextView, except the increment comes from the report font size setting.
        setCustomTextSize(CommonSharedPrefs.getInstance(context).getFontSizeReport());
    }

    public FontTextViewReport(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any exception thrown here, such as a null attrs, is swallowed, and the view keeps its
        // default font and size.
        try {
            applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
            setCustomTextSize(CommonSharedPrefs.getInstance(context).getFontSizeReport());

        } catch (Exception ignore) {

        }
    }

    public FontTextViewReport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        try {
            applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
            setCustomTextSize(CommonSharedPrefs.getInstance(context).getFontSizeReport());
        } catch (Exception ignore) {

        }
    }

    public void setTextViewFont(Context context, int style) {
        applyTextStyle(context, style);
    }

    //-----------------------
    // Text Setting
    //-----------------------

    private void setCustomTextSize(int sizeIncrement) {
        // Converts pixels back to sp before adding the increment. For example, 42px at scaled
        // density 3 is 14, plus 2 gives 16sp. The scaled density already includes the font scale.
        setTextSize(getTextSize() / getResources().getDisplayMetrics().scaledDensity + sizeIncrement);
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
            // Values outside 0..3 match no case and keep the current typeface.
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

    //-----------------------
    // Text Selection
    //-----------------------

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // A touch down while text is selected resets the text, which removes the selection before
        // the event is handled.
        if (getSelectionStart() != getSelectionEnd() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Resetting the text clears the current selection when a new touch starts.
            CharSequence text = getText();
            // The empty text in between is needed so that putting the same text back still clears
            // the selection.
            setText("");
            setText(text);
        }
        return super.dispatchTouchEvent(event);
    }
}
