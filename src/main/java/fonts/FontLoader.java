package fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Loads typefaces from the app's assets by path (e.g. "fonts/Roboto-Regular.ttf") and keeps each
 * one, so a face is read only once; after that the context is not needed.
 */
public final class FontLoader {
    public static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface getTypeface(Context context, String assetPath) {
        synchronized (cache) {
            Typeface typeface = cache.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                cache.put(assetPath, typeface);
            }
            return typeface;
        }
    }

    public static Typeface loadTypeface(Context context, String assetPath) {
        return getTypeface(context, assetPath);
    }
}
