/*
 * Handles a tap on a report row's cancel button. It asks the user to confirm cancelling the named
 * OFS order. On YES it passes itself to CancelOrderConfirmListener, which reads the adapter and
 * model kept here.
 */
package ipo.ofs;

import android.view.View;

import app.dialog.DialogManager;

import com.renbevel.espressomobile.ipo.model.IpoReportModel;

public final class CancelOrderClickListener implements View.OnClickListener {
    public final OfsListFragment.OfsAdapter adapter;
    public final IpoReportModel model;

    public CancelOrderClickListener(OfsListFragment.OfsAdapter adapter, IpoReportModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        DialogManager.getInstance(adapter.fragment.getActivity()).showTwoButtonAlert(
                "",
                "Are you sure, you want to cancel your " + model.note + " OFS Order?",
                "YES", "NO", 0, false, new CancelOrderConfirmListener(this));
    }
}
