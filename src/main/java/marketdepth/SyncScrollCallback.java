/*
 * Listener for DetailQuoteStocksFragment's header scroller. Each move records the reporting view
 * and stops polling. When the previous reporter was the header, the move is also posted on
 * EventBus as a stocks ScrollTab. onScrollStopped resumes the feed.
 */
package marketdepth;

import app.core.ScrollTab;
import com.renbevel.genericmodule.customViews.SyncHorizontalScrollView;
import org.greenrobot.eventbus.EventBus;

public final class SyncScrollCallback implements SyncHorizontalScrollView.ScrollListener
{
    public final DetailQuoteStocksFragment fragment;

    public SyncScrollCallback(DetailQuoteStocksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollPositionChanged(SyncHorizontalScrollView view, int horizontalPos, int verticalPos)
    {
        if (fragment.scrollView == null)
            fragment.scrollView = view;

        // Unlike HorizontalScrollCallback, this never scrolls the header itself. When the previous
        // reporter was another view, nothing is posted.
        if(fragment.scrollView == fragment.binding.horizontalScroll) {
            EventBus.getDefault().post(new ScrollTab(view, horizontalPos, verticalPos, "stocks"));
        }

        fragment.scrollView = view;

        fragment.stopFeedTask();
    }

    @Override
    public final void onScrollStopped() {
        fragment.resumeFeed();
    }
}
