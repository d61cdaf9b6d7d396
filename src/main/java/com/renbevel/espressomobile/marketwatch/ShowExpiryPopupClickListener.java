/*
 * Opens the expiry popup and then sets its selection to the stored expiry index, so the list
 * reopens on the current choice.
 */
package com.renbevel.espressomobile.marketwatch;

import android.view.View;

public final class ShowExpiryPopupClickListener implements View.OnClickListener {
	public final EzyWatchlistSettings settings;
	public ShowExpiryPopupClickListener(EzyWatchlistSettings ezyWatchlistSettings) {
		settings = ezyWatchlistSettings;
	}

	@Override
	public void onClick(View view) {
		settings.expiryPopup.show();
		settings.expiryPopup.setSelection(settings.selectedExpiryIndex);
	}
}
