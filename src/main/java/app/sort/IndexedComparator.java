package app.sort;

import java.util.Comparator;

import app.model.TradeRecord;

/**
 * Report list comparator chosen by key; key 7 orders corporate-action records (TradeRecord) by
 * date, newest first.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int sortKey;

    public IndexedComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((TradeRecord) second).timestamp, ((TradeRecord) first).timestamp);
    }
}
