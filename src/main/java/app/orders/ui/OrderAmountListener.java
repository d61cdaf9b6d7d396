/*
 * Chains the margin step of a basket order to the charges step: once a margin arrives, it asks
 * BasketOrderUtils to calculate charges for the stored activity and order and pass them to the
 * stored callback.
 */
package app.orders.ui;

import android.app.Activity;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.orders.controller.BasketOrderUtils;

public final class OrderAmountListener implements BasketOrderUtils.MarginCallback {
    public final int type;
    public final BasketOrderUtils owner;
    public final Activity activity;
    public final BasketOrder order;
    public final BasketOrderUtils.MarginCallback callback;

    public OrderAmountListener(BasketOrderUtils owner, Activity activity,
                               BasketOrder order, BasketOrderUtils.MarginCallback callback, int type) {
        this.type = type;
        this.owner = owner;
        this.activity = activity;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public final void onMarginCalculated(double margin) {
        // Both branches are identical, so type has no effect, and the margin value itself is not
        // passed on.
        switch (type) {
            case 0:
                this.owner.calculateCharges(this.activity, this.order, this.callback);
                break;
            default:
                this.owner.calculateCharges(this.activity, this.order, this.callback);
        }
    }
}
