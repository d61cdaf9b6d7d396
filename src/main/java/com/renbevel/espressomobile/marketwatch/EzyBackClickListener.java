/*
 * Sends any click on its view to the settings screen's onBackPressed, so the view acts as a back
 * button.
 */
package com.renbevel.espressomobile.marketwatch;

import android.view.View;

public final class EzyBackClickListener implements View.OnClickListener {
	public final EzyWatchlistSettings settings;
	public EzyBackClickListener(EzyWatchlistSettings ezyWatchlistSettings) {
		settings = ezyWatchlistSettings;
	}

	@Override
	public void onClick(View view) {
		settings.onBackPressed();
	}
}
