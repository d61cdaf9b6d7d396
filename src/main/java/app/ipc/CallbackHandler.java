/*
 * A Handler subclass whose two constructors pass a Looper, and optionally a Handler.Callback,
 * straight to Handler without adding behavior.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;


public class CallbackHandler extends Handler {

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
