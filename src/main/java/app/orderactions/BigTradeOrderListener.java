/*
 * Confirm-dialog callback that, when confirmed, turns a net position into a big-trade order on the
 * closing side and hands it to OrderActions.placeOrder; cancelling does nothing.
 */
package app.orderactions;

import android.app.Activity;

import app.dialog.DialogManager;
import app.order.OrderSide;
import app.order.ProductType;

import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;

public final class BigTradeOrderListener implements DialogManager.ConfirmDialogCallback {
    public final OrderDetail detail;
    public final OrderActions orderService;
    public final ReportNetPositionModel position;

    public BigTradeOrderListener(OrderActions orderService, OrderDetail detail, ReportNetPositionModel position, Activity activity) {
        this.orderService = orderService;
        this.detail = detail;
        this.position = position;
        this.activity = activity;
    }
    public final Activity activity;


    // Turns the position into a big-trade order on the opposite side and opens it.
    @Override
    public final void onPositiveButtonClicked() {
        // The OrderDetail passed in is changed in place, so the caller's object keeps the new
        // product type and side afterwards.
        OrderDetail orderDetail = this.detail;
        orderDetail.productType = ProductType.BIGTRADE;
        long netQty = this.position.netQty;
        // A long position (netQty 5) gets SELL and a short one (-5) gets BUY; at zero neither
        // branch runs and the detail keeps its existing side.
        if (netQty > 0) {
            orderDetail.exchange = OrderSide.SELL;
        }
        if (netQty < 0) {
            orderDetail.exchange = OrderSide.BUY;
        }
        OrderActions.placeOrder(this.activity, this.detail, false, false);
    }


    @Override
    public final void onNegativeButtonClicked() {
    }

}
