/*
 * Confirm-dialog callback whose positive button builds a basket info request for the basket
 * selected in the owning fragment and sends it through BasketManager, with the fragment passed as
 * the listener for the response. The negative button does nothing. When no network is reported, it
 * shows the no-network alert and sends nothing.
 */
package basketorder.ui;

import com.renbevel.espressomobile.melneTor.BasketManager;

import basket.BasketInfoRequest;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import network.NetworkUtils;

import account.CustomerSession;

public final class BasketDialogCallback implements DialogManager.ConfirmDialogCallback {
    public final BasketOrderMainFragment owner;

    public BasketDialogCallback(BasketOrderMainFragment parent) {
        this.owner = parent;
    }

    @Override
    public final void onNegativeButtonClicked() {

    }

    @Override
    public final void onPositiveButtonClicked() {

        if (NetworkUtils.isNetworkAvailable(owner.activity)) {
            BasketManager manager = new BasketManager(owner.activity);
            BasketInfoRequest request = new BasketInfoRequest();
            // The customer id is parsed only when the session holds something other than the
            // literal "N/A"; otherwise request.customerId keeps its default. Any other non-numeric
            // id makes Long.parseLong throw NumberFormatException.
            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                request.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
            }
            // reqData holds the encoded suffix and digitCount holds the length of the suffix
            // before encoding, so both come from the same string.
            String urlSuffix = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
            request.reqData = NetworkUtils.encode(urlSuffix);
            request.digitCount = urlSuffix.length();
            request.actionFlag = 3;
            // Name and id are both read from owner.activity.baskets at selectedBasketPos, so that
            // index must be valid for the list, or get throws IndexOutOfBoundsException.
            request.basketName = owner.activity.baskets.get(owner.selectedBasketPos).basketName;
            request.basketId = owner.activity.baskets.get(owner.selectedBasketPos).basketId;
            request.orderCount = 1;
            AppUtils.getInstance().showProgress(owner.activity, true, null);
            manager.sendRequest("https://trading.example/service/order/createAndUpdateBasketInfo", request, owner);
        } else {
            DialogManager.getInstance(owner.activity).showNoNetworkAlert();
        }

    }

}
