/*
 * Searches the baskets returned by BasketManager for the order whose s2kId equals orderId, stores
 * it as the controller's pendingOrder and remembers its basket name. When a match is found, it
 * loads the order's report, copies the report onto that basket order and creates a basket order
 * from it under the same basket name. Errors and a failed report load are ignored, and a null or
 * empty basket list leaves pendingOrder unchanged.
 */
package com.renbevel.espressomobile.orders.controller;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;

import basket.Basket;

import java.util.ArrayList;

public final class OrderReportOpener implements BasketManager.BasketCallback {
    public final BasketOrderUtils controller;
    public final String orderId;
    public final Activity activity;

    public OrderReportOpener(FragmentActivity activity, BasketOrderUtils controller, String orderId) {
        this.controller = controller;
        this.orderId = orderId;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ArrayList<Basket> baskets, short actionFlag, boolean tradeFlag) {
        String basketName = "";
        if (baskets != null && baskets.size() > 0) {
            // Cleared first so that a match from an earlier search cannot carry over into this
            // one.
            this.controller.pendingOrder = null;
            for (Basket basket : baskets) {
                ArrayList<BasketOrder> arrayList = basket.orders;
                if (arrayList != null && arrayList.size() > 0) {
                    for (BasketOrder basketOrder : arrayList) {
                        String s2kId = basketOrder.s2kId;
                        if (s2kId != null && s2kId.equals(this.orderId)) {
                            this.controller.pendingOrder = basketOrder;
                            basketName = basket.basketName;
                            // The break leaves only the inner loop, so later baskets are still
                            // scanned, and a later match replaces an earlier one along with its
                            // basket name.
                            break;
                        }
                    }
                }
            }
            if (this.controller.pendingOrder != null) {
                // Copied into an effectively final local so the anonymous callback can capture it.
                String capturedBasketName = basketName;
                BasketOrderUtils.loadOrderReport(this.activity, this.orderId, new BasketOrderUtils.ReportCallback() {
                    @Override
                    public final void onReportLoaded(ReportOrderBookModel reportOrderBookModel) {
                        OrderReportOpener orderReportOpener = OrderReportOpener.this;
                        BasketOrder pendingOrder = orderReportOpener.controller.pendingOrder;
                        // The report fields are copied onto pendingOrder before createBasketOrder
                        // runs with a value of 0, false and no callback.
                        BasketOrderUtils.copyReportToBasket(pendingOrder, reportOrderBookModel);
                        BasketOrderUtils basketOrderUtils = orderReportOpener.controller;
                        basketOrderUtils.pendingOrder = pendingOrder;
                        BasketOrderUtils.createBasketOrder(orderReportOpener.activity, basketOrderUtils.pendingOrder, capturedBasketName, 0.0f, false, null);
                    }

                    @Override
                    public final void onFailure() {
                    }
                });
            }
        }
    }

    @Override
    public final void onError(String message) {
    }
}
