/*
 * Gson wrapper whose single list holds the scripts under the PriceAlertScriptType key, empty by
 * default.
 */
package app.alert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class AlertScriptList {
    @Expose @SerializedName("PriceAlertScriptType")
    public ArrayList<AlertScript> scripts = new ArrayList<>();
}
