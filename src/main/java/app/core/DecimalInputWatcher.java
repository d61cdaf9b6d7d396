/*
 * Keeps an EditText's text in a number shape, with at most integerDigits digits before the dot and
 * decimalDigits after it. After each edit it rewrites the field and moves the cursor to the end,
 * but only when the text had to change.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ipo.ui.StringHelper;
import util.ParamReader;

public final class DecimalInputWatcher implements TextWatcher {

    public EditText editText;
    public int decimalDigits, integerDigits;

    public DecimalInputWatcher(EditText editText, int integers, int decimals) {
        this.editText = editText;
        integerDigits = integers;
        decimalDigits = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editText.getText().toString();
        if (text.isEmpty())
            return;
        int origCursorPos = editText.getSelectionStart();
        String trimmed = text;
        // too long: drop the character just before the cursor
        if (text.length() > integerDigits + 1 + decimalDigits && origCursorPos > 0)
            trimmed = new StringBuilder(text).replace(origCursorPos - 1, origCursorPos, "").toString();
        // Text that starts with a dot gets a zero in front of it before the digits are counted.
        if (trimmed.charAt(0) == '.') {
            trimmed = StringHelper.concat("0", trimmed);
        }
        String result = "";
        int integers = 0;
        int decimals = 0;
        boolean foundDot = false;
        // Characters are kept until the first limit is passed, and everything after that is
        // dropped. With limits 3 and 2, "1234" keeps "123" and "12.345" keeps "12.34".
        for (int i = 0, len = trimmed.length(); i < len; i++) {
            char c = trimmed.charAt(i);
            if (c != '.' && !foundDot) {
                integers++;
                if (integers > integerDigits)
                    break;
            } else {
                if (c == '.')
                    foundDot = true;
                else {
                    decimals++;
                    if (decimals > decimalDigits)
                        break;
                }
            }
            result = ParamReader.append(result, c);
        }

        // If this watcher is attached to editText, setText runs afterTextChanged again. That
        // second pass finds the text already equal to result and stops.
        if (!result.equals(text)) {
            editText.setText(result);
            int newPos = editText.getText().length();
            editText.setSelection(newPos);
        }
    }
}
