package app.orders.ui;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.io.ByteReader;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.espressomobile.orders.model.ScripMarginModel;

/**
 * The order screen's scrip margin reply: keeps the margin details of the cash scrip (an empty
 * model on any failure) and has the entry form check its product and margin again.
 */
public final class ScripMarginCallback implements SkRequestSender.ResponseListener {
    public final OrderMainActivity activity;

    public ScripMarginCallback(OrderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(int code, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        try {
            ByteReader reader = new ByteReader(data);
            // Code 100 with a positive count carries the record, after one skipped int.
            if (code == 100 && reader.readCount() > 0) {
                reader.readCount();
                activity.scripMarginModel = new ScripMarginModel(reader);
            } else {
                activity.scripMarginModel = new ScripMarginModel();
            }
        } catch (Exception e) {
            activity.scripMarginModel = new ScripMarginModel();
        }
        refresh();
    }

    @Override
    public void onError(String message) {
        AppUtils.getInstance().dismissProgress();
        activity.scripMarginModel = new ScripMarginModel();
        refresh();
    }

    private void refresh() {
        if (activity.orderFragment != null && activity.orderFragment.actionType != null) {
            activity.orderFragment.setActionType(activity.orderFragment.actionType.label);
        }
    }
}
