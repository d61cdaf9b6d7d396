/*
 * Sends a tap on the add-scrip control either to a refusal toast or to the scrip search, depending
 * on the watchlist the owning fragment currently shows.
 */
package app.marketwatch2;

import android.view.View;
import android.widget.Toast;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;

/**
 * Blocks adding scrips to "MOST VIEWED" and to system or Ezy lists; any other list opens the
 * search.
 */
public final class AddScripClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public AddScripClickListener(MarketWatchFragment marketWatchFragment) {
        this.fragment = marketWatchFragment;}

    @Override
    public void onClick(View view) {
        // The "MOST VIEWED" check runs first, so that list gets its own message even if it also
        // counts as a system or Ezy list. The lookup needs currentIndex to be a valid position in
        // watchlists.
        if (fragment.watchlists.get(fragment.currentIndex).getLabel().equals("MOST VIEWED")) {
            AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT
                    , this.fragment.getResources().getString(R.string.most_viewed_add_scrip));
        } else if (fragment.isSystemWatchlist() || fragment.isEzyWatchlist()) {
            AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT
                    , this.fragment.getResources().getString(R.string.predefine_add_scrip));
        } else {
            MarketWatchFragment.openScripSearch(fragment);}
    }
}
