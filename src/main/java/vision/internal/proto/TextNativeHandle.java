/*
 * Connects to a text recognizer in a Dynamite module. createRemote loads the creator binder by
 * class name, turns it into a TextRecognizerCreator, and asks it for a recognizer using the stored
 * options. releaseRecognizer releases the object returned by zzp, and the zza and zzn overrides
 * route the superclass's calls to these two methods.
 */
package vision.internal.proto;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzn;

public final class TextNativeHandle extends zzn {
    public final zzah options;

    public TextNativeHandle(Context context, zzah options) {
        super(context, "TextNativeHandle", "text");
        this.options = options;
        zzp();
    }

    public final Object createRemote(DynamiteModule module, Context context) throws RemoteException, DynamiteModule.LoadingException {
        TextRecognizerCreator eodTabsFragment;
        IBinder binder = module.instantiate("com.google.android.gms.vision.text.ChimeraNativeTextRecognizerCreator");
        // A missing binder gives null instead of a recognizer.
        if (binder == null) {
            eodTabsFragment = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
            // When the binder lives in the same process, its local interface is used directly;
            // otherwise FilterReceiver wraps the binder as a proxy.
            if (queryLocalInterface instanceof TextRecognizerCreator) {
                eodTabsFragment = (TextRecognizerCreator) queryLocalInterface;
            } else {
                eodTabsFragment = new FilterReceiver(binder);
            }
        }
        if (eodTabsFragment == null) {
            return null;
        }
        return eodTabsFragment.newNativeTextRecognizer(ObjectWrapper.wrap(context), this.options);
    }

    /**
     * Casts whatever zzp returns to RemoteTextRecognizer, so this throws ClassCastException if
     * that object is of another type.
     */
    public final void releaseRecognizer() throws RemoteException {
        ((RemoteTextRecognizer) zzp()).release();
    }

    /** The module loader asks for the remote recognizer through here. */
    @Override
    protected final Object zza(DynamiteModule module, Context context) throws RemoteException, DynamiteModule.LoadingException {
        return createRemote(module, context);
    }

    /** The module loader releases the recognizer through here. */
    @Override
    protected final void zzn() throws RemoteException {
        releaseRecognizer();
    }
}
