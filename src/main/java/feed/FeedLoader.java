package feed;

import android.content.Context;

import app.core.SkRequestSender;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Fetches quotes from the feed: a GET of a getFeed URL (bit value, its length, the scrip keys),
 * or a POST of the request prepareSnapshot builds for the leap feed.
 */
public class FeedLoader {

    public final Context context;
    /** The leap-feed request from prepareSnapshot. */
    public LinkedHashMap<String, Object> requestBody;
    /** The bit string requestBody asks for, so FeedCallback can read the records back. */
    public String requestBits = "";

    public FeedLoader(Context context) {
        this.context = context;
    }

    public interface FeedLoaderCallback {
        void onFeedFailed();

        void onFeedLoaded(ArrayList<FeedItem> items);

        /** A list with a message: sorted scrip keys with the watchlist they belong to, or an error. */
        void onFeedMessage(ArrayList<FeedItem> items, String message);
    }

    public final void load(String url, FeedLoaderCallback callback) {
        new SkRequestSender(context, url, new FeedListenerAdapter(callback)).sendGetRequest();
    }

    public final void fetch(String url, FeedLoaderCallback callback) {
        load(url, callback);
    }

    public final void loadFeed(String url, FeedLoaderCallback callback) {
        load(url, callback);
    }

    public final void fetchFeed(String url, FeedLoaderCallback callback) {
        load(url, callback);
    }

    /**
     * Builds the leap-feed request: the bit value, how many bits it has and the comma-separated
     * scrip keys.
     */
    public final void prepareSnapshot(String scripKeys, int digits, long feedBits) {
        requestBits = Long.toBinaryString(feedBits);
        requestBody = new LinkedHashMap<>();
        requestBody.put("longreq", feedBits);
        requestBody.put("digits", digits);
        requestBody.put("data", scripKeys);
    }

    public final void prepareLeapRequest(String scripKeys, int digits, long feedBits) {
        prepareSnapshot(scripKeys, digits, feedBits);
    }
}
