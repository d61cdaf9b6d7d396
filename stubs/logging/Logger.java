// Stand-in for the debug logger of Firebase In-App Messaging (the SDK is not served): writes to
// the Android log under its tag.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
