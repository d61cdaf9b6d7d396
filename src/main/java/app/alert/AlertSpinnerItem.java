/*
 * Gson model holding one spinner entry's display text.
 */
package app.alert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AlertSpinnerItem {
    @Expose @SerializedName("item_display")
    public String itemDisplay;
}
