package app.pricealert.ui;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.renbevel.genericmodule.customViews.CustomEdittext;

import ipo.ui.StringHelper;

/**
 * Custom input filter for EditText that allows input of a decimal number
 * with a maximum of 7 integer digits and up to "maxDecimalDigits" fraction digits.
 */
public final class DecimalInputFilter extends DigitsKeyListener {
    public final EditText editText; // reference to the EditText view
    public final int maxDecimalDigits; // maximum number of fraction digits allowed
    public final int maxIntegerDigits; // maximum number of integer digits allowed

    /**
     * Constructor for creating a DecimalInputFilter.
     *
     * @param maxDecimalDigits the maximum number of fraction digits to allow
     * @param editText         the EditText view to which this filter is applied
     */
    public DecimalInputFilter(int maxDecimalDigits, CustomEdittext editText) {
        // The integer limit is fixed at 7 and cannot be changed through the constructor.
        super();
        this.maxIntegerDigits = 7;
        this.maxDecimalDigits = maxDecimalDigits;
        this.editText = editText;
    }

    /**
     * Overridden filter method to perform the input filtering.
     *
     * @param source the text to filter
     * @param start  the start index of the text to filter
     * @param end    the end index of the text to filter
     * @param dest   the current text in the EditText
     * @param dstart the start index of the destination text to replace
     * @param dend   the end index of the destination text to replace
     * @return the filtered text, or empty string if input should be rejected
     */
    @Override // android.text.method.DigitsKeyListener, android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // get the new text input by splicing the source text into the current text
        // at the replaced range
        String result = StringHelper.newStringBuilder(dest.subSequence(0, dstart).toString()).append(source.subSequence(start, end).toString()).append(dest.subSequence(dend, dest.length()).toString()).toString();
        // The check uses the current text with the source spliced in at the edited range. So
        // typing "." into an empty field gives "0.".
        if (result.equals(".")) { // if input is just a decimal point, append a "0" before it
            return "0.";
        }
        if (!result.contains(".")) { // if input doesn't contain a decimal point
            // Example: 7 digits present, typing an eighth with no dot gives 8 > 7, so the input is
            // rejected.
            if (result.length() > maxIntegerDigits) { // if input length exceeds maximum allowed integer digits
                return ""; // reject input
            }
        } else {
            // The cursor decides whether the edit touches the integer or the fraction part.
            int selectionStart = editText.getSelectionStart();
            // index of the decimal point in the combined text
            int dotIndex;
            if (!result.contains(".")) {
                dotIndex = result.indexOf(".");
            } else {
                dotIndex = result.indexOf(".");
            }
            // Cursor at or before the dot: the integer part is checked against the 7-digit limit.
            if (selectionStart <= dotIndex) {
                if (result.substring(0, dotIndex).length() <= maxIntegerDigits) {
                    // if cursor is in integer part
                    return source; // allow input
                }
                // With a full integer part, single characters are rejected except "."; longer
                // pastes are rejected.
                if (source.length() == 1) {
                    // if input is a single character
                    if (source.toString().equalsIgnoreCase(".")) {
                        // if input is a decimal point
                        return source; // allow input
                    }
                    return ""; // reject input
                }
                return ""; // reject input
            } else if (result.substring(result.indexOf(".") + 1).length() > maxDecimalDigits) {
                // only let the input through when it replaces the whole current text
                return dend - dstart != dest.length() ? "" : super.filter(source, start, end, dest, dstart, dend);
            }
        }
        // The digit rules of DigitsKeyListener still apply to anything the length rules let
        // through.
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
