/*
 * Builds, saves and reopens basket orders, and estimates the margin an order needs.
 * saveBasketOrder and copyReportToBasket fill a BasketOrder, either from order-screen input or
 * from a ReportOrderBookModel. saveBasketOrder then passes that order to createBasketOrder, which
 * sends a create-or-update request through BasketManager. loadOrderReport fetches order-book
 * reports and hands back the one that matches an order id. calculateCharges prices a BasketOrder
 * by product type using the instance's margin model, margin data and span calculator.
 * openOrderScreen runs its checks and a confirmation, then launches OrderMainActivity with the
 * scrip and a prebuilt OrderDetail.
 */
package com.renbevel.espressomobile.orders.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import account.CustomerSession;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;

import app.dialog.DialogManager;

import app.instrument.Segment;

import com.google.gson.GsonBuilder;

import network.NetworkUtils;

import app.order.OrderAction;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;

import app.order.actiontype.ActionTypeItem;
import app.order.actiontype.OrderMarginData;

import app.orderactions.OrderActions;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;

import basket.BasketInfoRequest;

import app.resources2.BasketInfo;

import app.twofa2.ActionType;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.orders.model.ScripMarginModel;
import com.renbevel.espressomobile.orders.model.SpanCalculator;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.OptionMisPlusRiskPadding;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The static methods need no instance. Among the instance methods, calculateCharges is the only
 * one that reads marginData, marginModel and spanCalculator.
 */
public final class BasketOrderUtils {

    /**
     * Supplies commodityPct, exposureRate and futuresMargin to calculateCharges. There
     * commodityPct is divided by 100, and exposureRate and futuresMargin by 1,000,000.
     */
    public OrderMarginData marginData;
    public BasketOrder pendingOrder;
    /**
     * Supplies cncRate, misRate, misPlusRate and emfRate, which calculateCharges divides by
     * 10,000. A rate of 2500 therefore charges 0.25 of the order value.
     */
    public ScripMarginModel marginModel;
    /**
     * buySpan and sellSpan are strings that calculateCharges parses and multiplies by lots. An
     * empty string is treated as no span.
     */
    public SpanCalculator spanCalculator;

    //region Callback interfaces

    public interface MarginCallback {
        /**
         * Receives the result of calculateCharges. The value is 0 for unmatched product labels and
         * for sides or inputs that a branch does not price.
         */
        void onMarginCalculated(double totalMargin);
    }

    public interface ReportCallback {
        /**
         * Gets the last report whose symbol equals the requested order id, or null when no report
         * matches.
         */
        void onReportLoaded(ReportOrderBookModel report);
        /**
         * Called when the report request ends in an error; no report is passed.
         */
        void onFailure();
    }

    public interface OrderEventMarker {
    }

    /**
     * Only used as the type of updateOptionChain's callback parameter; it declares no methods.
     */
    public interface OrderStateMarker {
    }

    //endregion

    //region Basket CRUD operations

    public BasketOrderUtils() {
        // Each instance gets its own margin inputs, and calculateCharges reads them as they stand.
        // They must therefore hold current rates before a margin is calculated.
        this.marginModel = new ScripMarginModel();
        this.marginData = new OrderMarginData();
        this.spanCalculator = new SpanCalculator();
        this.pendingOrder = null;
    }

    /**
     * Sends a create or update request for one basket order. The request is built from the order,
     * the basket name and the last price scaled to an integer. Without a network, nothing is built
     * and only the no-network alert is shown.
     */
    public static void createBasketOrder(Activity context, BasketOrder basketOrder,
                                         String basketName, float lastPrice,
                                         boolean showProgress, BasketManager.BasketCallback callback) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            BasketManager basketManager = new BasketManager(context);
            BasketInfoRequest request = new BasketInfoRequest();

            String customerId = CustomerSession.getInstance().customerId;
            // The session id is parsed only when it is not "N/A"; in that case request.customerId
            // keeps its default. Any other non-numeric id makes parseLong throw
            // NumberFormatException.
            if (!customerId.equals("N/A")) {
                request.customerId = Long.parseLong(customerId);
            }

