/*
 * Plain holder that groups one ScripHolding with a FeedItem and a CashScripInfo.
 */
package app.portfolio;

import feed.FeedItem;

import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;

public final class PortfolioHolder {
    public ScripHolding holding;
    public FeedItem client;
    public CashScripInfo scripInfo;
}
