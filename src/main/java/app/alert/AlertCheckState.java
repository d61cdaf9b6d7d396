package app.alert;

import app.json.Expose;
import app.json.FieldAlias;

/**
 * Visibility and checked flags of one checkbox, mapped from JSON.
 */
public final class AlertCheckState {
    @Expose @FieldAlias("is_visible")
    public boolean visible;

    @Expose @FieldAlias("is_checked")
    public boolean checked;
}
