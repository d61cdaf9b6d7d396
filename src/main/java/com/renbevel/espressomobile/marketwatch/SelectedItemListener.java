/*
 * Syncs the strike selection with a given strike value. It uses the first case-insensitive match
 * in settings.strikes, or index 0 when the value is null, then marks that position in the strike
 * adapter and shows its text.
 */
package com.renbevel.espressomobile.marketwatch;

import app.watchlist.WatchlistManager;

public final class SelectedItemListener implements WatchlistManager.SymbolCallback {

				public final EzyWatchlistSettings settings;
				public SelectedItemListener(EzyWatchlistSettings ezyWatchlistSettings) {
					settings = ezyWatchlistSettings;
				}

				@Override
                public final void onSymbolSelected(String strike) {
					// A non-null value with no match leaves the previous index in place.
					if (strike != null) {
						for (int i = 0; i < settings.strikes.size(); i++) {
							if (strike.equalsIgnoreCase((String) settings.strikes.get(i))) {
								settings.selectedStrikeIndex = i;
								break;
							}
						}
					} else {
						settings.selectedStrikeIndex = 0;
					}
					settings.strikeAdapter.setSelectedPosition(settings.selectedStrikeIndex);
					settings.binding.tvStrikePrice.setText((String) settings.strikes.get(settings.selectedStrikeIndex));
                }
            }
