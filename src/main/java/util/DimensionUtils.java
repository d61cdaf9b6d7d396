package util;

import com.bumptech.glide.util.Util;

/**
 * Equality, hash and size checks for image request keys, as Glide does them.
 */
public final class DimensionUtils {
    public static boolean bothNullOrEqual(Object a, Object b) {
        return Util.bothNullOrEqual(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Util.bothNullOrEqual(a, b);
    }

    /**
     * Folds the object's hash into the running hash: accumulator * 31 + hash, 0 for null.
     */
    public static int hash(int accumulator, Object object) {
        return Util.hashCode(object, accumulator);
    }

    public static boolean isValidDimensions(int width, int height) {
        return Util.isValidDimensions(width, height);
    }
}
