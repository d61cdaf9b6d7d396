/*
 * Stores the picked position as the selected strike index. The item text is ignored, and nothing
 * is reloaded or redrawn here.
 */
package com.renbevel.espressomobile.marketwatch;

public final class SelectedIndexListener implements EzyWatchlistSettings.ItemSelectListener {
	public final EzyWatchlistSettings settings;
	public SelectedIndexListener(EzyWatchlistSettings ezyWatchlistSettings) {
		settings = ezyWatchlistSettings;
	}

	@Override
    public final void onItemSelected(int position, String item) {
		settings.selectedStrikeIndex = position;
    }
}
