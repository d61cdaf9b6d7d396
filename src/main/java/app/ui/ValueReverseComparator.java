package app.ui;

import app.feed.FeedState;

import java.util.Comparator;

/**
 * Descending version of ValueComparator. obj2's value is compared against obj's.
 */
public final class ValueReverseComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Float precision applies, and a null price or volume throws.
        return Float.valueOf(((FeedState) obj2).session.feedItem.lastPrice.floatValue() * ((FeedState) obj2).session.feedItem.volume.longValue()).compareTo(Float.valueOf(((FeedState) obj).session.feedItem.lastPrice.floatValue() * ((FeedState) obj).session.feedItem.volume.longValue()));
    }
}
