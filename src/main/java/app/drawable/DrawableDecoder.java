package app.drawable;

import android.graphics.drawable.Drawable;

import decoding.LoadOptions;
import decoding.ModelLoader;

import engine.Resource;

import java.io.IOException;

/**
 * Accepts every Drawable model and wraps it without decoding.
 */
public final class DrawableDecoder implements ModelLoader {

    @Override
    public final Resource decode(Object modelClassObj, int outWidth, int outHeight, LoadOptions options) throws IOException {
        final Drawable drawable = (Drawable) modelClassObj;
        // A null model yields no resource instead of failing the non-null check.
        return drawable != null ? new BitmapDrawableResource(drawable) : null;
    }

    @Override
    public final boolean handles(Object modelClassObj, LoadOptions options) throws IOException {
        final Drawable drawable = (Drawable) modelClassObj;
        // Always true; size and options are never consulted.
        return true;
    }

}
