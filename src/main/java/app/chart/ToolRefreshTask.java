/*
 * Resets the chart's tool state when run. If an order tool already exists, it does nothing.
 * Otherwise it clears the selected indicator, may show an indicator on the main layout,
 * re-renders, and returns to PAN mode with no tool selected.
 */
package app.chart;

import android.graphics.Rect;

import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartEngine.util.ChartView;

import app.chart2.ChartLayout;
import app.core.AppUtils;

public final class ToolRefreshTask implements Runnable {
    public final ChartView chartView;

    public ToolRefreshTask(ChartView chartView) {
        this.chartView = chartView;
    }


    @Override
    public void run() {
        AbstractTool abstractTool = chartView.chartRender.tools.get(ToolType.CHART_ORDER.toString());
        if(abstractTool != null){
            return;
        }
        Rect rect = new Rect();
        chartView.getLocalVisibleRect(rect);
        int defaultY = (rect.bottom - rect.top) / 2;
        chartView.chartRender.indicatorKey = null;
        ChartLayout layout = chartView.chartRender.layouts.get(chartView.chartRender.currentKey);
        if (layout != null) {
            if (layout.hasVolume) {
                // y1 is halfway between layout.top and layout.height. Example: top 100 and height
                // 500 give 300.
                int y1 = (int) ((layout.height - layout.top) / 2.0f + layout.top);
                // An indicator is shown only when no tradable error is returned for the scrip's
                // exchange and symbol and there is at least one active item. The x argument passed
                // is half the renderer's height.
                if (AppUtils.getInstance().getTradableErrorByName(chartView.getContext(), chartView.chartState.scrip.getExchange().getValue(), chartView.chartState.scrip.getTradingSymbol()) == null) {
                    if (chartView.chartRender.activeItems != null && chartView.chartRender.activeItems.size() > 0) {
                        chartView.chartRender.showIndicatorAt(chartView.getContext(), (int) chartView.chartRender.height / 2, y1);
                    }
                }
            }
        }

        chartView.chartRender.refreshRender();
        // The mode and tool selection are reset after rendering, so the next touch starts in PAN
        // with nothing selected.
        chartView.chartRender.touchMode = ChartToolType.PAN;
        chartView.chartRender.selectedToolKey = null;
        chartView.chartRender.selectedToolType = null;
        chartView.invalidate();
    }
}
