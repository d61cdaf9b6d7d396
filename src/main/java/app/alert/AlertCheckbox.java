/*
 * Gson model pairing a checkbox's display name with its visible and checked state object.
 */
package app.alert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AlertCheckbox {
    @Expose @SerializedName("display_name")
    public String displayName;

    @Expose @SerializedName("values")
    public AlertCheckState values;
}
