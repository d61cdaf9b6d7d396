/*
 * Handles a click on one row of the edit-watchlist list. It records the row position in the
 * activity's pendingDeletions and appends an entry for the scrip to the activity's shared
 * deletePositions buffer. It then removes the scrip from the activity's list and refreshes the
 * adapter.
 */
package com.renbevel.espressomobile.marketwatch;

import android.view.View;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

public final class AddScripClickListener implements View.OnClickListener {
    public final EditWatchlistActivity.ScripAdapter outerListener;
    public final int position;
    public final IScrip scrip;

    public AddScripClickListener(EditWatchlistActivity.ScripAdapter adapter, int position, IScrip scrip) {
        this.outerListener = adapter;
        this.position = position;
        this.scrip = scrip;
    }

    @Override
    public void onClick(View view) {
        String suffix = "00";
        this.outerListener.activity.pendingDeletions.add(String.valueOf(this.position));
        // Exchange values whose last decimal digit is 3 get the longer suffix, e.g. 13 % 10 == 3.
        if ((this.scrip.getExchange().getValue() % 10) == 3) {
            suffix = "0000";
        }
        final StringBuilder sb = this.outerListener.activity.deletePositions;
        sb.append(this.scrip.getExchange().getValue());
        // Each entry is the exchange value, lot size, "@", the suffix and a comma, so entries run
        // together as a comma-terminated list. E.g. exchange 13 and lot 50 give "1350@0000,".
        sb.append(String.valueOf(this.scrip.getLotSize())).append("@").append(suffix).append(",");
        this.outerListener.activity.scrips.remove(this.position);
        this.outerListener.activity.adapter.notifyDataSetChanged();
    }
}
