/*
 * Shows a chart web page for one instrument in a WebView, and lets the user search for another
 * instrument, reload the page with a fresh session payload, and start buy or sell orders from the
 * chart. A pick from search reaches onScripSelected, which passes the new symbol to the page
 * through evaluateJavascript and then closes the search overlay through refresh. The modify and
 * cancel methods copy fields from a report-book row into an OrderDetail. They then either open the
 * order entry screen or build an order through OrderFactory and init it with this activity as its
 * callback. After order results, onOrderUpdate and onResult ask the page to reload its report
 * list. The click handlers, callbacks and order methods share the currentScrip, orderSide,
 * searchVisible and searchFragment fields.
 */
package com.renbevel.espressomobile.chartFiles.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.model.OrderDataFromNotification;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.IEquityOrder;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.chart.menu.FullScreenClickListener;
import app.chart.menu.OrderBookResponseHandler;
import app.chart.menu.ScripSelectionListener;
import app.chart.menu.ScripSelectionListener2;
import app.chart.menu.SearchFragment;
import app.chart.menu.TradingViewBridge;

import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;

import app.dialog.DialogManager;

import app.instrument.Segment;

import app.order.OrderAction;
import app.order.OrderCallback;
import app.order.OrderFactory;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;

import app.orderactions.OrderActions;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;

import app.scripmaster.ScripQueries;

import app.twofa2.ActionType;

import account.CustomerSession;

import theme.AppTheme;

import api.ApiClient;

import network.NetworkUtils;

import java.util.ArrayList;

/**
 * Acts as click listener for its own buttons, as both scrip-selection listeners for the search
 * fragment, as the OrderCallback for orders it inits, and as the result callback for order-report
 * requests, so one instance is handed to all of those places.
 */
