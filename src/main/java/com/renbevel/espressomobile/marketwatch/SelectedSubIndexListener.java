/*
 * Stores the picked position as the selected strike-difference index, ignoring the item text; no
 * popup or view is updated.
 */
package com.renbevel.espressomobile.marketwatch;

public final class SelectedSubIndexListener implements EzyWatchlistSettings.ItemSelectListener {
	public final EzyWatchlistSettings settings;
	public SelectedSubIndexListener(EzyWatchlistSettings ezyWatchlistSettings) {
		settings = ezyWatchlistSettings;
	}

	@Override
    public final void onItemSelected(int position, String item) {
		settings.selectedStrikeDiffIndex = position;
    }
}
