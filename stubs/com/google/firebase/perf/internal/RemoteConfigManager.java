// Stand-in for Firebase Performance Monitoring's remote-config holder (the SDK is not served). The
// first commit calls the callback that runs when a remote-config fetch has succeeded; this keeps
// whether the fetched values were activated.
package com.google.firebase.perf.internal;

public final class RemoteConfigManager {
    private boolean activated;

    public static void _lambda$triggerFirebaseRemoteConfigFetchAndActivateOnSuccessfulFetch$0(RemoteConfigManager manager, Boolean activated) {
        manager.activated = Boolean.TRUE.equals(activated);
    }
}
