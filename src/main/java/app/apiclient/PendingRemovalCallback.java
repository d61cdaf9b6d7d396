/*
 * Status listener that, when its pending result completes, removes that result from the registry's
 * pendingResults map. A later failAll then no longer forces a failure on it.
 */
package app.apiclient;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingRemovalCallback implements PendingResult.StatusListener {
    public final PendingResultRegistry registry;
    public final BasePendingResult pendingResult;

    public PendingRemovalCallback(PendingResultRegistry registry, BasePendingResult pendingResult) {
        this.registry = registry;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        this.registry.pendingResults.remove(this.pendingResult);
    }
}
