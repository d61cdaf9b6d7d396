// Stand-in for Firebase Remote Config's settings (the SDK is not served): the minimum time between
// fetches, in seconds.
package remoteconfig;

public final class RemoteConfigSettings {
    public final long fetchInterval;

    public RemoteConfigSettings(Builder builder) {
        this.fetchInterval = builder.fetchInterval;
    }

    public static final class Builder {
        public long fetchInterval = 43200L;

        public Builder setFetchInterval(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Fetch interval " + seconds + " is negative.");
            }
            this.fetchInterval = seconds;
            return this;
        }
    }
}
