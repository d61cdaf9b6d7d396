package sorting;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a report list in place with the given comparator.
 */
public final class ListSorter {

    private ListSorter() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sort(List list, Comparator comparator) {
        Collections.sort(list, comparator);
    }
}
