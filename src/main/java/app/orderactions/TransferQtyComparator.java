/*
 * Sorts AmountRecord entries by the integer held in their note text, placing empty notes last and
 * reversing the numeric order when the sort flag is nonzero.
 */
package app.orderactions;

import java.util.Comparator;

import comparators.StringComparators;
import app.model.AmountRecord;

public final class TransferQtyComparator implements Comparator {
    // Empty transfer quantities sort after filled ones.
    @Override
    public final int compare(Object first, Object second) {
        AmountRecord v1 = (AmountRecord) first;
        AmountRecord v2 = (AmountRecord) second;

        String value = v1.note;
        // When both are empty they compare as equal.
        if (value.length() == 0) {
            return v2.note.length() == 0 ? 0 : 1;
        } else {
            value = v2.note;
            if (value.length() == 0) {
                return -1;
            } else {
                value = v1.note;
                // A non-empty note must parse as a long; text such as "12a" makes Long.parseLong
                // throw NumberFormatException out of compare.
                long t1 = Long.parseLong(value);
                value = v2.note;
                long t = Long.parseLong(value);
                // Flag 0 passes (first, second) to StringComparators.compare and any other flag
                // swaps them; empty notes return earlier, so they stay last in both directions.
                return t1sortDir == 0 ? StringComparators.compare(t1, t) : StringComparators.compare(t, t1);
            }
        }
    }

    public TransferQtyComparator(byte sortDir) {
        this.t1sortDir = sortDir;

    }

    public final byte t1sortDir;
}
