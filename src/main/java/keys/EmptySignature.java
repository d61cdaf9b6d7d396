/*
 * Glide cache key with no content: one shared instance that adds nothing to the disk cache digest.
 */
package keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // NO-OP: There is no data to contribute.
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
