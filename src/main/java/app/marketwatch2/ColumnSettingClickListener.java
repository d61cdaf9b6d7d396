/*
 * Opens the fragment's column chooser on click, handing the fragment itself to openColumnChooser.
 */
package app.marketwatch2;

import android.view.View;

public final class ColumnSettingClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public ColumnSettingClickListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        MarketWatchFragment f = this.fragment;
        f.openColumnChooser(f);
    }
}
