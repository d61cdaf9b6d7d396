/*
 * Dialog button listener that cancels the pending WebView SSL error handler when clicked, so the
 * load that raised the certificate error is abandoned.
 */
package com.renbevel.espressomobile.orders.controller;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslCancelListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler sslErrorHandler;

    public SslCancelListener(SslErrorHandler sslErrorHandler) {
        this.sslErrorHandler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        sslErrorHandler.cancel();
    }
}
