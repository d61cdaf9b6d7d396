/*
 * Runnable that acts on a ConnectionResult for one ConnectionRecord. It either continues with the
 * record's client or reports a failure to the matching ClientRecord.
 */
package app.apiclient;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionRetryTask implements Runnable {
    public final ConnectionResult result;
    public final GoogleApiManager.ConnectionRecord holder;

    public ConnectionRetryTask(GoogleApiManager.ConnectionRecord holder, ConnectionResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        GoogleApiManager.ConnectionRecord record = this.holder;
        // The lookup uses the record's own manager and apiKey. When no ClientRecord is stored
        // there, the task returns without touching the record.
        GoogleApiManager.ClientRecord client = (GoogleApiManager.ClientRecord) record.manager.clients.get(record.apiKey);
        if (client == null) {
            return;
        }
        // When U1() is true, the record is marked ready before anything else runs. proceed() is
        // then used if m() is true; otherwise b(null, a()) is called.
        if (this.result.U1()) {
            GoogleApiManager.ConnectionRecord _record = this.holder;
            _record.ready = true;
            com.google.android.gms.common.api.a_2.e_2 _client = _record.client;
            if (_client.m()) {
                this.holder.proceed();
                return;
            }
            try {
                com.google.android.gms.common.api.a_2.e_2 client_ = this.holder.client;
                client_.b(null, client_.a());
                return;
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                this.holder.client.c("Failed to get service from broker.");
                client.handleFailure(new ConnectionResult(10), null);
                return;
            }
        }
        client.handleFailure(this.result, null);
    }
}
