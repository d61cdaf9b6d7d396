package app.chart;

/**
 * Kinds of drawing tool placed on a chart. A tool's name (toString) is also the key of the
 * single chart-order tool and the "tooltype" entry of the tool render settings.
 */
public enum ToolType {
    LINE, HORIZONTAL_LINE, VERTICAL_LINE, TREND_LINE, TREND_ANGLE, DISJOINT_ANGLE, FLAT_TOP_BOTTOM,
    FREE_HAND, PARALLEL_CHANNEL, RETRACEMENT_LINE, FIB_TIME_ZONE, FIBONACCI_ARC, FIBONACCI_EXTENSION,
    PITCHFORK, CROSS_HAIR, CHART_ORDER, MEASURE_TOOL, PRICE_LABEL
}
