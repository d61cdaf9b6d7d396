package app.feed;

import com.renbevel.genericmodule.feedInfo.FeedList;

/**
 * Holds the current feed list together with its feed session.
 */
public final class FeedState {
    public FeedList feed;
    public FeedSession session;
}
