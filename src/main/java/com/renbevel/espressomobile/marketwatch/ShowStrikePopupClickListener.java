/*
 * Opens the strike popup and then sets its selection to the stored strike index, so the list
 * reopens on the current strike.
 */
package com.renbevel.espressomobile.marketwatch;

import android.view.View;

public final class ShowStrikePopupClickListener implements View.OnClickListener {

	public final EzyWatchlistSettings settings;
	public ShowStrikePopupClickListener(EzyWatchlistSettings ezyWatchlistSettings) {
		settings = ezyWatchlistSettings;
	}

	@Override
	public void onClick(View view) {
		settings.strikePopup.show();
		settings.strikePopup.setSelection(settings.selectedStrikeIndex);
	}
}
