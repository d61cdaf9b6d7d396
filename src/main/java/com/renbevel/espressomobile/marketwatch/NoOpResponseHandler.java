/*
 * Response listener that discards both data and errors, for requests whose result needs no
 * handling.
 */
package com.renbevel.espressomobile.marketwatch;

import app.core.SkRequestSender;

public final class NoOpResponseHandler implements SkRequestSender.ResponseListener {
    @Override
    public final void onData(int responseCode, byte[] body) {
        // do nothing
    }

    @Override
    public final void onError(String error) {
        // do nothing
    }
}
