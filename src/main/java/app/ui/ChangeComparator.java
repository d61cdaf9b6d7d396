package app.ui;

import app.feed.FeedState;

import java.util.Comparator;

/**
 * Sorts FeedState items by session change (last minus close), largest first, because obj2 is
 * compared against obj.
 */
public final class ChangeComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both prices are parsed from strings. A non-numeric or null value throws out of compare.
        return Float.valueOf(Float.parseFloat(((FeedState) obj2).feed.extremeValue) - Float.parseFloat(((FeedState) obj2).feed.lastPrice)).compareTo(Float.valueOf(Float.parseFloat(((FeedState) obj).feed.extremeValue) - Float.parseFloat(((FeedState) obj).feed.lastPrice)));
    }
}
