package app.openaccount;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps typed or pasted e-mail text to the characters an address may hold: ASCII letters,
 * digits and @ . _ - +; anything else (spaces included) is dropped.
 */
public final class EmailInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '@' || c == '.' || c == '_' || c == '-' || c == '+') {
                kept.append(c);
            }
        }
        // Null leaves the input as typed when nothing was removed.
        return kept.length() == end - start ? null : kept.toString();
    }
}
