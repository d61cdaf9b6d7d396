/*
 * Dialog button listener that calls proceed on the pending WebView SSL error handler when clicked,
 * letting the load continue despite the certificate error.
 */
package com.renbevel.espressomobile.orders.controller;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedListener implements DialogInterface.OnClickListener {

   public final SslErrorHandler sslErrorHandler;

    public SslProceedListener(SslErrorHandler sslErrorHandler) {
        this.sslErrorHandler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        sslErrorHandler.proceed();
    }

}
