package app.registry;

import codec.Decoder;

import java.util.ArrayList;

/**
 * Holds class-to-decoder entries.
 */
public final class ListRegistry {
    /**
     * Entries keep insertion order; callers scanning the list see the earliest added entry first.
     */
    public final ArrayList<Entry2<?>> entries = new ArrayList<>();

    public static final class Entry2<Data> {
        public final Class<Data> type;
        public final Decoder<Data> factory;

        public Entry2(Class<Data> type, Decoder<Data> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
}
