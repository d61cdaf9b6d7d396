package app.poll;

/**
 * The wait the server asked for before the next request, as WaitTimeParser reads it.
 */
public final class PollResponse extends WaitTimeParser {
    public final long waitMillis;

    public PollResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    @Override
    public final long getWaitMillis() {
        return waitMillis;
    }
}
