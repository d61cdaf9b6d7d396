/*
 * Wraps any Drawable as a Glide resource, with a size estimate and no recycling.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class BitmapDrawableResource extends DrawableResource<Drawable> {

    public BitmapDrawableResource(final Drawable drawable_) {

        super(drawable_);

    }

    @Override
    public final Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class rather than Drawable itself.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final int getSize() {
        // Intrinsic sizes are -1 when a drawable has none, so 100 by 50 gives 20000, -1 by -1
        // gives 4, and -1 by 100 goes negative and is raised to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

}
