package app.ui;

import app.feed.FeedState;

import java.util.Comparator;

/**
 * Descending version of ValueComparator. The second item's value is compared against the first's.
 */
public final class ValueReverseComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Float precision applies, and a null price or volume throws.
        return Float.valueOf(((FeedState) second).session.feedItem.lastPrice.floatValue() * ((FeedState) second).session.feedItem.volume.longValue()).compareTo(Float.valueOf(((FeedState) first).session.feedItem.lastPrice.floatValue() * ((FeedState) first).session.feedItem.volume.longValue()));
    }
}
