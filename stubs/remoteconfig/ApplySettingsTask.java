// Stand-in for Firebase Remote Config's settings step (the SDK is not served): applies the
// settings to the config it was made for.
package remoteconfig;

import java.util.concurrent.Callable;

public final class ApplySettingsTask implements Callable<Void> {
    public final RemoteConfig config;
    public final RemoteConfigSettings settings;

    public ApplySettingsTask(RemoteConfig config, RemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
