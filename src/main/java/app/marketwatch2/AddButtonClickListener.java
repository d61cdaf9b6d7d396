/*
 * Handles a tap on the add button of a market watch screen. A predefined system or Ezy watchlist
 * gets a short refusal toast, and any other watchlist opens the scrip search for the owning
 * fragment.
 */
package app.marketwatch2;

import android.view.View;
import android.widget.Toast;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;

public final class AddButtonClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public AddButtonClickListener(MarketWatchFragment marketWatchFragment) {
        this.fragment = marketWatchFragment;}

    @Override
    public void onClick(View view) {
        int noPosition = MarketWatchFragment.NO_POSITION;
        if (fragment.isSystemWatchlist() || fragment.isEzyWatchlist()) {
            AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT
                    , this.fragment.getResources().getString(R.string.predefine_add_scrip));
        } else {
            MarketWatchFragment.openScripSearch(fragment);}
    }
}
