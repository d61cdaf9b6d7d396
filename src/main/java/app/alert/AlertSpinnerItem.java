package app.alert;

import app.json.Expose;
import app.json.FieldAlias;

/**
 * One spinner entry; only the display text is mapped.
 */
public final class AlertSpinnerItem {
    @Expose @FieldAlias("item_display")
    public String itemDisplay;
}
