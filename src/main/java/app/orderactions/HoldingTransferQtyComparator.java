/*
 * Orders DP holdings by their transfer quantity text, parsed as a long, in the direction set by
 * the sort flag, with empty quantities always last.
 */
package app.orderactions;

import java.util.Comparator;

import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;
import comparators.StringComparators;

public final class HoldingTransferQtyComparator implements Comparator {
    // Empty transfer quantities sort after filled ones.
    @Override
    public final int compare(Object first, Object second) {
        ReportDpHoldingModel v1 = (ReportDpHoldingModel) first;
        ReportDpHoldingModel v2 = (ReportDpHoldingModel) second;

        String value = v1.transferQty;
        // Two empty quantities compare as equal.
        if (value.length() == 0) {
            return v2.transferQty.length() == 0 ? 0 : 1;
        } else {
            value = v2.transferQty;
            if (value.length() == 0) {
                return -1;
            } else {
                value = v1.transferQty;
                // Non-empty text must be a plain integer, or Long.parseLong throws
                // NumberFormatException out of compare.
                long t = Long.parseLong(value);
                value = v2.transferQty;
                long t2 = Long.parseLong(value);
                // Flag 0 passes the values as (first, second) and any other flag swaps them; the
                // empty-value branches return before the flag is read, so empties stay last in
                // both directions.
                return t1sortDir == 0 ? StringComparators.compare(t, t2) : StringComparators.compare(t2, t);
            }
        }
    }

    public HoldingTransferQtyComparator(byte sortDir) {
        this.t1sortDir = sortDir;

    }

    public final byte t1sortDir;
}
