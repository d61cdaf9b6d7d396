/*
 * Groups decoder bindings, each a from-class, a to-class and a ResourceDecoder, under string keys,
 * and keeps keys in the order they were first seen. bindingsFor returns the live list for a key
 * and creates it on first use, so anything added to that list is seen by later lookups.
 * findConverters walks the keys in that order to collect result classes. Both methods synchronize
 * on the registry.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registry of ModelLoader bindings grouped by key.
 */
public final class ModelLoaderRegistry {
    public final ArrayList<String> keys = new ArrayList<>();
    public final HashMap<String, List<Entry2<?, ?>>> bindings = new HashMap<>();

    public synchronized List<Entry2<?, ?>> bindingsFor(String key) {
        // keys keeps insertion order for the scan in findConverters. contains is a linear search,
        // so each call scans the whole key list.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<Entry2<?, ?>> bindings2 = bindings.get(key);
        if (bindings2 == null) {
            bindings2 = new ArrayList<>();
            bindings.put(key, bindings2);
        }
        return bindings2;
    }

    // Collects the distinct target classes of bindings matching the given classes.
    public synchronized <Model, Data> ArrayList<Class<?>> findConverters(
            Class<Model> modelClass, Class<Data> dataClass) {
        ArrayList<Class<?>> converters = new ArrayList<>();
        for (String key : keys) {
            List<Entry2<?, ?>> bindings2 = bindings.get(key);
            if (bindings2 == null) {
                continue;
            }
            for (Entry2<?, ?> bindings3 : bindings2) {
                // A binding matches when it accepts the model class or a supertype of it and
                // produces the data class or a subtype of it. Example: a binding from Object to
                // String matches the pair File and CharSequence. Repeated to-classes are added
                // once.
                if (bindings3.fromClass.isAssignableFrom(modelClass)
                        && dataClass.isAssignableFrom(bindings3.toClass)
                        && !converters.contains(bindings3.toClass)) {
                    converters.add(bindings3.toClass);
                }
            }
        }
        return converters;
    }

    /**
     * fromClass and toClass are filled from the constructor's modelClass and dataClass arguments.
     */
    public static final class Entry2<T, R> {
        public final Class<T> fromClass;
        public final Class<R> toClass;
        public final ResourceDecoder<T, R> handler;

        public Entry2(Class<T> modelClass, Class<R> dataClass, ResourceDecoder<T, R> handler) {
            this.fromClass = modelClass;
            this.toClass = dataClass;
            this.handler = handler;
        }
    }
}
