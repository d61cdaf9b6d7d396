package app.orderactions;

import app.model.AmountRecord;

import java.util.Comparator;

/**
 * Orders the margin holdings of the DP to margin screen by value after haircut, smallest first.
 */
public final class AfterHaircutAscHoldingComparator<T extends AmountRecord> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(a.amount, b.amount);
    }
}
