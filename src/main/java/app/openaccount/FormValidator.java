package app.openaccount;

import android.widget.EditText;

import java.util.regex.Pattern;

public final class FormValidator {

    /**
     * @return {@code true} if the given {@link EditText} value passes the specified validation criteria; otherwise, returns {@code false}
     */
    public static boolean isNotEmpty(EditText editText) {
        // Whitespace-only input counts as empty, so "  " fails with "Required" and takes focus.
        String value = editText.getText().toString().trim();
        editText.setError(null); // Clear any current error.
        if (value.length() == 0) {
            editText.setError("Required");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean matchesPattern(EditText editText, String pattern, String errorMessage) {
        String value = editText.getText().toString().trim();
        editText.setError(null); // Clear any current error.
        // The empty check runs first and sets its own "Required" error.
        if (!isNotEmpty(editText)) {
            return false;
        }
        // Pattern.matches needs the whole trimmed value to match, not just part of it.
        if (!Pattern.matches(pattern, value)) {
            editText.setError(errorMessage);
            editText.requestFocus();
            return false;
        }
        return true;
    }
}
