/*
 * Handles a pick from the expiry list. It stores the chosen index and parses the item text as a
 * dd-MMM-yyyy date into seconds through AppUtils. It then asks the settings to load strikes for
 * that expiry and the current symbol.
 */
package com.renbevel.espressomobile.marketwatch;

import app.core.AppUtils;

public final class ExpiryDateSelectedListener implements EzyWatchlistSettings.ItemSelectListener {
    public final EzyWatchlistSettings settings;
    public ExpiryDateSelectedListener(EzyWatchlistSettings ezyWatchlistSettings) {
        settings = ezyWatchlistSettings;
    }

    @Override
    public final void onItemSelected(int position, String item) {
		settings.selectedExpiryIndex = position;
		final String symbol = settings.symbol;
		AppUtils.getInstance().getClass();
		final long expiryDate = AppUtils.parseIstToSeconds(item, "dd-MMM-yyyy");
		settings.loadStrikes(expiryDate, symbol);
    }
}
