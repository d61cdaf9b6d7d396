// Stand-in for Firebase Remote Config's component (the SDK is not served): one RemoteConfig per
// namespace.
package remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigProvider {
    private final Map<String, RemoteConfig> configs = new HashMap<>();

    public synchronized RemoteConfig get(String namespace) {
        RemoteConfig config = configs.get(namespace);
        if (config == null) {
            config = new RemoteConfig(namespace);
            configs.put(namespace, config);
        }
        return config;
    }
}
