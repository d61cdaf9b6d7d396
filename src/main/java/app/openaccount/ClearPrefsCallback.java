/*
 * Serves as the response listener that submitDropLead in OpenAccountFragment sets. On error and on
 * success alike, it saves an empty string as drop-lead data, which discards the copy that onPause
 * stored.
 */
package app.openaccount;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

public final class ClearPrefsCallback implements ResponseParser.ResponseListener {
    public final OpenAccountFragment fragment;

    public ClearPrefsCallback(OpenAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String message) {
        CommonSharedPrefs.getInstance(this.fragment.activity).saveDropLeadData("");
    }

    @Override
    public final void onSuccess(String value) {
        CommonSharedPrefs.getInstance(this.fragment.activity).saveDropLeadData("");
    }
}
