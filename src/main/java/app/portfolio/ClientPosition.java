/*
 * Gson model with two string fields bound to the JSON keys ClientPosition1 and ClientPosition2.
 */
package app.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ClientPosition {
    @Expose @SerializedName(value = "ClientPosition1") public String clientPosition1;
    @Expose @SerializedName(value = "ClientPosition2") public String clientPosition2;
}
