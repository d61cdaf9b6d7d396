package app.orderactions;

import app.model.AmountRecord;

import java.util.Comparator;

/**
 * Orders the margin holdings of the DP to margin screen by scrip name, Z to A.
 */
public final class ScripNameDescHoldingComparator<T extends AmountRecord> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return b.name.compareToIgnoreCase(a.name);
    }
}
