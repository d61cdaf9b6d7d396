/*
 * Kinds of plot a chart renderer can draw; AREA limits which tools createToolIfAllowed permits.
 */
package app.chart;

public enum ChartType {
    PRICE,
    LINE,
    SUPERTREND_LINE,
    VOLUME,
    VERTICAL_BAR,
    BAR,
    CANDLE,
    AREA,
    CIRCLE,
    RECTANGLE,
    PIVOT_LINE,
    NONE,
}
