/*
 * Orders FeedList entries by their feed item's score for the adapter's current period, highest
 * first, since the arguments to Float.compare are swapped; the period is read at each comparison,
 * so it follows later changes.
 */
package app.marketwatch;

import com.renbevel.genericmodule.feedInfo.FeedList;

import java.util.Comparator;

public final class FeedScoreComparator implements Comparator {
    public final HeatMapAdapter adapter;

    @Override
    public final int compare(Object o1, Object o2) {
        FeedList feedData1 = (FeedList) o1;
        FeedList feedData2 = (FeedList) o2;
        float score1 = feedData1.feedItem.getScore(adapter.period);
        float score2 = feedData2.feedItem.getScore(adapter.period);
        return Float.compare(score2,score1);
    }

    public FeedScoreComparator(HeatMapAdapter adapter) {
        this.adapter = adapter;
    }
}
