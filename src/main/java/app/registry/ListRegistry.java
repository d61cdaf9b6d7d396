/*
 * Holds an ordered public list of pairs, each linking a data class to a ResourceEncoder for it;
 * the class defines no lookup of its own.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

/**
 * Holds class-to-decoder entries.
 */
public final class ListRegistry {
    public final ArrayList<Entry2<?>> entries = new ArrayList<>();

    public static final class Entry2<Data> {
        public final Class<Data> type;
        public final ResourceEncoder<Data> factory;

        public Entry2(Class<Data> type, ResourceEncoder<Data> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
}
