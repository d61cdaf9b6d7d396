package app.order.chart;

import android.view.View;

/**
 * The chart order panel's options button opens the panel's order settings, as the settings icon
 * does.
 */
public final class OrderOptionsClickListener implements View.OnClickListener {
    public final ChartOrderFragment fragment;

    public OrderOptionsClickListener(ChartOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(fragment.binding.ivSettings);
    }
}
