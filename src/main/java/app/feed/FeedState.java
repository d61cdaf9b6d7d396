package app.feed;

import com.renbevel.genericmodule.feedInfo.FeedList;

/**
 * One market movers row: the figures the server sent (feed) and the scrip with its live feed data
 * (session).
 */
public final class FeedState {
    public FeedRow feed;
    public FeedList session;
}
