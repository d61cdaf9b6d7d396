/*
 * A swipe touch listener built on the given activity. It only stores the fragment and overrides
 * nothing from SwipeTouchListener.
 */
package app.marketwatch2;

import androidx.fragment.app.FragmentActivity;

import app.core.SwipeTouchListener;

public final class MarketWatchTouchListener extends SwipeTouchListener {
    public final MarketWatchFragment fragment;

    public MarketWatchTouchListener(MarketWatchFragment f, FragmentActivity activity) {
        super(activity);
        this.fragment = f;
    }
}
