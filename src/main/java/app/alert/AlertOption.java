/*
 * Label and enabled flag, with no Gson Expose or name annotations.
 */
package app.alert;

public final class AlertOption {
    public String label;

    public boolean enabled;
}
