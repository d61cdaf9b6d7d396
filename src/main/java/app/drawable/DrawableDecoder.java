/*
 * Glide decoder that wraps a Drawable source unchanged; the target width, height and options are
 * ignored.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public final class DrawableDecoder implements ResourceDecoder {

    @Override
    public final Resource decode(Object modelClassObj, int outWidth, int outHeight, Options options) throws IOException {
        final Drawable drawable = (Drawable) modelClassObj;
        // A null source yields null instead of a resource.
        return drawable != null ? new BitmapDrawableResource(drawable) : null;
    }

    @Override
    public final boolean handles(Object modelClassObj, Options options) throws IOException {
        final Drawable drawable = (Drawable) modelClassObj;
        // Accepts every source; a non-null source that is not a Drawable throws ClassCastException
        // at the cast.
        return true;
    }

}
