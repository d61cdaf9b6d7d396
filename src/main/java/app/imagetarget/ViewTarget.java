package app.imagetarget;

import android.view.View;

/**
 * Glide's ViewTarget as one of this package's targets: the size comes from the view and the
 * request is kept with the view.
 */
public abstract class ViewTarget<T extends View, Z>
        extends com.bumptech.glide.request.target.ViewTarget<T, Z> implements Target<Z> {

    public ViewTarget(T view) {
        super(view);
    }
}
