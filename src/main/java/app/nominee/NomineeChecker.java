package app.nominee;

/**
 * Marks that the main screen has made its once-per-login nominee check; the one instance lives as
 * long as the process.
 */
public final class NomineeChecker {
    public static NomineeChecker instance;
}
