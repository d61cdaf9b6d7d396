/*
 * Client side of a Binder call. createRequestParcel starts a request with the interface token, the
 * caller then writes its arguments, and transactAndRead sends the request and returns the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    public final IBinder binder;

    public final String descriptor;

    /**
     * The request Parcel is recycled on every path. The returned reply is not recycled here, so
     * the caller must recycle it. A RuntimeException, including one rethrown by readException,
     * recycles the reply before it propagates.
     */
    public final Parcel transactAndRead(Parcel data, int method) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call, so reply is filled before readException
            // checks it.
            binder.transact(method, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException ex) {
            reply.recycle();
            throw (ex);
        } finally {
            data.recycle();
        }
    }

    public final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
