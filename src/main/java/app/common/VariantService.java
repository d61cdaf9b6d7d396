package app.common;

/**
 * A service of the image loading pieces; ImageLoaderParams creates the one of variant 1 when it
 * is first loaded.
 */
public final class VariantService {
    public final int variant;

    public VariantService(int variant) {
        this.variant = variant;
    }
}
