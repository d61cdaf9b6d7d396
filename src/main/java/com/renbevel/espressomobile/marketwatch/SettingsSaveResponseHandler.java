/*
 * Turns the reply to a settings save into one string for a SettingsCallback. A success code with a
 * status of at least 1 gives "1". No-record, any other failure code or a lower status gives the
 * unknown-error description, and transport errors pass their message through.
 */
package com.renbevel.espressomobile.marketwatch;

import app.core.SkRequestSender;
import app.dialog.ErrorCode;

import app.io.ByteReader;

public final class SettingsSaveResponseHandler implements SkRequestSender.ResponseListener {
    public final MarketWatchApi.SettingsCallback callback;

    public SettingsSaveResponseHandler(MarketWatchApi.SettingsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onData(int responseCode, byte[] data) {
        if (responseCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (callback != null)
                callback.onResult(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
        } else if (responseCode != ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            if (callback != null)
                callback.onResult(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
        } else {
            ByteReader reader = new ByteReader(data);
            // Two leading ints are skipped before the status; for example a status of 2 still
            // yields "1", while 0 or -1 yields the error text.
            reader.readInt();
            reader.readInt();
            short status = reader.readShort();
            // A status below 1 reports an error description to the callback.
            if (status >= 1) {
                if (callback != null)
                    callback.onResult("1");
            } else if (callback != null) {
                callback.onResult(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (callback != null)
            callback.onResult(errorMessage);
    }
}
