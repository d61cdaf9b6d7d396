package app.apiclient;

/**
 * Pairs register and unregister methods with an optional callback, so a listener is removed the
 * same way it was added.
 */
public final class ListenerRegistration {
    public final RegistrationMethod<Object, ?> listener;
    public final UnregistrationMethod<Object, ?> unregistrar;
    public final Runnable callback;

    public ListenerRegistration(RegistrationMethod<Object, ?> listener, UnregistrationMethod<Object, ?> unregistrar, Runnable callback) {
        this.listener = listener;
        this.unregistrar = unregistrar;
        this.callback = callback;
    }
}
