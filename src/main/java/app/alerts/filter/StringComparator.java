/*
 * Compares two Strings in natural, case-sensitive order; other types throw ClassCastException.
 */
package app.alerts.filter;

import java.util.Comparator;

public final class StringComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2) {
        return ((String) o1).compareTo((String) o2);
    }
}
