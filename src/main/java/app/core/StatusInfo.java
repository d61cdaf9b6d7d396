/*
 * Small value holder. One constructor sets text and enabled, the other sets label and detail, and
 * the remaining fields stay null or false.
 */
package app.core;

public final class StatusInfo {
    public String label;
    public String detail;
    public boolean enabled;

    public String text;

    public StatusInfo(String text, boolean enabled) {
        this.enabled = enabled;
        this.text = text;
    }

    public StatusInfo(String label, String detail) {
        this.label = label;
        this.detail = detail;
    }
}
