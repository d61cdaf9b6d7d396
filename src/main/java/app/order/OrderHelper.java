/*
 * Static helpers that turn the string codes used for orders into the order enums and short display
 * labels, and that launch the order and web screens. The parse methods map each accepted spelling
 * to a value and fall back to a default or null for anything else, while the label methods go the
 * other way. The three open methods put the order data into an Intent for OrderMainActivity, then
 * call hasAccessRights with the chosen scrip's exchange code. They either start the screen or show
 * a single-button alert naming that exchange. hasAccessRights reads the status flags of the
 * CustomerSession singleton, so the session must be filled before any order screen opens.
 */
package app.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.espressomobile.orders.controller.WebViewActivity;
import com.renbevel.espressomobile.orders.model.OrderDataFromNotification;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import account.CustomerSession;
import app.chart.menu.OrderType;
import app.dialog.DialogManager;
import app.instrument.Segment;

import java.util.Locale;

public final class OrderHelper {

    /**
     * Maps a side code to OrderSide, accepting the short, title-case and upper-case spellings.
     * Matching is case-sensitive, so "buy" returns null, as does any unknown code, and a null
     * argument throws NullPointerException from the string switch.
     */
    public static OrderSide toOrderSide(String aString) {
        OrderSide orderSide;
        switch (aString) {
            case "B":
            case "Buy":
            case "BUY":
                orderSide = OrderSide.BUY;
                break;
            // The SS, SAM and long spellings all mean selling against margin, which is kept apart
            // from a plain sell.
            case "SS":
            case "SAM":
            case "Sell Against Margin":
                orderSide = OrderSide.SAM;
                break;
            case "S":
            case "Sell":
            case "SELL":
                orderSide = OrderSide.SELL;
                break;

            default:
                orderSide = null;
                break;
        }

        return orderSide;
    }

    /**
     * Builds the bracket tag for app.order.OrderType, written out in full because the imported
     * OrderType is the chart menu one. A null type and any constant other than the three below
     * give the empty string.
     */
    public static String getBracketLabel(app.order.OrderType aOProductType) {
        String result = "";
        if (aOProductType == null) {
            return result;
        }

        switch (aOProductType) {
            case Bracket:
                result = "BKT";
                break;
            case BracketTSL:
                // The embedded newline makes this label render on two lines.
                result = "BKT-\nTSL";
                break;
            case TSL:
                result = "TSL";
                break;
        }

        return result;
    }

    /**
     * Short label for a product type, where the same constant reads differently for cash and
     * non-cash scrips. With isCash true, NORMAL gives "" and CNC gives "CNC"; with isCash false
     * they give "CNF" and "MIS". INVESTMENT, CNF, MIS and MISPLUS fall through to "", and a null
     * type throws NullPointerException from the enum switch.
     */
    public static String getProductLabel(ProductType aOProductType, boolean isCash) {
        String result = "";
        switch (aOProductType) {
            case NORMAL:
                result = isCash ? "" : "CNF";
                break;
            case BIGTRADE:
                result = "MIS";
                break;
            case BIGTRADEPLUS:
                result = "MIS+";
                break;
            case CNC:
                result = isCash ? "CNC" : "MIS";
                break;
            case EMF:
                result = "EMF";
                break;
        }

        return result;
    }

