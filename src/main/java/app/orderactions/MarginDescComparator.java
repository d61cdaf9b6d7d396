package app.orderactions;

import app.model.ChargeBreakdown;

import java.util.Comparator;

/**
 * Orders the rows of the intraday utilised margin sheet by total margin (totalCharges), largest first.
 */
public final class MarginDescComparator<T extends ChargeBreakdown> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(b.totalCharges, a.totalCharges);
    }
}
