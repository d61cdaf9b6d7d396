/*
 * Server-side Binder base class. onTransact checks the interface token on application calls and
 * then hands every code it has not already handled to onTransactCustom, which subclasses override.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // If Binder does not handle a system code, that code still falls through to
        // onTransactCustom, without any token check.
        if (code > IBinder.LAST_CALL_TRANSACTION) { // System transactions go to Binder first
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from the
            // descriptor passed to the constructor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransactCustom(code, data, reply);
    }

    /**
     * By default nothing is handled and false is returned, so any code a subclass does not handle
     * reports failure.
     */
    public boolean onTransactCustom(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
