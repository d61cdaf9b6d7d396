/*
 * Listener handed to StocksAdapter that keeps DetailQuoteStocksFragment's scrollers in step and
 * pauses the feed during horizontal moves. Each move is posted on EventBus as a stocks ScrollTab,
 * stored as the adapter's scrollPosition, and stops polling. onScrollStopped resumes the feed.
 */
package marketdepth;

import android.widget.HorizontalScrollView;

import app.core.ScrollTab;
import com.renbevel.genericmodule.customViews.MyHorizontalScrollView;
import org.greenrobot.eventbus.EventBus;

public final class HorizontalScrollCallback implements MyHorizontalScrollView.ScrollListener
{
    public final DetailQuoteStocksFragment fragment;

    public HorizontalScrollCallback(DetailQuoteStocksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollPositionChanged(HorizontalScrollView view, int horizontalPos, int verticalPos)
    {
        if (fragment.scrollView == null)
            fragment.scrollView = view;

        // scrollView is read before it is overwritten, so the check is against the previous
        // reporter, or the current one on the first event. The header is scrolled to match only
        // when that reporter was not the header.
        if(fragment.scrollView == fragment.binding.horizontalScroll) {
            EventBus.getDefault().post(new ScrollTab(view, horizontalPos, verticalPos, "stocks"));
        } else {
            EventBus.getDefault().post(new ScrollTab(view, horizontalPos, verticalPos, "stocks"));
            fragment.binding.horizontalScroll.scrollTo(horizontalPos, verticalPos);
        }
        fragment.adapter.scrollPosition = horizontalPos;

        fragment.scrollView = view;

        fragment.stopFeedTask();
    }

    @Override
    public final void onScrollStopped() {
        fragment.resumeFeed();
    }
}
