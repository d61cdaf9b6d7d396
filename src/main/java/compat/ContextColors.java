package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colours looked up through a context, on every API level.
 */
public final class ContextColors {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
