/*
 * On click, opens EzyWatchlistSettings from the fragment with startActivityForResult and request
 * code 787, so the result comes back to the fragment's onActivityResult.
 */
package app.marketwatch2;

import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.marketwatch.EzyWatchlistSettings;

public final class WatchlistSettingsClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public WatchlistSettingsClickListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        MarketWatchFragment f = this.fragment;
        f.startActivityForResult(new Intent(f.getActivity(), EzyWatchlistSettings.class), 787);
    }
}
