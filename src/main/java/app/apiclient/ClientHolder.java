package app.apiclient;

/**
 * Wraps one client record so a task can reach it later.
 */
public final class ClientHolder {
    public final GoogleApiManager.ClientRecord client;

    public ClientHolder(GoogleApiManager.ClientRecord client) {
        this.client = client;
    }
}