    /**
     * Splits one combined code into an OrderSide and a ProductType, reading the codes differently
     * for the FNO segment than for others. Any code not listed, in either branch, returns the
     * starting pair BUY with CNC. For example "SS" gives BUY/CNC for FNO but SAM/NORMAL elsewhere.
     * A null productType throws NullPointerException.
     */
    public static Pair<OrderSide, ProductType> parseSideAndProduct(Segment segment,String productType) {
        OrderSide pSide = OrderSide.BUY;
        ProductType pProduct = ProductType.CNC;

        // In FNO, "BM" and "SM" mean BIGTRADEPLUS, whereas the other branch maps them to BIGTRADE
        // and uses "BMP" and "SMP" for Big Trade+.
        if (segment ==Segment.FNO) {
            switch (productType) {
                case "B":
                case "Buy":
                case "BUY":
                    pSide = OrderSide.BUY;
                    pProduct = ProductType.NORMAL;
                    return new Pair<>(pSide, pProduct);
                case "S":
                case "Sell":
                case "SELL":
                    pSide = OrderSide.SELL;
                    pProduct = ProductType.NORMAL;
                    return new Pair<>(pSide, pProduct);
                case "BM":
                case "Buy Big Trade+":
                    pSide = OrderSide.BUY;
                    pProduct = ProductType.BIGTRADEPLUS;
                    return new Pair<>(pSide, pProduct);
                case "SM":
                case "Sell Big Trade+":
                    pSide = OrderSide.SELL;
                    pProduct = ProductType.BIGTRADEPLUS;
                    return new Pair<>(pSide, pProduct);


            }
            // Reached only for codes the FNO switch does not list, returning the BUY/CNC defaults.
            return new Pair<>(pSide, pProduct);
        }else{
            // The CNC, EMF and sell-against-margin codes are recognised only in this non-FNO
            // branch.
            switch (productType) {
                case "B":
                case "Buy":
                case "BUY":
                    pSide = OrderSide.BUY;
                    pProduct = ProductType.NORMAL;
                    break;
                case "BMP":
                case "Buy Big Trade+":
                    pSide = OrderSide.BUY;
                    pProduct = ProductType.BIGTRADEPLUS;
                    break;
                case "BM":
                case "Buy Big Trade":
                    pSide = OrderSide.BUY;
                    pProduct = ProductType.BIGTRADE;
                    break;
                case "S":
                case "Sell":
                case "SELL":
                    pSide = OrderSide.SELL;
                    pProduct = ProductType.NORMAL;
                    break;
                case "SMP":
                case "Sell Big Trade+":
                    pSide = OrderSide.SELL;
                    pProduct = ProductType.BIGTRADEPLUS;
                    break;
                case "SS":
                case "SAM":
                case "Sell Against Margin":
                    pSide = OrderSide.SAM;
                    pProduct = ProductType.NORMAL;
                    break;
                case "SM":
                case "Sell Big Trade":
                    pSide = OrderSide.SELL;
                    pProduct = ProductType.BIGTRADE;
                    break;
                case "CNC B":
                case "CNC BUY":
                case "Buy CNC":
                    pSide = OrderSide.BUY;
                    pProduct = ProductType.CNC;
                    break;
                case "CNC S":
                case "CNC SELL":
                case "Sell CNC":
                    pSide = OrderSide.SELL;
                    pProduct = ProductType.CNC;
                    break;
                case "EMF S":
                case "Sell EMF":
                    pSide = OrderSide.SELL;
                    pProduct = ProductType.EMF;
                    break;
                case "EMF B":
                case "Buy EMF":
                    pSide = OrderSide.BUY;
                    pProduct = ProductType.EMF;
                    break;
            }
            return new Pair<>(pSide, pProduct);
        }

    }

    /**
     * Returns the status enum paired with a fixed display label, matching the status in any letter
     * case. For example "Partly Executed" becomes "PARTLY EXECUTED" and yields PartlyExecuted with
     * "PART EXEC". Unknown text yields None with "-", and a null status throws
     * NullPointerException.
     */
    public static Pair<OrderStatus, String> parseOrderStatus(String status) {
        OrderStatus pOrderStatus = OrderStatus.None;
        String pValidOrderStatus = "-";

        switch (status.toUpperCase(Locale.US)) {
            case "NEWORDER":
                pOrderStatus = OrderStatus.NewOrder;
                pValidOrderStatus = "NEWORDER";
                break;
            case "TRIGGERED":
            case "TRIGGER":
                pOrderStatus = OrderStatus.Triggered;
                pValidOrderStatus = "TRIGGERED";
                break;
            case "REJECTED":
            case "EXCHANGE REJECTED":
                pOrderStatus = OrderStatus.Rejected;
                pValidOrderStatus = "REJECTED";
                break;
            case "AFTERHOUR":
            case "AH":
                pOrderStatus = OrderStatus.AfterHour;
                pValidOrderStatus = "AFTER HOUR";
                break;
            case "PARTLY EXECUTED":
            case "PARTLYEXECUTED":
            case "PARTIAL EXECUTED":
            case "PARTIALEXECUTED":
                pOrderStatus = OrderStatus.PartlyExecuted;
                pValidOrderStatus = "PART EXEC";
                break;
            case "FULLY EXECUTED":
            case "FULLYEXECUTED":
            case "EXECUTED":
                pOrderStatus = OrderStatus.FullyExecuted;
                pValidOrderStatus = "FULLY EXEC";
                break;
            case "CANCELLED":
                pOrderStatus = OrderStatus.Cancelled;
                pValidOrderStatus = "CANCELLED";
                break;
            case "NOTSENTTOEXCH":
                pOrderStatus = OrderStatus.NotSentToExch;
                // This label keeps mixed case, unlike the others.
                pValidOrderStatus = "Not Sent To Exch";
                break;
            case "ORS PLACED":
            case "ORSPLACED":
                pOrderStatus = OrderStatus.ORSPlaced;
                pValidOrderStatus = "ORS PLACED";
                break;
            case "PENDING":
                pOrderStatus = OrderStatus.Pending;
                pValidOrderStatus = "PENDING";
                break;
            case "IN PROCESS":
            case "INPROCESS":
                pOrderStatus = OrderStatus.InProcess;
                pValidOrderStatus = "IN PROCESS";
                break;
            case "FREEZED":
                pOrderStatus = OrderStatus.Freezed;
                pValidOrderStatus = "FREEZED";
                break;
            case "EXPIRED":
                pOrderStatus = OrderStatus.Expired;
                pValidOrderStatus = "EXPIRED";
                break;
        }

        return new Pair<>(pOrderStatus, pValidOrderStatus);
    }

