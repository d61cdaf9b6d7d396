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

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
        applyTextStyle(context, 0);
        // Adds the saved size increment on top of the size the view starts with.
        setCustomTextSize(CommonSharedPrefs.getInstance(context).getFontSize());
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any exception thrown here, such as a null attrs, is swallowed, and the view keeps its
        // default font and size.
        try {
            applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
            setCustomTextSize(CommonSharedPrefs.getInstance(context).getFontSize());

        } catch (Exception ignore) {

        }
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        try {
            applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
            setCustomTextSize(CommonSharedPrefs.getInstance(context).getFontSize());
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
        // getTextSize is in pixels while setTextSize takes sp, so the size is divided by the scaled
        // density before the increment is added. For example, 42px at scaled density 3 gives 14,
        // and adding 2 sets 16sp. The scaled density already includes the font scale.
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
        // Only a new touch that starts while text is selected resets the selection; other events
        // pass through untouched.
        if (getSelectionStart() != getSelectionEnd() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Resetting the text clears the current selection when a new touch starts.
            CharSequence text = getText();
            // Clearing the text first makes the second setText a real change, which drops the old
            // selection.
            setText("");
            setText(text);
        }
        return super.dispatchTouchEvent(event);
    }
}
