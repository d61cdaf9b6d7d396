/*
 * Every path replaces activity.marginData before the order fragment, when there is one, is told to
 * recompute its margin: a good reply, another code, a read failure or a network error. Failures
 * store a default-constructed OrderMarginData rather than keeping the previous limits.
 */
package app.orders.ui;

import app.core.SkRequestSender;
import app.io.ByteReader;
import app.order.actiontype.OrderMarginData;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;

/**
 * The order screen's trade-limit reply for a derivative: keeps the limits (empty on any failure)
 * and has the entry form work out its margin again.
 */
public final class MaxTradeInfoCallback implements SkRequestSender.ResponseListener {
    public final OrderMainActivity activity;

    public MaxTradeInfoCallback(OrderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(int code, byte[] data) {
        try {
            ByteReader reader = new ByteReader(data);
            if (code == 100 && reader.readCount() > 0) {
                // The second count is read only to step past it, since the record starts after it.
                reader.readCount();
                activity.marginData = new OrderMarginData(reader);
            } else {
                activity.marginData = new OrderMarginData();
            }
        } catch (Exception e) {
            activity.marginData = new OrderMarginData();
        }
        // With no fragment yet, only the stored limits change.
        if (activity.orderFragment != null) {
            activity.orderFragment.refreshMargin(true);
        }
    }

    @Override
    public void onError(String message) {
        activity.marginData = new OrderMarginData();
        if (activity.orderFragment != null) {
            activity.orderFragment.refreshMargin(true);
        }
    }
}
