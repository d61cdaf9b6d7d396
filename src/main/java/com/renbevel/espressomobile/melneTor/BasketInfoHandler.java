/*
 * Hands a basket list to the BasketManager's callback whenever any message arrives. The action and
 * trade flags come from the manager's request; the message content is ignored, and nothing happens
 * when no callback is set.
 */
package com.renbevel.espressomobile.melneTor;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class BasketInfoHandler extends Handler {
    public final BasketManager activity;
    public final ArrayList list;
    public BasketInfoHandler(BasketManager activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }
    @Override
    public final void handleMessage(@NonNull Message msg) {
        if (activity.callback != null) {
            activity.callback.onSuccess(list, activity.request.actionFlag, activity.request.tradeFlag);
        }
    }
}
