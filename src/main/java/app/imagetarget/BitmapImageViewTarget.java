/*
 * Shows each loaded Bitmap in the wrapped ImageView; ImageViewTarget decides when setResource
 * runs, including with null to clear it.
 */
package app.imagetarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
