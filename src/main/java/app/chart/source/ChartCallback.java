package app.chart.source;

import app.chart.ChartToolType;

/**
 * The screen hosting a chart, told when the chart's tool mode changes and when a study is shown
 * again.
 */
public interface ChartCallback {
    void setToolMode(ChartToolType mode);

    void showStudy(String studyKey);
}
