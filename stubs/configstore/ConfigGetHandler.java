// Stand-in for Firebase Remote Config's value reader (the SDK is not served): reads a key from the
// activated values or from the defaults, each held in a Cache, and notes which activated keys
// were read.
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class ConfigGetHandler {

    /** Holds the latest container written to it. */
    public static final class Cache {
        private ConfigContainer container;

        public synchronized Task<ConfigContainer> put(ConfigContainer container) {
            this.container = container;
            return Tasks.forResult(container);
        }

        public synchronized ConfigContainer get() {
            return container;
        }
    }

    public final Cache activeCache;
    public final Cache defaultsCache;
    public final List<String> accessedKeys = new ArrayList<>();

    public ConfigGetHandler(Cache activeCache, Cache defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    /** The value under key in the cache's container, or null when there is none. */
    public static String readString(Cache cache, String key) {
        ConfigContainer container = readContainer(cache);
        if (container == null || !container.configs.has(key)) {
            return null;
        }
        return container.configs.optString(key, null);
    }

    public static ConfigContainer readContainer(Cache cache) {
        return cache.get();
    }

    public synchronized void recordAccess(ConfigContainer container, String key) {
        if (container != null) {
            accessedKeys.add(key);
        }
    }
}
