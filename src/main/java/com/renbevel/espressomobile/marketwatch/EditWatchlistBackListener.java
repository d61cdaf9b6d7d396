/*
 * Sends any click on its view to the edit-watchlist activity's onBackPressed, so the view acts as
 * a back button.
 */
package com.renbevel.espressomobile.marketwatch;

import android.view.View;

public final class EditWatchlistBackListener implements View.OnClickListener {
	public final EditWatchlistActivity activity;

	public EditWatchlistBackListener(EditWatchlistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
