/*
 * Immutable wrapper around a zabq client, read by DisconnectTask.
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.zabq;

public final class ClientHolder {
    public final zabq client;

    public ClientHolder(zabq client) {
        this.client = client;
    }
}
