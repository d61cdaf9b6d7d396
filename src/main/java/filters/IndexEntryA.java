package filters;

import feed.FeedItem;

import kotlin.jvm.functions.Function1;

/**
 * Matches the feed item of the index with token 20000, so WatchlistDataCallback can drop it from a
 * feed response when the watchlist does not hold that index.
 */
public final class IndexEntryA implements Function1<FeedItem, Boolean> {
    public static final IndexEntryA ENTRY = new IndexEntryA();

    @Override
    public Boolean invoke(FeedItem item) {
        return item.getToken() == 20000;
    }
}
