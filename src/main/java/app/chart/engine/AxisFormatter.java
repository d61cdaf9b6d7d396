package app.chart.engine;

/**
 * Turns an axis position into the label drawn there (the portfolio chart engine's axes call it).
 */
public interface AxisFormatter {
    String getFormattedValue(float value);
}
