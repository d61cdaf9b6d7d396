/*
 * Click listener for an order row, bound to one adapter and one order model. Kind 0 asks for
 * confirmation and then runs RepeatOrderDialogAction with the clicked view's tag. Any other kind
 * opens the modify dialog through OrderReportFragment.showModifyDialog.
 */
package app.reports;

import android.view.View;

import app.core.ConfirmationDialogs;
import app.twofa2.ActionType;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;

/**
 * Wires repeat and modify actions for each order row.
 */
public final class ReportRowClickListener implements View.OnClickListener {

    public final int kind;
    public final OrderReportFragment.OrderAdapter owner;
    public final ReportOrderBookModel model;

    public ReportRowClickListener(OrderReportFragment.OrderAdapter owner, ReportOrderBookModel model, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The tag later decides between repeat and modify, so the view must carry a tag;
                // calling toString on a null tag throws.
                String action = v.getTag().toString();
                ConfirmationDialogs.getInstance().confirmAction(
                        ActionType.NONE, true, 2,
                        new RepeatOrderDialogAction(owner, action, model));
                break;
            }
            // Every kind other than 0, such as 1, ends up here.
            default: {
                OrderReportFragment.showModifyDialog(owner.fragment, model);
                break;
            }
        }
    }
}
