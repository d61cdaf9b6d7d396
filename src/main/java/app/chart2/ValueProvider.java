package app.chart2;

/**
 * A chart value that can be read and formatted for display.
 */
public interface ValueProvider {
    public abstract float getValue(String val);
    public abstract String format(String label);
}
