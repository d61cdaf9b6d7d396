/*
 * Every method forwards straight to the wrapped manager, which registers receivers, unregisters
 * them and sends intents inside the app process.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-app broadcasts. It goes through the app's LocalBroadcastManager, so receivers registered here
 * also get what is sent there, and the other way round.
 */
public final class LocalBroadcaster {
    public final LocalBroadcastManager manager;

    public LocalBroadcaster(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /**
     * A new wrapper is built on each call, but LocalBroadcastManager.getInstance returns one
     * process-wide manager, so all wrappers share their receivers.
     */
    public static LocalBroadcaster getInstance(Context context) {
        return new LocalBroadcaster(LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    /**
     * This is an alias of registerReceiver; either unregister method undoes it, given the same
     * receiver object.
     */
    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public void unregister(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
    }

    /**
     * Returns true only when some registered receiver matched the intent; delivery itself happens
     * later on the main thread.
     */
    public boolean send(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
