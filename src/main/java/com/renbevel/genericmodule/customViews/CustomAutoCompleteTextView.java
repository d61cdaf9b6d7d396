/*
 * An autocomplete field that sets a Roboto typeface from android:textStyle, turns off spelling
 * suggestions, waits before filtering and handles the back key while suggestions are shown.
 * performFiltering cancels any pending what-code 50 message on the shared handler and posts a new
 * one 100 ms later; the handler then runs the superclass filtering with the posted text. Detaching
 * drops pending messages and nulls the handler, and attaching creates a new one. A back press with
 * the popup open first hides the keyboard, and only when that does nothing does it close the
 * popup.
 */
package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import fonts.FontLoader;

public final class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    // Runs the delayed filtering requests posted by performFiltering.
    public Handler handler = createFilterHandler();

    private Handler createFilterHandler() {
        // The no-argument Handler constructor binds to the looper of the thread that creates the
        // view, so filtering runs on that thread.
        return new Handler() {
            @Override
            public final void handleMessage(Message msg) {
                // obtainMessage(what, obj) leaves arg1 at 0, so the superclass always receives
                // keyCode 0 here rather than the caller's keyCode.
                CustomAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
            }
        };
    }

    public CustomAutoCompleteTextView(Context context) {
        // No attributes are read and no typeface is applied, so a field made this way keeps the
        // default font.
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        applyTextStyle(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
    }

    @Override
    public final void clearFocus() {
        super.clearFocus();
    }

    @Override
    public final boolean isSuggestionsEnabled() {
        // Returning false disables spelling suggestions for this field whatever its input type.
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the handler nulled by onDetachedFromWindow, so filtering works again after the
        // view is reattached.
        if (this.handler == null) {
            this.handler = createFilterHandler();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Pending filter messages are dropped and the handler is nulled, so no filtering runs on a
        // detached view. After this, performFiltering does nothing until the view is attached again.
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeMessages(50);
        }
        this.handler = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only a back-key release while the suggestion popup is open is handled here; every other
        // key goes to default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || !isPopupShowing()) {
            return super.onKeyPreIme(keyCode, event);
        }
        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService("input_method");
        if (inputMethodManager == null) {
            return super.onKeyPreIme(keyCode, event);
        }
        // If the keyboard was up, the first back press only hides it and the popup stays; a second
        // press, with hideSoftInputFromWindow returning false, closes the popup.
        if (inputMethodManager.hideSoftInputFromWindow(findFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)) {
            return true;
        }
        dismissDropDown();
        return true;
    }

    // Debounces filtering by 100 ms.
    @Override
    public final void performFiltering(CharSequence text, int keyCode) {
        Handler handler2 = this.handler;
        if (handler2 != null) {
            // Typing a, ab and abc less than 100 ms apart leaves only the abc request, which runs
            // 100 ms after the last keystroke.
            handler2.removeMessages(50);
            Handler handler3 = this.handler;
            handler3.sendMessageDelayed(handler3.obtainMessage(50, text), 100);
        }
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        super.setOnEditorActionListener(l);
    }

    @Override
    public final void showDropDown() {
        super.showDropDown();
    }

    // 0 = regular, 1 = bold, 2 = italic, 3 = bold italic; other values leave the typeface unchanged.
    public final void applyTextStyle(Context context, int i) {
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
