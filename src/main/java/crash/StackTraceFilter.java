package crash;

/**
 * Shortens a stack trace before a crash report keeps it.
 */
public interface StackTraceFilter {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
