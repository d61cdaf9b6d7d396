/*
 * Delivers a success reply's message, or "No record available" for a no-record status, through
 * onDataLoaded. Any other status goes to onError as "Error!".
 */
package app.ipo;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.dialog.ErrorCode;

import app.io.ByteReader;

public final class SimpleMessageResponseHandler implements SkRequestSender.ResponseListener {

    private final IpoDataRepository.IpoResultListener callback;

    public SimpleMessageResponseHandler(IpoDataRepository.IpoResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (callback != null)
                callback.onDataLoaded("No record available");
        } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            ByteReader buffer = new ByteReader(data);
            // A leading int and a short are skipped before the message string.
            buffer.readInt();
            buffer.readShort();
            String message = buffer.readString();
            callback.onDataLoaded(message);
        } else onError("Error!");
    }

    @Override
    public void onError(String s) {
        // Progress is not dismissed here; on the onData path it has already been dismissed before
        // this call.
        if (callback != null) callback.onError(s);
    }
}
