/*
 * Gson model for Portfolio's dbTotal entry with four string fields. Three of its JSON keys contain
 * spaces, and @SerializedName maps them onto valid Java field names.
 */
package app.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TotalPosition {
    @Expose @SerializedName(value = "Asset Name") public String assetName;
    @Expose @SerializedName(value = "HoldingCost") public String holdingCost;
    @Expose @SerializedName(value = "Current Value") public String currentValue;
    @Expose @SerializedName(value = "Unrealized Gain Loss") public String unrealizedGainLoss;
}
