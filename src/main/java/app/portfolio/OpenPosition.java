/*
 * Gson model for open-position figures in three groups marked by the prefixes Curr, FNO and Comm.
 * Each group has an open position, a settle MTM and a booked PL value, all kept as strings.
 * PortfolioResponse reads a list of these from the OpenPositionSummary key.
 */
package app.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class OpenPosition {
    @Expose @SerializedName(value = "CurrOpenPosition") public String currOpenPosition;
    @Expose @SerializedName(value = "CurrSettleMTM") public String currSettleMtm;
    @Expose @SerializedName(value = "CurrBookedPL") public String currBookedPl;

    @Expose @SerializedName(value = "FNOOpenPosition") public String fnoOpenPosition;
    @Expose @SerializedName(value = "FNOSettleMTM") public String fnoSettleMtm;
    @Expose @SerializedName(value = "FNOBookedPL") public String fnoBookedPl;

    @Expose @SerializedName(value = "CommOpenPosition") public String commOpenPosition;
    @Expose @SerializedName(value = "CommSettleMTM") public String commSettleMtm;
    @Expose @SerializedName(value = "CommBookedPL") public String commBookedPl;
}
