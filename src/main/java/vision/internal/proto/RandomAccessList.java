package vision.internal.proto;

/**
 * Marks a repeated-field list that holds primitives without boxing them; such a list is copied
 * through its own mutableCopyWithCapacity.
 */
public interface RandomAccessList {
}
