/*
 * Keeps the chart view, a visibility flag and an item list for a Renko study callback.
 * chartTypeName is fixed to "Renko", the same name createToolIfAllowed tests currentKey against.
 */
package app.chart;

import com.renbevel.espressomobile.chartEngine.util.ChartView;

import java.util.List;

import indicators.RenkoStudy;

public final class RenkoRefreshListener implements RenkoStudy.RenkoListener {
    public final ChartView chartView;
    public final String chartTypeName;
    public final List items;
    public final boolean visibleFlag;

    public RenkoRefreshListener(ChartView chartView, boolean visibleFlag, List list) {
        this.chartView = chartView;
        chartTypeName = "Renko";
        this.visibleFlag = visibleFlag;
        this.items = list;
    }
}
