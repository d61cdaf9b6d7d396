/*
 * Receives JSON messages posted from a chart page in a WebView through postMessage and turns them
 * into order actions. These actions are opening a prefilled order or modifying a pending one after
 * confirmation, cancelling, reversing a position, squaring off, or switching the host's current
 * instrument. Each message names its kind in "type" and carries details as a nested JSON string.
 * The instrument is resolved from exchange and token through ScripQueries, and prices are snapped
 * to its tick with roundToTickSize before going into OrderDetail objects that OrderFactory builds
 * into orders. Screen work goes through host, which is cast to TradingViewActivity.
 */
package app.chart.menu;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.renbevel.espressomobile.chartFiles.controller.TradingViewActivity;
import com.renbevel.espressomobile.orders.model.OrderDataFromNotification;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import account.CustomerSession;
import app.chart.ChartUtils;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dialog.DialogManager;
import app.instrument.Segment;
import app.order.OrderAction;
import app.order.OrderFactory;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderValidity;
import app.order.ProductType;
import app.scripmaster.ScripQueries;
import app.twofa2.ActionType;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges TradingView chart messages to order actions. The scrip and orderSide fields are
 * overwritten by each message; confirmation callbacks use the values captured when their dialog
 * was shown.
 */
public final class TradingViewBridge {
    /**
     * Passed on to scrip lookups, dialogs, toasts and order creation in every branch of
     * postMessage.
     */
    public Context context;
    /**
     * Each use casts this to TradingViewActivity, so it must be null or that activity. When it is
     * null, loading, order placement, report fetches and title updates are skipped, but the
     * openOrderWindow confirmation dialog is still shown.
     */
    public ScripSelectionListener2 host;
    /**
     * Assigned from the lookup result before its null check, so a message whose instrument is not
     * found leaves this null.
     */
    public IScrip scrip;
    /**
     * Defaults to BUY, so any message without a "side" key produces a BUY order.
     */
    public OrderSide orderSide = OrderSide.BUY;

    /**
     * Only context is set here; host stays null until a caller assigns it.
     */
    public TradingViewBridge(Context context) {
        this.context = context;
    }
    /**
     * Yuvarlama işlemi yapmak için kullanılır.
     * @param value  1.74
     * @param multiplier 100
     * @param TickSize 5 (multiplier ile ölçeklenmiş tick)
     *
     * @return tick'e yuvarlanmış değer, hata olursa 0
     * */

    public static float roundToTickSize(float value, long multiplier, long TickSize) {
        // Returns 0 when the text form of value cannot be parsed. TickSize must be nonzero, since
        // divisible % size with zero throws ArithmeticException, which is not caught. Results land
        // on multiples of TickSize/multiplier: with multiplier 100 and TickSize 5, 1.72 gives 172
        // % 5 = 2, below 2.5, so 170 and then 1.70.
        float roundedValue = 0;

        try {
            // Locale.US uses the '.' decimal separator that String.valueOf(float) always writes,
            // so parsing does not depend on the device locale.
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            // Parsing the text to BigDecimal starts from the short decimal form of the float, such
            // as 1.74, rather than its widened binary value.
            formatter.setParseBigDecimal(true);
            BigDecimal number = (BigDecimal) formatter.parse(String.valueOf(value)); // 1.74

            Long divisible = Math.round(number.doubleValue() * multiplier); // Math.round(1.74 * 100) = 174
            long size = TickSize; // 0.05 ile byte olarak 5
            float half = size / 2.0F;
            long modulo = divisible % size ; // 174 % 5 = 4
            // A remainder at or above half a tick is made negative so that subtracting it moves up
            // to the next multiple: 4 becomes -1, and 174 - (-1) = 175, which gives 1.75 after
            // dividing by 100. A remainder of exactly half a tick rounds up.
            if (modulo >= half) {
                modulo -= size;
            }

            // The whole count of scaled units is divided back by multiplier in float arithmetic,
            // so the result carries float precision.
            roundedValue = Float.parseFloat(String.valueOf(divisible - modulo)) / multiplier;

        } catch (ParseException e) {
            // On a parse failure roundedValue keeps its initial 0, and callers receive that 0 as
            // the price.
            e.printStackTrace();
        }
        return roundedValue;
    }

