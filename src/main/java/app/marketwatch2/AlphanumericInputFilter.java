/*
 * Filters text typed into a field. Only ASCII letters, digits, spaces and underscores from the
 * inserted range are kept, and when anything was dropped the kept characters come back upper-cased
 * in the US locale.
 */
package app.marketwatch2;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;
import java.util.regex.Pattern;

public final class AlphanumericInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder filtered = new StringBuilder();
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+$");

        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (pattern.matcher(String.valueOf(c)).matches() || c == ' ' || c == '_') {
                filtered.append(c);
            }
        }

        // Returning null makes Android accept the inserted text unchanged, so a fully valid "ab1"
        // keeps its lower case, while "ab-1" loses the dash and becomes "AB1".
        if (filtered.length() == end - start) {
            return null;
        } else {
            return filtered.toString().toUpperCase(Locale.US);
        }
    }
}
