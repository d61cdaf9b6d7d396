/*
 * Builds a wake lock key from the process id, the lock's identity hash and an optional suffix.
 */
package wakelock;

import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

@Deprecated
public final class WakeLockKeys {

    public static void buildKey(PowerManager.WakeLock wakeLock, String password) {
        // Pid 1234 with hash 5 gives 5299989643269.
        String key = String.valueOf((long) Process.myPid() << 32 | System.identityHashCode(wakeLock));
        String passwordOrEmpty = true == TextUtils.isEmpty(password) ? "" : password;
        String.valueOf(key).concat(String.valueOf(passwordOrEmpty));
    }

}
