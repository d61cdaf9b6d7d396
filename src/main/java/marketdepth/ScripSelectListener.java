package marketdepth;

import feed.FeedItem;

/**
 * Callback receiving a selected feed item.
 */
public interface ScripSelectListener {

    /**
     * Receives the feed item the user picked.
     */
    void onFeedItemSelected(FeedItem item);
}