    /**
     * An empty price gives Market and any number above zero gives PriceReach, while "0" or a
     * negative value stays Market. Text that is not a number makes Double.parseDouble throw
     * NumberFormatException, and null throws at isEmpty.
     */
    public static PriceType parsePriceType(String price) {
        PriceType pPriceType = PriceType.Market;

        if (!price.isEmpty()) {
            if (Double.parseDouble(price) > 0) {
                pPriceType = PriceType.PriceReach;
            }
        }

        return pPriceType;
    }

    /**
     * Tells whether the logged-in customer may trade on the exchange with the given numeric code.
     * Codes other than the eight listed return false. Each flag is read from the CustomerSession
     * singleton at call time, and a null flag throws NullPointerException because equals is called
     * on it.
     */
    public static boolean hasAccessRights(int exCode) {
        boolean hasAccessRights = false;
        // each exchange code is granted only when its session flag is "1"
        switch (exCode) {
            case 11:
                if (CustomerSession.getInstance().nseStatus.equals("1")) {
                    hasAccessRights = true;
                }
                break;
            case 12:
                if (CustomerSession.getInstance().nsefoStatus.equals("1")) {
                    hasAccessRights = true;
                }
                break;
            case 13:
                if (CustomerSession.getInstance().nsecurrStatus.equals("1")) {
                    hasAccessRights = true;
                }
                break;
            case 21:
                if (CustomerSession.getInstance().bseStatus.equals("1")) {
                    hasAccessRights = true;
                }
                break;
            case 22:
                if (CustomerSession.getInstance().bsefoStatus.equals("1")) {
                    hasAccessRights = true;
                }
                break;
            case 32:
                if (CustomerSession.getInstance().mcxStatus.equals("1")) {
                    hasAccessRights = true;
                }
                break;
            case 33:
                if (CustomerSession.getInstance().mcxcurrStatus.equals("1")) {
                    hasAccessRights = true;
                }
                break;
            case 42:
                if (CustomerSession.getInstance().ncdexStatus.equals("1")) {
                    hasAccessRights = true;
                }
                break;

            default:
                hasAccessRights = false;
                break;
        }

        return hasAccessRights;
    }

    /**
     * Opens the order entry screen, taking the scrip from one of three sources in fixed priority:
     * a notification payload, then a report's OrderDetail, then aScrip. Only the chosen source's
     * extras are added, and that source must be non-null or reading its exchange throws
     * NullPointerException. The side extra is always added.
     */
    public static void openOrderScreen(Context context, IScrip aScrip, OrderSide side, boolean isFromNotification, OrderDataFromNotification orderDataFromNotification, boolean fromReport, OrderDetail orderDetail,boolean isRepeatOrder,boolean isHoldingSell) {
        Intent intent = new Intent(context, OrderMainActivity.class);
        Exchanges exchanges;
        if(isFromNotification){
            intent.putExtra("isFromNotification",isFromNotification);
            intent.putExtra("orderDataFromNotification",orderDataFromNotification);
            exchanges = orderDataFromNotification.scrip.getExchange();
        }else if (fromReport){
            // The repeat and holding-sell flags travel only with the report source, so they are
            // dropped when the call comes from a notification or a plain scrip.
            intent.putExtra("OrderDetail",orderDetail);
            intent.putExtra("fromReport", fromReport);
            intent.putExtra("isRepeatOrder", isRepeatOrder);
            intent.putExtra("isHoldingSell", isHoldingSell);
            exchanges= orderDetail.scrip.getExchange();
        } else {
            intent.putExtra("ISCRIP_OBJECT", aScrip);
            exchanges=aScrip.getExchange();
        }

        intent.putExtra("ORDER_BUYSELL_TYPE", side);

        // The check runs after the Intent is built but before it starts, so a denied exchange
        // opens nothing.
        if (OrderHelper.hasAccessRights(exchanges.getValue())) {
            context.startActivity(intent);
        }else{
            // The alert text is the access_rights_string_Report resource formatted with the
            // exchange's display name.
            DialogManager.getInstance(context).showSingleButtonAlert("Alert",context.getResources().getString(R.string.access_rights_string_Report,Exchanges.getExchangeNameFromEnum(exchanges.getValue())),"Ok",-1,false,null);
        }
    }

