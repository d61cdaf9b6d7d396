/*
 * Gives colour, drawable and receiver lookups one call each that works on every API level. The
 * colour methods all end in ContextCompat.getColor, the nested loader classes in
 * ContextCompat.getDrawable, and registerReceiver picks the platform call by SDK level.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Colours, drawables and receivers looked up through a context, on every API level.
 */
public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        // The colour comes back as a packed ARGB int resolved against the context's theme.
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    /**
     * The export flags only exist from API 33; older levels register without them.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // On API 33 and up the flags reach the platform. Below that they are dropped and the plain
        // two-argument registration is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, flags);
        }
        return context.registerReceiver(receiver, filter);
    }

    public static final class DrawableLoader {
        public static Drawable load(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }

        public static Drawable loadDrawable(Context context, int drawableRes) {
            return load(context, drawableRes);
        }
    }

    public static final class DrawableAccess {
        public static Drawable getDrawable(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }

    public static final class DrawableHelper {
        public static Drawable getDrawable(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }
}
