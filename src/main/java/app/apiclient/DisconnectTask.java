/*
 * Runnable that disconnects the object returned by the held zabq's zaf(). The reason text is that
 * object's runtime class name followed by " disconnecting because it was signed out."
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.zabq;

public final class DisconnectTask implements Runnable {
    public final ClientHolder holder;

    public DisconnectTask(ClientHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        zabq record = this.holder.client;
        record.zaf().disconnect(record.zaf().getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
