/*
 * Orders ScripItems by trading symbol ascending with String.compareTo. The presenter applies it
 * for the NC exchange's name sort.
 */
package app.market.screen;

import app.resources2.ScripItem;

import java.util.Comparator;

public final class NcNameAscComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        final ScripItem first = (ScripItem) lhs, second = (ScripItem) rhs;
        return first.scrip.getTradingSymbol().compareTo(second.scrip.getTradingSymbol());
    }
}
