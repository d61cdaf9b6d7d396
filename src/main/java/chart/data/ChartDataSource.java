package chart.data;

/**
 * The full-screen chart screen as seen by its chart view: the view asks it to let the page
 * scroll or not while a gesture runs on the chart, and to show the chart expanded or not.
 */
public interface ChartDataSource {
    void setParentScrollEnabled(boolean enabled);

    void setExpanded(boolean expanded);
}
