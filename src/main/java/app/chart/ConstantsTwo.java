package app.chart;

/**
 * Switches of the chart's touch handling.
 */
public final class ConstantsTwo {
    /** Lets a study pane be dragged up or down by its label. */
    public static boolean indicatorDragEnabled = true;

    private ConstantsTwo() {
    }
}
