package app.orders.ui;

import android.view.View;

import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

/**
 * The NSE choice of a cash order: the order goes to NSE, the same scrip on BSE becomes the other
 * one shown.
 */
public final class NseClickListener implements View.OnClickListener {
    public final OrderMainActivity activity;

    public NseClickListener(OrderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switchTo(activity, Exchanges.NC);
    }

    /** Makes the listing on this exchange the order's scrip; the entry form starts over with it. */
    public static void switchTo(OrderMainActivity activity, Exchanges exchange) {
        activity.nseRadioButton.setChecked(exchange == Exchanges.NC);
        activity.bseRadioButton.setChecked(exchange == Exchanges.BC);
        if (activity.scrip.getExchange() == exchange || activity.counterScrip == null) {
            return;
        }
        IScrip other = activity.scrip;
        activity.scrip = activity.counterScrip;
        activity.counterScrip = other;
        activity.exchangeText.setText(Exchanges.getOrderString(activity.scrip.getExchange().getValue()));
        if (activity.orderFragment != null) {
            activity.orderFragment.scrip = activity.scrip;
            activity.isOrderFetching = false;
            activity.orderFragment.resetPriceFields();
            activity.orderFragment.refreshMargin(true);
        }
    }
}
