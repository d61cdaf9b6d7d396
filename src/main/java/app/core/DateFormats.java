package app.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date formats of the chart labels. SimpleDateFormat is not thread-safe, so users lock the
 * format they use while formatting.
 */
public final class DateFormats {
    /** Axis label of bars of an hour or longer, e.g. "14 Dec 26". */
    public static final SimpleDateFormat periodDateFormat = new SimpleDateFormat("dd MMM yy", Locale.US);
    /** Axis label at a change of day or month, e.g. "14 Dec". */
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd MMM", Locale.US);
    /** Full date, e.g. "14-Dec-2026". */
    public static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
    /** Time of day with seconds, e.g. "09:15:00". */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    /** Time of day put before the date of an intraday bar, e.g. "09:15". */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);

    private DateFormats() {
    }
}
