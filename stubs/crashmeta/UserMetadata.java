// Stand-in for the crash reporter's user metadata (part of the Analytics stand-in).
package crashmeta;

public final class UserMetadata {
    static final int MAX_LENGTH = 1024;

    public volatile String userId;

    /** Trimmed and cut to 1024 characters; null stays null. */
    public static String sanitize(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > MAX_LENGTH ? trimmed.substring(0, MAX_LENGTH) : trimmed;
    }
}
