package app.orders.ui;

import android.view.View;

import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

/**
 * The BSE choice of a cash order: the order goes to BSE, the same scrip on NSE becomes the other
 * one shown.
 */
public final class BseClickListener implements View.OnClickListener {
    public final OrderMainActivity activity;

    public BseClickListener(OrderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NseClickListener.switchTo(activity, Exchanges.BC);
    }
}
