// Stand-in for Firebase Remote Config (the SDK is not served; there is no config server): holds
// the defaults and activated values of one namespace and the settings applied to it.
package remoteconfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import configstore.ConfigGetHandler;

public final class RemoteConfig {
    public final String namespace;
    public final ConfigGetHandler.Cache defaultsStore = new ConfigGetHandler.Cache();
    public final ConfigGetHandler.Cache activeStore = new ConfigGetHandler.Cache();
    public final ConfigGetHandler getHandler = new ConfigGetHandler(activeStore, defaultsStore);
    public final Executor executor = Executors.newSingleThreadExecutor();
    public volatile RemoteConfigSettings settings;

    public RemoteConfig(String namespace) {
        this.namespace = namespace;
    }
}
