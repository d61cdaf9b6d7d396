/*
 * Resets per-user local state and is passed to updateRmsProfile by LoginSubmitter. Market watch
 * preferences return to defaults: no last watchlist, NIFTY pinned, indices shown, and no saved
 * columns or edit list. The footerItems and recentSearchData stores are cleared, and the
 * ClientProfile singleton reference is set to null.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import account.ClientProfile;

import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;

public final class SessionClearer {
    public final LoginSubmitter outer;

    public SessionClearer(LoginSubmitter outer) {
        this.outer = outer;
    }

    public void clearSession() {
        MarketWatchPreference preference = MarketWatchPreference.getInstance(outer.activity);
        preference.setLastVisitedWatchlist("");
        SharedPreferences.Editor editor = preference.preferences.edit();
        editor.remove("MarketwatchColumns");
        // commit writes synchronously, so the column removal is stored before the setters below
        // run.
        editor.commit();
        preference.setPinnedWatchlist("NIFTY");
        preference.setIndicesVisible(true);

        SharedPreferences.Editor watchlistEditor = preference.preferences.edit();
        watchlistEditor.putString("editWatchlist", "");
        watchlistEditor.apply();
        outer.activity.getSharedPreferences("footerItems", Context.MODE_PRIVATE).edit().clear().apply();
        Context context = outer.activity;
        if (context == null) {
            context = Myapplication.appInstance;
        }
        context.getSharedPreferences("recentSearchData", Context.MODE_PRIVATE).edit().clear().apply();
        ClientProfile.instance = null;
    }
}
