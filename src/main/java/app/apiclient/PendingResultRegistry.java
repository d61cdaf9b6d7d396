/*
 * Tracks pending results and task sources in weakly keyed synchronized maps, so entries drop out
 * once nothing else references them. failAll fails each tracked entry, or only those stored with
 * true when includeAll is false.
 */
package app.apiclient;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<TaskCompletionSource<?>, Boolean> tasks = Collections.synchronizedMap(new WeakHashMap<>());

    public final void failAll(boolean includeAll, Status status) {
        Map<BasePendingResult<?>, Boolean> resultCopy;
        // Copying under each map's own lock is needed because iterating a synchronizedMap is not
        // synchronized. Failing from the copies also lets listeners such as PendingRemovalCallback
        // remove entries during the loops.
        synchronized (this.pendingResults) {
            resultCopy = new HashMap<>(this.pendingResults);
        }

        Map<TaskCompletionSource<?>, Boolean> copy;
        synchronized (this.tasks) {
            copy = new HashMap<>(this.tasks);
        }

        for (Map.Entry entry : resultCopy.entrySet()) {
            // For example, with includeAll false an entry stored with false is skipped, while one
            // stored with true receives the status.
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }

        for (Map.Entry entry_ : copy.entrySet()) {
            if (includeAll || ((Boolean) entry_.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry_.getKey()).setException(new ApiException(status));
            }
        }
    }
}
