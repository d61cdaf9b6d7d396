/*
 * Disk cache key for a decoded resource. It combines the source key, signature, target size,
 * optional transformation, decoded class and options. It feeds these into a MessageDigest, and
 * equals and hashCode compare the same fields.
 */
package data.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LruCache;
import util.DimensionUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ResourceCacheKey implements Key {
    /**
     * Holds the class-name bytes for each decoded class, with at most 50 entries, so a name is
     * encoded once instead of on every digest.
     */
    public static final LruCache<Class<?>, byte[]> RESOURCE_CLASS_BYTES = new LruCache<>(50L);
    /**
     * Supplies the 8-byte scratch array for the size and is not part of equals or hashCode.
     */
    public final ArrayPool arrayPool;
    public final Key sourceKey;
    public final Key signature;
    public final int width;
    public final int height;
    public final Transformation<?> transformation;
    public final Class<?> decodedResourceClass;
    public final Options options;

    public ResourceCacheKey(ArrayPool arrayPool, Key sourceKey, Key signature, int width, int height, Transformation<?> transformation, Class<?> decodedResourceClass, Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(MessageDigest digest) {
        byte[] bytes = this.arrayPool.getExact(8, byte[].class);
        // Writes width then height, big-endian: width 100 and height 200 give the bytes 00 00 00
        // 64 00 00 00 C8.
        ByteBuffer.wrap(bytes).putInt(this.width).putInt(this.height).array();
        this.signature.updateDiskCacheKey(digest);
        this.sourceKey.updateDiskCacheKey(digest);
        digest.update(bytes);
        Key transform = this.transformation;
        // A null transformation adds no bytes to the digest.
        if (transform != null) {
            transform.updateDiskCacheKey(digest);
        }
        this.options.updateDiskCacheKey(digest);
        LruCache cache = RESOURCE_CLASS_BYTES;
        Class<?> resourceClass = this.decodedResourceClass;
        Object o;
        // Reads under the cache's lock; on a miss the name is encoded with Key.CHARSET and stored.
        synchronized (cache) {
            o = cache.get(resourceClass);
        }
        byte[] resourceClassBytes = (byte[]) o;
        if (resourceClassBytes == null) {
            resourceClassBytes = this.decodedResourceClass.getName().getBytes(Key.CHARSET);
            cache.put(this.decodedResourceClass, resourceClassBytes);
        }
        digest.update(resourceClassBytes);
        // Hands the scratch array back to the pool once its bytes are in the digest.
        this.arrayPool.put(bytes);
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        boolean isKey = o instanceof ResourceCacheKey;
        boolean result = false;
        if (isKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // Compares every field except the array pool; transformations are compared through
            // DimensionUtils.areEqual.
            if (this.height == other.height && this.width == other.width && DimensionUtils.areEqual(this.transformation, other.transformation) && this.decodedResourceClass.equals(other.decodedResourceClass) && this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature) && this.options.equals(other.options)) {
                result = true;
            }
        }
        return result;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = this.sourceKey.hashCode() * 31;
        // Uses a multiply-by-31 chain over the source key, signature, width and height; a null
        // transformation is skipped, as in the digest.
        int hash1 = ((((this.signature.hashCode() + hash) * 31) + this.width) * 31) + this.height;
        Transformation<?> transform = this.transformation;
        if (transform != null) {
            hash1 = (hash1 * 31) + transform.hashCode();
        }
        return (((((hash1 * 31) + this.decodedResourceClass.hashCode()) * 31) + this.options.hashCode()));
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("ResourceCacheKey{sourceKey=").append(this.sourceKey).append(", signature=").append(this.signature).append(", width=").append(this.width).append(", height=").append(this.height).append(", decodedResourceClass=").append(this.decodedResourceClass).append(", transformation='").append(this.transformation).append('\'').append(", options=").append(this.options).append('}').toString();
    }
}
