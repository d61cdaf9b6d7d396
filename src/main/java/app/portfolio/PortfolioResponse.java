package app.portfolio;

import gh.j_2;
import hh.a_2;
import hh.c_2;

import java.util.List;

public final class PortfolioResponse {
    @a_2
    @c_2(value = "PortfolioSummary")
    private String summaryJson;

    @a_2
    @c_2(value = "OpenPositionSummary")
    public List<OpenPosition> openPositions = null;

    /**
     * Returns null when summaryJson is null or cannot be parsed into a Portfolio, because every
     * parse exception is swallowed.
     */
    public final Portfolio parsePortfolio() {
        Portfolio summary = null;
        j_2 jsonParser = new j_2();
        try {
            summary = (Portfolio) jsonParser.c(Portfolio.class, this.summaryJson);
        } catch (Exception err) {}
        return summary;
    }
}
