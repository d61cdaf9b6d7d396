/*
 * Tracks whether the device has a connected or connecting network and calls a ConnectivityListener
 * only when that state flips. The constructor sets the starting state from the current active
 * network, so the first broadcast reports a change only if the state differs from that reading.
 */
package com.renbevel.espressomobile.webSockets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateReceiver extends BroadcastReceiver {
    public boolean connected;
    public ConnectivityManager connectivityManager;
    public ConnectivityListener listener;

    /**
     * The context must implement ConnectivityListener; if it does not, the cast throws
     * ClassCastException.
     */
    public NetworkStateReceiver(Context context) {
        this.listener = (ConnectivityListener) context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = this.connectivityManager.getActiveNetworkInfo();
        this.connected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive without extras are ignored and leave the stored state unchanged.
        if (intent != null && intent.getExtras() != null) {
            NetworkInfo activeNetwork = this.connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            // The field is updated before the listener runs. Repeated broadcasts with the same
            // state raise no callback: connected, connected, disconnected gives a single
            // onDisconnected.
            boolean hasStateChanged = this.connected != isConnected;
            this.connected = isConnected;
            if (hasStateChanged && this.listener != null) {
                if (this.connected) {
                    this.listener.onConnected();
                } else {
                    this.listener.onDisconnected();
                }
            }
        }
    }

    public interface ConnectivityListener {
        void onConnected();

        void onDisconnected();
    }
}
