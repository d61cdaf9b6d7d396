/*
 * Reads and writes object fields by raw offset through one sun.misc.Unsafe instance, fetched once
 * when the class loads.
 */
package vision.internal.proto;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes an object field of a message at its field offset.
 */
public final class UnsafeUtil {
    private static final Unsafe UNSAFE = unsafe();

    private static Unsafe unsafe() {
        try {
            // Unsafe has no usable public accessor, so its singleton is taken from the private
            // static field theUnsafe by reflection.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    /**
     * The offset comes before the target here, unlike in Unsafe.putObject.
     */
    public static void putObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
