/*
 * Asks a text recognizer creator in another process for a new recognizer: newNativeTextRecognizer
 * sends a parcel that starts with the interface token and carries the wrapped context and the
 * options, then wraps the binder in the reply as a RemoteTextRecognizer.
 */
package vision.internal.proto;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzb;
import com.google.android.gms.internal.vision.zzd;

/**
 * Binder proxy of the text module's recognizer creator, for a creator in another process.
 */
public final class FilterReceiver extends zzb implements TextRecognizerCreator {

    public FilterReceiver(IBinder remote) {
        super(remote, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
    }

    @Override
    public RemoteTextRecognizer newNativeTextRecognizer(IObjectWrapper wrappedContext, zzah options) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        zzd.zza(data, wrappedContext);
        zzd.zza(data, options);
        Parcel reply = zza(1, data);
        // The binder is read before the reply is recycled, and a null binder gives null rather
        // than a proxy.
        IBinder recognizer = reply.readStrongBinder();
        reply.recycle();
        return recognizer == null ? null : new RemoteTextRecognizer(recognizer);
    }
}
