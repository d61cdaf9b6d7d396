package app.apiclient;

public final class DisconnectTask implements Runnable {
    public final ClientHolder holder;

    public DisconnectTask(ClientHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Runs on sign-out and disconnects the held client with a message naming the source class.
        GoogleApiManager.ClientRecord record = this.holder.client;
        record.client.c(record.source.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
