/*
 * Delivers a success reply's message, or "No record available" for a no-record status, through
 * onDataLoaded. Statuses other than those two produce no callback at all, though progress is still
 * dismissed. The constructor takes a CurrentIpoFragment, which must implement IpoResultListener to
 * be stored here.
 */
package app.ipo;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.dialog.ErrorCode;

import app.io.ByteReader;

import ipo.ui.CurrentIpoFragment;

public final class QuietMessageResponseHandler implements SkRequestSender.ResponseListener {

    private final IpoDataRepository.IpoResultListener callback;

    public QuietMessageResponseHandler(CurrentIpoFragment callback) {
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
            // The short read here is discarded, and readString is called without a length, unlike
            // MessageResponseHandler.
            reader.readShort();
            String message = reader.readString();
            if (callback != null)
                callback.onDataLoaded(message);
        }
    }

    @Override
    public void onError(String error) {
        // errors are reported as a plain message
        AppUtils.getInstance().dismissProgress();
        if (callback != null)
            callback.onDataLoaded(error);
    }
}
