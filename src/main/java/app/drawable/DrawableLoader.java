/*
 * Loads a drawable by trying the compat path first and falling back to the framework's themed
 * loader.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import compat.ColorResolver;

import compat.BindingUtils;

import resources.ResourceHelper;

import androidx.appcompat.view.ContextThemeWrapper;

public final class DrawableLoader {

    /**
     * Once false it stays false for the whole process, so every later call goes straight to the
     * framework loader; volatile makes the change visible to other threads.
     */
    public static volatile boolean vectorDrawablesEnabled = true;

    public static Drawable loadDrawable(Context themedContext, Context libraryContext, int resId, Resources.Theme theme) {
        try {
            if (vectorDrawablesEnabled) {
                // A supplied theme is applied by wrapping libraryContext; otherwise the context is
                // used as is.
                final Context wrappedContext = theme != null ? new ContextThemeWrapper(libraryContext, theme) : libraryContext;
                return BindingUtils.getDrawable(wrappedContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            // The compat classes are unavailable, so this call and every later one fall through to
            // the framework path.
            vectorDrawablesEnabled = false;
        } catch (IllegalStateException e) {
            // Resources of another package are loaded without the compat path.
            if (!themedContext.getPackageName().equals(libraryContext.getPackageName())) {
                return ColorResolver.DrawableAccess.getDrawable(libraryContext, resId);
            } else {
                // In the same package the error is not caused by foreign resources, so it is
                // rethrown.
                throw e;
            }
        } catch (Resources.NotFoundException ignored) {
        }

        // Fall back to the framework loader.
        if (theme == null) {
            // Without an explicit theme, the library context's own theme is used.
            theme = libraryContext.getTheme();
        }
        return ResourceHelper.ThemedAccess.getDrawable(libraryContext.getResources(), resId, theme);
    }

}
