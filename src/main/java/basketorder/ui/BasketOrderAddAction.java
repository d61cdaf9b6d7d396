/*
 * Handles confirmation of adding a copy of an existing basket order back into the current basket.
 * On confirm it first rejects scrips that AppUtils reports as not tradable. It then checks the
 * basket size limit and builds a fresh BasketOrder from the original. When the network is up, it
 * sends a create-and-update basket request through BasketManager, passing the owning fragment
 * along with it. Cancelling does nothing.
 */
package basketorder.ui;

import android.widget.Toast;

import basket.Basket;
import basket.BasketInfoRequest;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import network.NetworkUtils;
import app.scripmaster.ScripQueries;
import account.CustomerSession;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;


public final class BasketOrderAddAction implements ConfirmationDialogs.ConfirmationCallback {
    public final BasketFragment owner;
    public final BasketOrder order;

    public BasketOrderAddAction(BasketFragment owner, BasketOrder order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public final void onConfirm() {
        AppUtils utils = AppUtils.getInstance();
        MelneTorMainActivity activity = this.owner.activity;
        int ex = this.order.scrip.getExchange().getValue();
        String name = this.order.scrip.getTradingSymbol();
        // A non-null message means the scrip cannot be traded; it is shown as a short toast and
        // the method returns without building or sending anything.
        String error = utils.getTradableErrorByName(activity, ex, name);

        if (error != null) {
            AppUtils utils2 = AppUtils.getInstance();
            MelneTorMainActivity activity2 = this.owner.activity;

            AppUtils.showToast(activity2, Toast.LENGTH_SHORT, error);
            return;
        }

        // The maximum-scrip alert is shown when the basket's order count equals AppUtils'
        // screenHeight value; otherwise the order is copied and sent.
        if (this.owner.basket.orders.size() == AppUtils.getInstance().screenHeight) {
            DialogManager.getInstance(this.owner.activity).showSingleButtonAlert("Alert", this.owner.getString(R.string.maximum_scrip_limit_basket), "Ok", -1, true, null);
        } else {
            MelneTorMainActivity context = this.owner.activity;
            // Deep copy of the order through a JSON round trip
            Gson parser = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // The Gson instance skips fields that lack @Expose, so any such field starts at its
            // default in the copy; the assignments that follow set the values carried into the
            // request.
            BasketOrder order2 = (BasketOrder) parser.fromJson(parser.toJson(this.order), new TypeToken<BasketOrder>() {}.getType());
            // The scrip is looked up again by exchange value and the original scrip's lot size,
            // and the copy's scripCode and exchange are then taken from that looked-up scrip.
            order2.scrip = ScripQueries.getInstance().getScripInfo(context, this.order.scrip.getExchange().getValue(), this.order.scrip.getLotSize());
            order2.scripCode = String.valueOf(order2.scrip.getLotSize());
            order2.exchange = (short) order2.scrip.getExchange().getValue();
            order2.orderCount = this.order.orderCount;
            order2.actionType = this.order.actionType;
            order2.buySellType = this.order.buySellType;
            order2.orderType = this.order.orderType;
            order2.childTrailStartAt = this.order.childTrailStartAt;
            // Price scaling: exchange values whose last decimal digit is 3 use 4 decimals, others
            // use 2. For example, a lastPrice of 101.25 with 2 decimals gives round(100 × 101.25)
            // = 10125, while 1.2345 with 4 decimals gives 12345.
            int decimals = ((this.order.scrip.getExchange().getValue() % 10) == 3) ? 4 : 2;
            order2.basketPosition = (int) Math.round(Math.pow(10.0d, decimals) * this.order.lastPrice);
            // The copy gets zeroed ids and pushButton 1; the same basketInfoId of 0 is also passed
            // in the request below.
            order2.s2kId = "0";
            order2.sequence = this.order.sequence;
            order2.basketInfoId = 0L;
            order2.pushButton = 1;
            // Without a connection no request is built and only the no-network alert is shown.
            if (NetworkUtils.isConnected(this.owner.getActivity())) {
                BasketManager manager = new BasketManager(this.owner.getActivity());
                BasketInfoRequest request = new BasketInfoRequest();
                // A customer id of "N/A" leaves request.customerId at its default; any other value
                // must parse as a long, or parseLong throws.
                if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                    request.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
                }
                String apiKey = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
                request.actionFlag = 1;
                // The copy is serialized with the same @Expose-only settings and becomes
                // orderString, while reqData carries the encoded API key bit value and digitCount
                // its length.
                String value = order2.toJsonString(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create());
                request.reqData = NetworkUtils.encodeValue(apiKey);
                request.digitCount = apiKey.length();
                request.orderCount = order2.orderCount;
                Basket basket = this.owner.basket;
                request.basketName = basket.basketName;
                request.orderStatus = 1;
                request.basketInfoId = order2.basketInfoId;

                request.basketPositionNo = (short) basket.position;
                request.exchange = (short) order2.scrip.getExchange().getValue();
                request.orderId = "0";
                request.orderString = value;
                request.tradeFlag = true;
                request.scripCode = Integer.parseInt(order2.scripCode);
                // scripAddedOnPrice reuses the scaled integer price stored in basketPosition
                // above.
                request.scripAddedOnPrice = order2.basketPosition;

                manager.sendRequest("https://mobile.trading.example/skleap/service/order/createAndUpdateBasketInfo", request, this.owner);
            } else {
                DialogManager.getInstance(this.owner.getActivity()).showNoNetworkAlert();
            }
        }
    }

    /**
     * Declining the confirmation leaves the basket and the request state untouched.
     */
    @Override
    public final void onCancel() {
    }
}
