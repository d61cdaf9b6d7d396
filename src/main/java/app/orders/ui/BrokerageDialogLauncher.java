/*
 * Builds the charges request from the order's fields and the session's customer id, posts it while
 * a progress indicator shows, and turns the reply into a brokerage bottom sheet or a toast. Both
 * callbacks dismiss the progress before doing anything else. A reply that is not code 100, carries
 * no records, or fails while being read, parsed or shown ends in the same "not available" toast.
 */
package app.orders.ui;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.renbevel.espressomobile.eod.fragments.BrokerageBottomSheetFragment;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.LinkedHashMap;

import account.CustomerSession;
import app.core.AppUtils;
import app.core.SkRequestSender;
import app.io.ByteReader;
import app.model.response.TradeRecord2;

/**
 * "Estimated Charges" of an order being entered: asks the charges calculator for the order's
 * price, quantity, side and product and shows the breakdown in the brokerage sheet.
 */
public final class BrokerageDialogLauncher {

    private BrokerageDialogLauncher() {
    }

    public static void show(final Activity activity, String price, String quantity, String side, String product, IScrip scrip) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("custId", CustomerSession.getInstance().customerId);
        params.put("exchange", (short) scrip.getExchange().getValue());
        params.put("scripSymbol", scrip.getTradingSymbol());
        params.put("price", price);
        // An empty quantity is sent as "0", while the price string is sent exactly as given.
        params.put("qty", quantity.isEmpty() ? "0" : quantity);
        params.put("buySell", side);
        params.put("product", product);
        AppUtils.getInstance().showProgress(activity, false, null);
        new SkRequestSender(activity, params, 3008, "https://mobile.broker.example/api/service/tradingTools/getLeapBrokerageCalculator",
                new SkRequestSender.ResponseListener() {
                    @Override
                    public void onData(int code, byte[] data) {
                        AppUtils.getInstance().dismissProgress();
                        try {
                            ByteReader reader = new ByteReader(data);
                            // A count, then the breakdown as length-prefixed JSON.
                            if (code == 100 && reader.readInt() > 0) {
                                TradeRecord2 charges = new Gson().fromJson(reader.readString(reader.readInt()), TradeRecord2.class);
                                BrokerageBottomSheetFragment sheet = new BrokerageBottomSheetFragment(charges);
                                // The sheet needs the support fragment manager, so the activity
                                // must be a FragmentActivity. A failed cast lands in the catch and
                                // ends in the fallback toast.
                                sheet.show(((FragmentActivity) activity).getSupportFragmentManager(), BrokerageBottomSheetFragment.class.getName());
                                // Returning here keeps the fallback toast below from also showing
                                // after the sheet.
                                return;
                            }
                        } catch (Exception e) {
                        }
                        AppUtils.showToast(activity, Toast.LENGTH_SHORT, "Charges are not available now.");
                    }

                    @Override
                    public void onError(String message) {
                        AppUtils.getInstance().dismissProgress();
                        AppUtils.showToast(activity, Toast.LENGTH_SHORT, message);
                    }
                }).sendPostRequest(1);
    }
}
