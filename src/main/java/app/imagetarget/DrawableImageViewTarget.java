/*
 * Puts each loaded Drawable into the wrapped ImageView; if that Drawable is Animatable,
 * ImageViewTarget starts and stops it.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
