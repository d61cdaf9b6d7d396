/*
 * Delivers a length-prefixed message from a success reply through onDataLoaded. A no-record status
 * is reported on the same callback as the fixed text "No record available", so the listener cannot
 * tell the two apart by method. Any other status goes to onError with "Error!".
 */
package app.ipo;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.dialog.ErrorCode;

import app.io.ByteReader;

public final class MessageResponseHandler implements SkRequestSender.ResponseListener {
    private final IpoDataRepository.IpoResultListener callback;

    public MessageResponseHandler(IpoDataRepository.IpoResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (callback != null)
                callback.onDataLoaded("No record available");
        } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            ByteReader reader = new ByteReader(data);
            reader.readInt();
            // The short gives the length for readString, after an unused leading int.
            int strLen = reader.readShort();
            String message = reader.readString(strLen);
            if (callback != null) callback.onDataLoaded(message);
        } else onError("Error!");
    }

    @Override
    public void onError(String s) {
        // Like onData, this path dismisses progress.
        AppUtils.getInstance().dismissProgress();
        if (callback != null) callback.onError(s);
    }
}
