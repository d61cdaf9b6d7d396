package eventstore;

import com.google.android.datatransport.Encoding;

/**
 * Pieces of the on-device event store: the encoding events are stored in when none is given, a
 * step run against the store's database, and a source of a value the store needs.
 */
public final class EventStore {
    public static final Encoding defaultEncoding = Encoding.of("proto");

    public interface Function {
        Object apply(Object input);
    }

    public interface Producer {
        Object produce();
    }
}
