package app.chart;

/**
 * Kinds of drawing tool placed on a chart. A tool's name (toString) is also the key of the
 * single chart-order tool and the "tooltype" entry of the tool render settings.
 */
public enum ToolType {
    LINE, HORIZONTAL_LINE, VERTICAL_LINE, TREND_LINE, TREND_ANGLE, DISJOINT_ANGLE, FLAT_TOP_BOTTOM,
    FREE_HAND, PARALLEL_CHANNEL, RETRACEMENT_LINE, FIB_TIME_ZONE, FIBONACCI_ARC, FIBONACCI_EXTENSION,
    PITCHFORK, CROSS_HAIR, CHART_ORDER, MEASURE_TOOL, PRICE_LABEL;

    /** The tool's name as shown in its settings title, e.g. TREND_LINE gives "Trend Line". */
    public String toToolTitle(ToolType type) {
        StringBuilder title = new StringBuilder();
        for (String word : type.name().split("_")) {
            if (title.length() > 0) {
                title.append(' ');
            }
            title.append(word.charAt(0)).append(word.substring(1).toLowerCase(java.util.Locale.US));
        }
        return title.toString();
    }
}
