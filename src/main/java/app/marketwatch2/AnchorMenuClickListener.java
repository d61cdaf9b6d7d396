/*
 * Forwards each click to the fragment's selectTabFromView, passing the fragment itself together
 * with the clicked view.
 */
package app.marketwatch2;

import android.view.View;

public final class AnchorMenuClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public AnchorMenuClickListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        MarketWatchFragment f = this.fragment;
        f.selectTabFromView(f, v);
    }
}