            // The API's bit value is sent encoded in reqData, with its character count in
            // digitCount. loadOrderReport, updateOptionChain and fetchBasketInfo use the same
            // pattern.
            String bitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);

            // A basketInfoId of 0 selects actionFlag 1, and any other id selects 2. That flag then
            // decides whether the flat fields or the orderList form are filled below.
            if (basketOrder.basketInfoId == 0) {
                request.actionFlag = 1;
            } else {
                request.actionFlag = 2;
            }

            // Serialize only fields marked with @Expose
            String json = basketOrder.toJsonString(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create());

            request.reqData = NetworkUtils.encodeBitValue(bitValue);
            request.digitCount = bitValue.length();

            request.orderCount = basketOrder.orderCount;
            // Takes the position stored under "BasketPosition" plus one. With nothing stored,
            // getInt gives 0, so the request carries 1. The cast to short wraps values above
            // 32767.
            request.basketPositionNo = (short) (CommonSharedPrefs.getInstance(context).basketOrderPrefs.getInt("BasketPosition", 0) + 1);
            request.basketName = basketName;
            request.orderStatus = 1;

            if (request.actionFlag == 1) {
                request.basketInfoId = basketOrder.basketInfoId;
                request.basketOrderPositionId = basketOrder.basketOrderPositionId;
                request.exchange = (short) basketOrder.scrip.getExchange().getValue();
                request.orderId = "0";
                request.orderString = json;
                request.scripCode = Integer.parseInt(basketOrder.scripCode);

                // Exchange values whose last digit is 3 use four price digits; all others use two.
                // For example, exchange 13 with lastPrice 12.5 gives 10^4 × 12.5 = 125000, and
                // exchange 1 with lastPrice 99.99 rounds to 9999.
                int exchangeValue = basketOrder.scrip.getExchange().getValue();
                int priceDigits = 2;

                if (exchangeValue % 10 == 3) {
                    priceDigits = 4;
                }

                double multiplier = Math.pow(10.0, (double) priceDigits);
                request.scripAddedOnPrice = (int) Math.round(multiplier * (double) lastPrice);
            } else {
                // For an existing basket, a single-entry list is sent. LinkedHashMap keeps the
                // keys in the order they are put. fromExchange takes statusCode, which the two
                // fill methods set to the exchange of the scrip being replaced; toExchange takes
                // the current scrip's exchange.
                ArrayList<Map<String, Object>> orderList = new ArrayList<>(0);
                Map<String, Object> orderMap = new LinkedHashMap<>();
                orderMap.put("basketInfoId", basketOrder.basketInfoId);
                orderMap.put("melneTorPositionId", basketOrder.basketOrderPositionId);
                orderMap.put("fromExchange", basketOrder.statusCode);
                orderMap.put("orderId", basketOrder.s2kId);
                orderMap.put("orderString", json);
                orderMap.put("orderStatus", "");
                orderMap.put("toExchange", (short) basketOrder.scrip.getExchange().getValue());
                orderMap.put("pushButton", basketOrder.pushButton);
                orderList.add(orderMap);
                request.orderList = orderList;
            }

            // saveBasketOrder passes true here, so a save shows the progress dialog.
            if (showProgress) {
                AppUtils.getInstance().showProgress(context, false, "");
            }

            String basketUrl = "https://trading.example/api/service/order/createAndUpdateBasketInfo";
            basketManager.sendRequest(basketUrl, request, callback);
        } else {
            DialogManager.getInstance(context).showNoNetworkAlert();
        }
    }

    /**
     * Requests order-book reports for one order id and passes the match back through the callback.
     * The customer id goes into params.marketProtection, the encoded bit value into quantity, its
     * length into productType and the order id into tag. No network check is made before sending.
     */
    public static void loadOrderReport(Activity context, String orderId, final ReportCallback callback) {
        OrderParams params = new OrderParams();
        String customerId = CustomerSession.getInstance().customerId;

        if (!customerId.equals("N/A")) {
            params.marketProtection = Long.parseLong(customerId);
        }

        String bitValue = FeedApiType.getBitValue(FeedApiType.API_REPORT_ORDER_BOOK);
        params.quantity = NetworkUtils.encodeBitValue(bitValue);
        params.productType = bitValue.length();
        params.tag = orderId;

        ReportResponseHandler handler = new ReportResponseHandler();

        handler.sendRequest(context, "https://trading.example/api/service/report/getLeapOrderReportById", params,
                new ReportResponseHandler.ResultCallback<ArrayList<ReportOrderBookModel>>() {
                    @Override
                    public void onResult(int responseCode, ArrayList<ReportOrderBookModel> reportList) {
                        ReportOrderBookModel matchedReport = null;

                        // Every entry is checked, so when several symbols equal orderId the last
                        // one wins. With an empty list or no match, the callback gets null.
                        if (reportList.size() > 0) {
                            for (ReportOrderBookModel report : reportList) {
                                if (report.symbol.equals(orderId)) {
                                    matchedReport = report;
                                }
                            }
                        }

                        // A null callback drops the result; the same holds in onError.
                        if (callback != null) {
                            callback.onReportLoaded(matchedReport);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * Fills the activity's BasketOrder from the order-screen inputs, or builds a new one when the
     * activity has none. It then sends the order with createBasketOrder, using the activity's
     * basket name and feed price.
     */
    public static void saveBasketOrder(FragmentActivity context, OrderMainActivity activity,
                                       final IScrip scrip, long quantity, long disclosedQty,
                                       double orderPrice, OrderType orderType, ActionTypeItem actionTypeItem,
                                       OrderValidity validity, double triggerPrice, String trailingStopLossStrategy,
                                       long gtdDate, double chidlSL, double childBookProfit,
                                       double childTrailGap, BasketManager.BasketCallback callback) {
        BasketOrder basketOrder = activity.basketOrder;
        String basketName = activity.basketName;
        float lastPrice = activity.feedOrder.price;

        // A new order gets its product type from the action item's label; its validity is passed
        // to the constructor as a short.
        if (basketOrder == null) {
            ProductType later = ProductType.getSProductTypeFromLActionType(actionTypeItem.label);
            basketOrder = new BasketOrder(scrip, quantity, disclosedQty, orderPrice, orderType, later,
                    activity.buySellType, (short) validity.getValue());
            CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(context);
            int basketPosition = activity.basketPosition;
            int pushButton = 0;
            // pushButton is 1 when the stored basket at the activity's basketPosition has
            // basketReport set. It is 0 otherwise, including when no stored basket matches.
            for (BasketInfo info : prefs.getBasketDetails()) {
                if (info.position == basketPosition) {
                    pushButton = info.basketReport ? 1 : 0;
                    break;
                }
            }
            basketOrder.pushButton = (short) pushButton;
            // This list is matched at basketPosition + 1, not at basketPosition. The matching
            // entry supplies orderCount from its basketId and the position id from its scripCount;
            // without a match, both keep their initial values.
            for (BasketInfo info : activity.basketOrders) {
                if (info.position == activity.basketPosition + 1) {
                    basketOrder.orderCount = info.basketId;
                    basketOrder.basketOrderPositionId = (short) info.scripCount;
                    break;
                }
            }
        } else {
            // statusCode must be read before scrip is replaced, because it records the old scrip's
            // exchange. createBasketOrder later sends it as fromExchange.
            basketOrder.statusCode = (short) basketOrder.scrip.getExchange().getValue();
            basketOrder.scrip = scrip;
            basketOrder.exchange = (short) scrip.getExchange().getValue();
            basketOrder.scripCode = String.valueOf(scrip.getLotSize());
            basketOrder.quantity = quantity;
            basketOrder.disclosedQty = disclosedQty;
            basketOrder.orderPrice = orderPrice;
            basketOrder.orderType = orderType;
            basketOrder.advOrderType = OrderType.toOrderTypeForEnum(orderType);
            basketOrder.buySellType = activity.buySellType;
            basketOrder.buySell = (short) basketOrder.buySellType.value;
            // The basket product code comes from the action label, and actionType is then derived
            // from that code together with the scrip's segment.
            short productTypeForBasket = ProductType.getProductTypeForBasket(
                    ProductType.getSProductTypeFromLActionType(actionTypeItem.label));
            basketOrder.actionType = ProductType.fromValueForBasket(productTypeForBasket, scrip.getPriceInfo());
            basketOrder.productType = productTypeForBasket;
            basketOrder.validity = (short) validity.getValue();
        }

        // Only MyGTD and GTD keep the given date; every other validity clears it to 0.
        if (basketOrder.validity == OrderValidity.MyGTD.getValue() || basketOrder.validity == OrderValidity.GTD.getValue()) {
            basketOrder.gtdDate = gtdDate;
        } else {
            basketOrder.gtdDate = 0L;
        }

        basketOrder.triggerPrice = triggerPrice;
        basketOrder.childTrailStartAt = trailingStopLossStrategy;
        // A null strategy string gives 0. Otherwise the string is parsed: a value above zero gives
        // 2, and zero or a negative gives 1. For example, "1.5" gives 2 and "0" gives 1, while a
        // non-numeric string throws NumberFormatException.
        if (trailingStopLossStrategy == null) {
            basketOrder.trailingStopLossStrategy = 0;
        } else {
            basketOrder.trailingStopLossStrategy = (short) (!(Double.parseDouble(trailingStopLossStrategy) <= 0.0D) ? 2 : 1);
        }

        basketOrder.childStopLoss = chidlSL;
        basketOrder.childBookProfit = childBookProfit;
        basketOrder.childLimitLoss = childTrailGap;
        // "N/A" means no customer id is available, and the field is then left as it is.
        if (!CustomerSession.getInstance().customerId.equals("N/A")) {
            basketOrder.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
        }
        createBasketOrder(context, basketOrder, basketName, lastPrice, true, callback);
    }

    /**
     * Refills an existing BasketOrder from an order-book report and sends nothing.
     * basketOrder.scrip must already be set, because its exchange is read before it is replaced.
     */
    public static void copyReportToBasket(BasketOrder basketOrder, ReportOrderBookModel report) {
        double childBookProfit = 0.0D;
        double childStopLoss;
        double childTrailGap;
        // Child prices are read only for Bracket and BracketTSL orders. Cash takes stop loss,
        // target and trail amount from report.bracket. FNO takes the stop loss, plus the target
        // for a buy or report.brokerage for a sell, with no trail gap. Every other case leaves all
        // three at zero.
        if (report.orderType == OrderType.Bracket || report.orderType == OrderType.BracketTSL) {
            if (report.scrip.getPriceInfo() == Segment.CASH) {
                childStopLoss = report.bracket.stopLoss;
                childBookProfit = report.bracket.targetPrice;
                childTrailGap = report.bracket.trailAmount;
            } else if (report.scrip.getPriceInfo() == Segment.FNO) {
                if (report.side == OrderSide.BUY) {
                    childBookProfit = report.bracket.targetPrice;
                } else {
                    childBookProfit = report.brokerage;
                }

                childStopLoss = report.bracket.stopLoss;
                childTrailGap = 0.0D;
            } else {
                childTrailGap = 0.0D;
                childStopLoss = 0.0D;
            }
        } else {
            childTrailGap = 0.0D;
            childStopLoss = 0.0D;
        }

        // childTBTSL stays null unless the order is BracketTSL, and that null later sets
        // trailingStopLossStrategy to 0.
        String childTBTSL = null;
        if (OrderType.BracketTSL == report.orderType) {
            childTBTSL = String.valueOf(report.stopLoss);
        }

        // As in saveBasketOrder, statusCode takes the old scrip's exchange before scrip is
        // overwritten.
        basketOrder.statusCode = (short) basketOrder.scrip.getExchange().getValue();
        basketOrder.scrip = report.scrip;
        basketOrder.exchange = (short) basketOrder.scrip.getExchange().getValue();
        basketOrder.scripCode = String.valueOf(report.scrip.getLotSize());
        // Quantity, disclosed quantity, GTD date, trigger price and validity come from report
        // fields named orderTime, expiry, volume, limitPrice and productText.
        basketOrder.quantity = report.orderTime;
        basketOrder.disclosedQty = report.expiry;
        basketOrder.orderPrice = report.price;
        basketOrder.orderType = report.orderType;
        basketOrder.advOrderType = OrderType.toOrderTypeForEnum(report.orderType);
        basketOrder.buySellType = report.side;
        basketOrder.buySell = (short) basketOrder.buySellType.value;
        short productTypeForBasket = ProductType.getProductTypeForBasket(report.productType);
        basketOrder.actionType = ProductType.fromValueForBasket(productTypeForBasket, report.scrip.getPriceInfo());
        basketOrder.productType = productTypeForBasket;
        basketOrder.validity = (short) OrderValidity.getOrderValidity(report.productText).getValue();
        // GTD validities store report.volume × 1000; for example, volume 5 gives 5000.
        // openOrderScreen divides this by 1000 again.
        if (basketOrder.validity != OrderValidity.MyGTD.getValue() && basketOrder.validity != OrderValidity.GTD.getValue()) {
            basketOrder.gtdDate = 0L;
        } else {
            basketOrder.gtdDate = report.volume * 1000L;
        }

        basketOrder.triggerPrice = report.limitPrice;
        basketOrder.childTrailStartAt = childTBTSL;
        if (childTBTSL == null) {
            basketOrder.trailingStopLossStrategy = 0;
        } else {
            // A positive report stop loss gives 2, and zero or less gives 1, the same rule
            // saveBasketOrder applies to its string.
            basketOrder.trailingStopLossStrategy = (short) (report.stopLoss <= 0.0F ? 1 : 2);
        }

        basketOrder.childStopLoss = childStopLoss;
        basketOrder.childBookProfit = childBookProfit;
        basketOrder.childLimitLoss = childTrailGap;
        if (!CustomerSession.getInstance().customerId.equals("N/A")) {
            basketOrder.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
        }
    }
    //endregion

    //region Margin calculation

    public final void calculateCharges(Activity activity, BasketOrder basketOrder, MarginCallback callback) {
        // Estimates the margin for one basket order from its product label, side, quantity and
        // prices. It reports the result through the callback before returning and sends no
        // request. FNO and commodity scrips are cast to DerivativesScripInfo without a check in
        // several branches.
        IScrip scripObj = basketOrder.scrip;
        OrderSide side = basketOrder.buySellType;
        float lptFloat = basketOrder.lastPrice;
        String prodTypeStr = OrderHelper.getProductLabel(basketOrder.actionType, scripObj.getPriceInfo() == Segment.CASH);
        String qtyStr = String.valueOf(basketOrder.quantity);
        String priceStr = String.valueOf(basketOrder.orderPrice);
        String triggerStr = String.valueOf(basketOrder.triggerPrice);
        String childCOSOSLStr = String.valueOf(basketOrder.childStopLoss);
        ArrayList<OptionMisPlusRiskPadding> optionMisPlusRiskPaddings = new ArrayList<>();

        // Option risk paddings are loaded only for FNO scrips that are not futures. Otherwise the
        // list stays empty; only the MIS+ option branches read it.
        if (scripObj.getPriceInfo() == Segment.FNO &&
                ((DerivativesScripInfo) scripObj).optionType != OptionType.FUT) {

            CommonSharedPrefs commonSharedPrefs = CommonSharedPrefs.getInstance(activity);
            optionMisPlusRiskPaddings = OptionMisPlusRiskPadding.parseList(
                    commonSharedPrefs.commonPrefs.getString("OptionMisPlusRiskPadding", ""));
        }

        // Quantity in lots for derivatives
        double dqty;
        // For example, 150 units with a lot size of 50 give 3 lots, while outside FNO the quantity
        // is used unchanged.
        if (!qtyStr.isEmpty()) {
            if (scripObj.getPriceInfo() == Segment.FNO) {
                DerivativesScripInfo dScripp = (DerivativesScripInfo) scripObj;
                dqty = Double.parseDouble(qtyStr) / dScripp.fetchLotSize(activity, false);
            } else {
                dqty = Double.parseDouble(qtyStr);
            }
        } else {
            dqty = 0.0D;
        }

        // Effective price: order price, else last price, bounded by the trigger price
        double price;
        try {
            double orderPrice;
            if (!TextUtils.isEmpty(priceStr)) {
                orderPrice = Double.parseDouble(priceStr);
            } else {
                orderPrice = 0.0D;
            }

            double triggerPrice;
            if (!TextUtils.isEmpty(triggerStr)) {
                triggerPrice = Double.parseDouble(triggerStr);
            } else {
                triggerPrice = 0.0D;
            }

            // With no order price but a positive trigger, a buy takes the higher of last price and
            // trigger, and a sell takes the lower. For example, last 100 and trigger 105 give 105
            // for a buy and 100 for a sell. Otherwise the order price is used, falling back to the
            // last price when it is 0.
            if (orderPrice == 0.0D && triggerPrice > 0.0D) {
                if (side == OrderSide.BUY) {
                    price = lptFloat > triggerPrice ? (double) lptFloat : triggerPrice;
                } else {
                    price = lptFloat > triggerPrice ? triggerPrice : (double) lptFloat;
                }
            } else {
                price = orderPrice == 0.0D ? (double) lptFloat : orderPrice;
            }
        } catch (Exception e) {
            price = 0.0D;
        }

        // lots holds lots for FNO and units elsewhere. Some branches below scale it in place, so
        // later uses see the scaled value.
        double lots = dqty + 0.0D;

        int prodIndex;
        // Only these five labels are priced; any other label falls to the default and yields 0.
        switch (prodTypeStr) {
            case "CNC":
                prodIndex = 0;
                break;
            case "CNF":
                prodIndex = 1;
                break;
            case "EMF":
                prodIndex = 2;
                break;
            case "MIS":
                prodIndex = 3;
                break;
            case "MIS+":
                prodIndex = 4;
                break;
            default:
                prodIndex = -1;
                break;
        }

        double marginAmount;
        switch (prodIndex) {
            case 0:
                // A CNC buy is priced at full value, lots × price; for example, 10 × 250 = 2500. A
                // sell needs nothing.
                if (side == OrderSide.BUY) {
                    marginAmount = lots * price;
                } else {
                    marginAmount = 0.0D;
                }
                break;
            case 1: {
                // CNF option buys are priced at lots × lot size × price, and commodity options are
                // also multiplied by getMultiplier2. For example, 2 lots of 50 at price 10 give
                // 1000. The commodity test must stay first, because the next branch matches the
                // same options without the multiplier.
                boolean isDerivative = scripObj instanceof DerivativesScripInfo;
                if (isDerivative
                        && ((DerivativesScripInfo) scripObj).optionType.getValue() != OptionType.FUT.getValue()
                        && side == OrderSide.BUY && scripObj.getPriceInfo() == Segment.COMMODITY) {
                    DerivativesScripInfo dScrip = (DerivativesScripInfo) scripObj;
                    lots *= (double) dScrip.fetchLotSize(activity, false);
                    lots *= dScrip.getMultiplier2(activity);
                    marginAmount = lots * price;
                } else if (isDerivative
                        && ((DerivativesScripInfo) scripObj).optionType.getValue() != OptionType.FUT.getValue()
                        && side == OrderSide.BUY) {
                    DerivativesScripInfo dScrip = (DerivativesScripInfo) scripObj;
                    lots *= dScrip.fetchLotSize(activity, false);
                    marginAmount = lots * price;
                } else if (!spanCalculator.buySpan.isEmpty()) {
                    double spanRate;
                    if (side == OrderSide.BUY && !spanCalculator.buySpan.isEmpty()) {
                        if (scripObj.getPriceInfo() != Segment.CURRENCY) {
                            spanRate = Double.parseDouble(spanCalculator.buySpan);
                        } else {
                            spanRate = Double.parseDouble(spanCalculator.buySpan) / 1000.0D;
                        }
                        marginAmount = spanRate * lots;
                    } else if (side == OrderSide.SELL && !spanCalculator.sellSpan.isEmpty()) {
                        if (scripObj.getPriceInfo() != Segment.CURRENCY) {
                            spanRate = Double.parseDouble(spanCalculator.sellSpan);
                        } else {
                            spanRate = Double.parseDouble(spanCalculator.sellSpan) / 1000.0D;
                        }
                        marginAmount = spanRate * lots;
                    } else {
                        marginAmount = 0.0D;
                    }
                } else {
                    marginAmount = 0.0D;
                }
                break;
            }
            case 2:
                // EMF buys pay emfRate / 10000 of lots × price; for example, rate 2500 on 10 × 200
                // = 2000 gives 500. Sells get 0.
                if (side == OrderSide.BUY) {
                    lots *= price;
                    marginAmount = marginModel.emfRate / 10000.0D * lots;
                } else {
                    marginAmount = 0.0D;
                }
                break;
            case 3:
                // Non-commodity MIS pays misRate / 10000 of lots × price. Commodity MIS instead
                // takes commodityPct percent of lots × lot size × price, scaled by exposureRate /
                // 1,000,000. For example, pct 5, 1 lot of 100 at 50 and rate 1,000,000 give 250.
                if (scripObj.getPriceInfo() != Segment.COMMODITY) {
                    marginAmount = marginModel.misRate / 10000.0D * (lots * price);
                } else {
                    marginAmount = 0.0D;
                }

                if (scripObj.getPriceInfo() == Segment.COMMODITY) {
                    double contractValue = lots * ((DerivativesScripInfo) scripObj).fetchLotSize(activity, false) * price;
                    marginAmount = Double.parseDouble(String.valueOf(marginData.commodityPct)) / 100.0D * contractValue
                            * (marginData.exposureRate / 1000000.0D);
                }
                break;
            case 4:
                // MIS+ is priced only when the child stop loss is above zero. The result is the
                // larger of a risk margin, built on the gap between price and stop loss, and a
                // minimum margin.
                if (!childCOSOSLStr.isEmpty() && Double.parseDouble(childCOSOSLStr) > 0.0D) {
                    double chidlSL = Double.parseDouble(childCOSOSLStr);
                    double riskMargin;
                    double span1;
                    double span2;
                    if (side == OrderSide.BUY) {
                        if (scripObj.getPriceInfo() == Segment.CASH) {
                            // For example, cncRate 2000, price 100, stop loss 95 and 10 units give
                            // (20 + 5) × 10 = 250.
                            riskMargin = (marginModel.cncRate / 10000.0D * price + (price - chidlSL)) * lots;
                        } else {
                            DerivativesScripInfo dScrip = (DerivativesScripInfo) scripObj;
                            if (dScrip.optionType != OptionType.CE && dScrip.optionType != OptionType.PE) {
                                // Non-option derivatives add futuresMargin / 1,000,000 of the
                                // price to the gap. The sum is then multiplied by lot size × lots.
                                span1 = marginData.futuresMargin / 1000000.0D * price + (price - chidlSL);
                                riskMargin = dScrip.fetchLotSize(activity, false) * lots * span1;
                            } else {
                                // Options add a padding percent of the stop loss, looked up by
                                // side and stop loss, to the gap. For example, price 25, stop loss
                                // 20 and padding 10 give 5 + 2 = 7 per unit.
                                span1 = price - chidlSL;
                                span2 = OptionMisPlusRiskPadding.getRiskPadding(optionMisPlusRiskPaddings, side, chidlSL) / 100.0D * chidlSL
                                        + span1;
                                riskMargin = dScrip.fetchLotSize(activity, false) * lots * span2;
                            }
                        }
                        double minimumMargin;
                        // The buy minimum is misPlusRate / 10000 of value for cash, and buySpan ×
                        // lots × exposureRate / 1,000,000 for FNO futures. An empty buySpan counts
                        // as 0, and all other scrips get 0.
                        if (scripObj.getPriceInfo() == Segment.CASH) {
                            minimumMargin = marginModel.misPlusRate / 10000.0D * (lots * price);
                        } else if (scripObj.getPriceInfo() == Segment.FNO
                                && ((DerivativesScripInfo) scripObj).optionType.getValue() == OptionType.FUT.getValue()) {
                            String buySpan = spanCalculator.buySpan;
                            minimumMargin = Double.parseDouble(TextUtils.isEmpty(buySpan) ? "0" : buySpan) * lots
                                    * (marginData.exposureRate / 1000000.0D);
                        } else {
                            minimumMargin = 0.0D;
                        }
                        marginAmount = Math.max(riskMargin, minimumMargin);
                    } else {
                        // Sells use the same formulas with the gap reversed to stop loss − price.
                        // For example, price 100 with stop loss 105 gives a gap of 5.
                        if (scripObj.getPriceInfo() == Segment.CASH) {
                            riskMargin = (marginModel.cncRate / 10000.0D * price + (chidlSL - price)) * lots;
                        } else {
                            DerivativesScripInfo dScrip = (DerivativesScripInfo) scripObj;
                            if (dScrip.optionType != OptionType.CE && dScrip.optionType != OptionType.PE) {
                                span1 = marginData.futuresMargin / 1000000.0D * price + (chidlSL - price);
                                riskMargin = dScrip.fetchLotSize(activity, false) * lots * span1;
                            } else {
                                span1 = chidlSL - price;
                                span2 = OptionMisPlusRiskPadding.getRiskPadding(optionMisPlusRiskPaddings, side, chidlSL) / 100.0D * chidlSL
                                        + span1;
                                riskMargin = dScrip.fetchLotSize(activity, false) * lots * span2;
                            }
                        }
                        double minimumMargin;
                        // The sell minimum uses sellSpan for every non-cash scrip, not only for
                        // futures.
                        if (scripObj.getPriceInfo() == Segment.CASH) {
                            minimumMargin = marginModel.misPlusRate / 10000.0D * (lots * price);
                        } else {
                            String sellSpan = spanCalculator.sellSpan;
                            minimumMargin = Double.parseDouble(TextUtils.isEmpty(sellSpan) ? "0" : sellSpan) * lots
                                    * (marginData.exposureRate / 1000000.0D);
                        }
                        marginAmount = Math.max(riskMargin, minimumMargin);
                    }
                } else {
                    marginAmount = 0.0D;
                }
                break;
            default:
                marginAmount = 0.0D;
        }

        // Commodity and currency margins are passed through formatStringDigits with 4 and then
        // parsed back into a double.
        if (scripObj.getPriceInfo() == Segment.COMMODITY || scripObj.getPriceInfo() == Segment.CURRENCY) {
            marginAmount = Double.parseDouble(AppUtils.getInstance().formatStringDigits(4, String.valueOf(marginAmount)));
        }

        // Commodity MIS is reported as 0 whenever commodityPct is 0.
        if (scripObj.getPriceInfo() == Segment.COMMODITY && prodTypeStr.equalsIgnoreCase("MIS")
                && marginData.commodityPct == 0) {
            marginAmount = 0.0D;
        }

        // With a null callback, the computed margin is discarded.
        if (callback != null) {
            callback.onMarginCalculated(marginAmount);
        }
    }
    //endregion

    //region Order screen navigation

    public final void openOrderScreen(Activity activity, IScrip scrip, OrderSide buySellType,
                                 String basketName, boolean isNewOrderAddForBasket,
                                 BasketOrder basketOrder, boolean isRepeatOrder,
                                 int requestCode, boolean isFromOptionChain,
                                 boolean isFromMktDepthBottomSheet) {

        // Scrips on the BF exchange get an alert, and scrips with a tradable error get a toast;
        // neither opens a screen. OrderMainActivity is started for a result with requestCode only
        // after the user proceeds in the confirmation dialog.
        if (scrip.getExchange() == Exchanges.BF) {

            DialogManager.getInstance(activity).showSingleButtonAlert("Alert", activity.getString(R.string.bsefo_smart_basket_not_allowed), "Ok", -1, true, null);

        } else {
            String tradeResponse = AppUtils.getInstance().getTradableErrorByName(activity, scrip.getExchange().getValue(), scrip.getTradingSymbol());
            if (tradeResponse != null) {
                AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, tradeResponse);
            } else {
                ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                    @Override
                    public void onCancel() {
                        // Cancel - nothing to do
                    }

                    @Override
                    public void onProceed() {
                        Intent intent = new Intent(activity, OrderMainActivity.class);
                        intent.putExtra("ISCRIP_OBJECT", scrip);
                        intent.putExtra("isFromBasket", true);
                        intent.putExtra("basketName", basketName);
                        intent.putExtra("isNewOrderAddForBasket", isNewOrderAddForBasket);
                        intent.putExtra("isRepeatOrder", isRepeatOrder);
                        intent.putExtra("ORDER_BUYSELL_TYPE", buySellType);
                        intent.putExtra("isFromOptionChain", isFromOptionChain);
                        intent.putExtra("isFromMktDepthBottomSheet", isFromMktDepthBottomSheet);

                        // Without a basket order, only the scrip and flags are passed. With one,
                        // the order and an OrderDetail built from it are added as well.
                        if (basketOrder != null) {
                            intent.putExtra("melneTor", basketOrder);
                            OrderDetail orderDetail = null;
                            boolean isBusinessOrder = false;

                            // A basket order that carries a reportModel gets a modify detail
                            // chosen by exchange. Otherwise, a new-order detail is filled from the
                            // basket fields.
                            if (basketOrder.reportModel != null) {
                                isBusinessOrder = true;
                            }

                            if (!isBusinessOrder) {
                                orderDetail = new OrderDetail(basketOrder.scrip, basketOrder.orderType, OrderAction.NEW, basketOrder.buySellType, basketOrder.actionType, OrderValidity.fromValue(basketOrder.validity), OrderStatus.NewOrder);
                                // The basket values go into OrderDetail fields with other names:
                                // order price into openPrice, trigger into highPrice and disclosed
                                // quantity into filledQuantity.
                                orderDetail.quantity = basketOrder.quantity;
                                orderDetail.openPrice = (float) basketOrder.orderPrice;
                                orderDetail.highPrice = (float) basketOrder.triggerPrice;
                                orderDetail.filledQuantity = basketOrder.disclosedQty;

                                if (basketOrder.validity == OrderValidity.MyGTD.getValue() || basketOrder.validity == OrderValidity.GTD.getValue()) {
                                    // The date is divided by 1000 here, reversing the × 1000
                                    // applied in copyReportToBasket.
                                    orderDetail.createTime = basketOrder.gtdDate / 1000L;
                                }

                                // Child prices map to lowPrice (book profit), marketPrice (stop
                                // loss) and closePrice (limit loss). FNO BIGTRADEPLUS is checked
                                // before the order type and zeroes closePrice. BracketTSL also
                                // parses childTrailStartAt into lastTradedPrice, using 0 when it
                                // is null. Other order types leave these fields unset.
                                if (basketOrder.actionType == ProductType.BIGTRADEPLUS && basketOrder.scrip.getPriceInfo() == Segment.FNO) {
                                    orderDetail.lowPrice = (float) basketOrder.childBookProfit;
                                    orderDetail.marketPrice = (float) basketOrder.childStopLoss;
                                    orderDetail.closePrice = 0f;
                                } else if (basketOrder.orderType == OrderType.Bracket) {
                                    orderDetail.lowPrice = (float) basketOrder.childBookProfit;
                                    orderDetail.closePrice = (float) basketOrder.childLimitLoss;
                                    orderDetail.marketPrice = (float) basketOrder.childStopLoss;
                                } else if (basketOrder.orderType == OrderType.BracketTSL) {
                                    orderDetail.lowPrice = (float) basketOrder.childBookProfit;
                                    orderDetail.closePrice = (float) basketOrder.childLimitLoss;
                                    orderDetail.marketPrice = (float) basketOrder.childStopLoss;
                                    if (basketOrder.childTrailStartAt != null) {
                                        orderDetail.lastTradedPrice = Float.parseFloat(basketOrder.childTrailStartAt);
                                    } else {
                                        orderDetail.lastTradedPrice = 0f;
                                    }
                                }

                            } else {
                                // Exchanges outside these cases get a null detail, which is still
                                // put into the intent.
                                switch (basketOrder.scrip.getExchange()) {
                                    case NC:
                                    case BC:
                                        orderDetail = OrderActions.getInstance().buildModifyDetailCash(basketOrder.reportModel);
                                        break;
                                    case NF:
                                    case BF:
                                        orderDetail = OrderActions.getInstance().buildModifyDetailFno(basketOrder.reportModel);
                                        break;
                                    case RN:
                                    case RM:
                                    case MX:
                                        orderDetail = OrderActions.getInstance().buildModifyDetailMx(basketOrder.reportModel);
                                        break;
                                    default:
                                        orderDetail = null;
                                        break;
                                }
                            }
                            intent.putExtra("OrderDetail", orderDetail);
                        }
                        activity.startActivityForResult(intent, requestCode);
                    }
                });
            }
        }
    }
    //endregion

    //region Basket info loading

    /**
     * After a basket was saved, fetches the baskets again: the loader stores their details, so
     * the option chain and order screens show the basket as it now is.
     */
    public final void updateOptionChain(Activity activity, String basketName, OrderStateMarker callback) {
        // Without an activity or a network, the refresh returns without a message. The request is
        // built like fetchBasketInfo's, and BasketManager is given a null callback.
        if (activity == null || !NetworkUtils.isNetworkAvailable(activity)) {
            return;
        }
        BasketInfoRequest request = new BasketInfoRequest();
        String customerId = CustomerSession.getInstance().customerId;
        if (!customerId.equals("N/A")) {
            request.customerId = Long.parseLong(customerId);
        }
        String parentBitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_PARENT);
        request.reqData = NetworkUtils.encodeBitValue(parentBitValue);
        request.digitCount = parentBitValue.length();
        String childBitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_CHILD);
        request.childReq = NetworkUtils.encodeBitValue(childBitValue);
        request.childDigit = childBitValue.length();
        request.actionFlag = 101;
        request.basketName = "";
        new BasketManager(activity).sendRequest("https://trading.example/api/service/order/getBasketsInfoBytes", request, null);
    }

    /**
     * Fetches all baskets and hands the response to an OrderReportOpener holding the activity,
     * this instance and the selected name. It sends only when AppUtils' headers map contains
     * selectedBasketName and the network is up; otherwise it returns quietly. An exception, such
     * as NumberFormatException from the customer id, also ends it without a message.
     */
    public final void fetchBasketInfo(FragmentActivity context, String selectedBasketName) {
        try {
            HashMap<String, String> basket = AppUtils.getInstance().headers;
            if (basket != null && basket.size() > 0 && selectedBasketName != null
                    && basket.containsKey(selectedBasketName)) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    BasketManager basketManager = new BasketManager(context);
                    BasketInfoRequest request = new BasketInfoRequest();

                    String customerId = CustomerSession.getInstance().customerId;
                    if (!customerId.equals("N/A")) {
                        request.customerId = Long.parseLong(customerId);
                    }

                    String parentBitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_PARENT);
                    request.reqData = NetworkUtils.encodeBitValue(parentBitValue);
                    request.digitCount = parentBitValue.length();

                    String childBitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_CHILD);
                    request.childReq = NetworkUtils.encodeBitValue(childBitValue);
                    request.childDigit = childBitValue.length();

                    request.actionFlag = 101;
                    // orderCount is set to 0 here, while updateOptionChain leaves it at its
                    // default.
                    request.orderCount = 0;
                    request.basketName = "";

                    basketManager.sendRequest("https://trading.example/api/service/order/getBasketsInfoBytes", request,
                            new OrderReportOpener(context, this, selectedBasketName));
                }
            }
        } catch (Exception e) {
            // Silently handle exception
        }
    }
    //endregion
}
