package app.orderactions;

import app.model.AmountRecord;

import java.util.Comparator;

/**
 * Orders the margin holdings of the DP to margin screen by quantity, smallest first.
 */
public final class QtyAscHoldingComparator<T extends AmountRecord> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Integer.compare(a.quantity, b.quantity);
    }
}
