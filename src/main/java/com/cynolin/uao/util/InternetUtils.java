/*
 * A process-wide singleton answers, on each call, whether the system reports an active network
 * that is connected.
 */
package com.cynolin.uao.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network before a screen sends a request.
 */
public class InternetUtils {

    private static InternetUtils instance;
    private final Context context;

    private InternetUtils(Context context) {
        // The application context is kept so that the shared instance holds no activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is used; the context argument of later calls is ignored.
     */
    public static synchronized InternetUtils getInstance(Context context) {
        if (instance == null) {
            instance = new InternetUtils(context);
        }
        return instance;
    }

    public boolean available() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True means a network is connected, not that any server can be reached.
        return info != null && info.isConnected();
    }
}
