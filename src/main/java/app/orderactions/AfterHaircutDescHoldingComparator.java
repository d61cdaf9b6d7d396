package app.orderactions;

import app.model.AmountRecord;

import java.util.Comparator;

/**
 * Orders the margin holdings of the DP to margin screen by value after haircut, largest first.
 */
public final class AfterHaircutDescHoldingComparator<T extends AmountRecord> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(b.amount, a.amount);
    }
}
