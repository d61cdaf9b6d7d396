package app.orderactions;

import app.model.ChargeBreakdown;

import java.util.Comparator;

/**
 * Orders the rows of the intraday utilised margin sheet by total margin (totalCharges), smallest first.
 */
public final class MarginAscComparator<T extends ChargeBreakdown> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(a.totalCharges, b.totalCharges);
    }
}
