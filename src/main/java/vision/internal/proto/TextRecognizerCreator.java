/*
 * A binder interface through which TextNativeHandle obtains a RemoteTextRecognizer for a wrapped
 * Context and zzah options.
 */
package vision.internal.proto;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.vision.zzah;

public interface TextRecognizerCreator extends IInterface {
    RemoteTextRecognizer newNativeTextRecognizer(IObjectWrapper wrappedContext, zzah options) throws RemoteException;
}
