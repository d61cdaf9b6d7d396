/*
 * Forwards a server reply to an OfsConfirmationSheet through the IpoResultListener callbacks. A
 * no-record code becomes an empty list of type 1, success becomes a decoded string passed to
 * onDataLoaded, and any other code goes to onError. Progress is dismissed when data arrives.
 */
package app.ipo;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import ipo.ofs.OfsConfirmationSheet;
import app.io.ByteReader;

import java.util.ArrayList;

public final class ResultForwarder implements SkRequestSender.ResponseListener {

    /**
     * Holds the sheet passed to the constructor, typed as an IpoResultListener.
     */
    public final IpoDataRepository.IpoResultListener listener;

    public ResultForwarder(OfsConfirmationSheet sheet) {
        this.listener = sheet;
    }

    @Override
    public final void onData(int errorCode, byte[] payload) {
        AppUtils.getInstance().dismissProgress();
        if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (this.listener != null) {
                this.listener.onListLoaded(1, new ArrayList<>());
            }
        } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            // The payload starts with an int and a short that are read and ignored, followed by
            // the string delivered to the sheet.
            ByteReader reader = new ByteReader(payload);
            reader.readInt();
            reader.readShort();
            String data = reader.readString();
            if (this.listener != null) {
                this.listener.onDataLoaded(data);
            }
        } else {
            // Unknown codes reach the sheet as the error text "Error!".
            this.onError("Error!");
        }
    }

    @Override
    public final void onError(String errString) {
        if (this.listener != null) {
            this.listener.onError(errString);
            AppUtils.getInstance().dismissProgress();
        }
    }
}
