/*
 * On confirmation, cancels the order by exchange, passing the order's report model, its order
 * count and the basket's name.
 */
package basketorder.ui;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;

import app.core.ConfirmationDialogs;
import app.orderactions.OrderActions;

public final class ReportOrderAction implements ConfirmationDialogs.ConfirmationCallback {
    public final BasketFragment owner;
    public final BasketOrder order;

    public ReportOrderAction(BasketFragment basketFragment, BasketOrder order) {
        this.owner = basketFragment;
        this.order = order;
    }

    @Override
    public final void onConfirm() {
        BasketOrder order2 = this.order;
        // Without an order or a report model nothing is sent.
        if (order2 == null || order2.reportModel == null) {
            return;
        }

        OrderActions orderActions = OrderActions.getInstance();
        BasketOrder order = this.order;
        orderActions.cancelOrderByExchange(this.owner, order.reportModel, true, order.orderCount,
                this.owner.basket.basketName,
                this.order);
    }

    /**
     * Declining the confirmation does nothing.
     */
    @Override
    public final void onCancel() {
    }
}
