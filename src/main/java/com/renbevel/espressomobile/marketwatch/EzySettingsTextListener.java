/*
 * When a symbol is picked, clears the stored expiry before passing the text to selectSymbol, so no
 * expiry carries over from the previous symbol.
 */
package com.renbevel.espressomobile.marketwatch;

public final class EzySettingsTextListener implements EzyWatchlistSettings.ItemSelectListener {
    public final EzyWatchlistSettings settings;
    public EzySettingsTextListener(EzyWatchlistSettings ezyWatchlistSettings) {
        settings = ezyWatchlistSettings;
    }

    @Override
    public final void onItemSelected(int position, String item) {
        settings.expiry = "";
        settings.selectSymbol(item);
    }
}
