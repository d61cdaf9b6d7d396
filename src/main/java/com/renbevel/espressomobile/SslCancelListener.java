/*
 * A dialog button listener that cancels the held SSL error handler, stopping the load that hit the
 * certificate error.
 */
package com.renbevel.espressomobile;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
