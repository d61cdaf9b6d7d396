/*
 * Confirmation callback created for one order row. Confirming clears the fragment's
 * websocketUpdated flag and then either places the order again from the book or modifies it at the
 * exchange, depending on the tag. Cancelling does nothing.
 */
package app.reports;

import app.core.ConfirmationDialogs;
import app.orderactions.OrderActions;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;

/**
 * Confirm dialog action for order repeat or modify.
 */
public final class RepeatOrderDialogAction implements ConfirmationDialogs.ConfirmationCallback {

    public final OrderReportFragment.OrderAdapter owner;
    public final String tag;
    public final ReportOrderBookModel model;

    public RepeatOrderDialogAction(OrderReportFragment.OrderAdapter owner, String tag, ReportOrderBookModel model) {
        this.owner = owner;
        this.tag = tag;
        this.model = model;
    }

    @Override
    public void onConfirm() {
        // Cleared before either order action starts.
        owner.fragment.websocketUpdated = false;
        // The comparison ignores case, so "repeat" also matches. Any other tag value takes the
        // modify path.
        if (tag.equalsIgnoreCase("REPEAT")) {
            OrderActions.getInstance().getClass();
            OrderActions.placeOrderFromBook(owner.fragment.activity, model);
        } else {
            OrderActions.getInstance().getClass();
            OrderActions.modifyOrderByExchange(owner.fragment.activity, model);
        }
    }

    @Override
    public void onCancel() {}
}
