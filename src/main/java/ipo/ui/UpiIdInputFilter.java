/*
 * Input filter that lets only ASCII letters, digits, '.', '-' and '_' through from inserted text.
 */
package ipo.ui;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class UpiIdInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder filteredStringBuilder = new StringBuilder();

        // The pattern is compiled again on every call and is tested one character at a time.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+$");

        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (pattern.matcher(String.valueOf(c)).matches() || c == '.' || c == '-' || c == '_') {
                filteredStringBuilder.append(c);
            }
        }

        // Returning null accepts the insertion unchanged. Otherwise only the kept characters are
        // inserted, so typing "a b@" gives "ab".
        if (filteredStringBuilder.length() == (end - start)) {
            return null;
        }

        return filteredStringBuilder.toString();
    }
}
