/*
 * Sorts FeedState items by feed.gapValue parsed as a float, smallest first; an unparseable value
 * makes Float.parseFloat throw.
 */
package app.ui;

import app.feed.FeedState;

import java.util.Comparator;

public final class PriceComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return Float.valueOf(Float.parseFloat(((FeedState) first).feed.gapValue)).compareTo(Float.valueOf(Float.parseFloat(((FeedState) second).feed.gapValue)));
    }
}
