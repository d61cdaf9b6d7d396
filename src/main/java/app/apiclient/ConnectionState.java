/*
 * Holds an int state field and two result hooks annotated as guarded by mLock, plus a static check
 * on an instance.
 */
package app.apiclient;

import com.google.android.gms.common.ConnectionResult;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionState {
    @GuardedBy("mLock")
    public int state;

    @GuardedBy("mLock")
    public final void release() {
        throw null;
    }

    @GuardedBy("mLock")
    public final void handleResult(ConnectionResult res) {
        throw null;
    }

    /**
     * Each getClass() call throws NullPointerException when instance is null.
     */
    public static void verify(ConnectionState instance) {
        // null checks on the instance
        instance.getClass();
        instance.getClass();
        instance.getClass();
    }
}
