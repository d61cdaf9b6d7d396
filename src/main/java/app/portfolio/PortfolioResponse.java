/*
 * Gson model for the portfolio response: the summary arrives as JSON text inside a string field,
 * and the open positions arrive as an ordinary list.
 */
package app.portfolio;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PortfolioResponse {
    @Expose
    @SerializedName(value = "PortfolioSummary")
    private String summaryJson;

    @Expose
    @SerializedName(value = "OpenPositionSummary")
    public List<OpenPosition> openPositions = null;

    public final Portfolio parsePortfolio() {
        Portfolio summary = null;
        Gson jsonParser = new Gson();
        try {
            // A parse failure is swallowed and gives null, and a null summaryJson also gives null
            // from Gson, so callers must check the result.
            summary = jsonParser.fromJson(this.summaryJson, Portfolio.class);
        } catch (Exception err) {}
        return summary;
    }
}
