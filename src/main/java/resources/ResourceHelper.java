/*
 * Wraps ResourcesCompat so that colour and drawable lookups behave the same on every API level.
 * The nested loader classes make the same drawable call and differ only in name.
 */
package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Colours and drawables looked up through Resources, with an optional theme, on every API level.
 */
public final class ResourceHelper {
    /**
     * One reusable TypedValue per thread for resource lookups.
     */
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();

    /**
     * The theme is passed as null, so the colour is resolved without any theme attributes.
     */
    public static int getColor(Resources resources, int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }

    public static final class DrawableLoader {
        /**
         * The theme may be null, in which case theme attributes in the drawable are not resolved.
         */
        public static Drawable getDrawable(Resources resources, int drawableRes, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, drawableRes, theme);
        }

        public static Drawable load(Resources resources, int drawableRes, Resources.Theme theme) {
            return getDrawable(resources, drawableRes, theme);
        }
    }

    /**
     * Gives the same result as DrawableLoader.getDrawable for the same arguments.
     */
    public static final class ThemedAccess {
        public static Drawable getDrawable(Resources resources, int drawableRes, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, drawableRes, theme);
        }
    }
}
