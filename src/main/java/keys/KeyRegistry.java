/*
 * Holds one shared, thread-safe, untyped map used as a static cache.
 */
package keys;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyRegistry {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
