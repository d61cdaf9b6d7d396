/*
 * Stand-in for the identity-capture SDK's screen timer (the SDK is not served from Maven): it
 * starts when made and b() gives the milliseconds since then, which the app's button listeners
 * report as "time taken" values.
 */
package co.belrabex.hypersnapsdk.utils;

import android.os.SystemClock;

public final class ElapsedTimer {
    private final long start = SystemClock.elapsedRealtime();

    /** Milliseconds since this timer was made. */
    public Long b() {
        return SystemClock.elapsedRealtime() - start;
    }
}
