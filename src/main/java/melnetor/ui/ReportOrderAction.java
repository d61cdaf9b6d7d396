package melnetor.ui;

import com.renbevel.espressomobile.melneTor.model.MelneTor;

import app.core.ConfirmationDialogs;
import app.orderactions.OrderActions;

public final class ReportOrderAction implements ConfirmationDialogs.ConfirmationCallback {
    public final BasketFragment owner;
    public final MelneTor order;

    public ReportOrderAction(BasketFragment basketFragment, MelneTor order) {
        this.owner = basketFragment;
        this.order = order;
    }

    @Override
    public final void onConfirm() {
        MelneTor order2 = this.order;
        if (order2 == null || order2.reportModel == null) {
            return;
        }

        OrderActions orderActions = OrderActions.getInstance();
        MelneTor order = this.order;
        orderActions.cancelOrderByExchange(this.owner, order.reportModel, true, order.orderCount,
                this.owner.basket.basketName,
                this.order);
    }

    @Override
    public final void onCancel() {
    }
}
