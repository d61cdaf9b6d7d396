package app.pricealert.ui;

import java.util.Comparator;

/**
 * Compares two `String` objects using the "compareTo" method and return the result as an integer.
 */
public final class StringComparator implements Comparator {

    /**
     * Compares two `String` objects using the "compareTo" method and return the result as an integer.
     *
     * @param first  the first `String` object to compare
     * @param second the second `String` object to compare
     * @return an integer indicating the relative order of the two `String` objects
     */
    @Override
    public final int compare(Object first, Object second) {
        // Non-String elements fail the cast, and a null first element throws. Ordering is
        // case-sensitive, by UTF-16 code units.
        return ((String) first).compareTo((String) second);
    }
}
