/*
 * Stores the review configuration returned by the rating-info request in AppUtils.exchange. When
 * there is none it stores an empty string, which makes maybeShowReview do nothing.
 */
package app.review;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.dialog.ErrorCode;

import app.io.ByteReader;

public final class AppRatingInfoCallback implements SkRequestSender.ResponseListener {
    @Override
    public final void onError(String message) {
    }

    @Override
    public final void onData(int code, byte[] data) {
        if (data != null && data.length != 0 && code != ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue() && code != ErrorCode.ERR_CODE_ERROR_WITH_SERVER.getValue() && code == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            ByteReader byteReader = new ByteReader(data);
            // The first int is skipped, and the second gives the byte length of the string that
            // follows.
            byteReader.readInt();
            AppUtils.getInstance().exchange = byteReader.readFixedString(byteReader.readInt());
        } else {
            AppUtils.getInstance().exchange = "";
        }
    }
}
