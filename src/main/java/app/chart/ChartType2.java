/*
 * Enumerates chart drawing styles, with NONE as an extra value.
 */
package app.chart;

public enum ChartType2 {

    LINE,
    BAR,
    CANDLE,
    AREA,
    RENKO,
    HEIKIN_ASHI, NONE
}
