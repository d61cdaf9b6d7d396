package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Puts a face from the app's assets in place of one of Typeface's static faces (DEFAULT,
 * MONOSPACE, DEFAULT_BOLD ...), so views that take the system face show the app's font.
 */
public final class FontOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        replaceFont(staticTypefaceFieldName, FontLoader.getTypeface(context, fontAssetName));
    }

    /** A face the platform does not let us replace stays as it is. */
    public static void replaceFont(String staticTypefaceFieldName, Typeface newTypeface) {
        try {
            Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            Log.w("FontOverride", "Cannot replace " + staticTypefaceFieldName, e);
        }
    }
}
