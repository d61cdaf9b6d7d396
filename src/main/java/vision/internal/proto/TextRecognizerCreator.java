package vision.internal.proto;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zze;

public interface TextRecognizerCreator extends IInterface {
    NativeTextRecognizer newNativeTextRecognizer(db.IpoRepository wrappedContext, zze options) throws RemoteException;
}
