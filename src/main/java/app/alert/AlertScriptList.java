package app.alert;

import app.json.Expose;
import app.json.FieldAlias;

import java.util.ArrayList;

/**
 * Root of the alert script JSON, keyed by "PriceAlertScriptType".
 */
public final class AlertScriptList {
    @Expose @FieldAlias("PriceAlertScriptType")
    public ArrayList<AlertScript> scripts = new ArrayList<>();
}
