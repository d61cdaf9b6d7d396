package app.orders.ui;

import android.view.View;

import com.renbevel.espressomobile.orders.controller.OrderMainActivity;

/**
 * A tap on the order screen's scrip name opens the scrip's market depth, as the bid/ask row does.
 */
public final class ScripNameClickListener implements View.OnClickListener {
    public final OrderMainActivity activity;

    public ScripNameClickListener(OrderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new DialogOpenClickListener(activity).onClick(view);
    }
}
