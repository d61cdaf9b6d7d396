/*
 * Orders ScripItems by trading symbol descending by swapping compareTo operands. It is used for
 * the NC exchange's name sort.
 */
package app.market.screen;

import app.resources2.ScripItem;

import java.util.Comparator;

public final class NcNameDescComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        final ScripItem first = (ScripItem) lhs, second = (ScripItem) rhs;
        return second.scrip.getTradingSymbol().compareTo(first.scrip.getTradingSymbol());
    }
}
