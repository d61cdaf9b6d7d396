package app.orderactions;

import app.model.AmountRecord;

import java.util.Comparator;

/**
 * Orders the margin holdings of the DP to margin screen by scrip name, A to Z.
 */
public final class ScripNameAscHoldingComparator<T extends AmountRecord> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
