/*
 * Delivers a message string from a success reply, or "No record available" for a no-record status,
 * through onDataLoaded, and sends other statuses to onError. It is built from a
 * BondConfirmDialogFragment, which must implement IpoResultListener.
 */
package app.ipo;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.dialog.ErrorCode;

import ui.offer.BondConfirmDialogFragment;

import app.io.ByteReader;

public final class StringResponseHandler implements SkRequestSender.ResponseListener {

    private final IpoDataRepository.IpoResultListener callback;

    public StringResponseHandler(BondConfirmDialogFragment callback) {
        this.callback = callback;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (callback != null) callback.onDataLoaded("No record available");
        } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            ByteReader reader = new ByteReader(data);
            reader.readInt();
            // This layout has two leading ints before the short length, one more than
            // MessageResponseHandler reads.
            reader.readInt();
            int strLen = reader.readShort();
            String message = reader.readString(strLen);
            if (callback != null) callback.onDataLoaded(message);
        } else {
            onError("Error!");
        }
    }

    @Override
    public void onError(String error) {
        if (callback != null) {
            callback.onError(error);
            // Progress is dismissed only when a listener exists, and only after that listener has
            // been told.
            AppUtils.getInstance().dismissProgress();
        }
    }
}
