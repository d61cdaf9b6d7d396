/*
 * Handles the server reply to a rename or remove watchlist request. From a success payload it
 * reads a status and a returned name, then passes them to a WatchlistActionListener along with the
 * position, action flag and name captured at request time. No-record codes, other failure codes
 * and parse exceptions each end in a short toast.
 */
package com.renbevel.espressomobile.marketwatch;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;

import app.io.ByteReader;

public final class RemoveRenameResponseHandler implements SkRequestSender.ResponseListener {
    public final Activity activity;
    public final WatchlistActionListener callback;
    public final int index;
    public final short actionFlag;
    /**
     * Holds the new name given with the request, not the previous one, since
     * removeOrRenameWatchlist passes newName here.
     */
    public final String watchlistName;

    public RemoveRenameResponseHandler(FragmentActivity activity, WatchlistActionListener callback, int index, short actionFlag, String watchlistName) {
        this.activity = activity;
        this.callback = callback;
        this.index = index;
        this.actionFlag = actionFlag;
        this.watchlistName = watchlistName;
    }

    @Override
    public void onData(int responseCode, byte[] data) {
        try {
            if (responseCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.noRecordFound));
            } else if (responseCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                // An empty success payload reports nothing to the listener and shows no toast.
                if (data.length > 0) {
                    ByteReader reader = new ByteReader(data);
                    // Both leading ints are skipped; only the status and the string after them are
                    // used.
                    reader.readInt();
                    reader.readInt();
                    short status = reader.readShort();
                    String mwRename = reader.readString();
                    if (callback != null)
                        callback.onWatchlistRenamed(index, actionFlag, status, watchlistName, mwRename);
                }
            } else {
                onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
            }
        } catch (Exception e) {
            onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
        }
    }

    @Override
    public void onError(String errorMessage) {
        AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, errorMessage);
    }
}
