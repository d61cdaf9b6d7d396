// Stand-in for Firebase Performance Monitoring's OkHttp wrapper (the SDK is not served): the call
// is enqueued as it is, with no timing recorded.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
