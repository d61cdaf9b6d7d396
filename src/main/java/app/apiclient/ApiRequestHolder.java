/*
 * Immutable bundle pairing an ApiListener callback with a client id and the b_2 instance it goes
 * with.
 */
package app.apiclient;

public final class ApiRequestHolder {
    public final ApiListener callback;
    public final int clientId;
    public final com.google.android.gms.common.api.b_2<?> api;

    public ApiRequestHolder(ApiListener callback, int clientId, com.google.android.gms.common.api.b_2<?> api) {
        this.callback = callback;
        this.clientId = clientId;
        this.api = api;
    }
}
