package app.ui;

import app.feed.FeedState;

import java.util.Comparator;

/**
 * Sorts FeedState items by session change (last minus close), largest first, because the second item is
 * compared against the first.
 */
public final class ChangeComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Both prices are parsed from strings. A non-numeric or null value throws out of compare.
        return Float.valueOf(Float.parseFloat(((FeedState) second).feed.extremeValue) - Float.parseFloat(((FeedState) second).feed.lastPrice)).compareTo(Float.valueOf(Float.parseFloat(((FeedState) first).feed.extremeValue) - Float.parseFloat(((FeedState) first).feed.lastPrice)));
    }
}
