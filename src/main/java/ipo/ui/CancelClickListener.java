/*
 * Asks the user to confirm cancelling the order behind one IPO report row, then hands itself to
 * CancelConfirmListener, which sends the cancel request if the user presses YES.
 */
package ipo.ui;

import android.view.View;

import com.renbevel.espressomobile.ipo.model.IpoReportModel;

import app.dialog.DialogManager;

public class CancelClickListener implements View.OnClickListener {

    public final CurrentIpoFragment.IpoListAdapter adapter;
    public final IpoReportModel model;

    public CancelClickListener(CurrentIpoFragment.IpoListAdapter adapter, IpoReportModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The message includes the report's symbol. The listener is given this object so the
        // confirm step can reach both the adapter and the report.
        DialogManager.getInstance(adapter.fragment.getActivity()).showTwoButtonAlert("", "Are you sure, you want to cancel your " + model.symbol + " IPO Order?", "YES", "NO", 0, false, new CancelConfirmListener(CancelClickListener.this));
    }


}
