/*
 * Behaves the same as AnchorMenuClickListener: each click goes to selectTabFromView with the
 * fragment and the clicked view.
 */
package app.marketwatch2;

import android.view.View;

public final class AnchorMenuClickListenerSecond implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public AnchorMenuClickListenerSecond(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        MarketWatchFragment f = this.fragment;
        f.selectTabFromView(f, v);
    }
}