public class TradingViewActivity extends BaseActivity implements View.OnClickListener, ScripSelectionListener, ScripSelectionListener2,
        OrderCallback, ReportResponseHandler.ResultCallback<ArrayList<ReportOrderBookModel>> {

    public static final int ZERO = 0;
    /**
     * Instrument the chart currently shows. onCreate sets it from the iScrip intent extra and
     * onScripSelected replaces it. onCreate dereferences it right after reading the extra, so the
     * activity must be started with that extra.
     */
    public IScrip currentScrip;

    public CustomTextView orderTextView, expiryTextView, exchangeTextView;
    /**
     * postData is the form body for the first page load and url is the page address; onCreate
     * fills both from intent extras. An empty postData makes onCreate load url with a plain GET
     * instead of a POST. The refresh button and the link handler also read url.
     */
    public String postData = "", appName = "TradeDesk", url = "";
    public WebView webView;
    public ProgressBar progressBar;
    public ImageView btnBuy, btnSell, btnRefresh, btnSearch, btnBack, btnSwitchChart;
    /**
     * Set by fetchOrderReportById to the order whose single-order report it requests.
     */
    public IEquityOrder pendingOrder;


    /**
     * searchVisible is true while the search fragment is attached. onClick and onBackPressed read
     * it to choose between closing the overlay and leaving the screen. scripSelected turns true
     * once an instrument has been picked from search.
     */
    public boolean searchVisible = false, scripSelected = false;
    /**
     * Replaced with a new list on every onResult call. It holds one order for each report row that
     * createModifyOrder turned into an order.
     */
    public ArrayList<IEquityOrder> orders;
    /**
     * Side chosen by the last buy or sell tap. The three modify methods pass it to the order
     * screen, so they open with that side, which is BUY until the sell button is tapped.
     */
    public OrderSide orderSide = OrderSide.BUY;
    /**
     * Non-null only while the search overlay is shown. Each search tap creates a new instance and
     * refresh sets the field back to null.
     */
    public SearchFragment searchFragment;
    public FrameLayout searchContainer;

    /**
     * Builds a MODIFY OrderDetail from a report row and opens the order entry screen with it. The
     * row's scrip is cast to DerivativesScripInfo, so a non-derivative scrip throws
     * ClassCastException; the empty catch swallows it and no screen opens.
     */
    public final void modifyOrder(ReportOrderBookModel mOrder) {


        try {

            // The side comes from the row's side text through OrderHelper.toOrderSide. Validity
            // comes from OrderValidity.valueOf on productText, which throws
            // IllegalArgumentException when the text matches no constant, and that also ends the
            // method silently.
            final OrderDetail orderDetail = new OrderDetail(mOrder.scrip, mOrder.orderType, OrderAction.MODIFY,
                    OrderHelper.toOrderSide(mOrder.side.toString()), mOrder.productType, OrderValidity.valueOf(mOrder.productText), mOrder.status);

            // Category and stage are reset to None. Unlike modifyReportOrder, this method does not
            // copy the row's client and exchange status into them.
            orderDetail.orderCategory = OrderStatus.None;
            orderDetail.orderStage = OrderStatus.None;

            orderDetail.openPrice = mOrder.price;
            orderDetail.highPrice = mOrder.limitPrice;
            orderDetail.averagePrice = mOrder.triggerPrice;
            // Row fields map across under different names: orderTime fills quantity, lastTime
            // fills pendingQuantity and volume fills createTime. Keep this mapping in step with
            // the other modify and cancel methods, which use the same pairs.
            orderDetail.quantity = mOrder.orderTime;
            orderDetail.tradingSymbol = mOrder.tradingSymbol;
            orderDetail.remarks = mOrder.remarks;
            // Concatenating with an empty string turns tag into its text form for the token field.
            orderDetail.token = "" + mOrder.tag;
            orderDetail.pendingQuantity = mOrder.lastTime;
            orderDetail.createTime = mOrder.volume;


            // scripName receives the expiry date as text and lotSize receives the strike price,
            // both read through the derivative cast.
            orderDetail.scripName = String.valueOf(((DerivativesScripInfo) mOrder.scrip).expiryDate);
            orderDetail.lotSize = ((DerivativesScripInfo) mOrder.scrip).strikePrice;

            // A chained assignment gives errorMessage and orderNumber the same value, the row's
            // symbol.
            orderDetail.errorMessage = orderDetail.orderNumber = mOrder.symbol;

            // Opens the order screen in modify mode. Of the arguments, only orderSide and
            // orderDetail differ between this call and the ones in modifyReportOrder and
            // modifyBracketOrder; the rest are the same fixed values.
            OrderHelper.openOrderScreen(this, null, orderSide,
                    false, null, true, orderDetail, false, false);
        } catch (Exception ignored) {

        }
    }

    //exit order


    public final void cancelReportOrder(Context context, ReportOrderBookModel orderBook) {


        // Builds a CANCEL OrderDetail from a report row and, when the row carries bracket data,
        // fills in bracket-specific values. It then creates the order through OrderFactory and
        // inits it. Any exception, including a bad validity text or a null field, goes to
        // cancelFailed, which logs it and shows a toast.
        try {

            final OrderDetail orderDetail = new OrderDetail(orderBook.scrip, orderBook.orderType, OrderAction.CANCEL, orderBook.side, orderBook.productType, OrderValidity.valueOf(orderBook.productText), orderBook.status);

            orderDetail.orderNumber = orderBook.symbol;
            orderDetail.openPrice = orderBook.price;
            orderDetail.highPrice = orderBook.limitPrice;
            orderDetail.averagePrice = orderBook.triggerPrice;


            // The quantity to cancel is what is still open. For a partly executed or pending order
            // it is orderTime minus lastTime: orderTime 100 and lastTime 40 give 60. Any other
            // state cancels the full orderTime. This test reads orderState on the newly built
            // OrderDetail.
            if (orderDetail.orderState == OrderStatus.PartlyExecuted) {

                orderDetail.quantity = orderBook.orderTime - orderBook.lastTime;
            } else if (orderDetail.orderState == OrderStatus.Pending) {
                orderDetail.quantity = orderBook.orderTime - orderBook.lastTime;
            } else
                orderDetail.quantity = orderBook.orderTime;


            orderDetail.tradingSymbol = orderBook.tradingSymbol;
            orderDetail.remarks = orderBook.remarks;
            orderDetail.token = "" + orderBook.tag;
            orderDetail.pendingQuantity = orderBook.lastTime;
            orderDetail.orderStatus = OrderAction.CANCEL;
            orderDetail.validity = OrderValidity.valueOf(orderBook.productText);
            orderDetail.createTime = orderBook.volume;
            orderDetail.orderCategory = OrderStatus.None;
            orderDetail.orderStage = OrderStatus.None;

            // For a fully executed row whose bracket symbol is neither "0" nor empty, the cancel
            // targets the bracket symbol instead of the row's own symbol, and pendingQuantity
            // drops to 0. bracket.symbol is dereferenced directly, so a bracket with a null symbol
            // throws and ends in cancelFailed.
            if (null != orderBook.bracket) {
                if (orderBook.status == OrderStatus.FullyExecuted) {
                    if (!orderBook.bracket.symbol.equals("0")) {
                        if (!orderBook.bracket.symbol.isEmpty()) {
                            orderDetail.orderNumber = orderBook.bracket.symbol;
                            orderDetail.pendingQuantity = 0;
                        }
                    }
                }
                // The stop-loss source depends on the first letter of the exchange field's text.
                // "B" takes bracket.stopLoss and "S" takes the row's brokerage; both set
                // marketPrice to bracket.trailAmount. Any other first letter leaves both prices as
                // constructed.
                if (orderDetail.exchange.toString().startsWith("B")) {
                    orderDetail.lowPrice = orderBook.bracket.stopLoss;
                    orderDetail.marketPrice = orderBook.bracket.trailAmount;
                } else if (orderDetail.exchange.toString().startsWith("S")) {
                    orderDetail.lowPrice = orderBook.brokerage;
                    orderDetail.marketPrice = orderBook.bracket.trailAmount;
                }

            } else
                orderDetail.orderNumber = orderBook.symbol;

            orderDetail.orderStatus = OrderAction.CANCEL;

            // OrderFactory is a singleton. createOrder returns the concrete AbstractOrder for this
            // detail, and init starts it with the application context and this activity as
            // callback, so its results come back through this activity's callback methods.
            OrderFactory factoryInstance = OrderFactory.getInstance();
            AbstractOrder abstractOrder;


            abstractOrder = factoryInstance.createOrder(context, orderDetail);
            abstractOrder.init(this.getApplicationContext(), this);

        } catch (Exception e) {
            cancelFailed(e);
        }
    }

    /** Tells the user that a cancel could not be sent, so the order is not left open unnoticed. */
    private void cancelFailed(Exception e) {
        // Prints the stack trace, then shows the toast through runOnUiThread so that it can appear
        // whatever thread the cancel method ran on.
        e.printStackTrace();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "Unable to cancel the order.", Toast.LENGTH_LONG).show();
            }
        });
    }

    //modify order report order
    public final void modifyReportOrder(ReportOrderBookModel orderBook) {

        // Works like modifyOrder but takes the side straight from the row. For bracket rows it
        // swaps in the bracket symbol, the bracket prices and the row's statuses before opening
        // the order screen in MODIFY mode. Exceptions are swallowed, so a failure opens nothing.
        try {
            final OrderDetail orderDetail = new OrderDetail(orderBook.scrip, orderBook.orderType, OrderAction.MODIFY, orderBook.side,
                    orderBook.productType, OrderValidity.valueOf(orderBook.productText), orderBook.status);

            orderDetail.orderNumber = orderDetail.errorMessage = orderBook.symbol;
            orderDetail.openPrice = orderBook.price;
            orderDetail.highPrice = orderBook.limitPrice;
            // Trigger price and pendingQuantity are copied only for ProductType.NORMAL. Other
            // product types keep whatever the OrderDetail constructor set for them.
            if (orderBook.productType.equals(ProductType.NORMAL)) {
                orderDetail.averagePrice = orderBook.triggerPrice;
                orderDetail.pendingQuantity = orderBook.lastTime;
            }

            orderDetail.quantity = orderBook.orderTime;
            orderDetail.tradingSymbol = orderBook.tradingSymbol;
            orderDetail.remarks = orderBook.remarks;
            orderDetail.token = "" + orderBook.tag;
            orderDetail.createTime = orderBook.volume;
            orderDetail.orderCategory = OrderStatus.None;
            orderDetail.orderStage = OrderStatus.None;


            // Uses the same bracket rule as cancelReportOrder. A fully executed row with a bracket
            // symbol other than "0" or empty is modified through that symbol with pendingQuantity
            // 0, and the stop-loss source follows the first letter of the exchange field.
            if (null != orderBook.bracket) {
                if (orderBook.status == OrderStatus.FullyExecuted) {
                    if (!orderBook.bracket.symbol.equals("0")) {
                        if (!orderBook.bracket.symbol.isEmpty()) {
                            orderDetail.orderNumber = orderBook.bracket.symbol;
                            orderDetail.pendingQuantity = 0;
                        }
                    }
                }
                if (orderDetail.exchange.toString().startsWith("B")) {
                    orderDetail.lowPrice = orderBook.bracket.stopLoss;
                    orderDetail.marketPrice = orderBook.bracket.trailAmount;
                } else if (orderDetail.exchange.toString().startsWith("S")) {
                    orderDetail.lowPrice = orderBook.brokerage;
                    orderDetail.marketPrice = orderBook.bracket.trailAmount;
                }

            }

            // Bracket rows then carry the row's clientStatus and exchangeStatus into category and
            // stage, overwriting the None set above. Rows without a bracket keep None and keep the
            // row's symbol as order number.
            if (null != orderBook.bracket) {

                orderDetail.orderCategory = orderBook.clientStatus;
                orderDetail.orderStage = orderBook.exchangeStatus;
            } else
                orderDetail.orderNumber = orderBook.symbol;


            OrderHelper.openOrderScreen(this, null, orderSide,
                    false, null, true, orderDetail, false, false);
        } catch (Exception ignored) {
        }
    }

    //bracket exit order
    public final void cancelBracketOrder(Context context, ReportOrderBookModel orderBook) {


        try {

            // The order type is rebuilt by passing the text of the row's type through
            // OrderType.fromString, instead of passing the row's value directly.
            final OrderDetail orderDetail = new OrderDetail(orderBook.scrip, OrderType.fromString(orderBook.orderType.toString()), OrderAction.CANCEL, orderBook.side, orderBook.productType, OrderValidity.valueOf(orderBook.productText), orderBook.status);


            // Same open-quantity rule as cancelReportOrder, again tested on the new detail's
            // orderState: 100 ordered with 40 in lastTime cancels 60.
            if (orderDetail.orderState == OrderStatus.PartlyExecuted) {

                orderDetail.quantity = orderBook.orderTime - orderBook.lastTime;
            } else if (orderDetail.orderState == OrderStatus.Pending) {
                orderDetail.quantity = orderBook.orderTime - orderBook.lastTime;
            } else
                orderDetail.quantity = orderBook.orderTime;


            orderDetail.openPrice = orderBook.price;
            orderDetail.highPrice = orderBook.limitPrice;


            orderDetail.tradingSymbol = orderBook.tradingSymbol;
            orderDetail.orderNumber = orderBook.symbol;

            orderDetail.pendingQuantity = orderBook.lastTime;
            orderDetail.remarks = orderBook.remarks;


            // createTime is filled only when productText equals the MyGTD validity name, ignoring
            // case; other validities leave it as constructed.
            if (orderBook.productText.equalsIgnoreCase(OrderValidity.MyGTD.toString())) {
                orderDetail.createTime = orderBook.volume;
            }


            // Prices are chosen by order type. Bracket copies stop loss, target and trail from
            // bracket. BracketTSL copies the same three and also puts the row's own stopLoss into
            // lastTradedPrice. TSL copies only the row's stopLoss. The first two branches
            // dereference bracket, so a null bracket on such a row ends in cancelFailed.
            if (orderBook.orderType.toString().equalsIgnoreCase(OrderType.Bracket.toString())) {

                orderDetail.lowPrice = orderBook.bracket.stopLoss;
                orderDetail.closePrice = orderBook.bracket.targetPrice;
                orderDetail.marketPrice = orderBook.bracket.trailAmount;

            } else if (orderBook.orderType.toString().equalsIgnoreCase(OrderType.BracketTSL.toString())) {

                orderDetail.lowPrice = orderBook.bracket.stopLoss;
                orderDetail.closePrice = orderBook.bracket.targetPrice;
                orderDetail.marketPrice = orderBook.bracket.trailAmount;
                orderDetail.lastTradedPrice = orderBook.stopLoss;

            } else if (orderBook.orderType.toString().equalsIgnoreCase(OrderType.TSL.toString())) {

                orderDetail.lastTradedPrice = orderBook.stopLoss;
            }

            // A fully executed row whose bracket symbol is neither "0" nor empty is cancelled
            // through that symbol with pendingQuantity 0. Rows without a bracket keep the row's
            // own symbol.
            if (null != orderBook.bracket) {
                if (orderBook.status == OrderStatus.FullyExecuted) {
                    if (!orderBook.bracket.symbol.equals("0")) {
                        if (!orderBook.bracket.symbol.isEmpty()) {
                            orderDetail.orderNumber = orderBook.bracket.symbol;
                            orderDetail.pendingQuantity = 0;
                        }
                    }
                }

            } else
                orderDetail.orderNumber = orderBook.symbol;


            orderDetail.orderStatus = OrderAction.CANCEL;

            OrderFactory factoryInstance = OrderFactory.getInstance();
            AbstractOrder abstractOrder;


            abstractOrder = factoryInstance.createOrder(context, orderDetail);
            abstractOrder.init(this.getApplicationContext(), this);

        } catch (Exception e) {
            cancelFailed(e);
        }
    }


    //Bracket order modify order


    public final void modifyBracketOrder(ReportOrderBookModel orderBook) {

        try {

            // Builds a MODIFY detail for bracket, bracket-trailing or trailing-stop rows and opens
            // the order screen with it. The row's remark6 is carried in note. Exceptions are
            // swallowed, so a failed build opens nothing.
            final OrderDetail orderDetail = new OrderDetail(orderBook.scrip, orderBook.orderType, OrderAction.MODIFY, orderBook.side, orderBook.productType, OrderValidity.valueOf(orderBook.productText), orderBook.status);

            orderDetail.orderNumber = orderDetail.errorMessage = orderBook.symbol;

            orderDetail.quantity = orderBook.orderTime;
            orderDetail.openPrice = orderBook.price;
            orderDetail.highPrice = orderBook.limitPrice;


            orderDetail.tradingSymbol = orderBook.tradingSymbol;

            orderDetail.pendingQuantity = orderBook.lastTime;
            orderDetail.remarks = orderBook.remarks;
            orderDetail.note = orderBook.remark6;


            if (orderBook.productText.equalsIgnoreCase(OrderValidity.MyGTD.toString())) {
                orderDetail.createTime = orderBook.volume;
            }


            // Same type-based price copying as cancelBracketOrder. The TSL branch here
            // additionally puts the row's targetPrice into tradedValue.
            if (orderBook.orderType.toString().equalsIgnoreCase(OrderType.Bracket.toString())) {

                orderDetail.lowPrice = orderBook.bracket.stopLoss;
                orderDetail.closePrice = orderBook.bracket.targetPrice;
                orderDetail.marketPrice = orderBook.bracket.trailAmount;

            } else if (orderBook.orderType.toString().equalsIgnoreCase(OrderType.BracketTSL.toString())) {

                orderDetail.lowPrice = orderBook.bracket.stopLoss;
                orderDetail.closePrice = orderBook.bracket.targetPrice;
                orderDetail.marketPrice = orderBook.bracket.trailAmount;
                orderDetail.lastTradedPrice = orderBook.stopLoss;

            } else if (orderBook.orderType.toString().equalsIgnoreCase(OrderType.TSL.toString())) {

                orderDetail.tradedValue = orderBook.targetPrice;
                orderDetail.lastTradedPrice = orderBook.stopLoss;
            }

            // When a fully executed row has a usable bracket symbol, the modify goes through that
            // symbol with pendingQuantity 0. Otherwise the order number stays the row's symbol set
            // at the top.
            if (null != orderBook.bracket) {
                if (orderBook.status == OrderStatus.FullyExecuted) {
                    if (!orderBook.bracket.symbol.equals("0")) {
                        if (!orderBook.bracket.symbol.isEmpty()) {
                            orderDetail.orderNumber = orderBook.bracket.symbol;
                            orderDetail.pendingQuantity = 0;
                        }
                    }
                }

            }

            // Category and stage come from the row's client and exchange status whether or not the
            // row has bracket data.
            orderDetail.orderCategory = orderBook.clientStatus;
            orderDetail.orderStage = orderBook.exchangeStatus;


            OrderHelper.openOrderScreen(this, null, orderSide,
                    false, null, true, orderDetail, false, false);
        } catch (Exception ignored) {

        }

    }

    /********************************
     * Fetch Order Report
     *********************************/


    public final void fetchOrderReport(IScrip scripInfo, boolean is_fno) {
        // Requests the order report for one scrip, with this activity receiving the reply. Without
        // a network it only shows the no-network alert and sends nothing.
        if (NetworkUtils.isNetworkAvailable(this)) {
            final OrderParams request = new OrderParams();
            // The login id goes in symbol. The customer id, parsed as a long, goes in
            // marketProtection unless it is the text "N/A". Any other non-numeric id makes
            // Long.parseLong throw NumberFormatException, which this method does not catch.
            request.symbol = CustomerSession.getInstance().loginId;
            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                request.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
            }
            // The exchange's numeric value is narrowed to short by the cast.
            request.exchangeCode = (short) scripInfo.getExchange().getValue();
            // For derivatives, remarks carries the lot size as text and disclosedQty one fixed
            // code. Otherwise remarks carries the instrument name and disclosedQty the other code.
            if (is_fno) {
                request.remarks = String.valueOf(scripInfo.getLotSize());

                request.disclosedQty = 2014;
            } else {
                request.remarks = scripInfo.getInstrumentName();
                request.disclosedQty = 2013;
            }
            // The report API's id text is passed through NetworkUtils.encrypt. The resulting long
            // rides in quantity and the length of the text in productType.
            String message = FeedApiType.getBitValue(FeedApiType.API_REPORT_ORDER_BOOK);
            long xor = NetworkUtils.encrypt(message);
            request.quantity = xor;
            request.productType = message.length();
            ReportResponseHandler handler = new ReportResponseHandler();
            // sendRequest posts the request to the report endpoint with this activity as the
            // result callback, so the reply comes back to onResult or onError.
            handler.sendRequest(this, "https://mobile.tradedesk.example/service/report/getLeapOrderReport", request, this);

        } else DialogManager.getInstance(this).showNoNetworkAlert();

    }


    /**
     * Makes the progress bar visible through runOnUiThread so callers on any thread can use it.
     * ChartWebViewClient hides the bar again when a page finishes loading.
     */
    public final void showLoading() {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Receives the picked instrument as the search listener. It builds the chart symbol, tells the
     * page to load it, updates the header labels, and then calls refresh to close the search
     * overlay.
     */
    @Override
    public final void onScripSelected(IScrip scripInfo) {
        scripSelected = true;
        currentScrip = scripInfo;
        String scriptName;

        // Non-cash instruments are cast to DerivativesScripInfo and named by buildDisplayName.
        // Cash instruments use the trading symbol with three fixed text replacements applied in
        // order, each only when its text is present.
        if (currentScrip.getPriceInfo() != Segment.CASH) {
            scriptName = ((DerivativesScripInfo) currentScrip).buildDisplayName();

        } else {
            scriptName = currentScrip.getTradingSymbol();
            if (scriptName.contains("BANKNIFTY")) {
                scriptName = scriptName.replace("BANKNIFTY", "NIFTY BANK");
            }
            if (scriptName.contains("NIFTYBANK")) {
                scriptName = scriptName.replace("NIFTYBANK", "NIFTY BANK");
            }
            if (scriptName.contains("NIFTYMIDSELECT")) {
                scriptName = scriptName.replace("NIFTYMIDSELECT", "NIFTY_MID_SELECT");
            }
        }


        // The exchange's order text is used as is, except that MCX is mapped to MCXFO before the
        // widget argument is built.
        String exchange = Exchanges.getOrderString(currentScrip.getExchange().getValue());
        if (exchange == "MCX") {
            exchange = "MCXFO";
        }
        // The page function receives one "EXCHANGE:SYMBOL" string built by concatenation. Exchange
        // text EXCH and symbol SYM give loadWidget("EXCH:SYM"). The null callback discards the
        // script's return value.
        webView.evaluateJavascript("javascript: loadWidget (\"" + exchange + ":" + scriptName + "\")", null);
        orderTextView.setText(scripInfo.getInstrumentName());
        exchangeTextView.setText(Exchanges.getExchangeString(scripInfo.getExchange().getValue()));


        // The expiry label is shown only for derivatives, as the formatted expiry date followed by
        // option type and strike. Cash instruments set it to GONE so it takes no layout space.
        if (currentScrip.getPriceInfo() != Segment.CASH) {
            String append_expiry = AppUtils.getInstance().formatTimestamp(((DerivativesScripInfo) currentScrip).expiryDate, " dd-MMM-yyyy ") + ((DerivativesScripInfo) currentScrip).getOptionTypeAndStrike();
            expiryTextView.setVisibility(View.VISIBLE);
            expiryTextView.setText(append_expiry);
        } else
            expiryTextView.setVisibility(View.GONE);

        // refresh here only removes the search fragment and resets the overlay state. The chart
        // itself was already switched by the script call above.
        refresh();
    }

    /*****************************
     * Back Button on search_view
     ****************************/
    @Override
    public final void refresh() {
        // Closes the search overlay. It clears the container background, removes the fragment in a
        // transaction, resets searchVisible, hides the container and drops the fragment reference.
        // The callers in this class invoke it while the search fragment is attached.
        searchContainer.setBackgroundColor(Color.parseColor("#00000000"));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(searchFragment);
        // commit is asynchronous: the fragment is actually removed on a later main-thread pass,
        // after the fields below have already been reset.
        ft.commit();
        searchVisible = false;
        searchContainer.setVisibility(View.GONE);
        searchFragment = null;
    }

    @Override
    public final void onOrderUpdate(String scripName, String message, String status) {
        // After an order result, shows any non-empty message as a long toast and asks the page to
        // reload its report list. Exceptions, such as a null message, are only printed.
        try {


            if (!message.equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
            webView.evaluateJavascript("javascript: loadReportAjax('N')", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onBackPressed() {
        // Back closes the search overlay first when it is open; only a back press with no overlay
        // leaves the activity.
        if (searchVisible)
            refresh();
        else
            super.onBackPressed();

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnSearch:

                // Search opens only when no overlay is shown. A new fragment gets the current
                // instrument name and exchange value as arguments and this activity as listener,
                // and is added into the search container.
                if (searchVisible == false) {
                    searchFragment = null;
                    searchFragment = new SearchFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ScripName", currentScrip.getInstrumentName());
                    bundle.putInt("exchange", currentScrip.getExchange().getValue());
                    searchFragment.setArguments(bundle);
                    searchFragment.listener = this;
                    try {
                        searchVisible = true;
                        searchContainer.setVisibility(View.VISIBLE);
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.add(R.id.tradingViewSearchContainer, searchFragment);
                        // While the overlay is shown, the container gets a theme-resolved
                        // background from transparentBgStyle; refresh resets it to fully
                        // transparent.
                        searchContainer.setBackgroundColor(AppUtils.getInstance().getThemeColor(this, R.attr.transparentBgStyle));
                        ft.commit();
                    } catch (Exception ignored) {

                    }
                }

                break;
            case R.id.btnRefresh:

                // Rebuilds the session payload for the current instrument and posts it to url
                // again, so the page starts over with the current symbol, exchange and theme.
                // Nothing happens when currentScrip is null, and any exception is swallowed.
                try {
                    String scriptName;
                    if (currentScrip != null) {
                        String exchange = Exchanges.getOrderString(currentScrip.getExchange().getValue());
                        if (exchange == "MCX") {
                            exchange = "MCXFO";
                        }

                        // Symbol naming follows onScripSelected: derivatives use buildDisplayName,
                        // cash uses the trading symbol with text replacements.
                        if (currentScrip.getPriceInfo() != Segment.CASH) {
                            scriptName = ((DerivativesScripInfo) currentScrip).buildDisplayName();

                        } else {
                            scriptName = currentScrip.getTradingSymbol();
                            if (scriptName.contains("BANKNIFTY")) {
                                scriptName = scriptName.replace("BANKNIFTY", "NIFTY BANK");
                            }
                            if (scriptName.contains("NIFTYBANK")) {
                                scriptName = scriptName.replace("NIFTYBANK", "NIFTY BANK");
                            }
                        }

                        // The theme name is DARK when AppTheme.themeMode is 1 and LIGHT for any
                        // other value.
                        String themeName = "LIGHT";
                        if (AppTheme.themeMode == 1)
                            themeName = "DARK";
                        // The payload is a pipe-separated list of KEY=VALUE pairs: login,
                        // customer, channel, action, symbol, exchange, token, theme and time
                        // difference. It is encrypted by an ApiClient built with
                        // AppConstants.API_KEY and placed after a fixed form prefix. The TOKEN
                        // slot carries getLotSize().
                        String data = "e=305&appLogin_Info=" + new ApiClient(AppConstants.API_KEY).encrypt("" +
                                "LOGINID=" + CustomerSession.getInstance().loginId + "|" +
                                "CUSTOMERID=" + CustomerSession.getInstance().customerId + "|" +
                                "CHANNEL=MOBILE|" +
                                "ACTION=CHART|" +
                                "SYMBOL=" + scriptName + "|" +
                                "EXCHANGE=" + exchange + "|" +
                                "TOKEN=" + currentScrip.getLotSize() + "|" +
                                "THEME=" + themeName + "|" +
                                "TIMEDIFF=" + AppUtils.getInstance().timestamp);

                        // postUrl sends the string's bytes as the form body, encoded with the
                        // platform default charset by getBytes().
                        if (data.isEmpty()) {
                            Toast.makeText(getApplicationContext(), "Empty Parameters Sent", Toast.LENGTH_LONG).show();
                            webView.loadUrl(url);
                        } else
                            webView.postUrl(url, data.getBytes());
                    }
                } catch (Exception ignored) {

                }
                break;
            case R.id.btnBuy:
                // Without a network only the alert is shown, and with no current instrument
                // nothing happens. Otherwise a confirmation dialog is shown first, and the order
                // is prepared only on confirm.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (currentScrip != null) {

                        ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2,
                                new ConfirmationDialogs.ConfirmationCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // On confirm, orderSide becomes BUY and a one-unit
                                        // notification order is prepared for the current
                                        // instrument with Normal order type, defaulting to MARKET.
                                        app.chart.menu.OrderType orderType = app.chart.menu.OrderType.MARKET;
                                        orderSide = OrderSide.BUY;
                                        final OrderDataFromNotification orderNotification = new OrderDataFromNotification();
                                        orderNotification.scrip = currentScrip;
                                        orderNotification.exchange = orderSide;
                                        orderNotification.setQuantity("1");
                                        orderNotification.setOrderType(String.valueOf(OrderType.Normal.getValue()));
                                        orderNotification.pending = true;

                                        // Derivative orders switch to LIMIT when the instrument is
                                        // an option, meaning its option type is neither XX nor
                                        // FUT. On NF and BF this applies only when
                                        // checkIndicesAvailability for the matching cash exchange
                                        // (NC or BC) returns 0 for the instrument name. On any
                                        // other exchange every option switches.
                                        if (currentScrip.getPriceInfo() != Segment.CASH) {

                                            if (currentScrip.getExchange() == Exchanges.NF) {
                                                if (ScripQueries.getInstance().checkIndicesAvailability(getApplicationContext(), Exchanges.NC.getValue(), currentScrip.getInstrumentName()) == 0) {
                                                    if (((DerivativesScripInfo) currentScrip).optionType != OptionType.XX && ((DerivativesScripInfo) currentScrip).optionType != OptionType.FUT) {
                                                        orderType = app.chart.menu.OrderType.LIMIT;
                                                    }
                                                }
                                            } else if (currentScrip.getExchange() == Exchanges.BF) {
                                                if (ScripQueries.getInstance().checkIndicesAvailability(getApplicationContext(), Exchanges.BC.getValue(), currentScrip.getInstrumentName()) == 0) {
                                                    if (((DerivativesScripInfo) currentScrip).optionType != OptionType.XX && ((DerivativesScripInfo) currentScrip).optionType != OptionType.FUT) {
                                                        orderType = app.chart.menu.OrderType.LIMIT;
                                                    }
                                                }
                                            } else {
                                                if (((DerivativesScripInfo) currentScrip).optionType != OptionType.XX && ((DerivativesScripInfo) currentScrip).optionType != OptionType.FUT) {
                                                    orderType = app.chart.menu.OrderType.LIMIT;
                                                }

                                            }
                                        }
                                        // Only TRADINGUSER logins get an order screen. A null
                                        // error from getTradableErrorByName opens it; a non-null
                                        // error is shown in a single-button alert. Other login
                                        // types see nothing after confirming.
                                        if (CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                                            final String errorMessage = AppUtils.getInstance().getTradableErrorByName(TradingViewActivity.this, currentScrip.getExchange().getValue(), currentScrip.getInstrumentName());

                                            if (errorMessage == null)
                                                OrderHelper.openNotificationOrderWithProduct(TradingViewActivity.this, orderNotification, orderType);
                                            else
                                                DialogManager.getInstance(TradingViewActivity.this).showSingleButtonAlert("Alert", errorMessage, "Ok", -1, false, null);
                                        }
                                    }


                                    @Override
                                    public void onCancel() {

                                    }
                                });



                    }
                } else DialogManager.getInstance(this).showNoNetworkAlert();
                break;
            case R.id.btnSell:
                // orderSide is set to SELL before the network and confirmation checks. A cancelled
                // confirmation or a missing network still leaves later modify screens opening with
                // SELL.
                orderSide = OrderSide.SELL;
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (currentScrip != null) {
                        ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2,
                                new ConfirmationDialogs.ConfirmationCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // Same instrument, quantity and order-type rules as the
                                        // buy branch; orderSide already holds SELL here.
                                        app.chart.menu.OrderType orderType = app.chart.menu.OrderType.MARKET;
                                        final OrderDataFromNotification orderNotification = new OrderDataFromNotification();
                                        orderNotification.scrip = currentScrip;
                                        orderNotification.exchange = orderSide;
                                        orderNotification.setQuantity("1");
                                        orderNotification.setOrderType(String.valueOf(OrderType.Normal.getValue()));
                                        orderNotification.pending = true;
                                        if (currentScrip.getPriceInfo() != Segment.CASH) {

                                            if (currentScrip.getExchange() == Exchanges.NF) {
                                                if (ScripQueries.getInstance().checkIndicesAvailability(getApplicationContext(), Exchanges.NC.getValue(), currentScrip.getInstrumentName()) == 0) {
                                                    if (((DerivativesScripInfo) currentScrip).optionType != OptionType.XX && ((DerivativesScripInfo) currentScrip).optionType != OptionType.FUT) {
                                                        orderType = app.chart.menu.OrderType.LIMIT;
                                                    }
                                                }
                                            } else if (currentScrip.getExchange() == Exchanges.BF) {
                                                if (ScripQueries.getInstance().checkIndicesAvailability(getApplicationContext(), Exchanges.BC.getValue(), currentScrip.getInstrumentName()) == 0) {
                                                    if (((DerivativesScripInfo) currentScrip).optionType != OptionType.XX && ((DerivativesScripInfo) currentScrip).optionType != OptionType.FUT) {
                                                        orderType = app.chart.menu.OrderType.LIMIT;
                                                    }
                                                }
                                            } else {
                                                if (((DerivativesScripInfo) currentScrip).optionType != OptionType.XX && ((DerivativesScripInfo) currentScrip).optionType != OptionType.FUT) {
                                                    orderType = app.chart.menu.OrderType.LIMIT;
                                                }

                                            }
                                        }
                                        if (CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                                            final String errorMessage = AppUtils.getInstance().getTradableErrorByName(TradingViewActivity.this, currentScrip.getExchange().getValue(), currentScrip.getInstrumentName());

                                            if (errorMessage == null)
                                                OrderHelper.openNotificationOrderWithProduct(TradingViewActivity.this, orderNotification, orderType);
                                            else
                                                DialogManager.getInstance(TradingViewActivity.this).showSingleButtonAlert("Alert", errorMessage, "Ok", -1, false, null);

                                        }
                                    }


                                    @Override
                                    public void onCancel() {

                                    }
                                });


                    }
                } else DialogManager.getInstance(this).showNoNetworkAlert();
                break;
            // The on-screen back button closes search if it is open. Otherwise it finishes with
            // result code 1000 and a "result" extra set to "close".
            case R.id.chart_backPress:
                if (searchVisible)
                    refresh();
                else {
                    Intent intent = new Intent();
                    intent.putExtra("result", "close");
                    setResult(1000, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public final void onResult(int successCode, ArrayList<ReportOrderBookModel> orderBook) {
        // Copies the returned rows, then resolves each row's scrip from the scrip master by
        // exchange number and the scrip number held in filled, and turns each row into a modify
        // order. Rows for which createModifyOrder returns null are dropped.
        ArrayList<ReportOrderBookModel> srcOrders = new ArrayList<ReportOrderBookModel>(0);
        orders = new ArrayList<IEquityOrder>(0);

        srcOrders.addAll(orderBook);

        int size = srcOrders.size();

        for (int i = 0; i < size; i++) {

            ReportOrderBookModel mOrder = srcOrders.get(i);

            // Math.toIntExact throws ArithmeticException when filled does not fit in an int, and
            // this method does not catch it.
            int iscripNumber = Math.toIntExact(mOrder.filled);


            IScrip scrip = ScripQueries.getInstance().getScripInfo(this.getApplicationContext(), Exchanges.getExchangeNumber(mOrder.exchangeCode), iscripNumber);
            // The resolved scrip is stored back on the row before createModifyOrder reads the row.
            mOrder.scrip = scrip;


            AbstractOrder order = OrderActions.getInstance().createModifyOrder(this, scrip, mOrder);

            if (order != null)
                orders.add(order);


        }

        // Every order is built before any is inited, so the orders list is complete when the first
        // init runs; each init uses this activity as callback.
        for (int i = 0; i < orders.size(); i++) {
            IEquityOrder order = orders.get(i);
            order.init(this, this);
        }


        // The success toast and the page's report reload follow every result, whatever successCode
        // holds. The reload is skipped only when the WebView is not set.
        AppUtils.getInstance().showToast(this, Toast.LENGTH_SHORT, "Order has been successfully placed.");
        if (webView != null) {
            webView.evaluateJavascript("javascript: loadReportAjax('N')", null);
        }
    }

    @Override
    public final void onError(String message) {

        // Every report failure shows the same short generic toast.
        AppUtils.getInstance().showToast(this, Toast.LENGTH_SHORT, "Something went wrong.");

    }

    public final void placeOrder(OrderDetail orderDetail, OrderAction orderAction, app.chart.menu.OrderType orderType) {


        try {
            // Sets the shared AppUtils.isSegmentReady flag before either path runs.
            AppUtils.isSegmentReady = true;
            // OrderAction.None opens a new order screen prefilled from the detail's scrip, side
            // field, quantity, product and type. Any other action builds the order through
            // OrderFactory.
            if (orderAction == OrderAction.None) {

                final OrderDataFromNotification orderNotification = new OrderDataFromNotification();
                orderNotification.scrip = orderDetail.scrip;
                orderNotification.exchange = orderDetail.exchange;
                orderNotification.setQuantity(String.valueOf(orderDetail.quantity));
                orderNotification.productType = orderDetail.productType;
                orderNotification.orderType = orderDetail.orderType;
                orderNotification.pending = true;
                OrderHelper.openNotificationOrder(getApplicationContext(), orderNotification, orderType);
            } else {
                OrderFactory factory = OrderFactory.getInstance();

                AbstractOrder pendingOrder = factory.createOrder(this, orderDetail);
                // orderNumber on the built order is set to the literal ANY before it is used.
                pendingOrder.orderNumber = "ANY";

                // BIGTRADEPLUS orders are not inited here. Instead an order report is fetched for
                // the scrip, with is_fno true for derivative scrips, so the reply arrives in
                // onResult.
                if (pendingOrder.productType != ProductType.BIGTRADEPLUS) {
                    pendingOrder.init(this.getApplicationContext(), this);
                } else {
                    if (orderDetail.scrip instanceof DerivativesScripInfo)
                        fetchOrderReport(orderDetail.scrip, true);
                    else
                        fetchOrderReport(orderDetail.scrip, false);
                }
            }

        } catch (Exception e) {
            // Any exception from either path is only printed, so a failed order shows nothing to
            // the user.
            e.printStackTrace();
        }
    }

    public final void fetchOrderReportById(AbstractOrder pendingAbstractOrder, OrderAction orderAction) {
        // Stores the order as pendingOrder and requests the report for its order number. The reply
        // goes to an OrderBookResponseHandler built with the request, the detail and the action,
        // not to this activity's onResult.
        AppUtils.isSegmentReady = true;
        this.pendingOrder = pendingAbstractOrder;
        OrderDetail orderDetail = pendingAbstractOrder.orderDetail;
        if (NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
            final OrderParams request = new OrderParams();

            // Same customer id rule as fetchOrderReport: "N/A" is skipped, and any other value
            // must parse as a long.
            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                request.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
            }
            String message = FeedApiType.getBitValue(FeedApiType.API_REPORT_ORDER_BOOK);
            long xor = NetworkUtils.encrypt(message);
            request.quantity = xor;
            request.productType = message.length();
            // tag carries the order number that identifies the single order to fetch.
            request.tag = orderDetail.orderNumber;

            ReportResponseHandler handler = new ReportResponseHandler();
            handler.sendRequest(this, "https://mobile.tradedesk.example/service/report/getLeapOrderReportById", request, new OrderBookResponseHandler(this, request, orderDetail, orderAction));
        } else
            DialogManager.getInstance(this.getApplicationContext()).showNoNetworkAlert();

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app's font scale, passing a copy of the new configuration built with the
        // Configuration copy constructor.
        AppUtils.getInstance().resetFontScale(this, new Configuration(newConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Applies the app's font scale to a copy of the current configuration before the layout is
        // inflated.
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));

        // Requests a full-screen window before setContentView.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout has to be set before the findViewById lookups below, which would otherwise
        // return null.
        setContentView(R.layout.activity_trading_view);
        showOptionsMenu = false;
        // invalidateOptionsMenu makes the platform rebuild the options menu after showOptionsMenu
        // changes.
        invalidateOptionsMenu();
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressbar);
        // The progress bar stays visible until ChartWebViewClient.onPageFinished hides it.
        progressBar.setVisibility(View.VISIBLE);
        btnBuy = findViewById(R.id.btnBuy);
        btnSell = findViewById(R.id.btnSell);
        btnRefresh = findViewById(R.id.btnRefresh);
        btnSearch = findViewById(R.id.btnSearch);
        orderTextView = findViewById(R.id.scrip_name);
        expiryTextView = findViewById(R.id.strikePriceWithExpiry);
        exchangeTextView = findViewById(R.id.exc_name);
        btnBack = findViewById(R.id.chart_backPress);
        btnSwitchChart = findViewById(R.id.switchChart);
        RelativeLayout layoutActionButtons = findViewById(R.id.layoutActionButtons);
        searchContainer = findViewById(R.id.tradingViewSearchContainer);

        ArrayList<IEquityOrder> orders = new ArrayList<>();


        // Each extra is read only if present. A missing postData or url keeps the empty-string
        // default.
        if (getIntent().hasExtra("postData"))
            postData = getIntent().getStringExtra("postData");

        if (getIntent().hasExtra("url"))
            url = getIntent().getStringExtra("url");

        if (getIntent().hasExtra("iScrip"))
            currentScrip = getIntent().getParcelableExtra("iScrip");

        // currentScrip comes only from the iScrip extra, and this line dereferences it, so
        // launching without that extra throws NullPointerException. Labels follow the same rules
        // as in onScripSelected.
        if (currentScrip.getPriceInfo() != Segment.CASH) {
            String append_expiry = AppUtils.getInstance().formatTimestamp(((DerivativesScripInfo) currentScrip).expiryDate, " dd-MMM-yyyy ") + ((DerivativesScripInfo) currentScrip).getOptionTypeAndStrike();
            expiryTextView.setVisibility(View.VISIBLE);
            expiryTextView.setText(append_expiry);
        } else
            expiryTextView.setVisibility(View.GONE);

        orderTextView.setText(currentScrip.getInstrumentName());
        exchangeTextView.setText(Exchanges.getExchangeString(currentScrip.getExchange().getValue()));


        // ChartWebViewClient hides the progress bar when a page finishes and decides which links
        // stay inside the WebView.
        webView.setWebViewClient(new ChartWebViewClient());
        // Turns on remote debugging of WebView contents for the whole app process.
        WebView.setWebContentsDebuggingEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        String userAgent = webSettings.getUserAgentString();

        // The bridge is exposed to page scripts under the interface name given below, and its host
        // field points back at this activity.
        final TradingViewBridge bridge = new TradingViewBridge(this);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setScrollbarFadingEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they are stale and goes to the
        // network only on a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.addJavascriptInterface(bridge, "TradingViewInterface");
        bridge.host = this;
        // The WebView gets a hardware layer, and the window is flagged hardware accelerated to
        // match.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // An empty postData shows a toast and loads url with a GET. Otherwise the extra is posted
        // as the form body in the default charset.
        if (postData.isEmpty()) {
            Toast.makeText(this.getApplicationContext(), "Empty Parameters Sent", Toast.LENGTH_LONG).show();
            webView.loadUrl(url);
        } else
            webView.postUrl(url, postData.getBytes());
        if (appName.equalsIgnoreCase("DP TO PLEDGE")) {
            DialogManager.getInstance(this).showSingleButtonAlert("", getString(R.string.dp_to_pledge_webview_msg), "Ok", -1, false, null);
        }

        // The five buttons share this activity's onClick switch. The chart switch button gets its
        // own listener below.
        btnBuy.setOnClickListener(this);
        btnSell.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnSwitchChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap builds a new titleless dialog that closes when the user touches outside
                // it.
                final Dialog chartPopup = new Dialog(TradingViewActivity.this);
                chartPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                chartPopup.setContentView(R.layout.dialog_switch_chart);
                chartPopup.setCanceledOnTouchOutside(true);
                chartPopup.show();

                Window window = chartPopup.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    // With TOP|END gravity the dialog is anchored top-right, so x is a 5dp inset
                    // from the right edge.
                    wlp.gravity = Gravity.TOP | Gravity.END;
                    wlp.x = AppUtils.getInstance().pxFromDp(getApplicationContext(), 5);
                    // place the popup just below the switch button
                    int popupY = location[1] - view.getHeight();
                    // y is the button's top in window coordinates minus its height, plus 35dp. A
                    // top of 100px, a height of 40px and 35dp at 3x density (105px) give y =
                    // 165px.
                    wlp.y = popupY + AppUtils.getInstance().pxFromDp(getApplicationContext(), 35);
                    window.setAttributes(wlp);
                    // Clearing FLAG_DIM_BEHIND leaves the chart undimmed behind the popup.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }

                LinearLayout layoutSwitchChart = chartPopup.findViewById(R.id.layoutSwitchChart);
                // The switch row's clicks go to FullScreenClickListener, which is given both the
                // activity and the dialog.
                layoutSwitchChart.setOnClickListener(new FullScreenClickListener(TradingViewActivity.this, chartPopup));
            }
        });

    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Each return to the foreground asks the page to reload its report list. Errors, such
            // as a WebView not yet set, are only printed.
            webView.evaluateJavascript("javascript: loadReportAjax('N')", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Hides the progress bar if it was created; the null check covers the case where onCreate
        // never reached findViewById.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void cancelOrder(Context context, ReportOrderBookModel orderBook) {

        // Plain cancel without bracket handling. It copies the row's prices and quantities, marks
        // the detail as CANCEL, and creates and inits the order; any exception reaches
        // cancelFailed.
        try {

            final OrderDetail orderDetail = new OrderDetail(orderBook.scrip, orderBook.orderType, OrderAction.CANCEL, orderBook.side, orderBook.productType, OrderValidity.valueOf(orderBook.productText), orderBook.status);


            orderDetail.orderCategory = OrderStatus.None;
            orderDetail.orderStage = OrderStatus.None;
            // The detail's exchange field is set to the row's side text converted by
            // OrderHelper.toOrderSide, the same conversion modifyOrder uses for its side argument.
            orderDetail.exchange = OrderHelper.toOrderSide(orderBook.side.toString());

            orderDetail.openPrice = orderBook.price;
            orderDetail.highPrice = orderBook.limitPrice;
            orderDetail.averagePrice = orderBook.triggerPrice;

            orderDetail.quantity = orderBook.orderTime;

            // This test reads the row's own status. Pending or partly executed rows cancel
            // orderTime minus lastTime; others keep the full orderTime set above.
            if (orderBook.status == OrderStatus.PartlyExecuted) {
                orderDetail.quantity = orderBook.orderTime - orderBook.lastTime;
            } else if (orderBook.status == OrderStatus.Pending) {
                orderDetail.quantity = orderBook.orderTime - orderBook.lastTime;
            }
            orderDetail.pendingQuantity = orderBook.lastTime;

            orderDetail.tradingSymbol = orderBook.tradingSymbol;
            orderDetail.remarks = orderBook.remarks;
            orderDetail.createTime = orderBook.volume;

            orderDetail.orderNumber = orderBook.symbol;

            orderDetail.orderStatus = OrderAction.CANCEL;

            OrderFactory factoryInstance = OrderFactory.getInstance();
            AbstractOrder abstractOrder = factoryInstance.createOrder(context, orderDetail);
            abstractOrder.init(this.getApplicationContext(), this);
        } catch (Exception e) {
            cancelFailed(e);
        }
    }

    /**
     * Hides the progress bar when a page finishes, logs page starts, and routes link taps. Mailto
     * links open an email intent, links on the chart's own host load in the WebView, and any other
     * link goes to an external viewer.
     */
    public final class ChartWebViewClient extends WebViewClient {

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("TradingView : ", url);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL itself. Every branch here ends
            // in true, so same-host links load only through the explicit loadUrl call.
            Log.d("TradingView 1: ", url);
            if (url.startsWith("mailto:")) {

                try {
                    // MailTo.parse splits the link into address, subject, body and cc, and the
                    // page is reloaded once the email intent has been started. A parse or start
                    // failure is swallowed, and the link is still consumed.
                    MailTo mt = MailTo.parse(url);
                    Intent emailIntent = AppUtils.getInstance().buildEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                    startActivity(emailIntent);
                    view.reload();
                    return true;
                } catch (Exception e) {
                }
            } else {
                // Hosts are compared against the outer activity's url field, ignoring case. When
                // that url has no host, every non-mail link goes to the external viewer.
                String chartHost = Uri.parse(TradingViewActivity.this.url).getHost();
                if (chartHost != null && chartHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    try {
                        // ACTION_VIEW with no app to handle the URL throws
                        // ActivityNotFoundException; it is printed, and the link is consumed.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            return true;
        }
    }


}
