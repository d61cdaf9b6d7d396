package adapters;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding adapters the generated bindings call for text and drawables. The text ones hand on
 * to the data-binding library's TextViewBindingAdapter; several names stand for one adapter
 * because the bindings call it under each of them.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Sets the text unless the view already shows it. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextString(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** The view's text, read back by two-way bindings. */
    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String getText(TextView view) {
        return getTextString(view);
    }

    public static String getTextValue(TextView view) {
        return getTextString(view);
    }

    /** Tells onTextChanged and textAttrChanged of each edit of the view's text. */
    public static void setTextWatcher(TextView view, TextViewBindingAdapter.OnTextChanged onTextChanged,
            InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, onTextChanged, null, textAttrChanged);
    }

    public static void setTextAttrChanged(TextView view, TextViewBindingAdapter.OnTextChanged onTextChanged,
            InverseBindingListener textAttrChanged) {
        setTextWatcher(view, onTextChanged, textAttrChanged);
    }

    /** Shows the drawable at the start of the text, in place of the one there before. */
    public static void setDrawable(TextView view, Drawable drawable) {
        Drawable[] current = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3]);
    }

    /** Draws the check box or radio button's mark with the drawable. */
    public static void setButtonDrawable(CompoundButton view, Drawable drawable) {
        view.setButtonDrawable(drawable);
    }
}
