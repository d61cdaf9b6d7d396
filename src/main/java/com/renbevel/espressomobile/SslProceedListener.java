/*
 * A dialog button listener that tells the held SSL error handler to proceed, so the load continues
 * despite the certificate error.
 */
package com.renbevel.espressomobile;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslProceedListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
