/*
 * Shortens stack traces by dropping back-to-back repeats of the same run of frames. A frame seen
 * before marks a candidate run starting at its earlier index. If those frames follow again right
 * away, the run is copied while the repeat count is below limit and skipped whole otherwise. The
 * input array itself is returned when nothing was removed.
 */
package detect.model;

import crash.StackTraceFilter;

import java.util.HashMap;

public class StackTraceDeduper implements StackTraceFilter {
    public int limit;

    public StackTraceDeduper() {
    }

    public StackTraceDeduper(final int limit) {
        this.limit = limit;
    }

    @Override
    public final StackTraceElement[] trimStackTrace(final StackTraceElement[] array) {
        final int limit = this.limit;
        final HashMap<StackTraceElement, Integer> hashMap = new HashMap<>();
        final StackTraceElement[] array2 = new StackTraceElement[array.length];
        int n = 0;
        int repeats = 1;
        int i = 0;
        while (i < array.length) {
            final StackTraceElement stackTraceElement = array[i];
            final Integer previous = hashMap.get(stackTraceElement);
            // The frames since the last occurrence repeat when they appear again right from here
            boolean repeated = false;
            if (previous != null) {
                final int intValue = previous;
                // Run length is the gap back to the earlier index. For frames A B A B A B with
                // limit 2: at i=2, A was last at 0, so the length is 2 and A B repeats; it is
                // copied and the count becomes 2. At i=4 it repeats again, but 2 is not below 2,
                // so it is dropped, giving A B A B.
                final int length = i - intValue;
                // A run that would reach past the end of the array is never treated as a repeat.
                if (i + length <= array.length) {
                    int matched = 0;
                    while (matched < length && array[intValue + matched].equals(array[i + matched])) {
                        ++matched;
                    }
                    repeated = matched >= length;
                }
            }
            int last;
            if (repeated) {
                final int length = i - previous;
                // repeats is at least 1, so with the default limit of 0 this is never true and
                // only the first copy of a run is kept.
                if (repeats < limit) {
                    System.arraycopy(array, i, array2, n, length);
                    n += length;
                    ++repeats;
                }
                last = i + length - 1;
            }
            else {
                array2[n] = array[i];
                ++n;
                last = i;
                repeats = 1;
            }
            // Only the first frame of each handled run has its index updated, so later lookups
            // measure runs from that frame's newest position.
            hashMap.put(stackTraceElement, i);
            i = last + 1;
        }
        final StackTraceElement[] array3 = new StackTraceElement[n];
        System.arraycopy(array2, 0, array3, 0, n);
        if (n < array.length) {
            return array3;
        }
        return array;
    }
}
