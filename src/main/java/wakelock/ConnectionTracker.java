/*
 * Wraps Context.bindService and unbindService behind a process-wide singleton, keeping a map from
 * each tracked ServiceConnection to itself. Binding first refuses components whose package is
 * marked stopped. It then records the connection before binding and drops it again if binding
 * fails or throws. Unbinding uses the mapped entry and always removes it; zzt connections and
 * connections absent from the map go straight to the context.
 */
package wakelock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzt;
import com.google.android.gms.common.wrappers.Wrappers;

/**
 * Tracks service bindings. Unbind through this class with the same context that was used to bind.
 */
public final class ConnectionTracker {

    /**
     * Guards only the first creation of the singleton.
     */
    public static final Object lock = new Object();

    @Nullable
    public static volatile ConnectionTracker instance;

    /**
     * Keys and values are the same ServiceConnection. An entry exists from just before a tracked
     * bind until that bind fails or the connection is unbound.
     */
    public ConcurrentHashMap connectionMap = new ConcurrentHashMap<>();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);

        return tracker;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {

        // The context's class name is passed as packageName, which only appears in the
        // duplicate-binding log message.
        return bindServiceInternal(context, context.getClass().getName(), intent, connection, flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {

        // In both branches the three listed exception types are ignored, so unbinding twice or
        // unbinding a connection that was never bound does not throw them.
        if (connection instanceof zzt || !connectionMap.containsKey(connection)) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {

            }

        } else {
            try {
                try {
                    context.unbindService((ServiceConnection) connectionMap.get(connection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    RuntimeException throwable = e;
                }
            } finally {
                // Removal runs in finally, so the entry is dropped even when unbinding fails.
                connectionMap.remove(connection);
            }
        }
    }

    public boolean bindServiceInternal(Context context, String packageName, Intent intent, ServiceConnection connection, int flags) {
        ComponentName component = intent.getComponent();
        if (component != null) {

            String componentPackageName = component.getPackageName();
            "com.google.android.gms".equals(componentPackageName);
            try {
                // If the package is not installed, NameNotFoundException is ignored and binding is
                // still attempted.
                ApplicationInfo applicationInfo = Wrappers.packageManager(context).getApplicationInfo(componentPackageName, 0);
                int appFlags = applicationInfo.flags;
                // ApplicationInfo.FLAG_STOPPED
                if ((appFlags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        boolean bound;
        if (!(connection instanceof zzt)) {


            // putIfAbsent keeps the first registered value; the warning is logged only when an
            // equal but different object is already stored.
            ServiceConnection oldConnection = (ServiceConnection) connectionMap.putIfAbsent(connection, connection);
            if (oldConnection != null && connection != oldConnection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, packageName, intent.getAction()));
            }

            try {
                bound = context.bindService(intent, connection, flags);
            } catch (Throwable e) {
                // The two-argument remove drops the entry only if it still maps to this
                // connection; the error is then rethrown.
                connectionMap.remove(connection, connection);
                throw e;
            }
            if (!bound) {
                connectionMap.remove(connection, connection);
                return false;
            }
        } else {
            // zzt connections are bound without being recorded, which matches unbindService
            // passing them straight to the context.
            bound = context.bindService(intent, connection, flags);
        }

        return bound;
    }

}
