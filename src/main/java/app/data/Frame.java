/*
 * Holds one record decoded from a ByteReader, reading two strings, two ints and a long in that
 * fixed order. getLabel and setLabel upper-case the label with Locale.US.
 */
package app.data;

import java.util.Locale;

import app.io.ByteReader;
import app.watchlist.WatchlistManager;

public final class Frame {
    public String label;
    public String token;
    public int count;
    public int limit = 100;
    public short flags;
    public long timestamp;

    public Frame(ByteReader reader) {
        this.label = reader.readString();
        this.token = reader.readString();
        this.count = reader.readInt();
        this.limit = reader.readInt();
        this.timestamp = reader.readLong();

        // A nonzero count with a zero limit falls back to the default of 100. For example, count 5
        // and limit 0 gives limit 100, while count 0 and limit 0 keeps 0.
        if (this.count != 0 && this.limit == 0) {
            this.limit = 100;
        }
        // Raises the shared WatchlistManager.maxScrips to the largest limit read so far; it never
        // lowers it.
        if (this.limit >= WatchlistManager.maxScrips) {
            WatchlistManager.maxScrips = this.limit;
        }
    }

    public final String getLabel() {
        return this.label.toUpperCase(Locale.US);
    }

    public final void setLabel(String label) {
        this.label = label.toUpperCase(Locale.US);
    }

    public Frame() {}
}
