package app.dialog;

/**
 * Address of the client id and password login request (transcode 2000) that LoginSubmitter sends.
 */
public final class ApiEndpoints {
    public static final String LOGIN_URL = "https://mobile.trading.example/skleap/service/customer/leapLogin";
}
