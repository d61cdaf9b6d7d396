package app.orders.ui;

import java.util.ArrayList;

import app.core.AppUtils;
import basket.Basket;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

/**
 * The basket list fetched for "add to basket": the loader has stored the basket details, so the
 * order screen builds its basket names and picker from them (default names when none came).
 */
public final class BasketsInfoCallback implements BasketManager.BasketCallback {
    public final OrderMainActivity activity;

    public BasketsInfoCallback(OrderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<Basket> baskets, short status, boolean notify) {
        AppUtils.getInstance().dismissProgress();
        activity.basketOrders = CommonSharedPrefs.getInstance(activity).getBasketDetails();
        refresh();
    }

    @Override
    public void onError(String message) {
        AppUtils.getInstance().dismissProgress();
        refresh();
    }

    private void refresh() {
        activity.basketNames = new ArrayList<>();
        activity.loadBasketNames();
        if (activity.orderDetail == null) {
            activity.setupBasketPopup();
        }
    }
}
