package com.renbevel.genericmodule.feedInfo;

import com.renbevel.genericmodule.dravabex.models.IScrip;

import feed.FeedItem;

/**
 * One row of a live list: the scrip from the scrip master and the feed data last received for it.
 */
public class FeedList {
    public IScrip scrip;
    public FeedItem feedItem;
}
