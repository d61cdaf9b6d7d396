package app.orders.ui;

import android.app.Activity;

import com.renbevel.espressomobile.melneTor.model.MelneTor;
import com.renbevel.espressomobile.orders.controller.MelneTorUtils;

public final class OrderAmountListener implements MelneTorUtils.MarginCallback {
    public final int type;
    public final MelneTorUtils owner;
    public final Activity activity;
    public final MelneTor order;
    public final MelneTorUtils.MarginCallback callback;

    public OrderAmountListener(MelneTorUtils owner, Activity activity,
                               MelneTor order, MelneTorUtils.MarginCallback callback, int type) {
        this.type = type;
        this.owner = owner;
        this.activity = activity;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public final void onMarginCalculated(double margin) {
        // Both branches do the same thing: the computed margin is ignored and margin calculation
        // is started again with the stored callback.
        switch (type) {
            case 0:
                this.owner.calculateCharges(this.activity, this.order, this.callback);
                break;
            default:
                this.owner.calculateCharges(this.activity, this.order, this.callback);
        }
    }
}
