package vision.internal.proto;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzy;

public interface TextRecognizerCreator extends IInterface {
    zzy newNativeTextRecognizer(IObjectWrapper wrappedContext, zzah options) throws RemoteException;
}
