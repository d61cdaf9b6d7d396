// Stand-in for Firebase Remote Config (the SDK is not served; there is no config server): holds
// the defaults and activated values of one namespace and the settings applied to it.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    /**
     * Fetches this namespace's values and activates them. There is no config server here, so
     * nothing new is fetched and the task ends with false: no values were activated.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
