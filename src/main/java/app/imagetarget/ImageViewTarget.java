/*
 * Drives an ImageView through Glide's load cycle: placeholder and error drawables go straight to
 * the view, results go through the subclass's setResource, and an Animatable result is kept so
 * lifecycle callbacks can pause and resume it.
 */
package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        setResource(null);
        animatable = null;
        // Follows setResource(null), so the placeholder is what stays shown.
        view.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        setResource(null);
        animatable = null;
        view.setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Z resource) {
        setResource(resource);
        // Keeping it lets onStop and onStart pause and restart the animation; any other resource
        // leaves the field null.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Stop before nulling the field, or the running animation loses its only handle here.
        if (animatable != null)
            animatable.stop();
        setResource(null);
        animatable = null;
        view.setImageDrawable(placeholder);
    }

    public abstract void setResource(Z resource);

    @Override
    public final void onStart() {
        if (animatable != null)
            animatable.start();
    }

    @Override
    public final void onStop() {
        if (animatable != null)
            animatable.stop();
    }
}
