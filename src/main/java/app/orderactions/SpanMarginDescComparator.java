package app.orderactions;

import app.model.ChargeBreakdown;

import java.util.Comparator;

/**
 * Orders the rows of the intraday utilised margin sheet by span margin (brokerage), largest first.
 */
public final class SpanMarginDescComparator<T extends ChargeBreakdown> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(b.brokerage, a.brokerage);
    }
}
