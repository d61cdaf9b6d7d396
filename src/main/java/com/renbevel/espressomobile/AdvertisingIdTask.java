/*
 * Looks up the Google advertising ID on a background thread and hands it back when done. The
 * result is stored in AppUtils.prefix, AppUtils.getOrCreateImei is called with the context, and
 * then the optional callback gets the same string. The context is held weakly so the task does not
 * keep it alive.
 */
package com.renbevel.espressomobile;

import android.content.Context;

import app.dialog.AsyncOperation;
import app.core.AppUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;

public final class AdvertisingIdTask extends AsyncOperation {
    public WeakReference<Context> contextRef;

    public AdvertisingIdCallback callback;

    public interface AdvertisingIdCallback {
        void onResult(String advertisingId);
    }

    public AdvertisingIdTask(Context context, AdvertisingIdCallback callback) {
        super("GaidTask");
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }


    @Override
    public final Object doInBackground(Object[] params) {
        AdvertisingIdClient.Info info = null;
        try {
            if (contextRef.get() != null) {
                info = AdvertisingIdClient.getAdvertisingIdInfo(contextRef.get());
            }
        } catch (Exception e) {
            info = null;
        }

        if (info != null) {
            try {
                return info.getId();
            } catch (Exception e) {
            }
        }

        // Any failure, or a context that has already been collected, yields an empty string rather
        // than null.
        return "";
    }

    @Override
    public final void onPostExecute(Object advertisingId) {
        final String id = (String)advertisingId;

        AppUtils.getInstance().prefix = id;

        AppUtils.getInstance().getOrCreateImei(contextRef.get());
        if (callback != null){
            callback.onResult(id);
        }

    }
}
