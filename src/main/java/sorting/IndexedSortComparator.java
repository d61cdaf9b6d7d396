package sorting;

import java.util.Comparator;

import app.core.AppUtils;
import app.feed.FeedState;

/**
 * Ascending partner of app.ui.SortingComparator for market movers rows: kind 1 sorts by the
 * all-time value, 2 by the extreme value, 3 by the average volume, 4 by the extreme date and 5 by
 * the change, smaller values first.
 */
public final class IndexedSortComparator implements Comparator<Object> {
    public final int kind;

    public IndexedSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        FeedState a = (FeedState) first;
        FeedState b = (FeedState) second;
        switch (kind) {
            case 1:
                return Float.compare(Float.parseFloat(a.feed.allTimeValue), Float.parseFloat(b.feed.allTimeValue));
            case 2:
                return Float.compare(Float.parseFloat(a.feed.extremeValue), Float.parseFloat(b.feed.extremeValue));
            case 3:
                return Float.compare(Float.parseFloat(a.feed.averageVolume), Float.parseFloat(b.feed.averageVolume));
            case 4:
                return Long.compare(AppUtils.getInstance().parseIstToSeconds(a.feed.extremeDate, "yyyyMMdd"),
                        AppUtils.getInstance().parseIstToSeconds(b.feed.extremeDate, "yyyyMMdd"));
            default:
                return Float.compare(Float.parseFloat(a.feed.change), Float.parseFloat(b.feed.change));
        }
    }
}
