/*
 * Immutable grouping of a register method, the matching unregister method and a Runnable callback,
 * all typed against Api.AnyClient. Each field is set once in the constructor.
 */
package app.apiclient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

public final class ListenerRegistration {
    public final RegisterListenerMethod<Api.AnyClient, ?> listener;
    public final UnregisterListenerMethod<Api.AnyClient, ?> unregistrar;
    public final Runnable callback;

    public ListenerRegistration(RegisterListenerMethod<Api.AnyClient, ?> listener, UnregisterListenerMethod<Api.AnyClient, ?> unregistrar, Runnable callback) {
        this.listener = listener;
        this.unregistrar = unregistrar;
        this.callback = callback;
    }
}
