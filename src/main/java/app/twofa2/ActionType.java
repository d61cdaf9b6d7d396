package app.twofa2;

/**
 * The second factor a check asks for, sent as the request's "twoFAFlag"; the values follow
 * TwoFaDialog's steps (1 fingerprint, 2 TOTP, 3 OTP). NONE lets the dialog pick the first
 * enabled factor.
 */
public enum ActionType {
    NONE(0), TWO_FA_FINGERPRINT_USER(1), TWO_FA_TOTP(2), TWO_FA_OTP(3);

    private final int value;

    ActionType(int value) {
        this.value = value;
    }

    public int toValue() {
        return value;
    }
}
