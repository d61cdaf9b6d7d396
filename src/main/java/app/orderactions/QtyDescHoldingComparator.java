package app.orderactions;

import app.model.AmountRecord;

import java.util.Comparator;

/**
 * Orders the margin holdings of the DP to margin screen by quantity, largest first.
 */
public final class QtyDescHoldingComparator<T extends AmountRecord> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Integer.compare(b.quantity, a.quantity);
    }
}
