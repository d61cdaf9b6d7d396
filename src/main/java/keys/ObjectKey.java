/*
 * Glide cache key that wraps a non-null object. Equality and hash code are delegated to the
 * object. The disk cache digest is fed the object's toString encoded with the Key interface's
 * charset.
 */
package keys;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(final Object object) {
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public final void updateDiskCacheKey(final MessageDigest digest) {
        // Objects with the same toString give the same digest, even when equals treats them as
        // different.
        digest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(final Object obj) {
        // Returns false for null and for any type that is not an ObjectKey.
        if (!(obj instanceof ObjectKey)) {
            return false;
        } else {
            final ObjectKey objectKey = (ObjectKey) obj;
            return object.equals(objectKey.object);
        }
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ObjectKey{object=").append(object).append('}').toString();
    }
}
