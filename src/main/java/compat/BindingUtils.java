/*
 * Loads drawables for the generated binding classes through AppCompatResources, which also
 * inflates vector drawables. loadDrawable delegates to getDrawable, and setImageDrawable only sets
 * the result on the view.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawables for the generated binding classes, vector drawables included on every API level.
 */
public final class BindingUtils {
    public static Drawable getDrawable(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    public static Drawable loadDrawable(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
