package app.apiclient;

import app.pending.PendingCall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * When a pending result completes, drops it from the registry so failAll no longer touches it.
 */
public final class PendingRemovalCallback implements PendingCall.StatusListener {
    public final PendingResultRegistry registry;
    public final BasePendingResult pendingResult;

    public PendingRemovalCallback(PendingResultRegistry registry, com.google.android.gms.common.api.internal.a_2 pendingResult) {
        this.registry = registry;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        // Removal goes through the synchronized map, so it is safe against a concurrent copy in
        // failAll.
        this.registry.pendingResults.remove(this.pendingResult);
    }
}
