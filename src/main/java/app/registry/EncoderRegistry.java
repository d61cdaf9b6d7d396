/*
 * Keeps an ordered list of class-to-Encoder entries and returns the first entry whose class is the
 * requested class or a supertype of it.
 */
package app.registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

/**
 * Registry of Encoders looked up by data class.
 */
public final class EncoderRegistry {
    public final ArrayList<Entry2<?>> entries = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z> Encoder<Z> findEncoder(Class<Z> dataClass) {
        for (int i = 0, size = entries.size(); i < size; i++) {
            Entry2<?> entry = entries.get(i);
            // The first match wins, so an entry for a supertype added earlier shadows a more
            // specific one added later. A null return means no entry matched.
            if (entry.type.isAssignableFrom(dataClass)) {
                return (Encoder<Z>) entry.factory;
            }
        }

        return null;
    }

    public static final class Entry2<T> {
        public final Class<T> type;
        public final Encoder<T> factory;

        public Entry2(Class<T> type, Encoder<T> encoder) {
            this.type = type;
            this.factory = encoder;
        }
    }
}
