/*
 * Turns rows from the order-book, net-position and DP-holding reports, and basket orders, into
 * order requests and action menus. Most static methods copy a report model's fields into an
 * OrderDetail and choose side, quantity and order number by exchange, product and status. They
 * then either pass the detail to placeOrder, which records the scrip as most viewed and opens the
 * order screen, or build an order through OrderFactory and show it in OrderConfirmationFragment
 * through showOrderDialog. Three dispatchers route by the scrip's exchange to cash, derivatives or
 * other-segment variants. Instance methods, reached through the lazily created singleton, fill the
 * shared actions list with labelled icons, and the add helpers append to whichever list the last
 * builder created. Other helpers map rejection text to short labels, sum margin fields, colour
 * price changes, open chart and price-alert screens and send report requests.
 */
package app.orderactions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.chartEngine.global.ChartsSharePref;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;
import com.renbevel.espressomobile.chartFiles.controller.TradingViewActivity;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import com.renbevel.espressomobile.orders.controller.OrderConfirmationFragment;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.IEquityOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.NormalOrder;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import account.CustomerSession;
import app.core.AppConstants;
import app.core.AppUtils;
import app.dialog.DialogManager;
import app.instrument.Segment;
import app.model.BracketInfo;
import app.model.LabeledCount;
import app.model.MarginValues;
import app.order.OrderAction;
import app.order.OrderFactory;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;
import app.orders.report.SquareOffDialog;
import api.ApiClient;
import theme.AppTheme;
import compat.ColorResolver;

/**
 * Apart from its static helpers, the class holds only the actions list that the menu builders
 * fill.
 */
public final class OrderActions {
    /**
     * Set by getInstance on its first call and kept after that; because it is public, other code
     * can also replace it.
     */
    public static OrderActions instance;
    /**
     * Holds the list built by the latest call to buildSquareOffActions or getBasketOrderActions.
     * Each call swaps in a new list, so a list returned earlier is not changed by later calls, but
     * the add helpers write into whichever list is current.
     */
    public ArrayList<LabeledCount> actions;

