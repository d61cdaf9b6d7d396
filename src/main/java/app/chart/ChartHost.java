package app.chart;

/**
 * The screen whose menus drive a chart view: the view tells it the tool mode a touch is handled
 * in, and sets the mode it falls back to.
 */
public interface ChartHost {
    void setToolMode(ChartToolType mode);

    void notifyMode(ChartToolType mode);
}
