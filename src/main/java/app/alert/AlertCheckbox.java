package app.alert;

import app.json.Expose;
import app.json.FieldAlias;

/**
 * One checkbox entry of an alert script, read by JSON alias.
 */
public final class AlertCheckbox {
    @Expose @FieldAlias("display_name")
    public String displayName;

    @Expose @FieldAlias("values")
    public AlertCheckState values;
}