    /**
     * Re-places an order-book row as a fresh NEW order with status NewOrder. It copies side,
     * product, validity, quantity and prices, plus the bracket or trailing fields for the order
     * type, then opens the order screen through placeOrder with fromBasket true. Any exception is
     * swallowed and no screen opens, for example when OrderValidity.valueOf gets a validity string
     * that matches no constant name exactly.
     */
    public static void placeOrderFromBook(Activity activity, ReportOrderBookModel reportOrderBookModel) {
        try {
            OrderDetail orderDetail = new OrderDetail(reportOrderBookModel.scrip, reportOrderBookModel.orderType, OrderAction.NEW, reportOrderBookModel.orderSide, reportOrderBookModel.productType, OrderValidity.valueOf(reportOrderBookModel.validity), OrderStatus.NewOrder);
            orderDetail.quantity = reportOrderBookModel.quantity;
            orderDetail.price = reportOrderBookModel.price;
            orderDetail.triggerPrice = reportOrderBookModel.triggerPrice;
            // The price type is stored as the ordinal of the enum that OrderHelper.parsePriceType
            // returns for the price's string form. Reordering that enum's constants changes the
            // number stored here and in every other builder below.
            orderDetail.priceType = OrderHelper.parsePriceType(String.valueOf(reportOrderBookModel.price)).ordinal();
            // The GTD date is copied only when the validity text equals MyGTD, ignoring case; for
            // other validities gtdDate keeps whatever the OrderDetail constructor set.
            if (reportOrderBookModel.validity.equalsIgnoreCase(OrderValidity.MyGTD.toString())) {
                orderDetail.gtdDate = reportOrderBookModel.gtdDate;
            }
            // This test comes before the order-type branches, so a BIGTRADEPLUS order in the FNO
            // segment takes its target from the report's brokerage field and its trailing gap from
            // trailGap, with a stop loss of 0, even when its order type is Bracket.
            if (reportOrderBookModel.productType == ProductType.BIGTRADEPLUS && reportOrderBookModel.scrip.getPriceInfo() == Segment.FNO) {
                orderDetail.squareOffPrice = reportOrderBookModel.brokerage;
                orderDetail.trailingPrice = reportOrderBookModel.trailGap;
                orderDetail.stopLossPrice = 0.0f;
            } else if (reportOrderBookModel.orderType.toString().equalsIgnoreCase(OrderType.Bracket.toString())) {
                BracketInfo bracketInfo = reportOrderBookModel.bracketInfo;
                orderDetail.squareOffPrice = bracketInfo.targetPrice;
                orderDetail.stopLossPrice = bracketInfo.stopLoss;
                orderDetail.trailingPrice = bracketInfo.trailAmount;
            } else if (reportOrderBookModel.orderType.toString().equalsIgnoreCase(OrderType.BracketTSL.toString())) {
                BracketInfo bracketInfo2 = reportOrderBookModel.bracketInfo;
                orderDetail.squareOffPrice = bracketInfo2.targetPrice;
                orderDetail.stopLossPrice = bracketInfo2.stopLoss;
                orderDetail.trailingPrice = bracketInfo2.trailAmount;
                // For BracketTSL the trailing step comes from the report's own stopLoss field,
                // which is separate from bracketInfo.stopLoss used as the stop-loss price.
                orderDetail.trailingStep = reportOrderBookModel.stopLoss;
            } else if (reportOrderBookModel.orderType.toString().equalsIgnoreCase(OrderType.TSL.toString())) {
                // A TSL order maps the report's targetPrice to the trailing trigger and its
                // stopLoss to the trailing step.
                orderDetail.trailingTrigger = reportOrderBookModel.targetPrice;
                orderDetail.trailingStep = reportOrderBookModel.stopLoss;
            }
            placeOrder(activity, orderDetail, true, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a MODIFY order for a report row through OrderFactory.createOrder but does not show
     * it. It uses the scrip passed in rather than the row's scrip, and it keeps the row's order
     * status. Traded quantity is forced to 0, exchangeOrderNumber comes from the row's clientId,
     * square-off from brokerage and trailing from trailGap. Returns null when anything throws, so
     * callers must handle a null order.
     */
    public static AbstractOrder createModifyOrder(Activity activity, IScrip iScrip, ReportOrderBookModel reportOrderBookModel) {
        try {
            // Unlike placeOrderFromBook, which always uses NewOrder, the detail keeps the row's
            // own order status.
            OrderDetail orderDetail = new OrderDetail(iScrip, reportOrderBookModel.orderType, OrderAction.MODIFY, reportOrderBookModel.orderSide, reportOrderBookModel.productType, OrderValidity.valueOf(reportOrderBookModel.validity), reportOrderBookModel.orderStatus);
            orderDetail.quantity = reportOrderBookModel.quantity;
            orderDetail.orderNumber = reportOrderBookModel.orderNumber;
            orderDetail.tradedQuantity = 0;
            orderDetail.exchangeOrderNumber = reportOrderBookModel.clientId;
            orderDetail.squareOffPrice = reportOrderBookModel.brokerage;
            orderDetail.trailingPrice = reportOrderBookModel.trailGap;
            orderDetail.fromReports = true;
            return OrderFactory.getInstance().createOrder(activity, orderDetail);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a Normal GFD order that closes a net position. The order object comes from
     * createOrderForType and the detail from createOrderDetail, then the detail goes to
     * NormalOrder.populate. Returns null on any exception, including a ClassCastException if the
     * factory's Normal order is not a NormalOrder.
     */
    public static AbstractOrder createPositionOrder(Activity activity, ReportNetPositionModel reportNetPositionModel, IScrip iScrip) {
        try {
            AbstractOrder createOrderForType = OrderFactory.getInstance().createOrderForType(activity, OrderType.Normal);
            OrderDetail createOrderDetail = OrderFactory.getInstance().createOrderDetail(iScrip, OrderType.Normal, OrderAction.NEW, OrderSide.SELL, reportNetPositionModel.productType, OrderValidity.GFD);
            long netQuantity = reportNetPositionModel.netQuantity;
            // The exchange field holds the order side. A short position (negative net) is closed
            // by a BUY and anything else, zero included, by a SELL: net -75 gives BUY 75, and net
            // 0 gives SELL 0.
            if (netQuantity < 0) {
                createOrderDetail.exchange = OrderSide.BUY;
            } else {
                createOrderDetail.exchange = OrderSide.SELL;
            }
            createOrderDetail.quantity = Math.abs(netQuantity);
            createOrderDetail.fromReports = true;
            long quantity = createOrderDetail.quantity;
            ((NormalOrder) createOrderForType).populate(quantity, 0L, 0.0d, 0.0d, null, createOrderDetail);
            return createOrderForType;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Moves an epoch-millisecond instant back three calendar years and truncates it to midnight in
     * the device's default time zone. An input of 0 returns 0 at once rather than a date three
     * years before the epoch. For example, an instant at 15:30 on some day returns midnight of the
     * same month and day three years earlier; Calendar.add maps a leap day to the last day of that
     * month in a non-leap year.
     */
    public static long getStartOfDayThreeYearsAgo(long timeInMillis) {
        if (timeInMillis == 0) {
            return 0;
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeInMillis);
        instance.add(Calendar.YEAR, -3);
        // Hours, minutes, seconds and milliseconds are reset, so no sub-second part of the input
        // carries through.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object, so every
     * caller shares its actions list.
     */
    public static OrderActions getInstance() {
        if (instance == null) {
            instance = new OrderActions();
        }
        return instance;
    }

    /**
     * Maps a rejection message to a short label by substring tests on an upper-cased copy, so
     * matching ignores case. Locale.US keeps the upper-casing independent of the device locale.
     * Tests run in order and the first match wins. A null reason throws NullPointerException, and
     * a message that matches no test gives an empty result.
     */
    public static String getRejectionReason(String reason) {
        String upperCase = reason.toUpperCase(Locale.US);
        // The misspelled ADITIONAL form is listed too, so both spellings map to the funds label.
        if (upperCase.contains("ADDITIONAL MARGIN") || upperCase.contains("ADITIONAL MARGIN") || upperCase.contains("YOU HAVE INSUFFICIENT FUNDS")) {
            return "Funds shortage";
        }
        if (upperCase.contains("SALEABLE QTY LESS THAN ORDER QTY")) {
            return "Sell Qty < Order";
        }
        if (upperCase.contains("PRICE FREEZE")) {
            return "Price freeze";
        }
        if (upperCase.contains("SECURITY IS NOT ALLOW") || upperCase.contains("SECURITY NOT ALLOW")) {
            return "Security not allowed";
        }
        // All three fragments must appear, in any order. For example, "Order price is out of the
        // day's price range" upper-cases to text containing ORDER PRICE, OUT OF and DAY, which
        // gives "Out of DPR".
        if (upperCase.contains("ORDER PRICE") && upperCase.contains("OUT OF") && upperCase.contains("DAY")) {
            return "Out of DPR";
        }
        if (upperCase.contains("GROUP SCRIP MARGIN TRADING NOT ALLOWED")) {
            return "Margin trading not allowed";
        }
        if (upperCase.contains("THE PRICE IS OUT OF THE CURRENT EXECUTION RANGE")) {
            return "Out of EPR";
        }
        // The last test uses the whole sentence, so it matches only when that entire phrase
        // appears word for word after upper-casing.
        return upperCase.contains("EITHER AUTHORIZED QTY IS LESS THAN SELL QTY OR NEED AUTHORIZATION FOR SELLING NON POA CUSTOMER STOCKS") ? "Need Authorization" : "";
    }

    /**
     * Adds up the margin fields of a MarginValues into one net float.
     */
    public static float getNetAmount(MarginValues marginValues) {
        // These fourteen components are always added with the sign they are stored with.
        float total = marginValues.initialMargin + marginValues.maintenanceMargin + marginValues.varMargin + marginValues.elmMargin + marginValues.spanRequirement + marginValues.exposureRequirement + marginValues.additionalMargin + marginValues.mtmLoss + marginValues.deliveryMargin + marginValues.optionValue + marginValues.netValue + marginValues.adhocMargin + marginValues.totalMargin + marginValues.volatilityShare;
        float spanRiskOffset = marginValues.spanRiskOffset;
        // The three offsets below can only lower the total, because each is added only when
        // negative and ignored when positive. Example: a base of 1000 with spanRiskOffset -50,
        // pendingPremium 20, premiumValue -10 and marginHeld 5 gives 1000 - 50 - 10 + 5 = 945.
        if (spanRiskOffset < 0.0f) {
            total += spanRiskOffset;
        }
        float pendingPremium = marginValues.pendingPremium;
        if (pendingPremium < 0.0f) {
            total += pendingPremium;
        }
        float premiumValue = marginValues.premiumValue;
        if (premiumValue < 0.0f) {
            total += premiumValue;
        }
        // marginHeld is always added, whatever its sign.
        return total + marginValues.marginHeld;
    }

    /**
     * Opens a chart for a scrip and does nothing when the scrip is null. When the saved settings
     * do not enable the in-app chart, it builds an encrypted login string and opens the web chart
     * screen for a result. Otherwise it opens the full-screen in-app chart with display extras.
     */
    public static void openChart(Activity activity, IScrip iScrip, boolean fromBasket) {
        if (iScrip != null) {
            new ChartsSharePref(activity);
            HashMap loadChartSettings = ChartsSharePref.loadChartSettings();
            // The grid is shown when no gridVisibility setting is saved or when the stored value
            // parses to 0. A stored value that is not an integer makes Integer.parseInt throw out
            // of this method.
            boolean gridVisible = !loadChartSettings.containsKey("gridVisibility") || Integer.parseInt((String) loadChartSettings.get("gridVisibility")) == 0;
            HashMap<String, String> settingsInfo = CommonSharedPrefs.getInstance(activity).getSettingsInfo();
            // The in-app chart needs the flag to be present and to parse as true through
            // Boolean.parseBoolean, which accepts only "true" ignoring case. An empty map, a
            // missing key or any other text all select the web chart.
            if (settingsInfo.size() == 0 || !settingsInfo.containsKey("espressoChartEnabled") || !Boolean.parseBoolean(settingsInfo.get("espressoChartEnabled"))) {
                String exchangeName = Exchanges.getOrderString(iScrip.getExchange().getValue());
                if (exchangeName == "MCX") {
                    exchangeName = "MCXFO";
                }
                String symbol;
                // Derivative scrips are cast to DerivativesScripInfo to use their built display
                // name, so a non-cash scrip of another class throws ClassCastException here.
                if (iScrip.getPriceInfo() != Segment.CASH) {
                    symbol = ((DerivativesScripInfo) iScrip).buildDisplayName();
                } else {
                    // Cash symbols get index-name rewrites. For example, BANKNIFTY becomes NIFTY
                    // BANK, and because the result contains a space, the NIFTYBANK rewrite does
                    // not apply to it again.
                    symbol = iScrip.getInstrumentName();
                    if (symbol.contains("BANKNIFTY")) {
                        symbol = symbol.replace("BANKNIFTY", "NIFTY BANK");
                    }
                    if (symbol.contains("NIFTYBANK")) {
                        symbol = symbol.replace("NIFTYBANK", "NIFTY BANK");
                    }
                    if (symbol.contains("NIFTYMIDSELECT")) {
                        symbol = symbol.replace("NIFTYMIDSELECT", "NIFTY_MID_SELECT");
                    }
                }
                // The theme is DARK only when themeMode equals 1; any other value sends LIGHT.
                String theme = AppTheme.themeMode == 1 ? "DARK" : "LIGHT";
                ApiClient apiClient = new ApiClient(AppConstants.ENCRYPTION_KEY);
                // The fields are pipe-separated KEY=VALUE pairs. TOKEN is filled from the scrip's
                // getLotSize value and TIMEDIFF from the AppUtils timestamp.
                String loginInfo = "LOGINID=" + CustomerSession.getInstance().loginId + "|CUSTOMERID=" + CustomerSession.getInstance().customerId + "|CHANNEL=MOBILE|ACTION=CHART|SYMBOL=" + symbol + "|EXCHANGE=" + exchangeName + "|TOKEN=" + iScrip.getLotSize() + "|THEME=" + theme + "|TIMEDIFF=" + AppUtils.getInstance().timestamp;
                // The whole login string is encrypted with ApiClient under
                // AppConstants.ENCRYPTION_KEY and sent as one form field after a fixed prefix.
                String postData = "e=305&appLogin_Info=" + apiClient.encrypt(loginInfo);
                new TradingViewActivity();
                Intent tradingViewIntent = new Intent(activity, TradingViewActivity.class);
                tradingViewIntent.putExtra("title", "TradingView");
                tradingViewIntent.putExtra("url", "https://trade.broker.example/ecs.sk?");
                tradingViewIntent.putExtra("postData", postData);
                tradingViewIntent.putExtra("iScrip", iScrip);
                // The screen is started for a result with request code 1000, so the calling
                // activity's onActivityResult sees that code when the chart screen finishes.
                activity.startActivityForResult(tradingViewIntent, 1000);
            } else {
                // The in-app chart gets the scrip as a Parcelable under ISCRIP_OBJECT, plus fixed
                // display flags: full mode, volume and labels on, a black background, and the grid
                // flag computed above.
                Bundle bundle = new Bundle();
                bundle.putParcelable("ISCRIP_OBJECT", iScrip);
                Intent intent = new Intent(activity, ChartFullScreen.class);
                intent.putExtras(bundle);
                intent.putExtra("isfullmode", true);
                intent.putExtra("isvolumevisible", true);
                intent.putExtra("chartbgcolor", Color.BLACK);
                intent.putExtra("isgridvisible", gridVisible);
                intent.putExtra("islabelvisible", true);
                intent.putExtra("isFromFragmentCharts", true);
                intent.putExtra("isFromBasket", fromBasket);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Shows SquareOffDialog for a position's scrip through the parent fragment's child fragment
     * manager, replacing any dialog already tagged "Dialog" in the same transaction. If the
     * fragment has no parent, the NullPointerException is swallowed and nothing is shown.
     */
    public static void showScripDialog(Fragment fragment, ReportNetPositionModel reportNetPositionModel) {
        SquareOffDialog squareOffDialog = new SquareOffDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("iScrip", reportNetPositionModel.scrip);
        squareOffDialog.setArguments(bundle);
        Fragment parentFragment = fragment.getParentFragment();
        try {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            Fragment previousDialog = childFragmentManager.findFragmentByTag("Dialog");
            if (previousDialog != null) {
                transaction.remove(previousDialog);
            }
            squareOffDialog.show(transaction, "Dialog");
            // The shown dialog is recorded in DialogManager's colorPickerFragment field for the
            // parent's activity.
            DialogManager.getInstance(parentFragment.getActivity()).colorPickerFragment = squareOffDialog;
        } catch (Exception ignored) {
        }
    }

    /**
     * Common exit of the place, square-off and modify paths. With a non-null activity and detail,
     * it records the scrip as most viewed and then opens the order screen with the detail; a null
     * activity or detail does nothing.
     */
    public static void placeOrder(Activity activity, OrderDetail orderDetail, boolean fromBasket, boolean isBasketEdit) {
        if (orderDetail != null && activity != null) {
            try {
                // The leading empty string forces string concatenation, so exchange value 1 and
                // lot size 500 give "1500@0000" rather than a numeric sum. The cast needs a
                // FragmentActivity, and any failure here is swallowed so the order screen still
                // opens.
                MarketWatchApi.getInstance().addMostViewed((FragmentActivity) activity, "" + orderDetail.scrip.getExchange().getValue() + orderDetail.scrip.getLotSize() + "@0000");
            } catch (Exception ignored) {
            }
            // Passes the detail's side (its exchange field), a fixed true in the sixth position
            // and the caller's basket flags; the other arguments are null or false.
            OrderHelper.openOrderScreen(activity, null, orderDetail.exchange, false, null, true, orderDetail, fromBasket, isBasketEdit);
        }
    }

    /**
     * Sends one report request (its code travels in disclosedQty, as ReportResponseHandler reads it)
     * for the signed-in customer; the reply goes to the callback. Nothing is sent offline.
     */
    public static void requestReport(Activity activity, int code, app.core.FeedApiType api, String scrip, String segment,
                                     ReportResponseHandler.ResultCallback<?> callback) {
        if (!network.NetworkUtils.isNetworkAvailable(activity)) {
            return;
        }
        // The OrderParams fields are reused as request slots. symbol carries the login id,
        // separator the s2k customer id, remarks the scrip, statusMessage the segment and
        // disclosedQty the report code.
        OrderParams params = new OrderParams();
        params.symbol = CustomerSession.getInstance().loginId;
        params.separator = CustomerSession.getInstance().s2kCustId;
        // The customer id goes into marketProtection only when it is not "N/A"; any other
        // non-numeric id makes Long.parseLong throw out of this method.
        if (!CustomerSession.getInstance().customerId.equals("N/A")) {
            params.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
        }
        params.remarks = scrip == null ? "" : scrip;
        params.statusMessage = segment;
        params.disclosedQty = code;
        // The feed type's bit string is sent twice: once as the long that NetworkUtils.bitsToLong
        // makes of it, in quantity, and once as its character length, in productType.
        String bits = app.core.FeedApiType.getBitValue(api);
        params.quantity = network.NetworkUtils.bitsToLong(bits);
        params.productType = bits.length();
        new ReportResponseHandler().sendRequest(activity, "https://trading.example/skleap/service/report/getLeapOrderReport", params, callback);
    }

    /**
     * Shows OrderConfirmationFragment for an order, passing the order and the basket context as
     * arguments. It uses this fragment's own child fragment manager, whereas showScripDialog uses
     * the parent's. A dialog already tagged "Dialog" is removed in the same transaction so only
     * one is shown, and exceptions are swallowed.
     */
    public static void showOrderDialog(Fragment fragment, IEquityOrder iEquityOrder, boolean fromBasket, int basketId, String basketName, BasketOrder basketOrder) {
        Bundle bundle = new Bundle();
        OrderConfirmationFragment orderConfirmationFragment = new OrderConfirmationFragment();
        bundle.putParcelable("OrderObj", iEquityOrder);
        bundle.putBoolean("isFromBasket", fromBasket);
        bundle.putParcelable("melneTor", basketOrder);
        bundle.putInt("basketId", basketId);
        bundle.putString("basketName", basketName);
        orderConfirmationFragment.setArguments(bundle);
        try {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            Fragment previousDialog = childFragmentManager.findFragmentByTag("Dialog");
            if (previousDialog != null) {
                transaction.remove(previousDialog);
            }
            orderConfirmationFragment.show(transaction, "Dialog");
            DialogManager.getInstance(fragment.getActivity()).colorPickerFragment = orderConfirmationFragment;
        } catch (Exception ignored) {
        }
    }

    /**
     * Colours the changed tail of a price text with the given up or down colour. The view is first
     * reset to gray1, so a call with no usable change still turns an earlier colouring grey while
     * leaving the text as it was.
     */
    public static void setPriceChangeText(Activity activity, String text, float previousPrice, float currentPrice, int exchangeValue, FontTextViewReport fontTextViewReport, int upColor, int downColor) {
        fontTextViewReport.setTextColor(ColorResolver.getColor(activity.getApplicationContext(), R.color.gray1));
        // Nothing more is done when there is no previous price, the text is "N/A", or the price
        // did not change.
        if (previousPrice > 0.0f && !text.equalsIgnoreCase("N/A")) {
            float change = currentPrice - previousPrice;
            if (change != 0.0f) {
                // RM and RN prices are compared at four decimals and all others at two, so
                // differences beyond that precision do not move the span start.
                String previousText = (exchangeValue == Exchanges.RM.getValue() || exchangeValue == Exchanges.RN.getValue()) ? String.format(Locale.US, "%.4f", Float.valueOf(previousPrice)) : String.format(Locale.US, "%.2f", Float.valueOf(previousPrice));
                String currentText = (exchangeValue == Exchanges.RM.getValue() || exchangeValue == Exchanges.RN.getValue()) ? String.format(Locale.US, "%.4f", Float.valueOf(currentPrice)) : String.format(Locale.US, "%.2f", Float.valueOf(currentPrice));
                int spanStart = 0;
                // spanStart is the first character where the two formatted prices differ. Example:
                // previous 101.25 and current 101.30 format to "101.25" and "101.30", which first
                // differ at index 4, so only "30" is coloured. spanStart stays 0, and the whole
                // text is coloured, in two cases: when the lengths differ, as with 99.95 to
                // 100.05, and when the strings are equal because the change is below display
                // precision.
                if (currentText.length() == previousText.length()) {
                    int length = currentText.length();
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            break;
                        } else if (currentText.charAt(index) != previousText.charAt(index)) {
                            spanStart = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                // The offset is found on the formatted price but applied to text, so it marks the
                // right digits only when text begins with that formatted price. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                SpannableString spannableString = new SpannableString(text);
                if (change > 0.0f) {
                    spannableString.setSpan(new ForegroundColorSpan(upColor), spanStart, spannableString.length(), 33);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(downColor), spanStart, spannableString.length(), 33);
                }
                fontTextViewReport.setText(spannableString);
            }
        }
    }

    /**
     * Builds a MODIFY detail for RN, RM and MX order-book rows. The side is re-derived from the
     * row's side text through OrderHelper.toOrderSide, both leg statuses are None, and the row's
     * volume becomes the disclosed quantity. The scrip is cast to DerivativesScripInfo for strike
     * price and option type, so a scrip of another class throws here, and modifyOrderByExchange
     * swallows that.
     */
    public static OrderDetail buildModifyDetailMx(ReportOrderBookModel reportOrderBookModel) {
        OrderDetail orderDetail = new OrderDetail(reportOrderBookModel.scrip, reportOrderBookModel.orderType, OrderAction.MODIFY, OrderHelper.toOrderSide(reportOrderBookModel.orderSide.toString()), reportOrderBookModel.productType, OrderValidity.valueOf(reportOrderBookModel.validity), reportOrderBookModel.orderStatus);
        OrderStatus orderStatus = OrderStatus.None;
        orderDetail.secondLegStatus = orderStatus;
        orderDetail.firstLegStatus = orderStatus;
        orderDetail.price = reportOrderBookModel.price;
        orderDetail.triggerPrice = reportOrderBookModel.triggerPrice;
        orderDetail.disclosedQuantity = reportOrderBookModel.volume;
        orderDetail.quantity = reportOrderBookModel.quantity;
        orderDetail.priceType = OrderHelper.parsePriceType(String.valueOf(reportOrderBookModel.price)).ordinal();
        orderDetail.exchangeOrderNumber = reportOrderBookModel.clientId;
        orderDetail.orderSequence = String.valueOf(reportOrderBookModel.orderSequence);
        orderDetail.tradedQuantity = reportOrderBookModel.tradedQuantity;
        // Unlike the cash builder, this one copies the GTD date whatever the validity.
        orderDetail.gtdDate = reportOrderBookModel.gtdDate;
        orderDetail.strikePrice = String.valueOf(((DerivativesScripInfo) reportOrderBookModel.scrip).strikePrice);
        orderDetail.optionType = ((DerivativesScripInfo) reportOrderBookModel.scrip).optionType;
        // originalOrderNumber and orderNumber both hold the row's order number, and this path
        // never redirects to a bracket leg.
        orderDetail.originalOrderNumber = reportOrderBookModel.orderNumber;
        orderDetail.orderNumber = reportOrderBookModel.orderNumber;
        return orderDetail;
    }

    /**
     * Builds a MODIFY detail for NF and BF order-book rows, with bracket-leg handling when the row
     * carries bracketInfo.
     */
    public static OrderDetail buildModifyDetailFno(ReportOrderBookModel reportOrderBookModel) {
        OrderDetail orderDetail = new OrderDetail(reportOrderBookModel.scrip, reportOrderBookModel.orderType, OrderAction.MODIFY, reportOrderBookModel.orderSide, reportOrderBookModel.productType, OrderValidity.valueOf(reportOrderBookModel.validity), reportOrderBookModel.orderStatus);
        orderDetail.orderNumber = reportOrderBookModel.orderNumber;
        orderDetail.originalOrderNumber = reportOrderBookModel.orderNumber;
        orderDetail.price = reportOrderBookModel.price;
        orderDetail.triggerPrice = reportOrderBookModel.triggerPrice;
        // Disclosed and traded quantities are copied only for the NORMAL product; for other
        // products they keep the constructor's values.
        if (reportOrderBookModel.productType.equals(ProductType.NORMAL)) {
            orderDetail.disclosedQuantity = reportOrderBookModel.volume;
            orderDetail.tradedQuantity = reportOrderBookModel.tradedQuantity;
        }
        orderDetail.quantity = reportOrderBookModel.quantity;
        orderDetail.priceType = OrderHelper.parsePriceType(String.valueOf(reportOrderBookModel.price)).ordinal();
        orderDetail.exchangeOrderNumber = reportOrderBookModel.clientId;
        orderDetail.orderSequence = String.valueOf(reportOrderBookModel.orderSequence);
        orderDetail.gtdDate = reportOrderBookModel.gtdDate;
        // Leg statuses start as None and are replaced by the row's client and exchange statuses
        // only when bracketInfo is present.
        OrderStatus orderStatus = OrderStatus.None;
        orderDetail.secondLegStatus = orderStatus;
        orderDetail.firstLegStatus = orderStatus;
        BracketInfo bracketInfo = reportOrderBookModel.bracketInfo;
        if (bracketInfo != null) {
            // For a fully executed bracket order with a real linked number, that is not "0" and
            // not empty, the modify targets the linked leg, and traded quantity resets to 0
            // because the leg has no fills yet. A null leg number (bracketInfo.symbol) would throw here.
            if (reportOrderBookModel.orderStatus == OrderStatus.FullyExecuted && !bracketInfo.symbol.equals("0") && !reportOrderBookModel.bracketInfo.symbol.isEmpty()) {
                orderDetail.orderNumber = reportOrderBookModel.bracketInfo.symbol;
                orderDetail.tradedQuantity = 0;
            }
            // Buy-side orders take the target from bracketInfo, while sell-side ones use the
            // report's brokerage (the book-profit value); trailing always comes from bracketInfo. The side is told
            // apart by the first letter of its name.
            if (orderDetail.exchange.toString().startsWith("B")) {
                BracketInfo bracketInfo2 = reportOrderBookModel.bracketInfo;
                orderDetail.squareOffPrice = bracketInfo2.targetPrice;
                orderDetail.trailingPrice = bracketInfo2.trailAmount;
            } else if (orderDetail.exchange.toString().startsWith("S")) {
                orderDetail.squareOffPrice = reportOrderBookModel.brokerage;
                orderDetail.trailingPrice = reportOrderBookModel.bracketInfo.trailAmount;
            }
            // For bracket rows the first leg takes clientStatus and the second takes
            // exchangeStatus.
            orderDetail.firstLegStatus = reportOrderBookModel.clientStatus;
            orderDetail.secondLegStatus = reportOrderBookModel.exchangeStatus;
        } else {
            // Without bracketInfo the order number stays the row's own number.
            orderDetail.orderNumber = reportOrderBookModel.orderNumber;
        }
        return orderDetail;
    }

    /**
     * Builds a MODIFY detail for NC and BC order-book rows. It carries remarks and, by order type,
     * the same bracket and trailing fields as placeOrderFromBook. Bracket and BracketTSL rows need
     * bracketInfo, since it is read without a null check.
     */
    public static OrderDetail buildModifyDetailCash(ReportOrderBookModel reportOrderBookModel) {
        OrderDetail orderDetail = new OrderDetail(reportOrderBookModel.scrip, reportOrderBookModel.orderType, OrderAction.MODIFY, reportOrderBookModel.orderSide, reportOrderBookModel.productType, OrderValidity.valueOf(reportOrderBookModel.validity), reportOrderBookModel.orderStatus);
        orderDetail.orderNumber = reportOrderBookModel.orderNumber;
        orderDetail.originalOrderNumber = reportOrderBookModel.orderNumber;
        orderDetail.quantity = reportOrderBookModel.quantity;
        orderDetail.price = reportOrderBookModel.price;
        orderDetail.triggerPrice = reportOrderBookModel.triggerPrice;
        orderDetail.priceType = OrderHelper.parsePriceType(String.valueOf(reportOrderBookModel.price)).ordinal();
        orderDetail.tradedQuantity = reportOrderBookModel.tradedQuantity;
        orderDetail.exchangeOrderNumber = reportOrderBookModel.clientId;
        orderDetail.remarks = reportOrderBookModel.remarks;
        if (reportOrderBookModel.validity.equalsIgnoreCase(OrderValidity.MyGTD.toString())) {
            orderDetail.gtdDate = reportOrderBookModel.gtdDate;
        }
        if (reportOrderBookModel.orderType.toString().equalsIgnoreCase(OrderType.Bracket.toString())) {
            BracketInfo bracketInfo = reportOrderBookModel.bracketInfo;
            orderDetail.squareOffPrice = bracketInfo.targetPrice;
            orderDetail.stopLossPrice = bracketInfo.stopLoss;
            orderDetail.trailingPrice = bracketInfo.trailAmount;
        } else if (reportOrderBookModel.orderType.toString().equalsIgnoreCase(OrderType.BracketTSL.toString())) {
            BracketInfo bracketInfo2 = reportOrderBookModel.bracketInfo;
            orderDetail.squareOffPrice = bracketInfo2.targetPrice;
            orderDetail.stopLossPrice = bracketInfo2.stopLoss;
            orderDetail.trailingPrice = bracketInfo2.trailAmount;
            orderDetail.trailingStep = reportOrderBookModel.stopLoss;
        } else if (reportOrderBookModel.orderType.toString().equalsIgnoreCase(OrderType.TSL.toString())) {
            orderDetail.trailingTrigger = reportOrderBookModel.targetPrice;
            orderDetail.trailingStep = reportOrderBookModel.stopLoss;
        }
        // This runs after the type branches, so it applies to every order type. For a fully
        // executed row whose linked leg number is set (neither "0" nor empty), the modify targets
        // that leg with traded quantity 0. A null leg number throws NullPointerException out of
        // this method.
        BracketInfo bracketInfo3 = reportOrderBookModel.bracketInfo;
        if (bracketInfo3 != null && reportOrderBookModel.orderStatus == OrderStatus.FullyExecuted && !bracketInfo3.symbol.equals("0") && !reportOrderBookModel.bracketInfo.symbol.isEmpty()) {
            orderDetail.orderNumber = reportOrderBookModel.bracketInfo.symbol;
            orderDetail.tradedQuantity = 0;
        }
        // Leg statuses are copied here whether or not bracketInfo exists, unlike in the
        // derivatives builder.
        orderDetail.secondLegStatus = reportOrderBookModel.exchangeStatus;
        orderDetail.firstLegStatus = reportOrderBookModel.clientStatus;
        return orderDetail;
    }

    /**
     * Writes "LTP : " followed by the formatted last traded price and colours it from the first
     * changed digit to the end: mountain_meadow for a rise and color_red for a fall. With no
     * previous price or no change, the price part takes the theme's sixtyPercentStyle colour
     * instead. Any exception is swallowed and the view keeps its old text.
     */
    public static void setLtpText(Activity activity, CustomTextView customTextView, Exchanges exchanges, float ltp, float previousPrice) {
        try {
            int spanStart = 0;
            String ltpText;
            String previousText;
            // RM and RN use four decimals and every other exchange uses two.
            if (exchanges != Exchanges.RM && exchanges != Exchanges.RN) {
                ltpText = String.format(Locale.US, "%.2f", Float.valueOf(ltp));
                previousText = String.format(Locale.US, "%.2f", Float.valueOf(previousPrice));
            } else {
                ltpText = String.format(Locale.US, "%.4f", Float.valueOf(ltp));
                previousText = String.format(Locale.US, "%.4f", Float.valueOf(previousPrice));
            }
            String text = "LTP : " + ltpText;
            SpannableString spannableString = new SpannableString(text);
            float change = ltp - previousPrice;
            if (previousPrice > 0.0f && change != 0.0f) {
                // offsets are shifted by the six characters of the "LTP : " prefix
                if (ltpText.length() == previousText.length()) {
                    int length = ltpText.length();
                    for (int index = 0; index < length; index++) {
                        if (ltpText.charAt(index) != previousText.charAt(index)) {
                            spanStart = 6 + index;
                            break;
                        }
                    }
                } else {
                    // When the lengths differ, as with "99.95" and "100.05", the whole price after
                    // the prefix is coloured.
                    spanStart = 6;
                }
                if (change > 0.0f) {
                    spannableString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(activity, R.color.mountain_meadow)), spanStart, spannableString.length(), 33);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(activity, R.color.color_red)), spanStart, spannableString.length(), 33);
                }
            } else {
                int themeColor = AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle);
                // indexOf(":") + 2 is 6 for this prefix, the same start the changed-price branch
                // uses when the length changes.
                spannableString.setSpan(new ForegroundColorSpan(themeColor), text.indexOf(":") + 2, text.length(), 33);
            }
            customTextView.setText(spannableString);
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a NEW order for a net-position row at its average price and absolute net quantity,
     * with fromBasket true. The constructor's CNC product is then replaced by the row's own
     * product, and a BIGTRADEPLUS row switches the order type to Bracket.
     */
    public static void placeCncSquareOff(Activity activity, ReportNetPositionModel reportNetPositionModel) {
        OrderDetail orderDetail = new OrderDetail(reportNetPositionModel.scrip, OrderType.Normal, OrderAction.NEW, OrderSide.SELL, ProductType.CNC, OrderValidity.GFD, OrderStatus.NewOrder);
        OrderStatus orderStatus = OrderStatus.None;
        orderDetail.secondLegStatus = orderStatus;
        orderDetail.firstLegStatus = orderStatus;
        orderDetail.price = reportNetPositionModel.averagePrice;
        orderDetail.quantity = Math.abs(reportNetPositionModel.netQuantity);
        ProductType productType = reportNetPositionModel.productType;
        orderDetail.productType = productType;
        if (productType == ProductType.BIGTRADEPLUS) {
            orderDetail.orderType = OrderType.Bracket;
        }
        // Here a non-negative net quantity yields BUY and a negative one SELL: the order adds to the
        // position (ADD NSE, ADD BSE and +POSITION call this), so it takes the position's own side.
        if (reportNetPositionModel.netQuantity >= 0) {
            orderDetail.exchange = OrderSide.BUY;
        } else {
            orderDetail.exchange = OrderSide.SELL;
        }
        placeOrder(activity, orderDetail, true, false);
    }

    /**
     * Routes a cancel by the scrip's exchange: NC and BC go to the cash builder, NF and BF to the
     * derivatives builder, and RN, RM and MX to the default builder. Other exchanges do nothing,
     * and any exception, such as one from a null scrip, is swallowed.
     */
    public static void cancelOrderByExchange(Fragment fragment, ReportOrderBookModel reportOrderBookModel, boolean fromBasket, int basketId, String basketName, BasketOrder basketOrder) {
        try {
            switch (reportOrderBookModel.scrip.getExchange()) {
                case NC:
                case BC:
                    cancelCashOrder(fragment, reportOrderBookModel, fromBasket, basketId, basketName, basketOrder);
                    break;
                case NF:
                case BF:
                    cancelFnoOrder(fragment, reportOrderBookModel, fromBasket, basketId, basketName, basketOrder);
                    break;
                case RN:
                case RM:
                case MX:
                    cancelOrderDefault(fragment, reportOrderBookModel, fromBasket, basketId, basketName, basketOrder);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a NEW order that closes an MX net position for the absolute net quantity: net above 0
     * sells and anything else buys. For example, net 3 gives SELL 3 and net -3 gives BUY 3. The
     * product is NORMAL unless the row is BIGTRADE, which is kept.
     */
    public static void placeMxPosition(Fragment fragment, ReportNetPositionModel reportNetPositionModel) {
        OrderDetail orderDetail = new OrderDetail(reportNetPositionModel.scrip, OrderType.Normal, OrderAction.NEW, OrderSide.BUY, ProductType.NORMAL, OrderValidity.GFD, OrderStatus.NewOrder);
        orderDetail.quantity = Math.abs(reportNetPositionModel.netQuantity);
        if (reportNetPositionModel.netQuantity > 0) {
            orderDetail.exchange = OrderSide.SELL;
        } else {
            orderDetail.exchange = OrderSide.BUY;
        }
        if (reportNetPositionModel.productType == ProductType.BIGTRADE) {
            orderDetail.productType = ProductType.BIGTRADE;
        }
        orderDetail.fromReports = true;
        placeOrder(fragment.getActivity(), orderDetail, false, false);
    }

    /**
     * Builds a CANCEL order for RN, RM and MX rows and shows it in the confirmation dialog with
     * the basket context. Exceptions, including a failed cast to IEquityOrder, are swallowed and
     * no dialog appears.
     */
    public static void cancelOrderDefault(Fragment fragment, ReportOrderBookModel reportOrderBookModel, boolean fromBasket, int basketId, String basketName, BasketOrder basketOrder) {
        try {
            OrderDetail orderDetail = new OrderDetail(reportOrderBookModel.scrip, reportOrderBookModel.orderType, OrderAction.CANCEL, reportOrderBookModel.orderSide, reportOrderBookModel.productType, OrderValidity.valueOf(reportOrderBookModel.validity), reportOrderBookModel.orderStatus);
            OrderStatus orderStatus = OrderStatus.None;
            orderDetail.secondLegStatus = orderStatus;
            orderDetail.firstLegStatus = orderStatus;
            orderDetail.exchange = OrderHelper.toOrderSide(reportOrderBookModel.orderSide.toString());
            orderDetail.price = reportOrderBookModel.price;
            orderDetail.triggerPrice = reportOrderBookModel.triggerPrice;
            orderDetail.disclosedQuantity = reportOrderBookModel.volume;
            orderDetail.quantity = reportOrderBookModel.quantity;
            OrderStatus orderStatus2 = reportOrderBookModel.orderStatus;
            // For PartlyExecuted and Pending rows the quantity sent is what remains: 100 ordered
            // with 40 traded gives 60. Other statuses keep the full quantity.
            if (orderStatus2 == OrderStatus.PartlyExecuted) {
                orderDetail.quantity = reportOrderBookModel.quantity - reportOrderBookModel.tradedQuantity;
            } else if (orderStatus2 == OrderStatus.Pending) {
                orderDetail.quantity = reportOrderBookModel.quantity - reportOrderBookModel.tradedQuantity;
            }
            orderDetail.tradedQuantity = reportOrderBookModel.tradedQuantity;
            orderDetail.priceType = OrderHelper.parsePriceType(String.valueOf(reportOrderBookModel.price)).ordinal();
            orderDetail.exchangeOrderNumber = reportOrderBookModel.clientId;
            orderDetail.gtdDate = reportOrderBookModel.gtdDate;
            orderDetail.orderNumber = reportOrderBookModel.orderNumber;
            // The orderStatus field holds an OrderAction, set here to CANCEL.
            orderDetail.orderStatus = OrderAction.CANCEL;
            showOrderDialog(fragment, (IEquityOrder) OrderFactory.getInstance().createOrder(fragment.getActivity(), orderDetail), fromBasket, basketId, basketName, basketOrder);
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the same closing rule as placeMxPosition (net above 0 sells, otherwise buys), but the
     * product is always NORMAL; placeNetPositionByExchange uses it for RN and RM positions.
     */
    public static void placeNormalPosition(Fragment fragment, ReportNetPositionModel reportNetPositionModel) {
        OrderDetail orderDetail = new OrderDetail(reportNetPositionModel.scrip, OrderType.Normal, OrderAction.NEW, OrderSide.BUY, ProductType.NORMAL, OrderValidity.GFD, OrderStatus.NewOrder);
        orderDetail.quantity = Math.abs(reportNetPositionModel.netQuantity);
        if (reportNetPositionModel.netQuantity > 0) {
            orderDetail.exchange = OrderSide.SELL;
        } else {
            orderDetail.exchange = OrderSide.BUY;
        }
        orderDetail.fromReports = true;
        placeOrder(fragment.getActivity(), orderDetail, false, false);
    }

    /**
     * Builds a CANCEL order for NF and BF rows and shows it in the confirmation dialog. It applies
     * the same bracket-leg redirection and side-based target rules as buildModifyDetailFno.
     */
    public static void cancelFnoOrder(Fragment fragment, ReportOrderBookModel reportOrderBookModel, boolean fromBasket, int basketId, String basketName, BasketOrder basketOrder) {
        try {
            OrderDetail orderDetail = new OrderDetail(reportOrderBookModel.scrip, reportOrderBookModel.orderType, OrderAction.CANCEL, reportOrderBookModel.orderSide, reportOrderBookModel.productType, OrderValidity.valueOf(reportOrderBookModel.validity), reportOrderBookModel.orderStatus);
            orderDetail.orderNumber = reportOrderBookModel.orderNumber;
            orderDetail.price = reportOrderBookModel.price;
            orderDetail.triggerPrice = reportOrderBookModel.triggerPrice;
            orderDetail.disclosedQuantity = reportOrderBookModel.volume;
            // The remaining-quantity choice reads orderState from the new detail, not the row's
            // orderStatus as cancelOrderDefault does, so it depends on what the OrderDetail
            // constructor stores there.
            OrderStatus orderStatus = orderDetail.orderState;
            if (orderStatus == OrderStatus.PartlyExecuted) {
                orderDetail.quantity = reportOrderBookModel.quantity - reportOrderBookModel.tradedQuantity;
            } else if (orderStatus == OrderStatus.Pending) {
                orderDetail.quantity = reportOrderBookModel.quantity - reportOrderBookModel.tradedQuantity;
            } else {
                orderDetail.quantity = reportOrderBookModel.quantity;
            }
            orderDetail.priceType = OrderHelper.parsePriceType(String.valueOf(reportOrderBookModel.price)).ordinal();
            orderDetail.exchangeOrderNumber = reportOrderBookModel.clientId;
            orderDetail.orderSequence = String.valueOf(reportOrderBookModel.orderSequence);
            orderDetail.tradedQuantity = reportOrderBookModel.tradedQuantity;
            orderDetail.orderStatus = OrderAction.CANCEL;
            orderDetail.validity = OrderValidity.valueOf(reportOrderBookModel.validity);
            orderDetail.gtdDate = reportOrderBookModel.gtdDate;
            OrderStatus orderStatus2 = OrderStatus.None;
            orderDetail.secondLegStatus = orderStatus2;
            orderDetail.firstLegStatus = orderStatus2;
            BracketInfo bracketInfo = reportOrderBookModel.bracketInfo;
            if (bracketInfo != null) {
                // For a fully executed row whose linked leg number is neither "0" nor empty, the
                // cancel targets that leg with traded quantity 0.
                if (reportOrderBookModel.orderStatus == OrderStatus.FullyExecuted && !bracketInfo.symbol.equals("0") && !reportOrderBookModel.bracketInfo.symbol.isEmpty()) {
                    orderDetail.orderNumber = reportOrderBookModel.bracketInfo.symbol;
                    orderDetail.tradedQuantity = 0;
                }
                // As in the modify builder, buy orders take target and trailing from bracketInfo,
                // while sell orders take the target from brokerage.
                if (orderDetail.exchange.toString().startsWith("B")) {
                    BracketInfo bracketInfo2 = reportOrderBookModel.bracketInfo;
                    orderDetail.squareOffPrice = bracketInfo2.targetPrice;
                    orderDetail.trailingPrice = bracketInfo2.trailAmount;
                } else if (orderDetail.exchange.toString().startsWith("S")) {
                    orderDetail.squareOffPrice = reportOrderBookModel.brokerage;
                    orderDetail.trailingPrice = reportOrderBookModel.bracketInfo.trailAmount;
                }
            } else {
                orderDetail.orderNumber = reportOrderBookModel.orderNumber;
            }
            orderDetail.orderStatus = OrderAction.CANCEL;
            showOrderDialog(fragment, (IEquityOrder) OrderFactory.getInstance().createOrder(fragment.getActivity(), orderDetail), fromBasket, basketId, basketName, basketOrder);
        } catch (Exception ignored) {
        }
    }

    /**
     * Closes an NF or BF position. BIGTRADEPLUS rows open SquareOffDialog instead of an order
     * screen. Other rows get a GFD Normal order in the row's product that buys back a short and
     * sells anything else, zero included.
     */
    public static void placeFnoSquareOff(Fragment fragment, ReportNetPositionModel reportNetPositionModel) {
        if (reportNetPositionModel.productType == ProductType.BIGTRADEPLUS) {
            showScripDialog(fragment, reportNetPositionModel);
            return;
        }
        OrderDetail orderDetail = new OrderDetail(reportNetPositionModel.scrip, OrderType.Normal, OrderAction.NEW, OrderSide.SELL, reportNetPositionModel.productType, OrderValidity.GFD, OrderStatus.NewOrder);
        orderDetail.quantity = Math.abs(reportNetPositionModel.netQuantity);
        if (reportNetPositionModel.netQuantity < 0) {
            orderDetail.exchange = OrderSide.BUY;
        } else {
            orderDetail.exchange = OrderSide.SELL;
        }
        orderDetail.fromReports = true;
        placeOrder(fragment.getActivity(), orderDetail, false, false);
    }

    /**
     * Opens a SELL order for a DP holding: a TSL-type CNC order for the GFD session with no prices
     * set. The cast to long drops any fractional part of the absolute holding quantity.
     */
    public static void sellDpHolding(FragmentActivity fragmentActivity, ReportDpHoldingModel reportDpHoldingModel) {
        OrderDetail orderDetail = new OrderDetail(reportDpHoldingModel.scrip, OrderType.TSL, OrderAction.NEW, OrderSide.SELL, ProductType.CNC, OrderValidity.GFD, OrderStatus.NewOrder);
        OrderStatus orderStatus = OrderStatus.None;
        orderDetail.secondLegStatus = orderStatus;
        orderDetail.firstLegStatus = orderStatus;
        orderDetail.quantity = (long) Math.abs(reportDpHoldingModel.quantity);
        placeOrder(fragmentActivity, orderDetail, false, false);
    }

    /**
     * Opens a NEW EMF-product order for the absolute quantity. The third placeOrder argument,
     * fromBasket, is true only for BUY, so a sell opens with fromBasket false.
     */
    public static void placeEmfOrder(Activity activity, IScrip iScrip, long quantity, OrderSide orderSide) {
        OrderDetail orderDetail = new OrderDetail(iScrip, OrderType.Normal, OrderAction.NEW, orderSide, ProductType.EMF, OrderValidity.GFD, OrderStatus.NewOrder);
        OrderStatus orderStatus = OrderStatus.None;
        orderDetail.secondLegStatus = orderStatus;
        orderDetail.firstLegStatus = orderStatus;
        orderDetail.quantity = Math.abs(quantity);
        placeOrder(activity, orderDetail, orderSide == OrderSide.BUY, false);
    }

    /**
     * Works like placeEmfOrder with the CNC product and also passes isBasketEdit through;
     * fromBasket is again true only for BUY.
     */
    public static void placeCncOrder(FragmentActivity fragmentActivity, IScrip iScrip, long quantity, OrderSide orderSide, boolean isBasketEdit) {
        OrderDetail orderDetail = new OrderDetail(iScrip, OrderType.Normal, OrderAction.NEW, orderSide, ProductType.CNC, OrderValidity.GFD, OrderStatus.NewOrder);
        OrderStatus orderStatus = OrderStatus.None;
        orderDetail.secondLegStatus = orderStatus;
        orderDetail.firstLegStatus = orderStatus;
        orderDetail.quantity = Math.abs(quantity);
        placeOrder(fragmentActivity, orderDetail, orderSide == OrderSide.BUY, isBasketEdit);
    }

    /**
     * Builds a CANCEL order for NC and BC rows and shows it in the confirmation dialog. The order
     * type is rebuilt through OrderType.fromString from its string form. Remaining quantity,
     * bracket fields and leg redirection follow the same rules as the other cancel and modify
     * builders.
     */
    public static void cancelCashOrder(Fragment fragment, ReportOrderBookModel reportOrderBookModel, boolean fromBasket, int basketId, String basketName, BasketOrder basketOrder) {
        try {
            OrderDetail orderDetail = new OrderDetail(reportOrderBookModel.scrip, OrderType.fromString(reportOrderBookModel.orderType.toString()), OrderAction.CANCEL, reportOrderBookModel.orderSide, reportOrderBookModel.productType, OrderValidity.valueOf(reportOrderBookModel.validity), reportOrderBookModel.orderStatus);
            OrderStatus orderStatus = orderDetail.orderState;
            if (orderStatus == OrderStatus.PartlyExecuted) {
                orderDetail.quantity = reportOrderBookModel.quantity - reportOrderBookModel.tradedQuantity;
            } else if (orderStatus == OrderStatus.Pending) {
                orderDetail.quantity = reportOrderBookModel.quantity - reportOrderBookModel.tradedQuantity;
            } else {
                orderDetail.quantity = reportOrderBookModel.quantity;
            }
            orderDetail.price = reportOrderBookModel.price;
            orderDetail.triggerPrice = reportOrderBookModel.triggerPrice;
            orderDetail.priceType = OrderHelper.parsePriceType(String.valueOf(reportOrderBookModel.price)).ordinal();
            orderDetail.orderNumber = reportOrderBookModel.orderNumber;
            orderDetail.tradedQuantity = reportOrderBookModel.tradedQuantity;
            orderDetail.exchangeOrderNumber = reportOrderBookModel.clientId;
            if (reportOrderBookModel.validity.equalsIgnoreCase(OrderValidity.MyGTD.toString())) {
                orderDetail.gtdDate = reportOrderBookModel.gtdDate;
            }
            if (reportOrderBookModel.orderType.toString().equalsIgnoreCase(OrderType.Bracket.toString())) {
                BracketInfo bracketInfo = reportOrderBookModel.bracketInfo;
                orderDetail.squareOffPrice = bracketInfo.targetPrice;
                orderDetail.stopLossPrice = bracketInfo.stopLoss;
                orderDetail.trailingPrice = bracketInfo.trailAmount;
            } else if (reportOrderBookModel.orderType.toString().equalsIgnoreCase(OrderType.BracketTSL.toString())) {
                BracketInfo bracketInfo2 = reportOrderBookModel.bracketInfo;
                orderDetail.squareOffPrice = bracketInfo2.targetPrice;
                orderDetail.stopLossPrice = bracketInfo2.stopLoss;
                orderDetail.trailingPrice = bracketInfo2.trailAmount;
                orderDetail.trailingStep = reportOrderBookModel.stopLoss;
            } else if (reportOrderBookModel.orderType.toString().equalsIgnoreCase(OrderType.TSL.toString())) {
                // For TSL only the trailing step is set here, whereas buildModifyDetailCash also
                // maps targetPrice to the trailing trigger.
                orderDetail.trailingStep = reportOrderBookModel.stopLoss;
            }
            BracketInfo bracketInfo3 = reportOrderBookModel.bracketInfo;
            if (bracketInfo3 != null) {
                if (reportOrderBookModel.orderStatus == OrderStatus.FullyExecuted && !bracketInfo3.symbol.equals("0") && !reportOrderBookModel.bracketInfo.symbol.isEmpty()) {
                    orderDetail.orderNumber = reportOrderBookModel.bracketInfo.symbol;
                    orderDetail.tradedQuantity = 0;
                }
            } else {
                orderDetail.orderNumber = reportOrderBookModel.orderNumber;
            }
            orderDetail.orderStatus = OrderAction.CANCEL;
            showOrderDialog(fragment, (IEquityOrder) OrderFactory.getInstance().createOrder(fragment.getActivity(), orderDetail), fromBasket, basketId, basketName, basketOrder);
        } catch (Exception ignored) {
        }
    }

    /**
     * Routes a modify by exchange to the matching detail builder and opens the order screen with
     * the basket flags off. Exceptions from a builder, such as an unknown validity name or a
     * failed DerivativesScripInfo cast, are swallowed and nothing opens.
     */
    public static void modifyOrderByExchange(Activity activity, ReportOrderBookModel reportOrderBookModel) {
        try {
            switch (reportOrderBookModel.scrip.getExchange()) {
                case NC:
                case BC:
                    placeOrder(activity, buildModifyDetailCash(reportOrderBookModel), false, false);
                    break;
                case NF:
                case BF:
                    placeOrder(activity, buildModifyDetailFno(reportOrderBookModel), false, false);
                    break;
                case RN:
                case RM:
                case MX:
                    placeOrder(activity, buildModifyDetailMx(reportOrderBookModel), false, false);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens PriceAlertActivity with the scrip, its cash-pair array from
     * AppUtils.buildCashScripPair and the basket flag. A null activity or scrip does nothing, and
     * exceptions are swallowed.
     */
    public static void openPriceAlert(Activity activity, IScrip iScrip, boolean fromBasket) {
        if (activity != null && iScrip != null) {
            try {
                Intent intent = new Intent(activity, PriceAlertActivity.class);
                intent.putExtra("isFromBasket", fromBasket);
                intent.putExtra("ISCRIP_OBJECT", iScrip);
                intent.putExtra("ISCRIP_OBJECT_ARRAY", AppUtils.getInstance().buildCashScripPair(activity, iScrip));
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the action list for a net-position row from its net quantity, product code and
     * segment; the list is new on each call and is also stored in actions. With open quantity, CNC
     * or EMF gives five entries and CNF gives four. MIS gives five in CASH, four in COMMODITY and
     * none in other segments, MIS+ gives four or five by segment, and an unknown code gives none.
     * A null product code throws when the switch reads it.
     */
    public final ArrayList<LabeledCount> buildSquareOffActions(ReportNetPositionModel reportNetPositionModel) {
        this.actions = new ArrayList<>();
        if (reportNetPositionModel.netQuantity != 0) {
            String productCode = reportNetPositionModel.productCode;
            switch (productCode) {
                case "CNC":
                case "EMF":
                    this.actions.add(new LabeledCount("SQ. OFF BSE", R.drawable.ic_sq_off));
                    this.actions.add(new LabeledCount("SQ. OFF NSE", R.drawable.ic_sq_off));
                    addBseAction();
                    addNseAction();
                    this.actions.add(new LabeledCount("MORE", R.drawable.ic_more_option));
                    break;
                case "CNF":
                    this.actions.add(new LabeledCount("SQ. OFF", R.drawable.ic_sq_off));
                    addPositionAction();
                    addQuoteAction();
                    addPriceAlertAction();
                    break;
                case "MIS":
                    Segment priceInfo = reportNetPositionModel.scrip.getPriceInfo();
                    if (priceInfo == Segment.CASH) {
                        this.actions.add(new LabeledCount("SQ. OFF BSE", R.drawable.ic_sq_off));
                        this.actions.add(new LabeledCount("SQ. OFF NSE", R.drawable.ic_sq_off));
                        addBseAction();
                        addNseAction();
                        this.actions.add(new LabeledCount("MORE", R.drawable.ic_more_option));
                    } else if (priceInfo == Segment.COMMODITY) {
                        this.actions.add(new LabeledCount("SQ. OFF", R.drawable.ic_sq_off));
                        addPositionAction();
                        addQuoteAction();
                        addPriceAlertAction();
                    }
                    break;
                // MIS+ always starts with the single SQ. OFF entry and ends with quote and price
                // alert. In between, CASH adds ADD BSE and ADD NSE, FNO adds +POSITION, and any
                // other segment adds nothing.
                case "MIS+":
                    this.actions.add(new LabeledCount("SQ. OFF", R.drawable.ic_sq_off));
                    Segment priceInfo2 = reportNetPositionModel.scrip.getPriceInfo();
                    if (priceInfo2 == Segment.CASH) {
                        addBseAction();
                        addNseAction();
                    } else if (priceInfo2 == Segment.FNO) {
                        addPositionAction();
                    }
                    addQuoteAction();
                    addPriceAlertAction();
                    break;
                default:
                    break;
            }
        } else if (reportNetPositionModel.scrip.getPriceInfo() == Segment.CASH) {
            addBseAction();
            addNseAction();
            addQuoteAction();
            addPriceAlertAction();
        } else if (reportNetPositionModel.productCode.equals("MIS+") || reportNetPositionModel.productCode.equals("MIS") || reportNetPositionModel.productCode.equals("CNF")) {
            addPositionAction();
            addQuoteAction();
            addPriceAlertAction();
        }
        return this.actions;
    }

    /**
     * Actions of a basket order's sheet, rebuilt on each call like buildSquareOffActions. The
     * sheet shows the first four and lists the rest (modify, then repeat) in its overflow menu.
     * A placed order still open on the exchange can be cancelled; one not yet placed can be
     * modified.
     */
    public final ArrayList<LabeledCount> getBasketOrderActions(BasketOrder basketOrder) {
        // Order of results: an open placed order gives CANCEL, D.QUOTE, PRICE ALERT, CHART,
        // MODIFY, REPEAT. A placed order that is no longer open gives D.QUOTE, PRICE ALERT, CHART,
        // REPEAT. An unplaced order gives those four followed by MODIFY.
        this.actions = new ArrayList<>();
        // An s2kId that is null, empty or "0" means the basket order has not been placed.
        boolean placed = basketOrder.s2kId != null && !basketOrder.s2kId.isEmpty() && !basketOrder.s2kId.equals("0");
        // An order counts as open only if it has a report model with status Pending or
        // PartlyExecuted; a placed order without a report model counts as not open.
        boolean open = placed && basketOrder.reportModel != null
                && (basketOrder.reportModel.orderStatus == OrderStatus.Pending
                || basketOrder.reportModel.orderStatus == OrderStatus.PartlyExecuted);
        if (open) {
            addCancelAction();
        }
        addQuoteAction();
        addPriceAlertAction();
        addChartAction();
        if (open) {
            addModifyAction();
            addRepeatAction(basketOrder.buySellType);
        } else {
            addRepeatAction(basketOrder.buySellType);
            if (!placed) {
                addModifyAction();
            }
        }
        return this.actions;
    }

    /**
     * Each add helper appends one labelled icon to the current actions list and needs a builder to
     * have created that list first. On a fresh instance before any builder runs, actions is null
     * and the add throws.
     */
    public final void addBseAction() {
        this.actions.add(new LabeledCount("ADD BSE", R.drawable.ic_buy_plus));
    }

    public final void addCancelAction() {
        this.actions.add(new LabeledCount("CANCEL", R.drawable.ic_cancel_new));
    }

    public final void addChartAction() {
        this.actions.add(new LabeledCount("CHART", R.drawable.ic_chart_cta));
    }

    public final void addQuoteAction() {
        this.actions.add(new LabeledCount("D.QUOTE", R.drawable.ic_detailquote_cta));
    }

    public final void addModifyAction() {
        this.actions.add(new LabeledCount("MODIFY", R.drawable.ic_modify_new));
    }

    public final void addNseAction() {
        this.actions.add(new LabeledCount("ADD NSE", R.drawable.ic_buy_plus));
    }

    public final void addPositionAction() {
        this.actions.add(new LabeledCount("+POSITION", R.drawable.ic_position));
    }

    public final void addPriceAlertAction() {
        this.actions.add(new LabeledCount("PRICE ALERT", R.drawable.ic_alert_bottomsheet));
    }

    /**
     * The REPEAT entry uses the buy icon only for BUY; any other side, null included, gets the
     * sell icon.
     */
    public final void addRepeatAction(OrderSide orderSide) {
        if (orderSide == OrderSide.BUY) {
            this.actions.add(new LabeledCount("REPEAT", R.drawable.ic_repeat_buy));
        } else {
            this.actions.add(new LabeledCount("REPEAT", R.drawable.ic_repeat_sell));
        }
    }

    /**
     * Prepares a market square-off MODIFY for the linked bracket leg and asks the user to confirm
     * before showing it. The order is built before the alert, so Yes shows the values from this
     * moment, and No does nothing. A row without bracketInfo throws, the exception is swallowed,
     * and no alert appears.
     */
    public final void confirmMarketSquareOff(final Fragment fragment, ReportOrderBookModel reportOrderBookModel) {
        try {
            OrderDetail orderDetail = new OrderDetail(reportOrderBookModel.scrip, reportOrderBookModel.orderType, OrderAction.MODIFY, reportOrderBookModel.orderSide, reportOrderBookModel.productType, OrderValidity.valueOf(reportOrderBookModel.validity), reportOrderBookModel.orderStatus);
            orderDetail.price = reportOrderBookModel.price;
            orderDetail.triggerPrice = reportOrderBookModel.triggerPrice;
            orderDetail.quantity = reportOrderBookModel.quantity;
            // Only PartlyExecuted rows send the unfilled remainder; Pending rows keep the full
            // quantity here.
            if (reportOrderBookModel.orderStatus == OrderStatus.PartlyExecuted) {
                orderDetail.quantity = reportOrderBookModel.quantity - reportOrderBookModel.tradedQuantity;
            }
            orderDetail.priceType = OrderHelper.parsePriceType(String.valueOf(reportOrderBookModel.price)).ordinal();
            orderDetail.exchangeOrderNumber = reportOrderBookModel.clientId;
            orderDetail.orderSequence = String.valueOf(reportOrderBookModel.orderSequence);
            // The first test reads the row's side and the second reads the detail's side. A buy
            // takes the bracket target and a sell takes the bracket stop loss as its square-off
            // price, and trailing is then cleared to 0.
            if (reportOrderBookModel.orderSide.toString().startsWith("B")) {
                orderDetail.squareOffPrice = reportOrderBookModel.bracketInfo.targetPrice;
            } else if (orderDetail.exchange.toString().startsWith("S")) {
                orderDetail.squareOffPrice = reportOrderBookModel.bracketInfo.stopLoss;
            }
            orderDetail.trailingPrice = 0.0f;
            // The order number is always the linked leg number from bracketInfo, with no check for
            // "0" or empty.
            orderDetail.orderNumber = reportOrderBookModel.bracketInfo.symbol;
            orderDetail.fromReports = true;
            final AbstractOrder createOrder = OrderFactory.getInstance().createOrder(fragment.getActivity(), orderDetail);
            // Yes shows the order in the confirmation dialog without basket context (false, 0, an
            // empty name and null).
            DialogManager.getInstance(fragment.getContext()).showTwoButtonAlert("Alert", fragment.getString(R.string.sqoff_mkt_msg), "Yes", "No", -1, true, new DialogManager.ConfirmDialogCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    OrderActions.showOrderDialog(fragment, (IEquityOrder) createOrder, false, 0, "", null);
                }

                @Override
                public void onNegativeButtonClicked() {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Prepares a MODIFY for a row and shows it in the confirmation dialog only after the user
     * accepts the square-off alert.
     */
    public final void confirmMarketOrder(final Fragment fragment, ReportOrderBookModel reportOrderBookModel) {
        try {
            OrderDetail orderDetail = new OrderDetail(reportOrderBookModel.scrip, reportOrderBookModel.orderType, OrderAction.MODIFY, reportOrderBookModel.orderSide, reportOrderBookModel.productType, OrderValidity.valueOf(reportOrderBookModel.validity), reportOrderBookModel.orderStatus);
            orderDetail.quantity = reportOrderBookModel.quantity;
            orderDetail.price = reportOrderBookModel.price;
            orderDetail.triggerPrice = reportOrderBookModel.triggerPrice;
            orderDetail.priceType = OrderHelper.parsePriceType(String.valueOf(reportOrderBookModel.price)).ordinal();
            // The linked leg number is used only when bracketInfo exists and its number is neither
            // empty nor "0"; otherwise the row's own order number is used. A non-null bracketInfo
            // with a null number throws.
            if (reportOrderBookModel.bracketInfo == null || reportOrderBookModel.bracketInfo.symbol.isEmpty() || reportOrderBookModel.bracketInfo.symbol.equals("0")) {
                orderDetail.orderNumber = reportOrderBookModel.orderNumber;
            } else {
                orderDetail.orderNumber = reportOrderBookModel.bracketInfo.symbol;
            }
            // BIGTRADEPLUS sends traded quantity 0, and other products send the row's traded
            // quantity.
            if (orderDetail.productType == ProductType.BIGTRADEPLUS) {
                orderDetail.tradedQuantity = 0;
            } else {
                orderDetail.tradedQuantity = reportOrderBookModel.tradedQuantity;
            }
            orderDetail.exchangeOrderNumber = reportOrderBookModel.clientId;
            if (reportOrderBookModel.validity.equalsIgnoreCase(OrderValidity.MyGTD.toString())) {
                orderDetail.gtdDate = reportOrderBookModel.gtdDate;
            }
            // Unlike the other builders, this one compares order types as enum values rather than
            // by string.
            OrderType orderType = reportOrderBookModel.orderType;
            if (orderType == OrderType.Bracket) {
                BracketInfo bracketInfo = reportOrderBookModel.bracketInfo;
                orderDetail.squareOffPrice = bracketInfo.targetPrice;
                orderDetail.stopLossPrice = bracketInfo.stopLoss;
                orderDetail.trailingPrice = bracketInfo.trailAmount;
            } else if (orderType == OrderType.BracketTSL) {
                BracketInfo bracketInfo2 = reportOrderBookModel.bracketInfo;
                orderDetail.squareOffPrice = bracketInfo2.targetPrice;
                orderDetail.stopLossPrice = bracketInfo2.stopLoss;
                orderDetail.trailingPrice = bracketInfo2.trailAmount;
                orderDetail.trailingStep = reportOrderBookModel.stopLoss;
            } else if (orderType == OrderType.TSL) {
                orderDetail.trailingStep = reportOrderBookModel.stopLoss;
            }
            orderDetail.fromReports = true;
            final AbstractOrder createOrder = OrderFactory.getInstance().createOrder(fragment.getActivity(), orderDetail);
            DialogManager.getInstance(fragment.getContext()).showTwoButtonAlert("Alert", fragment.getString(R.string.sqoff_mkt_msg), "Yes", "No", -1, true, new DialogManager.ConfirmDialogCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    OrderActions.showOrderDialog(fragment, (IEquityOrder) createOrder, false, 0, "", null);
                }

                @Override
                public void onNegativeButtonClicked() {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Closes an NC or BC net position. BIGTRADEPLUS rows go to SquareOffDialog. Other rows get a
     * NEW GFD Normal order at the average price for the absolute net quantity, selling when net is
     * above 0 and buying otherwise.
     */
    public final void confirmNetPositionOrder(final Fragment fragment, ReportNetPositionModel reportNetPositionModel) {
        ProductType productType = reportNetPositionModel.productType;
        if (productType == ProductType.BIGTRADEPLUS) {
            showScripDialog(fragment, reportNetPositionModel);
            return;
        }
        final OrderDetail orderDetail = new OrderDetail(reportNetPositionModel.scrip, OrderType.Normal, OrderAction.NEW, OrderSide.SELL, productType, OrderValidity.GFD, OrderStatus.NewOrder);
        OrderStatus orderStatus = OrderStatus.None;
        orderDetail.secondLegStatus = orderStatus;
        orderDetail.firstLegStatus = orderStatus;
        orderDetail.price = reportNetPositionModel.averagePrice;
        orderDetail.quantity = Math.abs(reportNetPositionModel.netQuantity);
        // orderStatus holds the action NEW, matching the constructor's action argument.
        orderDetail.orderStatus = OrderAction.NEW;
        if (reportNetPositionModel.netQuantity > 0) {
            orderDetail.exchange = OrderSide.SELL;
        } else {
            orderDetail.exchange = OrderSide.BUY;
        }
        orderDetail.fromReports = true;
        // A BIGTRADE row with pending quantity above 0 first shows a Yes/No alert and opens the
        // order only on Yes; every other case opens the order screen at once. The detail is final
        // so the callback can still use it after this method returns.
        if (reportNetPositionModel.productType == ProductType.BIGTRADE) {
            if (reportNetPositionModel.pendingQuantity > 0) {
                DialogManager.getInstance(fragment.getContext()).showTwoButtonAlert(fragment.getString(R.string.title_alert), fragment.getString(R.string.net_position_alert_msg), fragment.getString(R.string.button_yes), fragment.getString(R.string.button_no), -1, false, new DialogManager.ConfirmDialogCallback() {
                    @Override
                    public void onPositiveButtonClicked() {
                        OrderActions.placeOrder(fragment.getActivity(), orderDetail, false, false);
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                    }
                });
            } else {
                placeOrder(fragment.getActivity(), orderDetail, false, false);
            }
        } else {
            placeOrder(fragment.getActivity(), orderDetail, false, false);
        }
    }

    /**
     * Routes a net-position action by exchange: NC and BC go to confirmNetPositionOrder, NF and BF
     * to placeFnoSquareOff, RN and RM to placeNormalPosition, and MX to placeMxPosition. Other
     * exchanges do nothing, and exceptions are swallowed.
     */
    public final void placeNetPositionByExchange(Fragment fragment, ReportNetPositionModel reportNetPositionModel) {
        try {
            switch (reportNetPositionModel.scrip.getExchange()) {
                case NC:
                case BC:
                    confirmNetPositionOrder(fragment, reportNetPositionModel);
                    break;
                case NF:
                case BF:
                    placeFnoSquareOff(fragment, reportNetPositionModel);
                    break;
                case RN:
                case RM:
                    placeNormalPosition(fragment, reportNetPositionModel);
                    break;
                case MX:
                    placeMxPosition(fragment, reportNetPositionModel);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }
}