    /**
     * Callable from page JavaScript once the object is added to a WebView. Such calls arrive on a
     * WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void postMessage(String jsonText) {
        // Reset first so that no side from an earlier message carries over.
        orderSide = OrderSide.BUY;
        try {
            // Messages without "type" are ignored, and type names match case-insensitively. Only
            // JSONException is caught. A non-numeric qty, side, type, token or status makes
            // Integer.parseInt throw NumberFormatException out of this method.
            final JSONObject root = new JSONObject(jsonText);
            if (!root.has("type")) return;
            final String type = root.getString("type");

            // openOrderWindow opens a prefilled order screen for a new order. When status is 6, it
            // instead modifies the pending order, but only after the user confirms.
            if (type.equalsIgnoreCase("openOrderWindow")) {
                String side, orderID;
                float limitPrice, stopPrice;
                int qty, token;
                String orderDetails;
                String symbol = "";
                // Defaults for missing keys are quantity 1, token 0, prices 0, order id "0", LIMIT
                // order type, CNC product and Cancelled status.
                qty = 1;
                token = 0;
                limitPrice = 0;
                stopPrice = 0;
                orderID = "0";
                OrderType lOrderType = OrderType.LIMIT;
                OrderType requestedOrderType = OrderType.LIMIT;
                ProductType lProductType = ProductType.CNC;
                app.order.OrderType lActionType = app.order.OrderType.Normal;
                OrderStatus lOrderStatus = OrderStatus.Cancelled;
                IScrip iScrip2;
                boolean isPendingOrder = false;

                // The loading indicator is shown before any parsing, including for messages that
                // carry no orderDetails.
                if (host != null)((TradingViewActivity) host).showLoading();
                if (root.has("orderDetails")) {
                    // orderDetails holds JSON as a string, so it is parsed a second time;
                    // symbolinfo inside it is nested the same way.
                    orderDetails = root.getString("orderDetails");
                    final JSONObject orderDetail = new JSONObject(orderDetails);
                    // getString also accepts a JSON number and turns it into text before
                    // Integer.parseInt reads it.
                    if (orderDetail.has("qty")) qty = Integer.parseInt(orderDetail.getString("qty"));
                    if (orderDetail.has("side")) {
                        side = (orderDetail.getString("side"));
                        // Side "1" means BUY, and any other number means SELL.
                        if (Integer.parseInt(side) == 1) orderSide = OrderSide.BUY;
                        else orderSide = OrderSide.SELL;
                    }
                    if (orderDetail.has("type"))
                        requestedOrderType = OrderType.fromIntValue(Integer.parseInt(orderDetail.getString("type")));
                    // A missing or empty price stays 0, and a zero rounded price is later left out
                    // of the order screen data.
                    if (orderDetail.has("stopPrice") && !orderDetail.getString("stopPrice")
                            .isEmpty())
                        stopPrice = Float.parseFloat(orderDetail.getString("stopPrice"));
                    if (orderDetail.has("limitPrice") && !orderDetail.getString("limitPrice")
                            .isEmpty())
                        limitPrice = Float.parseFloat(orderDetail.getString("limitPrice"));
                    JSONObject symbolInfo = null;
                    if (orderDetail.has("symbolinfo")) {
                        orderDetails = orderDetail.getString("symbolinfo");
                        symbolInfo = new JSONObject(orderDetails);
                    }
                    // Token and exchange are read from symbolinfo only when it has a "name" key.
                    // Otherwise the lookup uses token 0 and an empty exchange string.
                    if (symbolInfo != null && symbolInfo.has("name")) {
                        symbolInfo.getString("name");

                        if (symbolInfo.has("token"))
                            token = Integer.parseInt(symbolInfo.getString("token"));
                        if (symbolInfo.has("exchange")) symbol = symbolInfo.getString("exchange");
                    }
                    if (orderDetail.has("id")) orderID = orderDetail.getString("id");
                    if (orderDetail.has("product"))
                        lProductType = ProductType.getSProductTypeFromLActionType(orderDetail.getString("product"));
                    if (orderDetail.has("ordertype"))
                        lActionType = app.order.OrderType.fromString(orderDetail.getString("ordertype"));
                    // The exchange name is mapped to its number and combined with the token to
                    // find the instrument. If nothing matches, the message ends without a dialog.
                    iScrip2 = ScripQueries.getInstance().getScripInfo2(context, Exchanges.getExchangeNumber(symbol), token);
                    scrip = iScrip2;
                    if (iScrip2 == null) return;
                    float ssl, sl;
                    // Currency prices keep 4 decimals and scale by 10000, while all others keep 2
                    // decimals and scale by 100. The value from getIconResource serves as the tick
                    // in those scaled units. For a limit of 101.23 with tick 5: 10123 % 5 = 3, at
                    // least 2.5, so 10125, giving 101.25.
                    if (scrip.getPriceInfo() == Segment.CURRENCY) {
                        ssl = roundToTickSize(ChartUtils.toFloatValue(stopPrice, 4), 10000, scrip.getIconResource(context));
                        sl = roundToTickSize(ChartUtils.toFloatValue(limitPrice, 4), 10000, scrip.getIconResource(context));
                    } else {
                        ssl = roundToTickSize(ChartUtils.toFloatValue(stopPrice, 2), 100, scrip.getIconResource(context));
                        sl = roundToTickSize(ChartUtils.toFloatValue(limitPrice, 2), 100, scrip.getIconResource(context));
                    }
                    // For options a stop-loss market order becomes stop-loss limit at the trigger price;
                    // any other requested type stays LIMIT there.
                    if(scrip.getPriceInfo()!=Segment.CASH) {
                        // For NF and BF, the stop-loss conversion applies only when
                        // checkIndicesAvailabilityV2 returns nonzero for the trading symbol on NC
                        // or BC. A zero result keeps the requested type even for options.
                        if (scrip.getExchange() == Exchanges.NF) {
                            if (ScripQueries.getInstance().checkIndicesAvailabilityV2(context, Exchanges.NC.getValue(), scrip.getTradingSymbol()) != 0) {
                                // The cast requires every non-cash scrip to be a
                                // DerivativesScripInfo; any other type throws ClassCastException,
                                // which is not caught here.
                                if (((DerivativesScripInfo) scrip).optionType == OptionType.XX || ((DerivativesScripInfo) scrip).optionType == OptionType.FUT) {
                                    lOrderType = requestedOrderType;
                                } else {
                                    if (requestedOrderType == OrderType.STOPLOSSMARKET) {
                                        lOrderType = OrderType.STOPLOSSLIMIT;
                                        // The limit takes the rounded trigger price, so a trigger
                                        // of 50.05 with an empty limit becomes a limit of 50.05.
                                        sl = ssl;
                                    }
                                }
                            } else {
                                lOrderType = requestedOrderType;
                            }
                        } else if (scrip.getExchange() == Exchanges.BF) {
                            if (ScripQueries.getInstance().checkIndicesAvailabilityV2(context, Exchanges.BC.getValue(), scrip.getTradingSymbol()) != 0) {
                                if (((DerivativesScripInfo) scrip).optionType == OptionType.XX || ((DerivativesScripInfo) scrip).optionType == OptionType.FUT) {
                                    lOrderType = requestedOrderType;
                                } else {
                                    if (requestedOrderType == OrderType.STOPLOSSMARKET) {
                                        lOrderType = OrderType.STOPLOSSLIMIT;
                                        sl = ssl;
                                    }
                                }
                            } else {
                                lOrderType = requestedOrderType;
                            }
                        } else {
                            // Exchanges other than NF and BF skip the availability check and apply
                            // the option rule directly.
                            if (((DerivativesScripInfo) scrip).optionType == OptionType.XX || ((DerivativesScripInfo) scrip).optionType == OptionType.FUT) {
                                lOrderType = requestedOrderType;
                            } else {
                                if (requestedOrderType == OrderType.STOPLOSSMARKET) {
                                    lOrderType = OrderType.STOPLOSSLIMIT;
                                    sl = ssl;
                                }
                            }
                        }
                    } else {
                        // Cash scrips keep the requested order type as sent.
                        lOrderType = requestedOrderType;
                    }
                    if (orderDetail.has("status")) {
                        // Status 6 marks the order as pending. Any other value keeps Cancelled,
                        // which leads to the new-order path on confirm.
                        if (Integer.parseInt(orderDetail.getString("status")) == 6) {
                            lOrderStatus = OrderStatus.Pending;
                            isPendingOrder =  true;
                        }
                    }
                    // Data for the order screen: the side goes in exchange, and the rounded limit
                    // and trigger go in orderId and clientId, each only when nonzero. The order
                    // type is always Normal.
                    final OrderDataFromNotification orderDataFromNotification = new OrderDataFromNotification();
                    orderDataFromNotification.scrip = scrip;
                    orderDataFromNotification.exchange = orderSide;
                    orderDataFromNotification.setQuantity(String.valueOf(qty));
                    if(sl!=0)orderDataFromNotification.orderId = String.valueOf(sl);
                    orderDataFromNotification.setOrderType(String.valueOf(app.order.OrderType.Normal.getValue()));
                    if(ssl!=0)orderDataFromNotification.clientId = String.valueOf(ssl);
                    orderDataFromNotification.pending = true;

                    // lOrderType and isPendingOrder are reassigned above, so these final copies
                    // are what the anonymous callback can capture.
                    final boolean finalIsPendingOrder = isPendingOrder;
                    final OrderType finalOrderType = lOrderType;
                    final IScrip finalScrip = scrip;

                    // Used only on the pending path. It is a MODIFY with GFD validity, carrying
                    // the rounded limit in openPrice and the rounded trigger in highPrice.
                    final OrderDetail orderDetail1 = new OrderDetail(scrip, lActionType, OrderAction.MODIFY, orderSide, lProductType, OrderValidity.GFD, lOrderStatus);
                    orderDetail1.quantity = qty;
                    orderDetail1.orderNumber = orderID;
                    orderDetail1.openPrice = sl;
                    orderDetail1.highPrice = ssl;

                    // Without a connection, only the no-network alert appears and nothing is sent.
                    if (NetworkUtils.isConnected(context)) {
                        if(scrip!=null) {
                            // Nothing is sent until the user confirms, and cancelling the dialog
                            // does nothing.
                            ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                                @Override
                                public void onConfirm() {
                                    // Only TRADINGUSER sessions act on confirmation; other login
                                    // types get no response.
                                    if (CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                                        // A null result lets the order screen open with the chosen
                                        // order type. Any other value is shown as the alert text
                                        // instead.
                                        String errCode = AppUtils.getInstance().getTradableErrorByName(context, finalScrip.getExchange().getValue(), finalScrip.getTradingSymbol());
                                        if (!finalIsPendingOrder) {
                                            if (errCode == null) {
                                                OrderHelper.openNotificationOrderWithProduct(context, orderDataFromNotification, finalOrderType);
                                            } else {
                                                DialogManager.getInstance(context).showSingleButtonAlert("Alert", errCode, "Ok", -1, false, null);
                                            }
                                        } else {
                                            // Pending orders skip the tradability lookup. The
                                            // modify order is built from orderDetail1 and handed
                                            // to the host, which fetches its report.
                                            AbstractOrder order = OrderFactory.getInstance().createOrder(context, orderDetail1);
                                            if (host != null) ((TradingViewActivity) host).fetchOrderReportById(order, OrderAction.MODIFY);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    } else {
                        DialogManager.getInstance(context).showNoNetworkAlert();
                    }
                }
                // Each handled type returns after its branch, so one message triggers at most one
                // action.
                return;
            }

            // cancelOrder sends the cancel through the host at once, with no confirmation or
            // network check. It reads symbol and token at the top level of the details rather than
            // from symbolinfo.
            if (type.equalsIgnoreCase("cancelOrder")) {
                String orderDetails;
                String side, symbol, orderID;
                float limitPrice = 0;
                float stopPrice = 0;
                int qty, token;
                qty = 1;
                symbol = "";
                token = 0;
                orderID = "0";
                OrderStatus status = OrderStatus.Cancelled;
                ProductType actionType = ProductType.CNC;
                app.order.OrderType lOrderType = app.order.OrderType.Normal;
                String parentOrderId = "0";

                if (root.has("orderDetails")) {
                    orderDetails = root.getString("orderDetails");
                    final JSONObject orderDetail = new JSONObject(orderDetails);
                    if (orderDetail.has("qty"))
                        qty = Integer.parseInt(orderDetail.getString("qty"));
                    if (orderDetail.has("side")) {
                        side = (orderDetail.getString("side"));
                        if (Integer.parseInt(side) == 1) orderSide = OrderSide.BUY;
                        else orderSide = OrderSide.SELL;
                    }
                    if (orderDetail.has("type"))
                        OrderType.fromIntValue(Integer.parseInt(orderDetail.getString("type")));
                    if (orderDetail.has("stopPrice") && !orderDetail.getString("stopPrice")
                            .isEmpty())
                        stopPrice = Float.parseFloat(orderDetail.getString("stopPrice"));
                    if (orderDetail.has("limitPrice") && !orderDetail.getString("limitPrice")
                            .isEmpty())
                        limitPrice = Float.parseFloat(orderDetail.getString("limitPrice"));

                    if (orderDetail.has("id")) orderID = orderDetail.getString("id");
                    if (orderDetail.has("symbol"))
                        symbol = orderDetail.getString("symbol").split(":")[0];
                    if (orderDetail.has("token"))
                        token = Integer.parseInt(orderDetail.getString("token"));
                    if (orderDetail.has("status")) {
                        // Status 6 sends a Pending status with the cancel; otherwise Cancelled is
                        // passed.
                        if (Integer.parseInt(orderDetail.getString("status")) == 6)
                            status = OrderStatus.Pending;
                    }
                    if (orderDetail.has("product")) {
                        actionType = ProductType.getSProductTypeFromLActionType(orderDetail.getString("product"));
                    }
                    if (orderDetail.has("ordertype")) {
                        lOrderType = app.order.OrderType.fromString(orderDetail.getString("ordertype"));
                    }
                    if (orderDetail.has("parentOrderId"))
                        parentOrderId = orderDetail.getString("parentOrderId");
                    scrip = ScripQueries.getInstance().getScripInfo2(context, Exchanges.getExchangeNumber(symbol), token);
                    if (scrip == null) return;
                    float ssl, sl;
                    // Prices are rounded to the tick exactly as in openOrderWindow, even though
                    // the action is a cancel.
                    if (scrip.getPriceInfo() == Segment.CURRENCY) {
                        ssl = roundToTickSize(ChartUtils.toFloatValue(stopPrice, 4), 10000, scrip.getIconResource(context));
                        sl = roundToTickSize(ChartUtils.toFloatValue(limitPrice, 4), 10000, scrip.getIconResource(context));
                    } else {
                        ssl = roundToTickSize(ChartUtils.toFloatValue(stopPrice, 2), 100, scrip.getIconResource(context));
                        sl = roundToTickSize(ChartUtils.toFloatValue(limitPrice, 2), 100, scrip.getIconResource(context));
                    }
                    final OrderDetail orderDetail1 = new OrderDetail(scrip, lOrderType, OrderAction.CANCEL, orderSide, actionType, OrderValidity.GFD, status);
                    orderDetail1.quantity = qty;
                    orderDetail1.orderNumber = orderID;
                    orderDetail1.openPrice = sl;
                    orderDetail1.highPrice = ssl;
                    final Bundle b = new Bundle();
                    // message carries the parent order id, which is "0" when the key is absent.
                    orderDetail1.message = parentOrderId;
                    AbstractOrder order = OrderFactory.getInstance().createOrder(context, orderDetail1);
                    // The order object is built even without a host, but it is then not passed on.
                    if (host != null)((TradingViewActivity) host).fetchOrderReportById(order, OrderAction.CANCEL);
                }
                return;
            }

            // reversePosition places a new Normal order with the given side, where 1 means BUY,
            // and an absolute quantity. The chart's order type is passed to the host separately.
            if (type.equalsIgnoreCase("reversePosition")) {
                String side;
                String orderDetails;
                OrderType lActionType = OrderType.LIMIT;
                ProductType lProductType = ProductType.CNC;
                int token = 0, qty = 1;
                String symbol = "";
                if (root.has("orderDetails")) {
                    orderDetails = root.getString("orderDetails");
                    final JSONObject orderDetail = new JSONObject(orderDetails);
                    if (orderDetail.has("side")) {
                        side = (orderDetail.getString("side"));
                        if (Integer.parseInt(side) == 1) orderSide = OrderSide.BUY;
                        else orderSide = OrderSide.SELL;
                    }
                    if (orderDetail.has("type"))
                        lActionType = OrderType.fromIntValue(Integer.parseInt(orderDetail.getString("type")));
                    // The product key here is "productType", whereas openOrderWindow and
                    // cancelOrder read "product".
                    if (orderDetail.has("productType")) {
                        lProductType = ProductType.getSProductTypeFromLActionType(orderDetail.getString("productType"));
                    }
                    if (orderDetail.has("token"))
                        token = Integer.parseInt(orderDetail.getString("token"));

                    if (orderDetail.has("exchange")) symbol = orderDetail.getString("exchange");
                    if (orderDetail.has("qty")) {
                        qty = Integer.parseInt(orderDetail.getString("qty"));
                        // A negative quantity is made positive, so -10 becomes 10.
                        if (qty < 0) qty = -qty;
                    }
                    OrderStatus lOrderStatus = OrderStatus.NewOrder;
                    IScrip iScrip2 = ScripQueries.getInstance().getScripInfo2(context, Exchanges.getExchangeNumber(symbol), token);
                    scrip = iScrip2;
                    if (iScrip2 == null) return;
                    final OrderDetail orderDetail2 = new OrderDetail(scrip, app.order.OrderType.Normal, OrderAction.NEW, orderSide, lProductType, OrderValidity.GFD, lOrderStatus);
                    orderDetail2.quantity = qty;
                    if (host != null) {
                        // BIGTRADEPLUS products are refused with a toast. Anything else goes to
                        // the host with OrderAction.None.
                        if (lProductType == ProductType.BIGTRADEPLUS) {
                            AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, "Reverse Position Order not allowed for MIS+");
                        } else {
                            ((TradingViewActivity) host).placeOrder(orderDetail2, OrderAction.None, lActionType);
                        }
                    }
                }
                return;
            }

            // tabChanged makes the looked-up instrument the host's current scrip and refreshes the
            // chart title. A missing or empty symbolInformation does nothing.
            if (type.equalsIgnoreCase("tabChanged")) {
                String orderDetails;
                int token = 0;
                String symbol = "";
                if (root.has("symbolInformation") && !root.getString("symbolInformation")
                        .isEmpty()) {
                    orderDetails = root.getString("symbolInformation");
                    final JSONObject orderDetail = new JSONObject(orderDetails);
                    if (orderDetail.has("scripcode")) orderDetail.getString("scripcode");
                    if (orderDetail.has("token"))
                        token = Integer.parseInt(orderDetail.getString("token"));
                    if (orderDetail.has("exchange")) symbol = orderDetail.getString("exchange");
                    // Without a host there is nothing to update, so the lookup is skipped
                    // entirely.
                    if (host == null) return;
                    IScrip iScrip2 = ScripQueries.getInstance().getScripInfo2(context, Exchanges.getExchangeNumber(symbol), token);
                    scrip = iScrip2;
                    if (iScrip2 == null) return;
                    ((TradingViewActivity) host).currentScrip = iScrip2;
                    // This method runs off the UI thread, so the title update is posted to it, and
                    // any exception from posting is ignored.
                    try {
                        ((TradingViewActivity) host).runOnUiThread(new ChartTitleUpdater(((TradingViewActivity) host)));
                    } catch (Exception ignored) {
                    }
                }
                return;
            }

            // Handled like tabChanged, except that the details come under orderDetails; the type
            // string is matched exactly as written.
            if (type.equalsIgnoreCase("symobolnotfound")) {
                if (root.has("orderDetails") && !root.getString("orderDetails")
                        .isEmpty()) {
                    String orderDetails = root.getString("orderDetails");
                    final JSONObject orderDetail = new JSONObject(orderDetails);
                    if (orderDetail.has("scripcode")) orderDetail.getString("scripcode");
                    String symbol = "";
                    int token = 0;
                    if (orderDetail.has("token"))
                        token = Integer.parseInt(orderDetail.getString("token"));
                    if (orderDetail.has("exchange")) symbol = orderDetail.getString("exchange");
                    if (host == null) return;
                    IScrip iScrip2 = ScripQueries.getInstance().getScripInfo2(context, Exchanges.getExchangeNumber(symbol), token);
                    scrip = iScrip2;
                    if (iScrip2 == null) return;

                    ((TradingViewActivity) host).currentScrip = iScrip2;
                    try {
                        ((TradingViewActivity) host).runOnUiThread(new ChartTitleUpdater(((TradingViewActivity) host)));
                    } catch (Exception ignored) {
                    }

                }
                return;
            }

            // squareOff places a NEW order on the side opposite to the one reported: 1 becomes
            // SELL and anything else BUY, the reverse of the other messages. The quantity is made
            // absolute.
            if (type.equalsIgnoreCase("squareOff")) {
                String symbol, orderDetails, side;
                ProductType actionType = ProductType.CNC;
                int token = 0, qty = 1;
                app.order.OrderType lOrderType = app.order.OrderType.Normal;
                OrderType lActionType = OrderType.LIMIT;
                if (root.has("orderDetails")) {
                    orderDetails = root.getString("orderDetails");
                    final JSONObject orderDetail = new JSONObject(orderDetails);
                    symbol = "";
                    if (orderDetail.has("token"))
                        token = Integer.parseInt(orderDetail.getString("token"));
                    if (orderDetail.has("exchange"))
                        symbol = orderDetail.getString("exchange");

                    if (orderDetail.has("productType")) {
                        actionType = ProductType.getSProductTypeFromLActionType(orderDetail.getString("productType"));
                    }
                    if (orderDetail.has("qty")) {
                        qty = Integer.parseInt(orderDetail.getString("qty"));
                        if (qty < 0) qty = -qty;
                    }
                    if (orderDetail.has("side")) {
                        side = (orderDetail.getString("side"));
                        if (Integer.parseInt(side) == 1) orderSide = OrderSide.SELL;
                        else orderSide = OrderSide.BUY;
                    }
                    OrderStatus lOrderStatus = OrderStatus.NewOrder;
                    IScrip iScrip2 = ScripQueries.getInstance().getScripInfo2(context, Exchanges.getExchangeNumber(symbol), token);
                    scrip = iScrip2;
                    if (iScrip2 == null) return;

                    // The order uses the Normal type, has afterMarket set to true, and also stores
                    // the side in exchange. The type passed to the host is always LIMIT, because
                    // lActionType is never changed.
                    final OrderDetail orderDetail2 = new OrderDetail(scrip, lOrderType, OrderAction.NEW, orderSide, actionType, OrderValidity.GFD, lOrderStatus);
                    orderDetail2.quantity = qty;
                    orderDetail2.exchange = orderSide;
                    orderDetail2.afterMarket = true;
                    if (host != null)
                        ((TradingViewActivity) host).placeOrder(orderDetail2, OrderAction.NEW, lActionType);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON at any level ends the message here, leaving only a stack trace.
            e.printStackTrace();
        }
    }
}
