package chartutil;

/**
 * A point in chart space (x, y as doubles) handed out by the chart matrices' point mappings.
 */
public final class StrikeValueFormatter {
    public double x;
    public double y;

    private StrikeValueFormatter(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static StrikeValueFormatter obtain(double x, double y) {
        return new StrikeValueFormatter(x, y);
    }
}
