/*
 * Adapts a b_2 instance to LooperProvider by returning the Looper held in that instance's f field.
 */
package app.apiclient;

import android.os.Looper;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ApiLooperProvider<O extends com.google.android.gms.common.api.a_2.c_2> extends LooperProvider {
    /**
     * The annotation allows this field to reference an object whose initialization may not have
     * finished.
     */
    @NotOnlyInitialized
    public final com.google.android.gms.common.api.b_2<O> api;

    public ApiLooperProvider (com.google.android.gms.common.api.b_2<O> api) {
        this.api = api;
    }

    @Override
    public final Looper getLooper() {
        return this.api.f;
    }
}
