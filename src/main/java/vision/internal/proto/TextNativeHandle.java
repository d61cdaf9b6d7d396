package vision.internal.proto;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.vision.zzal;

public final class TextNativeHandle extends DynamiteHandle {
    public final zzal options;

    public TextNativeHandle(Context context, zzal options) {
        super(context, "TextNativeHandle", "text");
        this.options = options;
        load();
    }

    @Override // vision.internal.proto.DynamiteHandle
    public final Object createRemote(DynamiteModule module, Context context) throws RemoteException, DynamiteModule.LoadingException {
        EodTabsFragment eodTabsFragment;
        IBinder binder = module.b("com.google.android.gms.vision.text.ChimeraNativeTextRecognizerCreator");
        if (binder == null) {
            eodTabsFragment = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
            if (queryLocalInterface instanceof EodTabsFragment) {
                eodTabsFragment = (EodTabsFragment) queryLocalInterface;
            } else {
                eodTabsFragment = new FilterReceiver(binder);
            }
        }
        if (eodTabsFragment == null) {
            return null;
        }
        return eodTabsFragment.newNativeTextRecognizer(new db.IpoRepository<>(context), this.options);
    }

    public final void releaseRecognizer() throws RemoteException {
        ((RemoteTextRecognizer) load()).release();
    }
}
