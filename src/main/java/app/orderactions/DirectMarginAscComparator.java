package app.orderactions;

import app.model.ChargeBreakdown;

import java.util.Comparator;

/**
 * Orders the rows of the intraday utilised margin sheet by direct margin (stampDuty), smallest first.
 */
public final class DirectMarginAscComparator<T extends ChargeBreakdown> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(a.stampDuty, b.stampDuty);
    }
}
