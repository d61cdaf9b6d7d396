/*
 * Reacts to the mode radio group on the DP transfer screen: it relabels two column headers for the
 * chosen mode, clears any sort and asks the activity to load the report again. rb1 gives the DP
 * quantity headings, and any other button gives the pledge headings.
 */
package dp.margin;

import android.widget.RadioGroup;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.activity.DpToMarginOrEMFActivity;

public final class DpModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final DpToMarginOrEMFActivity activity;

    public DpModeChangeListener(DpToMarginOrEMFActivity dpToMarginOrEMFActivity) {
        this.activity = dpToMarginOrEMFActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.rb1) {
            activity.binding.afterHaircutHeader.setText("AFTER\nHAIR CUT");
            activity.binding.qtyHeader.setText("DP QTY");
        } else {
            activity.binding.afterHaircutHeader.setText("PLEDGE VALUE");
            activity.binding.qtyHeader.setText("PLEDGE QTY");
        }
        DpToMarginOrEMFActivity dpToMarginOrEMFActivity = activity;
        // Marks the reload as a first load and resets sorting to column -1 with order 1. The
        // arrows are reset before the request, so the new data is not shown under a stale sort
        // column.
        dpToMarginOrEMFActivity.isFirstLoad = true;
        dpToMarginOrEMFActivity.sortColumn = -1;
        dpToMarginOrEMFActivity.sortOrder = 1;
        dpToMarginOrEMFActivity.resetSortArrows();
        activity.requestReport();
    }
}
