/*
 * Turns a server reply into listener calls. A no-record status yields an empty list through
 * onListLoaded, a success status yields the decoded message text through onDataLoaded, and any
 * other status goes to onError. Progress is dismissed first in onData.
 */
package app.ipo;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.dialog.ErrorCode;

import app.io.ByteReader;

import java.util.ArrayList;

public final class EmptyListResponseHandler implements SkRequestSender.ResponseListener {

    private final IpoDataRepository.IpoResultListener callback;

    public EmptyListResponseHandler(IpoDataRepository.IpoResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (callback != null)
                callback.onListLoaded(1, new ArrayList<>());
        } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            ByteReader reader = new ByteReader(data);
            // Skips a leading int and a short header before the message string; their values are
            // not used.
            reader.readInt();
            reader.readShort();
            String message = reader.readString();
            if (callback != null) callback.onDataLoaded(message);
        } else onError("Error");
    }

    @Override
    public void onError(String message) {
        if (callback != null) {
            callback.onError(message);
            AppUtils.getInstance().dismissProgress();
        }
    }
}
