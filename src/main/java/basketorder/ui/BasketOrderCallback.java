/*
 * Confirm-dialog callback for submitting the selected basket. When the owner has pending orders,
 * it copies the basket's orders into owner.orders and gives each one a sequence code from its
 * exchange segment, price and side. It then sorts them with BasketOrderComparator and submits the
 * one at owner.orderIndex, which was just reset to 0, so later submissions can step through the
 * same list. With no pending orders it pushes the basket instead. The negative button only
 * re-enables the fragment's push button.
 */
package basketorder.ui;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;

import app.basket.model.OrderCode;
import app.basket.ui.BasketOrderComparator;
import app.core.AppUtils;
import app.dialog.DialogManager;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import app.order.OrderSide;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class BasketOrderCallback implements DialogManager.ConfirmDialogCallback {
    public final BasketOrderMainFragment owner;

    public BasketOrderCallback(BasketOrderMainFragment parent) {
        this.owner = parent;
    }

    @Override
    public final void onNegativeButtonClicked() {
        owner.setPushButtonEnabled(true);
    }

    @Override
    public final void onPositiveButtonClicked() {

        AppUtils.getInstance().showProgress(owner.activity, false, null);
        if (!owner.noPendingOrders) {
            owner.orderIndex = 0;
            // A new list is filled with addAll, so sorting reorders owner.orders but not the
            // basket's own list. The BasketOrder objects are shared, so sequence is also written
            // onto the basket's orders.
            owner.orders = new ArrayList<>();
            ArrayList<BasketOrder> basketOrders = owner.activity.baskets.get(owner.selectedBasketPos).orders;
            owner.orders.addAll(basketOrders);

            /* Prepare orders for submitting */
            ArrayList<BasketOrder> basketOrderList = owner.orders;

            Iterator<BasketOrder> it = basketOrderList.iterator();

            while (it.hasNext()) {
                BasketOrder basketOrder = it.next();

                // the sequence decides the order in which the basket orders are submitted
                Exchanges segment = basketOrder.scrip.getExchange();
                // An order whose scrip has no exchange keeps whatever sequence it already had. It
                // stays in the list and is still sorted and submitted.
                if (segment == null) {
                    continue;
                }
                // Only a price of exactly 0.0 counts as a market order; any other price takes the
                // limit branch.
                boolean isMarketOrder = basketOrder.orderPrice == 0.0;
                boolean isBuy = basketOrder.buySellType == OrderSide.BUY;
                OrderCode orderCode;
                switch (segment) {
                    // Cash segments get the single equity code whatever the side or price. The
                    // derivative, currency and commodity segments each pick one of four codes from
                    // market/limit and buy/sell, e.g. an NF sell at price 0.0 gets DER_MKT_SELL.
                    case BC:
                    case NC:
                        basketOrder.sequence = OrderCode.EQUTIY.getValue();
                        break;
                    case BF:
                    case NF:
                        if (isMarketOrder) {
                            orderCode = isBuy ? OrderCode.DER_MKT_BUY : OrderCode.DER_MKT_SELL;
                        } else {
                            orderCode = isBuy ? OrderCode.DER_LMT_BUY : OrderCode.DER_LMT_SELL;
                        }
                        basketOrder.sequence = orderCode.getValue();
                        break;
                    case RN:
                    case RM:
                        if (isMarketOrder) {
                            orderCode = isBuy ? OrderCode.CURR_MKT_BUY : OrderCode.CURR_MKT_SELL;
                        } else {
                            orderCode = isBuy ? OrderCode.CURR_LMT_BUY : OrderCode.CURR_LMT_SELL;
                        }
                        basketOrder.sequence = orderCode.getValue();
                        break;
                    case MX:
                        if (isMarketOrder) {
                            orderCode = isBuy ? OrderCode.COMM_MKT_BUY : OrderCode.COMM_MKT_SELL;
                        } else {
                            orderCode = isBuy ? OrderCode.COMM_LMT_BUY : OrderCode.COMM_LMT_SELL;
                        }
                        basketOrder.sequence = orderCode.getValue();
                        break;
                    // Exchanges not listed leave sequence unchanged.
                    default:
                        break;
                }
            }

            // Sorting is skipped for a single order. When pending orders exist, owner.orders must
            // be non-empty, because the next line reads the element at index 0.
            if (basketOrderList.size() > 1) {
                CollectionsKt.sortWith(basketOrderList, new BasketOrderComparator<>());
            }

            owner.submitOrder(owner.orders.get(owner.orderIndex));
        } else {
            BasketOrderMainFragment.pushBasket(owner);
        }

    }

}
