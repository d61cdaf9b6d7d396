/*
 * An edit text that sets a Roboto typeface from android:textStyle, can turn off suggestions and
 * block paste, sends the back key to its editor action listener, and watches taps on its compound
 * drawables. setCompoundDrawables records each non-null drawable in a field. On each press,
 * onTouchEvent records the touch point and calls the DrawableClickListener when the point lies in
 * the top or bottom drawable's bounds. Default touch handling always runs afterwards.
 * setOnEditorActionListener keeps its own copy of the listener so that onKeyPreIme can call it.
 */
package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import fonts.FontLoader;

public class CustomEdittext extends AppCompatEditText {
    /**
     * Holds the listener last passed to setOnEditorActionListener, so onKeyPreIme can call it
     * directly.
     */
    public TextView.OnEditorActionListener editorActionListener;
    /**
     * Set only by setCompoundDrawables; a null argument there keeps the earlier value, so each
     * field holds the last non-null drawable for its side.
     */
    public Drawable drawableRight;
    public Drawable drawableLeft;
    public Drawable drawableTop;
    public Drawable drawableBottom;
    /**
     * Coordinates of the latest ACTION_DOWN in view pixels, truncated to whole numbers.
     */
    public int touchX;
    public int touchY;
    private DrawableClickListener clickListener;
    /**
     * When false, isSuggestionsEnabled reports false no matter what the superclass says.
     */
    public boolean showSuggestions = true;
    /**
     * When false, the paste action is refused, so nothing can be pasted into the field.
     */
    public boolean pasteEnabled = true;

    public interface DrawableClickListener {
        public static enum DrawablePosition {
            TOP,
            BOTTOM,
            LEFT,
            RIGHT;

        }
        void onDrawableClick();
    }

    public CustomEdittext(Context context) {
        super(context);
        applyTextStyle(context, 0);
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attributeIntValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
        // Reads a boolean named showSuggesstion in the android namespace; when it is absent, true
        // keeps suggestions on.
        this.showSuggestions = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "showSuggesstion", true);
        applyTextStyle(context, attributeIntValue);
    }

    public CustomEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int attributeIntValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
        this.showSuggestions = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "showSuggesstion", true);
        applyTextStyle(context, attributeIntValue);
    }

    // Reports the back key as an editor action with id android.R.id.closeButton.
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // The listener runs before the superclass sees the key, and the event is still passed on,
        // so back keeps its normal effect as well.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && this.editorActionListener != null) {
            this.editorActionListener.onEditorAction(this, android.R.id.closeButton, keyEvent);
        }
        return super.onKeyPreIme(keyCode, keyEvent);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        this.editorActionListener = l;
        super.setOnEditorActionListener(l);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchX = (int) event.getX();
            this.touchY = (int) event.getY();
            Drawable bottom = this.drawableBottom;
            // The listener takes no arguments, so it cannot tell which drawable was hit.
            if (bottom != null && bottom.getBounds().contains(this.touchX, this.touchY)) {
                DrawableClickListener.DrawablePosition drawablePosition = DrawableClickListener.DrawablePosition.TOP;
                if (this.clickListener != null) {
                    this.clickListener.onDrawableClick();
                }
            }
            Drawable top = this.drawableTop;
            // The top and bottom checks are separate, so a point inside both bounds calls the
            // listener twice.
            if (top != null && top.getBounds().contains(this.touchX, this.touchY)) {
                DrawableClickListener.DrawablePosition drawablePosition = DrawableClickListener.DrawablePosition.TOP;
                if (this.clickListener != null) {
                    this.clickListener.onDrawableClick();
                }
            }
            Drawable left = this.drawableLeft;
            if (left != null) {
                Rect bounds = left.getBounds();
                // Converts 13 dp to pixels with rounding: at density 2.0, 13 × 2 + 0.5 = 26.5
                // gives 26.
                int slop = (int)(getResources().getDisplayMetrics().density * 13.0f + 0.5);
                int x = this.touchX;
                int y = this.touchY;
                // When the touch is outside the left bounds, each coordinate is moved back by the
                // slop only if it stays positive, and then both take the smaller value: a touch at
                // (40, 70) with slop 26 becomes (14, 44) and then (14, 14).
                if (!bounds.contains(x, y)) {
                    x = this.touchX;
                    int shiftedX = x - slop;
                    y = this.touchY;
                    int shiftedY = y - slop;
                    if (shiftedX > 0) {
                        x = shiftedX;
                    }
                    if (shiftedY > 0) {
                        y = shiftedY;
                    }
                    if (x < y) {
                        y = x;
                    }
                }
                bounds.contains(x, y);
            }
            Drawable right = this.drawableRight;
            if (right != null) {
                Rect bounds = right.getBounds();
                // The right-side point is shifted by 13 pixels and its x is measured from the
                // right edge: with width 300 and a touch at x 250, shiftedX is 263 and fromRight
                // is 37.
                int shiftedX = this.touchX + 13;
                int shiftedY = this.touchY - 13;
                int fromRight = getWidth() - shiftedX;
                bounds.contains(fromRight <= 0 ? fromRight + 13 : fromRight, shiftedY <= 0 ? this.touchY : shiftedY);
                // Default touch handling runs in every case, so drawable taps also move the cursor
                // and focus as usual.
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Null arguments leave the stored drawables unchanged but are still passed to the
        // superclass as null.
        if (left != null) {
            this.drawableLeft = left;
        }
        if (right != null) {
            this.drawableRight = right;
        }
        if (top != null) {
            this.drawableTop = top;
        }
        if (bottom != null) {
            this.drawableBottom = bottom;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // With pasteEnabled false, Paste and Paste as plain text return false and leave the text
        // unchanged, while Copy, Cut and Select all still work.
        if (!pasteEnabled && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public final boolean isSuggestionsEnabled() {

        return this.showSuggestions ? super.isSuggestionsEnabled() : false;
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
