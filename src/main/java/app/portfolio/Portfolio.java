/*
 * Gson model that PortfolioResponse builds from its PortfolioSummary string. Its segment, summary
 * and total objects come from the db-prefixed keys, and clientPositions stays a list of untyped
 * objects.
 */
package app.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Portfolio {
    @Expose @SerializedName(value = "dbSegment") public SegmentSummary segment;
    @Expose @SerializedName(value = "dbSummary") public SummaryTotals summary;
    @Expose @SerializedName(value = "dbTotal") public TotalPosition total;
    @Expose @SerializedName(value = "clientPositions") public List<Object> clientPositions;
}
