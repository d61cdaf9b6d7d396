/*
 * Gson model holding a visible flag and a checked flag under snake_case JSON keys.
 */
package app.alert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AlertCheckState {
    @Expose @SerializedName("is_visible")
    public boolean visible;

    @Expose @SerializedName("is_checked")
    public boolean checked;
}
