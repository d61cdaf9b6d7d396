package app.imagetarget;

import com.bumptech.glide.request.target.SizeReadyCallback;
import util.DimensionUtils;

/**
 * A convenience class for loading a resource at its original width and height.
 *
 * @param <Z> The type of resource that will be received by this target.
 */
@Deprecated
public abstract class SizedTarget<Z> extends BaseTarget<Z> {
    public final int width;
    public final int height;

    /**
     * Both sizes are always Integer.MIN_VALUE, because this is the only constructor.
     */
    public SizedTarget() {
        width = Integer.MIN_VALUE;
        height = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // The callback gets the sizes only if isValidDimensions accepts them. Otherwise getSize
        // throws and the callback is never invoked.
        if (!DimensionUtils.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or "
                    + "Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor or call override()");
        }
        cb.onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {}
}
