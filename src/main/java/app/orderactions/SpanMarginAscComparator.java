package app.orderactions;

import app.model.ChargeBreakdown;

import java.util.Comparator;

/**
 * Orders the rows of the intraday utilised margin sheet by span margin (brokerage), smallest first.
 */
public final class SpanMarginAscComparator<T extends ChargeBreakdown> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(a.brokerage, b.brokerage);
    }
}
