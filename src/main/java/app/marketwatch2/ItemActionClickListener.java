/*
 * Handles the edit/done button on a watchlist row, reading the button's tag as "action:index".
 */
package app.marketwatch2;

import android.view.View;

import app.binding.BaseWatchListBinding;

import java.util.Locale;

public final class ItemActionClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;
    public final BaseWatchListBinding binding;

    public ItemActionClickListener(MarketWatchFragment f, BaseWatchListBinding binding) {
        this.fragment = f;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        MarketWatchFragment f = this.fragment;
        try {
            String[] userAction = String.valueOf(v.getTag()).split(":");
            // A tag containing "edit" starts editing the row at the index after the colon. Any
            // other tag, such as "done:3", renames watchlist 3 to the trimmed, US upper-cased name
            // text.
            if (String.valueOf(v.getTag()).contains("edit")) {
                f.focusEditRow(f, Integer.parseInt(userAction[1]));
            } else {
                f.renameWatchlist(Integer.parseInt(userAction[1]), binding.nameText.getText().toString().trim().toUpperCase(Locale.US));
            }
        } catch (Exception e) {
        }
    }
}
