/*
 * Handles a tap on a list row for one of two adapters, chosen by responseCode. Code 0 is a
 * square-off checkbox: it marks the order row as selected or not and keeps the owner's
 * pendingCount in step. Any other code treats the adapter as an EmfHoldingReportFragment adapter
 * and opens a CallToActionDialog for that row's scrip.
 */
package app.orders.report;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogManager;
import app.reports.EmfHoldingReportFragment;
import app.model.ScripPosition;

public final class RowClickListener implements android.view.View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int responseCode;

    public RowClickListener(RecyclerView.Adapter adapter, int position, int responseCode) {
        this.responseCode = responseCode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (responseCode) {

            case 0:
                SquareOffDialog.OrderAdapter orderAdapter = (SquareOffDialog.OrderAdapter) adapter;
                int position = this.position;
                // The checkbox has already toggled when onClick runs, so its new state sets the
                // direction: check two rows, then uncheck one, and pendingCount is 1.
                if (((CheckBox) view).isChecked()) {
                    orderAdapter.owner.orderBookModels.get(position).isSelected = true;
                    orderAdapter.owner.pendingCount++;
                } else {
                    orderAdapter.owner.pendingCount--;
                    orderAdapter.owner.orderBookModels.get(position).isSelected = false;
                }
                break;

            default:
                EmfHoldingReportFragment.ReportAdapter reportAdapter = (EmfHoldingReportFragment.ReportAdapter) adapter;
                position = this.position;
                EmfHoldingReportFragment report = reportAdapter.owner;
                ScripPosition model = report.positions.get(position);
                // A row without a scrip opens nothing.
                if (model.scrip == null)
                    return;
                CallToActionDialog fragment = new CallToActionDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("iScrip", model.scrip);
                bundle.putLong("qty", model.token);
                bundle.putString("scripName", model.symbol);
                fragment.setArguments(bundle);
                // Any exception from the transaction or from show is swallowed, so the tap then
                // does nothing.
                try {
                    FragmentManager fragmentManager = report.getChildFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // A dialog already shown under the "Dialog" tag is removed in the same
                    // transaction, so only one stays open.
                    Fragment prev = fragmentManager.findFragmentByTag("Dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }

                    fragment.show(ft, "Dialog");
                    DialogManager.getInstance(report.getActivity()).colorPickerFragment = fragment;
                } catch (Exception e) {
                }
                break;

        }
    }
}
