package app.splash;

import android.content.Context;

import app.core.SkRequestSender;

/**
 * Reply to the drop lead that ExitJobIntentService posts. The stored lead is cleared before the
 * request goes out, so neither answer leaves anything to do.
 */
public final class ExitServiceReplyHandler implements SkRequestSender.ResponseListener {
    public final Context context;

    public ExitServiceReplyHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
    }

    @Override
    public void onError(String error) {
    }
}
