package app.registry;

import binding.BindingUtils;

import collection.ArrayMap;

import decoding.DecodeEntry;
import decoding.DecodePath;

import keys.LookupKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class EngineConfig {
    /**
     * Single placeholder path typed on Object for every slot, with one entry and no listed
     * decoders.
     */
    public static final DecodePath<?, ?, ?> DEFAULT_CONFIG =
            new DecodePath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodeEntry<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new BindingUtils(),
                                    null)),
                    null);

    /**
     * Holds one key at a time; updates replace the previous key atomically.
     */
    public final AtomicReference<LookupKey> lastKey = new AtomicReference<>();
    /**
     * Maps each lookup key to its decode path.
     */
    public final ArrayMap<LookupKey, DecodePath<?, ?, ?>> decoders = new ArrayMap<>();
}
