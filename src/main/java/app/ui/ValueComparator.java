/*
 * Sorts FeedState items by traded value, lastPrice times volume computed as a float, smallest
 * first; price 2.5 with volume 400 gives 1000. A null lastPrice or volume makes compare throw
 * NullPointerException.
 */
package app.ui;

import app.feed.FeedState;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Float firstPrice = ((FeedState) first).session.feedItem.lastPrice;
        FeedState feedState = (FeedState) second;
        return Float.valueOf(firstPrice.floatValue() * ((FeedState) first).session.feedItem.volume.longValue()).compareTo(Float.valueOf(feedState.session.feedItem.lastPrice.floatValue() * feedState.session.feedItem.volume.longValue()));
    }
}
