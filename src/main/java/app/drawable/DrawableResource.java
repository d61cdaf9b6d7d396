/*
 * Base Glide resource holding a non-null drawable. get hands out a new instance built from the
 * drawable's constant state when it has one, so callers do not share mutable drawable state;
 * initialize prepares bitmap-backed content for drawing.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import network.NetworkUtils;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {

    public final T drawable;

    public DrawableResource(T drawable_) {
        // Passes the drawable to NetworkUtils.checkNotNull before it is stored.
        NetworkUtils.checkNotNull(drawable_);
        this.drawable = drawable_;
    }

    // Returns a fresh copy when the drawable supports it.
    @Override
    public final Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without constant state every caller receives the same shared instance.
        if (constantState == null) {
            return drawable;
        } else {
            return constantState.newDrawable();
        }
    }

    // Prepares the backing bitmap before the first draw.
    @Override
    public void initialize() {
        Drawable drawable2 = drawable;
        final Bitmap bitmap;
        // Only bitmap and GIF drawables are prepared; other types are left unchanged.
        if (drawable2 instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable2).getBitmap();
            bitmap.prepareToDraw();
        } else if (drawable2 instanceof GifDrawable) {
            ((GifDrawable) drawable2).getFirstFrame().prepareToDraw();
        }
    }

}
