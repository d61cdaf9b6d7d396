/*
 * Holds one shared fallback LoadPath from Object to Object, a map from MultiClassKey to LoadPath,
 * and an atomic slot for a single MultiClassKey.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class EngineConfig {
    /**
     * Built once at class load and shared by all instances. Its single DecodePath has an empty
     * decoder list, and the UnitTranscoder passes a resource through unchanged.
     */
    public static final LoadPath<?, ?, ?> DEFAULT_CONFIG =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(),
                                    null)),
                    null);

    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
    /**
     * The androidx ArrayMap is not synchronized, so any access from more than one thread needs
     * outside locking.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> decoders = new ArrayMap<>();
}
