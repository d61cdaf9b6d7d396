package com.renbevel.espressomobile.orders.controller;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;

import basket.Basket;

import java.util.ArrayList;

/**
 * Finds the basket order whose id matches orderId, loads its order report and reopens it as a
 * basket order.
 */
public final class OrderReportOpener implements BasketManager.BasketCallback {
    public final BasketOrderUtils controller;
    public final String orderId;
    public final Activity activity;

    public OrderReportOpener(FragmentActivity activity, BasketOrderUtils controller, String str2) {
        this.controller = controller;
        this.orderId = str2;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ArrayList<Basket> baskets, short s, boolean z) {
        String str = "";
        if (baskets != null && baskets.size() > 0) {
            // pendingOrder is cleared first so a stale match from an earlier lookup cannot survive
            // a miss.
            this.controller.pendingOrder = null;
            for (Basket basket : baskets) {
                ArrayList<BasketOrder> arrayList = basket.orders;
                if (arrayList != null && arrayList.size() > 0) {
                    for (BasketOrder basketOrder : arrayList) {
                        String str2 = basketOrder.s2kId;
                        // The break leaves only the inner loop, so a later basket with the same id
                        // overwrites both the order and the basket name.
                        if (str2 != null && str2.equals(this.orderId)) {
                            this.controller.pendingOrder = basketOrder;
                            str = basket.basketName;
                            break;
                        }
                    }
                }
            }
            if (this.controller.pendingOrder != null) {
                // The basket name is copied into a local so the anonymous callback can capture it.
                String str3 = str;
                BasketOrderUtils.loadOrderReport(this.activity, this.orderId, new BasketOrderUtils.ReportCallback() {
                    @Override
                    public final void onReportLoaded(ReportOrderBookModel reportOrderBookModel) {
                        OrderReportOpener orderReportOpener = OrderReportOpener.this;
                        BasketOrder basketOrder2 = orderReportOpener.controller.pendingOrder;
                        BasketOrderUtils.copyReportToBasket(basketOrder2, reportOrderBookModel);
                        BasketOrderUtils basketOrderUtils = orderReportOpener.controller;
                        // pendingOrder is written back after the report data is copied into it,
                        // because createBasketOrder reads the field.
                        basketOrderUtils.pendingOrder = basketOrder2;
                        BasketOrderUtils.createBasketOrder(orderReportOpener.activity, basketOrderUtils.pendingOrder, str3, 0.0f, false, null);
                    }

                    @Override
                    public final void onFailure() {
                    }
                });
            }
        }
    }

    @Override
    public final void onError(String str) {
    }
}
