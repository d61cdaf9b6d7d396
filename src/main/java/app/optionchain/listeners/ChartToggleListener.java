/*
 * Click handler that switches the option chain screen between its list and its chart view,
 * swapping the toggle icon and the filter row to match.
 */
package app.optionchain.listeners;

import android.view.View;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.optionchain.OptionChainActivity;

import marketdepth.OptionChainFragment;
import marketdepth.OptionChainHolder;

public final class ChartToggleListener implements View.OnClickListener
{
    public final OptionChainActivity activity;

    public ChartToggleListener(OptionChainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Without a view model nothing is toggled; the last line then only re-applies the current
        // filterApplied state.
        if (activity.optionChainViewModel != null)
        {
            activity.filterApplied = !activity.filterApplied;
            int iconRes = activity.filterApplied ? R.drawable.ic_list : R.drawable.ic_graph;
            activity.binding.placeholderView.setImageResource(iconRes);

            // The view model is assumed to be an OptionChainHolder; any other type throws
            // ClassCastException here.
            OptionChainHolder holder = (OptionChainHolder) activity.optionChainViewModel;
            OptionChainFragment fragment = holder.fragment;
            fragment.chartMode = activity.filterApplied;
            // The list and headers show exactly when the graph's swipe-refresh container is
            // hidden; the headers turn INVISIBLE rather than GONE, so they keep their space.
            fragment.binding.chainList.setVisibility(fragment.chartMode ? View.GONE : View.VISIBLE);
            fragment.binding.chainHeaderLeft.setVisibility(fragment.chartMode ? View.INVISIBLE : View.VISIBLE);
            fragment.binding.chainHeaderRight.setVisibility(!fragment.chartMode ? View.VISIBLE : View.INVISIBLE);
            fragment.binding.graphSwipeRefresh.setVisibility(fragment.chartMode ? View.VISIBLE : View.GONE);
            if (fragment.chartMode)
            {
                // Graph data is requested on each switch into chart mode, not when leaving it.
                fragment.fetchOiGraph();
            }
        }
        // The filter row is hidden while the chart is shown.
        activity.binding.filterRecyclerView.setVisibility(activity.filterApplied ? View.GONE : View.VISIBLE);
    }
}
