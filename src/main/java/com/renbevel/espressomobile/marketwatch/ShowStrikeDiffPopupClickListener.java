/*
 * Opens the strike-difference popup only when the symbol is NIFTY or FINNIFTY, ignoring case. For
 * any other symbol it shows nothing and resets the selected strike-difference index to 0.
 */
package com.renbevel.espressomobile.marketwatch;

import android.view.View;

public final class ShowStrikeDiffPopupClickListener implements View.OnClickListener {
	public final EzyWatchlistSettings settings;
	public ShowStrikeDiffPopupClickListener(EzyWatchlistSettings ezyWatchlistSettings) {
		settings = ezyWatchlistSettings;
	}

	@Override
	public void onClick(View view) {
		if (settings.symbol.equalsIgnoreCase("NIFTY") || settings.symbol.equalsIgnoreCase("FINNIFTY")) {
			settings.strikeDiffPopup.show();
		} else {
			settings.selectedStrikeDiffIndex = 0;
		}
	}
}