    /**
     * Opens the order screen straight from a notification, also passing the order type's numeric
     * value as priceTypeForTradingView. FLAG_ACTIVITY_NEW_TASK lets the screen start from a
     * Context that is not an Activity. Any exception, such as one from a null scrip in the
     * payload, is caught and only printed, so the call then opens nothing.
     */
    public static void openNotificationOrder(Context context, OrderDataFromNotification orderDataFromNotification, OrderType aOrderType ) {
        try {
            Intent intent = new Intent(context, OrderMainActivity.class);
            intent.putExtra("isFromNotification", true);
            intent.putExtra("orderDataFromNotification", orderDataFromNotification);
            intent.putExtra("priceTypeForTradingView", aOrderType.getValue());
            // Here ORDER_BUYSELL_TYPE carries the payload's exchange field, since this method
            // takes no side argument.
            intent.putExtra("ORDER_BUYSELL_TYPE", orderDataFromNotification.exchange);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (OrderHelper.hasAccessRights(orderDataFromNotification.scrip.getExchange().getValue())) {
                context.startActivity(intent);
            }else{
                DialogManager.getInstance(context).showSingleButtonAlert("Alert",context.getResources().getString(R.string.access_rights_string_Report,Exchanges.getExchangeNameFromEnum(orderDataFromNotification.scrip.getExchange().getValue())),"Ok",-1,false,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like openNotificationOrder, but first overwrites the payload's product type by
     * segment, and has neither the new-task flag nor the catch. Commodity, FNO and currency scrips
     * get NORMAL's value as text, "0"; any other segment gets CNC's, "5". The change is made on
     * the caller's object before it goes into the Intent, so the caller sees it too.
     */
    public static void openNotificationOrderWithProduct(Context context, OrderDataFromNotification orderDataFromNotification, OrderType aOrderType ) {
        if (orderDataFromNotification.scrip.getPriceInfo() == Segment.COMMODITY){
            orderDataFromNotification.setProductType(String.valueOf(ProductType.NORMAL.getValue()));
        }else if (orderDataFromNotification.scrip.getPriceInfo() == Segment.FNO){
            orderDataFromNotification.setProductType(String.valueOf(ProductType.NORMAL.getValue()));
        }else if (orderDataFromNotification.scrip.getPriceInfo() == Segment.CURRENCY){
            orderDataFromNotification.setProductType(String.valueOf(ProductType.NORMAL.getValue()));
        }else {
            orderDataFromNotification.setProductType(String.valueOf(ProductType.CNC.getValue()));
        }
        Intent intent = new Intent(context, OrderMainActivity.class);
        intent.putExtra("isFromNotification", true);
        intent.putExtra("orderDataFromNotification", orderDataFromNotification);
        intent.putExtra("priceTypeForTradingView", aOrderType.getValue());
        intent.putExtra("ORDER_BUYSELL_TYPE", orderDataFromNotification.exchange);
        if (OrderHelper.hasAccessRights(orderDataFromNotification.scrip.getExchange().getValue())) {
            context.startActivity(intent);
        }else{
            DialogManager.getInstance(context).showSingleButtonAlert("Alert",context.getResources().getString(R.string.access_rights_string_Report,Exchanges.getExchangeNameFromEnum(orderDataFromNotification.scrip.getExchange().getValue())),"Ok",-1,false,null);
        }
    }

    /**
     * Opens WebViewActivity with a title, a fixed service URL and param as postData. It is started
     * for result with request code 1000, so the reply arrives in the activity's onActivityResult
     * under that code.
     */
    public static void openEdisWebView(Activity activity, String string, String param) {

        WebViewActivity webViewActivity = new WebViewActivity();
        Intent webViewIntent = new Intent(activity, WebViewActivity.class);
        webViewIntent.putExtra("title", string);
        webViewIntent.putExtra("url", "https://trade.broker.example/edis/edisService.jsp");
        webViewIntent.putExtra("postData", param);
        activity.startActivityForResult(webViewIntent, 1000);

    }
}
