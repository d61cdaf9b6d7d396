/*
 * Handles the response to the master-data request built by ScripMasterRequest. Non-empty bytes go
 * into a ByteReader, and a MasterDataSyncTask runs with the owner's activity, ready flag and
 * failure callback. Errors go to the owner's failure callback if one is set.
 */
package app.scripmaster;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.io.ByteReader;

public final class MasterDataCallback implements SkRequestSender.ResponseListener {

    public final ScripMasterRequest owner;

    public MasterDataCallback(ScripMasterRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onData(int i, byte[] data) {
        try {
            AppUtils appUtils = AppUtils.getInstance();
            System.currentTimeMillis();
            appUtils.getClass();
            // An empty response starts no task and reports nothing.
            if (data.length > 0) {
                ByteReader byteReader = new ByteReader(data);
                new MasterDataSyncTask(owner.activity, byteReader, owner.ready, owner.failureCallback).execute(new Void[0]);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onError(String message) {
        ScripMasterRequest.FailureCallback failureCallback = owner.failureCallback;
        if (failureCallback != null) {
            failureCallback.onFail(message);
        }
    }
}
