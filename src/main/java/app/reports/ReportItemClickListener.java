/*
 * Handles a tap on one position row. In selection mode it toggles the row's checkbox; otherwise it
 * opens the position detail dialog and pauses refreshes.
 */
package app.reports;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.orders.report.PositionReportDialog;
import app.dialog.DialogManager;

import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;

public final class ReportItemClickListener implements View.OnClickListener {
    public final PositionReportFragment.PositionAdapter itemHolder;
    public final PositionReportFragment.PositionAdapter.PositionViewHolder holder;
    public final int position;
    public final ReportNetPositionModel model;

    public ReportItemClickListener(PositionReportFragment.PositionAdapter itemHolder, PositionReportFragment.PositionAdapter.PositionViewHolder holder, int position, ReportNetPositionModel model) {
        this.itemHolder = itemHolder;
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        PositionReportFragment.PositionAdapter host = itemHolder;
        PositionReportFragment.PositionAdapter.PositionViewHolder vh = holder;
        int pos = position;
        ReportNetPositionModel item = model;
        // Rows with zero net quantity cannot be checked, and the tap still returns without opening
        // details.
        if (PositionReportFragment.selectionMode) {
            if (item.netQty != 0L) {
                host.onRowChecked(!vh.binding.checkBox.isChecked(), vh, item);
            }
            return;
        }

        PositionReportFragment parent = host.owner;
        try {
            PositionReportDialog dialog = new PositionReportDialog();
            Bundle args = new Bundle();
            // The dialog's model is read from the owner's positions list at the bound position,
            // not from the captured model.
            args.putParcelable("model", parent.positions.get(pos));
            dialog.setArguments(args);
            FragmentManager childFragmentManager = parent.getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction txn =
                    childFragmentManager.beginTransaction();
            // Any earlier fragment tagged Dialog is removed in the same transaction, so only one
            // detail dialog is attached.
            Fragment modal = childFragmentManager.findFragmentByTag("Dialog");
            if (modal != null) {
                txn.remove(modal);
            }
            dialog.show(txn, "Dialog");
            // Refreshes stop only after show succeeds. A failure is logged and refreshes continue.
            parent.stopRefresh();
            DialogManager.getInstance(parent.getActivity()).colorPickerFragment = dialog;
        } catch (Exception e) {
            Log.w("ReportItemClickListener", "Could not open position detail", e);
        }
    }
}
