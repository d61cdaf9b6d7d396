package comparators;

/**
 * Sort helpers of the transfer lists.
 */
public final class StringComparators {
    /**
     * Ascending order of two quantities: negative, zero or positive.
     */
    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}
