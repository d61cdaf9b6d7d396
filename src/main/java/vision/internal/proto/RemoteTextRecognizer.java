package vision.internal.proto;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zzb;

/**
 * Binder proxy of a text recognizer that the text module created.
 */
public final class RemoteTextRecognizer extends zzb {

    public RemoteTextRecognizer(IBinder remote) {
        super(remote, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
    }

    /** Frees the recognizer on the module's side. */
    public void release() throws RemoteException {
        zzb(2, obtainAndWriteInterfaceToken());
    }
}
