/*
 * Receives the result reported once all cookies are removed, and casts it to Boolean.
 */
package com.renbevel.espressomobile.fundTransfer;

import android.webkit.ValueCallback;

public final class ClearCookiesCallback implements ValueCallback{
    @Override
    public final void onReceiveValue(Object o) {
        Boolean clearedValue = (Boolean) o;
    }
}
