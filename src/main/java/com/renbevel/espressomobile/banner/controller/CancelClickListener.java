/*
 * Dialog button listener that cancels the held SSL error handler, so the WebView stops loading the
 * page whose certificate failed.
 */
package com.renbevel.espressomobile.banner.controller;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public CancelClickListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
