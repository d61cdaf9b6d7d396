package filters;

import feed.FeedItem;

import kotlin.jvm.functions.Function1;

/**
 * Matches the feed item of the index with token 999901, so WatchlistDataCallback can drop it from a
 * feed response when the watchlist does not hold that index.
 */
public final class IndexEntryB implements Function1<FeedItem, Boolean> {
    public static final IndexEntryB ENTRY = new IndexEntryB();

    @Override
    public Boolean invoke(FeedItem item) {
        return item.getToken() == 999901;
    }
}
