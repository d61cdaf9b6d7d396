package utils;

/**
 * Addresses of the broker's request service that are kept in one place rather than at the call.
 */
public final class ApiUrls {
    /** Opens the device's session; the splash screen posts its key here (transcode 2006). */
    public static final String sessionUrl = "https://trade.example/skleap/service/session/registerSession";

    private ApiUrls() {
    }
}
