package common;

/**
 * Holds the address of the two-factor login request (transcode 2000) that LoginRequestCallback
 * sends once the second factor is entered.
 */
public final class EodParentFragment {
    public static final String LOGIN_TRANS = "https://mobile.trading.example/skleap/service/customer/twoFALogin";
    /** The request whose unreachable-system error SkRequestSender reports to its listener alone. */
    public static final String apiUrl = LOGIN_TRANS;
}
