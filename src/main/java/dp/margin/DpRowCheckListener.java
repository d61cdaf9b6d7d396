/*
 * Handles a click on one row's checkbox, updating that row's AmountRecord in holdings, its input
 * field and the activity's selected count. It keeps the select-all checkbox in step: ticked when
 * the count reaches the row total, cleared as soon as any row is unticked.
 */
package dp.margin;

import android.view.View;
import android.widget.CheckBox;

import com.renbevel.espressomobile.reports.activity.DpToMarginOrEMFActivity;

import app.binding.DpRowBinding;

public final class DpRowCheckListener implements View.OnClickListener {
    public final DpToMarginOrEMFActivity activity;
    /**
     * Index into both activity.holdings and rowControls for this row.
     */
    public final int position;
    public final DpRowBinding rowBinding;

    @Override
    public final void onClick(View view) {
        DpToMarginOrEMFActivity activity = this.activity;
        int i = this.position;
        DpRowBinding rowBinding = this.rowBinding;
        if (((CheckBox) view).isChecked()) {
            activity.holdings.get(i).valid = true;
            rowBinding.input.setEnabled(true);
            // Ticking fills in the full quantity: 150 becomes "150" in both the note and the
            // input.
            activity.holdings.get(i).note = String.valueOf(activity.holdings.get(i).quantity);
            rowBinding.input.setText(activity.holdings.get(i).note);
            activity.initialCount++;
            // The count must equal rowControls.size() exactly for select-all to tick; with 3 rows,
            // the third tick sets it.
            if (activity.initialCount == activity.rowControls.size()) {
                activity.binding.selectAllCheckbox.setChecked(true);
                return;
            }
            return;
        }
        rowBinding.input.setEnabled(false);
        rowBinding.input.setText("");
        activity.holdings.get(i).valid = false;
        activity.holdings.get(i).note = "";
        // Any untick lowers the count and clears select-all, because not every row is selected any
        // more.
        activity.initialCount--;
        if (activity.binding.selectAllCheckbox.isChecked()) {
            activity.binding.selectAllCheckbox.setChecked(false);
        }
    }

    public DpRowCheckListener(DpToMarginOrEMFActivity dpToMarginOrEMFActivity, int i, DpRowBinding dpRowBinding) {
        this.activity = dpToMarginOrEMFActivity;
        this.position = i;
        this.rowBinding = dpRowBinding;
    }
}
