/*
 * Opens the symbol popup on click; unlike the expiry and strike listeners, it restores no
 * selection.
 */
package com.renbevel.espressomobile.marketwatch;

import android.view.View;

public final class ShowSymbolPopupClickListener implements View.OnClickListener {
	public final EzyWatchlistSettings settings;
	public ShowSymbolPopupClickListener(EzyWatchlistSettings ezyWatchlistSettings) {
		settings = ezyWatchlistSettings;
	}

	@Override
	public void onClick(View view) {
		settings.symbolPopup.show();
	}
}
