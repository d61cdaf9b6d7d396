package binding;

import android.content.Context;

import com.renbevel.espressomobile.chartEngine.util.ChartView;

import app.chart.source.ChartCallback;
import app.chart2.ChartState;
import chart.data.ChartDataSource;

/**
 * Creates the chart views that screens put in their layouts.
 */
public final class BindingUtils {

    private BindingUtils() {
    }

    /** A chart view of the state's scrip, fully set up and asking for its bars. */
    public static ChartView createChartView(Context context, ChartState state, boolean showGrid, boolean volumePlus,
                                            boolean showToolBar, boolean showIcon, boolean isWaterMark,
                                            ChartCallback callback, ChartDataSource listener) {
        return new ChartView(context, state, showGrid, volumePlus, showToolBar, showIcon, isWaterMark, callback, listener);
    }
}
