/*
 * Shows the order book report as a filterable, sortable list and keeps prices fresh for the rows
 * on screen. fetchOrderReport requests the full report, and onResult stores it in allOrders. A
 * fixed pipeline then rebuilds filteredOrders: exchange and product filters, optional text search,
 * status tab counts, the status tab filter and sorting, then the empty view and the adapter.
 * updateScripIds collects the scrips of the visible rows into feedUrl, and refreshRunnable keeps
 * loading that feed through FeedLoader, with results arriving in onFeedLoaded. Row actions build
 * OrderDetail requests whose outcome returns through onOrderUpdate, while the flags sortLocked,
 * isFetching and isScrolling decide when sorting and polling may run.
 */
package app.reports;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import account.CustomerSession;
import analytics.Analytics;
import app.binding.BaseOrdersBinding;
import app.binding.OrderListBaseBinding;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.actions.ReportAndDialogClickListener;
import feed.FeedItem;
import feed.FeedLoader;
import network.NetworkUtils;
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
import app.orderactions.ReportFilter;
import app.orderactions.ReportResponseHandler;
import app.orders.report.OrderActionSheet;
import app.review.AppReviewUtility;
import app.ui.PopupListAdapter;
import util.ParamReader;
import basketorder.ui.DialogClickHandler;
import footer.FooterAdapter;
import ipo.ui.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Serves as the callback for the report request (onResult, onError), the price feed (onFeedLoaded,
 * onFeedFailed), order requests (onOrderUpdate) and the four sortable header views (onClick), so
 * every asynchronous result comes back into the same fragment state.
 */
public class OrderReportFragment extends Fragment implements ReportResponseHandler.ResultCallback<ArrayList<ReportOrderBookModel>>, FeedLoader.FeedLoaderCallback, OrderCallback, View.OnClickListener {
    public static final int DEFAULT_INTERVAL = 0;
    public Activity activity;
    public BaseOrdersBinding binding;
    public LinearLayoutManager verticalLayoutManager;
    public LinearLayoutManager horizontalLayoutManager;
    /**
     * Labels for the status tab strip, loaded from resources when the view is created.
     * updateStatusTabs then rebuilds them with counts in the fixed order ALL, PENDING, FULLY
     * EXECUTED, REJECTED, OTHERS, so a tab position also serves as statusFilterIndex.
     */
    public ArrayList<String> statusTitles;
    public OrderAdapter orderAdapter;
    public FooterAdapter statusAdapter;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver updateReceiver;
    /**
     * The full report from the last onResult. When no exchange filter applies, filteredOrders
     * points to this same list, so sorting filteredOrders also reorders allOrders.
     */
    public ArrayList<ReportOrderBookModel> allOrders;
    /**
     * The list the adapter shows. Each pipeline run rebuilds it from allOrders.
     */
    public ArrayList<ReportOrderBookModel> filteredOrders;
    public ListPopupWindow exchangePopup;
    public ListPopupWindow orderTypePopup;
    public ArrayList<String> exchangeList;
    public ArrayList<String> orderTypeList;
    public PopupListAdapter exchangeAdapter;
    public PopupListAdapter orderTypeAdapter;
    /**
     * The filter methods skip filtering while these exact values are selected.
     */
    public String selectedExchange = "ALL EXCHANGE";
    public String selectedOrderType = "ALL ORDERS";
    /**
     * Built by buildFeedUrl from the feed bits and scripIds, and loaded by every run of
     * refreshRunnable.
     */
    public String feedUrl;
    public FeedLoader statusFetcher;
    public Handler handler;
    /**
     * The header sorted last: 0 scrip name, 1 buy/sell, 2 executed quantity, 3 status, -1 none
     * yet. While it is not -1, new data is sorted again by replaying that header's click.
     */
    public int sortColumn = -1;
    /**
     * When true, the next sortByColumn flips sortDirection. When false, it keeps the current
     * direction and only redraws the arrow. sortByColumn sets it back to true after each sort.
     */
    public boolean sortAscending = true;
    /**
     * Comma-joined scrip keys for the rows on screen. While it is empty, refreshRunnable only
     * reschedules itself.
     */
    public String scripIds = "";
    /**
     * Number of rows on screen. It stays -1 until the first scroll or non-empty result sets it.
     */
    public int visibleCount = -1;
    /**
     * Set while the list is moving. refreshRunnable does not load prices until scrolling stops.
     */
    public boolean isScrolling;
    /**
     * True while a price load is in flight, so another run of refreshRunnable does not start a
     * second one. onFeedLoaded, onFeedFailed and cancelPendingRefresh clear it.
     */
    public boolean isFetching;
    /**
     * Adapter position of the first row on screen, read from the layout manager on every scroll.
     */
    public int firstVisiblePosition = -1;
    /**
     * Direction code passed to ReportFilter.sortOrderBook. sortByColumn toggles it between 1 and
     * 0.
     */
    public byte sortDirection = 1;
    /**
     * The selected status tab. Index 0 leaves the list unfiltered by status.
     */
    public int statusFilterIndex = 0;
    /**
     * Blocks header clicks while a sort is running. onClick sets it, and triggerSortClick and
     * buildFeedUrl clear it.
     */
    public boolean sortLocked;
    /**
     * True while the search box holds text, so data refreshes apply the search again.
     */
    public boolean isSearchActive;
    /**
     * Orders in the current bulk cancel. Its size is the number of onOrderUpdate responses to wait
     * for before the summary shows.
     */
    public ArrayList<ReportOrderBookModel> ordersToCancel;
    /** Position in ordersToCancel of the next order ReportRowRunner cancels. */
    public int cancelIndex;
    /**
     * allCancelled turns false on the first failed or empty cancel response. Once a
     * websocketUpdate broadcast sets websocketUpdated, refreshReport broadcasts no longer refetch
     * the report.
     */
    public boolean allCancelled = true, websocketUpdated;
    /**
     * Cancel responses received so far, compared against ordersToCancel.size().
     */
    public int cancelResponses = 0;
    public int extraCount = 0;

    /**
     * Binds order text based on order status
     */
    public static void bindOrderText(OrderReportFragment fragment, FontTextViewReport tvLimit, ReportOrderBookModel order) {
        // A rejected order shows the rejection reason from remarks in place of the price, limited
        // to two lines, and the text gets a click listener.
        if (order.orderStatus == OrderStatus.Rejected) {
            tvLimit.setMaxLines(2);
            OrderActions orderActions = OrderActions.getInstance();
            String errorText = orderActions.getRejectionReason(order.remarks);
            // Only this reason is underlined, but the click listener below is set for every
            // rejection.
            if (errorText.equalsIgnoreCase("Funds shortage")) {
                tvLimit.setText(Html.fromHtml("<u>Funds shortage</u>"));
            } else {
                tvLimit.setText(errorText);
            }
            tvLimit.setOnClickListener(new ReportAndDialogClickListener(1, fragment, errorText, order));
        } else {
            // For other statuses, executed orders show remark5, market orders (price 0) show
            // Ord@MKT, and the rest show remark3. An unexecuted order with a nonzero trigger price
            // gets a second line. For example, a pending order with a trigger price reads @remark3
            // and then T.Price@remark4 on the next line.
            tvLimit.setMaxLines(3);
            tvLimit.setText((order.orderStatus == OrderStatus.FullyExecuted || order.orderStatus == OrderStatus.PartlyExecuted) ? "@" + order.remark5 : order.price == 0 ? "Ord@MKT" : "@" + order.remark3);
            tvLimit.append((order.orderStatus == OrderStatus.FullyExecuted || order.orderStatus == OrderStatus.PartlyExecuted) ? "" : order.triggerPrice != 0 ? "\nT.Price@" + order.remark4 : "");
            tvLimit.append(order.childStatusText(false));
            // Rows are recycled, so a listener left by an earlier rejected order must be cleared
            // here.
            tvLimit.setOnClickListener(null);
        }
    }

    /* Hidden while the order is being placed; modify for open orders, repeat for the rest */
    public static void bindModifyIcon(OrderReportFragment fragment, ImageView imgGTT, ReportOrderBookModel order) {
        if (!(order.orderStatus == OrderStatus.ORSPlaced || order.orderStatus == OrderStatus.InProcess)) {
            imgGTT.setVisibility(View.VISIBLE);
            boolean isModifyVisible = false;
            // Pending, PartlyExecuted, Triggered and AfterHour orders can be modified. A fully
            // executed Bracket or BracketTSL order can be modified only while its clientStatus or
            // exchangeStatus is one of six working states. Every other case shows repeat.
            switch (order.orderStatus) {
                case PartlyExecuted:
                    isModifyVisible = true;
                    break;
                case Pending:
                    isModifyVisible = true;
                    break;
                case Triggered:
                    isModifyVisible = true;
                    break;
                case AfterHour:
                    isModifyVisible = true;
                    break;
                case FullyExecuted:
                    switch (order.orderType) {
                        case BracketTSL:
                        case Bracket:
                            if (order.clientStatus == OrderStatus.InProcess ||
                                    order.clientStatus == OrderStatus.Pending ||
                                    order.clientStatus == OrderStatus.NotSentToExch ||
                                    order.clientStatus == OrderStatus.PartlyExecuted ||
                                    order.clientStatus == OrderStatus.Triggered ||
                                    order.clientStatus == OrderStatus.AfterHour ||
                                    order.exchangeStatus == OrderStatus.InProcess ||
                                    order.exchangeStatus == OrderStatus.Pending ||
                                    order.exchangeStatus == OrderStatus.NotSentToExch ||
                                    order.exchangeStatus == OrderStatus.PartlyExecuted ||
                                    order.exchangeStatus == OrderStatus.Triggered ||
                                    order.exchangeStatus == OrderStatus.AfterHour) {
                                isModifyVisible = true;
                            }
                            break;
                    }
                    break;
            }
            // Padding, image and tag are set in both branches because the view may be recycled
            // from a row in the other state. The tag records which of the two actions the icon
            // shows.
            if (isModifyVisible) {
                int padding = AppUtils.getInstance().dpToPx(fragment.getResources(), 2);
                imgGTT.setPadding(padding, padding, padding, padding);
                imgGTT.setImageResource(R.drawable.ic_modify);
                imgGTT.setTag("MODIFY");
            } else {
                imgGTT.setPadding(0, 0, 0, 0);
                imgGTT.setImageResource(R.drawable.ic_repeat_wthout_roundrect);
                imgGTT.setTag("REPEAT");
            }

        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // while the order is being placed.
            imgGTT.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Price polling stops first so the list does not refresh behind the sheet. onResume restarts
     * polling only when no child fragment is showing.
     */
    public static void showModifyDialog(OrderReportFragment orderReportFragment, ReportOrderBookModel reportOrderBookModel) {
        orderReportFragment.cancelPendingRefresh();
        OrderActionSheet dialogue = new OrderActionSheet();
        Bundle bundle = new Bundle();
        // The sheet receives the row's model under the key model.
        bundle.putParcelable("model", reportOrderBookModel);
        dialogue.setArguments(bundle);
        try {
            FragmentManager fragmentManager = orderReportFragment.getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            //Remove fragment else it will create multiple instance
            Fragment prev = fragmentManager.findFragmentByTag("Dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            dialogue.show(ft, "Dialog");
            // The sheet is also stored in DialogManager's colorPickerFragment field, so code
            // outside this fragment can reach it.
            DialogManager.getInstance(orderReportFragment.getActivity()).colorPickerFragment = dialogue;
        } catch (Exception e) {
        }
    }

    /**
     * This is the first pipeline step. It restarts filteredOrders from allOrders, so search and
     * status filtering never pile up across runs. The exchange filter runs first, then the product
     * filter on its result, which is copied into a new list. When allOrders is empty or all
     * exchanges are selected, filteredOrders simply points to allOrders.
     */
    public final void applyExchangeFilter() {
        try {
            if (!(selectedExchange.equals("ALL EXCHANGE") || allOrders.size() <= 0)) {
                filteredOrders = ReportFilter.INSTANCE.filterOrdersByExchange(selectedExchange, allOrders);
            } else {
                filteredOrders = allOrders;
            }
        } catch (Exception e) {
        }
        try {
            if (!(selectedOrderType.equalsIgnoreCase("ALL ORDERS") || filteredOrders.size() <= 0)) {
                filteredOrders = new ArrayList<>(ReportFilter.INSTANCE.filterOrdersByProduct(filteredOrders, selectedOrderType));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Narrows filteredOrders by text. Callers pass the query lower-cased with Locale.US. An empty
     * query or an empty list leaves the list unchanged.
     */
    public final void applySearch(String query) {
        try {
            if (!(filteredOrders.size() <= 0 || query.isEmpty())) {
                filteredOrders = ReportFilter.INSTANCE.filterOrdersByText(query, filteredOrders);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replays the last header click so fresh data is sorted again. Clearing sortLocked lets
     * onClick through, and setting sortAscending to false makes sortByColumn keep the current
     * direction instead of flipping it. For example, after a status sort, new data arrives,
     * tvStatus is clicked in code and the list is sorted in the same direction. With sortColumn -1
     * nothing happens.
     */
    public final void triggerSortClick() {
        sortLocked = false;
        sortAscending = false;
        switch (sortColumn) {
            case 0:
                binding.tvScripName.performClick();
                break;
            case 1:
                binding.tvBuySell.performClick();
                break;
            case 2:
                binding.tvExeQty.performClick();
                break;
            case 3:
                binding.tvStatus.performClick();
                break;
        }
    }

    /**
     * Callers apply the status tab after updateStatusTabs. The counts therefore cover every tab,
     * while only the selected tab's orders stay in the list.
     */
    public final void applyStatusFilter() {
        try {
            sortAscending = false;
            if (statusFilterIndex != 0) {
                filteredOrders = ReportFilter.INSTANCE.filterOrdersByStatus(statusFilterIndex, filteredOrders);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Updates status tab counts of different tab headers
     */
    public final void updateStatusTabs() {
        // Counts run over filteredOrders as it stands: after the exchange, product and search
        // filters but before the status tab filter. A BIGTRADEPLUS order that is fully executed
        // but whose exchange or client status is still Pending counts as pending, not executed.
        int pendingCount = 0, executedCount = 0, rejectedCount = 0;
        for (ReportOrderBookModel order : filteredOrders) {
            if (order.orderStatus == OrderStatus.Rejected) {
                ++rejectedCount;
            } else if (order.orderStatus == OrderStatus.Pending || (order.productType == ProductType.BIGTRADEPLUS && order.orderStatus == OrderStatus.FullyExecuted && (order.exchangeStatus == OrderStatus.Pending || order.clientStatus == OrderStatus.Pending))) {
                ++pendingCount;
            } else if (order.orderStatus == OrderStatus.FullyExecuted) {
                ++executedCount;
            }
        }
        int totalOrders = filteredOrders.size();
        statusTitles = new ArrayList<>();
        statusTitles.add("ALL ORDERS" + " (" + totalOrders + ")");
        statusTitles.add("PENDING" + " (" + pendingCount + ")");
        statusTitles.add("FULLY EXECUTED" + " (" + executedCount + ")");
        statusTitles.add("REJECTED" + " (" + rejectedCount + ")");
        // OTHERS is the remainder. For example, 10 orders with 3 pending, 4 executed and 1
        // rejected give OTHERS (2).
        statusTitles.add("OTHERS" + " (" + (totalOrders - (pendingCount + executedCount + rejectedCount)) + ")");
        // The adapter's item list is replaced outright and then redrawn.
        statusAdapter.items = statusTitles;
        statusAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a cancel request from a row and hands it to OrderFactory. Passing this fragment to
     * init sends the outcome to onOrderUpdate. Pending and PartlyExecuted orders send only the
     * open quantity: 100 ordered with 40 executed sends 60. Other statuses send the full quantity.
     * Any exception is swallowed and no request goes out, including an unknown validity string,
     * which makes OrderValidity.valueOf throw.
     */
    public final void cancelOrder(Context context, ReportOrderBookModel order) {
        try {
            OrderDetail orderDetail = new OrderDetail(order.scrip, order.orderType, OrderAction.CANCEL, order.side, order.productType, OrderValidity.valueOf(order.validity), order.orderStatus);
            orderDetail.orderStage = OrderStatus.None;
            orderDetail.orderCategory = OrderStatus.None;
            orderDetail.exchange = OrderHelper.toOrderSide(order.side.toString());
            orderDetail.openPrice = order.price;
            orderDetail.highPrice = order.triggerPrice;
            orderDetail.averagePrice = order.averagePrice;
            orderDetail.quantity = order.quantity;
            if (order.orderStatus == OrderStatus.PartlyExecuted) {
                orderDetail.quantity = order.quantity - order.executedQty;
            } else if (order.orderStatus == OrderStatus.Pending) {
                orderDetail.quantity = order.quantity - order.executedQty;
            }

            orderDetail.pendingQuantity = order.executedQty;
            orderDetail.filledQuantity = order.filledQuantity;
            orderDetail.tradingSymbol = order.tradingSymbol;
            orderDetail.createTime = order.gtdDate;
            orderDetail.orderNumber = order.orderNumber;
            orderDetail.orderStatus = OrderAction.CANCEL;

            OrderFactory.getInstance().createOrder(context, orderDetail).init(context, this);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the modify request and hands it to OrderFactory, with results arriving in
     * onOrderUpdate. The quantity rule reads orderState from the newly built OrderDetail. Pending
     * or PartlyExecuted sends quantity minus executedQty, and anything else sends the full
     * quantity.
     */
    public final void modifyOrder(Context context, ReportOrderBookModel order) {
        try {
            OrderDetail orderDetail = new OrderDetail(order.scrip, order.orderType, OrderAction.CANCEL, order.side, order.productType, OrderValidity.valueOf(order.validity), order.orderStatus);
            orderDetail.orderNumber = order.orderNumber;
            orderDetail.openPrice = order.price;
            orderDetail.highPrice = order.triggerPrice;
            orderDetail.averagePrice = order.averagePrice;

            if (orderDetail.orderState == OrderStatus.PartlyExecuted) {
                orderDetail.quantity = order.quantity - order.executedQty;
            } else if (orderDetail.orderState == OrderStatus.Pending) {
                orderDetail.quantity = order.quantity - order.executedQty;
            } else {
                orderDetail.quantity = order.quantity;
            }

            orderDetail.filledQuantity = order.filledQuantity;
            orderDetail.tradingSymbol = order.tradingSymbol;
            orderDetail.token = String.valueOf(order.token);
            orderDetail.pendingQuantity = order.executedQty;
            orderDetail.orderStatus = OrderAction.CANCEL;
            orderDetail.validity = OrderValidity.valueOf(order.validity);
            orderDetail.createTime = order.gtdDate;
            orderDetail.orderCategory = OrderStatus.None;
            orderDetail.orderStage = OrderStatus.None;


            // For bracket orders, a fully executed entry whose bracketInfo.symbol is neither "0"
            // nor empty is addressed by that value instead of the entry's order number, with zero
            // pending quantity. When the exchange text starts with B, the target comes from
            // bracketInfo.targetPrice. When it starts with S, it comes from bracketTarget.
            if (order.bracketInfo != null) {
                if (order.orderStatus == OrderStatus.FullyExecuted && (!(order.bracketInfo.symbol.equals("0")) && !(order.bracketInfo.symbol.isEmpty()))) {
                    orderDetail.orderNumber = order.bracketInfo.symbol;
                    orderDetail.pendingQuantity = 0;
                }
                if ((orderDetail.exchange.toString().startsWith("B"))) {
                    orderDetail.lowPrice = order.bracketInfo.targetPrice;
                    orderDetail.marketPrice = order.bracketInfo.trailAmount;
                } else if ((orderDetail.exchange.toString().startsWith("S"))) {
                    orderDetail.lowPrice = order.bracketTarget;
                    orderDetail.marketPrice = order.bracketInfo.trailAmount;
                }
            } else {
                orderDetail.orderNumber = order.orderNumber;
            }

            orderDetail.orderStatus = OrderAction.CANCEL;


            OrderFactory.getInstance().createOrder(context, orderDetail).init(context, this);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the exit request and uses the same quantity rule as modifyOrder. The GTD date is
     * copied only for MyGTD validity. Bracket and BracketTSL orders carry target, stop loss and
     * trail amount from bracketInfo. BracketTSL and TSL orders also carry stopLoss in
     * lastTradedPrice.
     */
    public final void exitOrder(Context context, ReportOrderBookModel order) {
        try {
            OrderDetail orderDetail = new OrderDetail(order.scrip, OrderType.fromString(order.orderType.toString()), OrderAction.CANCEL, order.side, order.productType, OrderValidity.valueOf(order.validity), order.orderStatus);

            if (orderDetail.orderState == OrderStatus.PartlyExecuted) {
                orderDetail.quantity = order.quantity - order.executedQty;
            } else if (orderDetail.orderState == OrderStatus.Pending) {
                orderDetail.quantity = order.quantity - order.executedQty;
            } else {
                orderDetail.quantity = order.quantity;
            }

            orderDetail.openPrice = order.price;
            orderDetail.highPrice = order.triggerPrice;
            orderDetail.filledQuantity = order.filledQuantity;
            orderDetail.orderNumber = order.orderNumber;
            orderDetail.pendingQuantity = order.executedQty;
            orderDetail.tradingSymbol = order.tradingSymbol;

            if (order.validity.equalsIgnoreCase(OrderValidity.MyGTD.toString())) {
                orderDetail.createTime = order.gtdDate;
            }

            if (order.orderType.toString().equalsIgnoreCase(OrderType.Bracket.toString())) {
                orderDetail.lowPrice = order.bracketInfo.targetPrice;
                orderDetail.closePrice = order.bracketInfo.stopLoss;
                orderDetail.marketPrice = order.bracketInfo.trailAmount;

            } else if (order.orderType.toString().equalsIgnoreCase(OrderType.BracketTSL.toString())) {
                orderDetail.lowPrice = order.bracketInfo.targetPrice;
                orderDetail.closePrice = order.bracketInfo.stopLoss;
                orderDetail.marketPrice = order.bracketInfo.trailAmount;
                orderDetail.lastTradedPrice = order.stopLoss;

            } else if (order.orderType.toString().equalsIgnoreCase(OrderType.TSL.toString())) {
                orderDetail.lastTradedPrice = order.stopLoss;
            }

            // Same order-number switch as in modifyOrder for a fully executed bracket entry.
            if (order.bracketInfo != null) {
                if (order.orderStatus == OrderStatus.FullyExecuted && (!(order.bracketInfo.symbol.equals("0")) && !(order.bracketInfo.symbol.isEmpty()))) {
                    orderDetail.orderNumber = order.bracketInfo.symbol;
                    orderDetail.pendingQuantity = 0;
                }
            } else {
                orderDetail.orderNumber = order.orderNumber;
            }

            orderDetail.orderStatus = OrderAction.CANCEL;


            OrderFactory.getInstance().createOrder(context, orderDetail).init(context, this);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the price feed address. The report feed bits are encoded, and ParamReader combines
     * them with the base address and the bit length. A slash and the comma-joined scripIds follow.
     * Clearing sortLocked here unlocks a sort once updateScripIds has rebuilt the address. When
     * filteredOrders is empty that step is skipped, and the lock stays until triggerSortClick
     * runs.
     */
    public final void buildFeedUrl() {
        String feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_REPORT_ORDER_BOOK);
        String encodedBits = NetworkUtils.encodeBits(feedBits);
        int length = feedBits.length();
        String baseUrl = "https://mobile.trading.example/api/service/feed/getFeed/";
        StringBuilder stringBuilder = ParamReader.buildUrl(baseUrl, encodedBits, "/", length);
        feedUrl = stringBuilder.append("/").append(scripIds).toString();
        sortLocked = false;
    }

    /**
     * Requests the full report, and the response arrives at onResult or onError on this fragment.
     * When offline, only the no-network alert shows and the current list stays as it is.
     */
    public final void fetchOrderReport(boolean isWebSocket) {
        if (NetworkUtils.isConnected(activity)) {
            Analytics.getInstance().startTrace(9);
            Analytics.getInstance().startTrace(11);
            OrderParams orderParams = new OrderParams();
            // The request carries the login id and the customer id as a number unless it is N/A.
            // It also carries the report bits both as a long value and as their length.
            orderParams.symbol = CustomerSession.getInstance().loginId;
            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                orderParams.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
            }
            orderParams.disclosedQty = 9018;
            String getReportBits = FeedApiType.getBitValue(FeedApiType.API_REPORT_ORDER_BOOK);
            orderParams.quantity = NetworkUtils.bitsToLong(getReportBits);
            orderParams.productType = getReportBits.length();
            ReportResponseHandler responseHandler = new ReportResponseHandler();
            responseHandler.sendRequest(activity, "https://mobile.trading.example/api/service/report/getOrderReport", orderParams, this);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    /**
     * Rebuilds scripIds from the rows on screen and then the feed address. The window is
     * visibleCount rows starting at firstVisiblePosition, kept inside the list. For example, 25
     * orders with first visible 20 and 10 visible give start min(20, 25 - 10) = 15, so rows 15 to
     * 24 are read. While visibleCount is still -1, the loop reads nothing and scripIds stays
     * empty.
     */
    public final void updateScripIds() {
        scripIds = "";
        try {
            if (filteredOrders != null && filteredOrders.size() > 0) {
                int startPosition;
                // If the visible window is larger than the list, read it from the top
                if (visibleCount > this.filteredOrders.size()) {
                    // For example, a window of 30 over 25 orders shrinks to 25 rows read from
                    // position 0.
                    visibleCount = this.filteredOrders.size();
                    startPosition = 0;
                } else {
                    // The window is moved back so firstVisiblePosition + visibleCount stays
                    // within the end of the list.
                    startPosition = Math.max(0, Math.min(firstVisiblePosition, this.filteredOrders.size() - visibleCount));
                }
                // Each key is the exchange value followed by the lot size. The LinkedHashSet drops
                // repeated keys and keeps screen order.
                Set<String> selectedIds = new LinkedHashSet<>();
                for (int i = 0; i < visibleCount; i++) {
                    int currentPosition = startPosition + i;
                    // Rows without a scrip are skipped, so they never get price updates.
                    if (this.filteredOrders.get(currentPosition).scrip != null) {
                        selectedIds.add(String.valueOf(this.filteredOrders.get(currentPosition).scrip.getExchange().getValue()) + String.valueOf(this.filteredOrders.get(currentPosition).scrip.getLotSize()));
                    }
                }
                scripIds = TextUtils.join(",", selectedIds);
                // This call is reached only when the list is not empty.
                buildFeedUrl();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sorts filteredOrders by the clicked header and sets that header's arrow. It then finishes
     * the pipeline: status filter, scrip window, empty view and an immediate price refresh. With
     * sortAscending true the direction flips: 1 becomes 0 with the asc arrow, and 0 becomes 1 with
     * the desc arrow. With sortAscending false, as triggerSortClick sets it, the direction stays
     * and the arrow matches it. A list with fewer than two orders is not sorted, but the rest
     * still runs.
     */
    public final void sortByColumn(CustomTextView target) {
        try {
            Drawable asc = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.asc_arrow, null);
            Drawable desc = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.desc_arrow, null);
            if (this.filteredOrders != null && this.filteredOrders.size() > 1) {
                if (this.sortDirection == 1) {
                    if (this.sortAscending) {
                        this.sortDirection = 0;
                        target.setCompoundDrawablesWithIntrinsicBounds(null, null, asc, null);
                    } else {
                        target.setCompoundDrawablesWithIntrinsicBounds(null, null, desc, null);
                    }
                } else {
                    if (this.sortAscending) {
                        this.sortDirection = 1;
                        target.setCompoundDrawablesWithIntrinsicBounds(null, null, desc, null);
                    } else {
                        target.setCompoundDrawablesWithIntrinsicBounds(null, null, asc, null);
                    }
                }
                // The header view's id serves as the sort key.
                ReportFilter.INSTANCE.sortOrderBook(this.filteredOrders, target.getId(), this.sortDirection);
            }
            applyStatusFilter();
            updateScripIds();
            updateEmptyState();
            refreshReport();
            // Set back so the next user click on a header flips the direction.
            sortAscending = true;
        } catch (Exception e) {
        }
    }

    /**
     * Puts the neutral arrow on all four headers before one of them gets a direction arrow. It
     * does nothing when detached.
     */
    public final void resetSortArrows() {
        if (activity != null) {
            Drawable nomarl = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.both_unselected_arrow, null);
            binding.tvScripName.setCompoundDrawablesWithIntrinsicBounds(null, null, nomarl, null);
            binding.tvBuySell.setCompoundDrawablesWithIntrinsicBounds(null, null, nomarl, null);
            binding.tvExeQty.setCompoundDrawablesWithIntrinsicBounds(null, null, nomarl, null);
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, nomarl, null);
        }
    }

    @Override
    public void onFeedFailed() {
        // Clears the in-flight flag so the next refreshRunnable run can try again.
        isFetching = false;
    }

    /**
     * Chooses between the empty view and the list by the size of filteredOrders. It creates the
     * adapter if none exists, or tells the existing one to redraw.
     */
    public final void updateEmptyState() {
        if (this.filteredOrders.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.orderRecyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.orderRecyclerView.setVisibility(View.VISIBLE);
            if (orderAdapter == null) {
                orderAdapter = new OrderAdapter();
                binding.orderRecyclerView.setAdapter(orderAdapter);
            } else {
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> lotPriceProps) {
        try {
            isFetching = false;
            if (lotPriceProps.size() > 0) {
                ReportFilter.INSTANCE.updateOrderFeedPrices(filteredOrders, lotPriceProps);
            }
            updateEmptyState();
        } catch (Exception e) {
        }
    }

    /**
     * This is used to update LTP value in the model and update data set
     */
    public final void refreshReport() {
        // Removing the queued run before running now keeps a single polling chain. Without it,
        // every call would start another chain of delayed runs.
        cancelPendingRefresh();
        if (refreshRunnable != null) {
            refreshRunnable.run();
        }
    }

    /**
     * This is used to cancel pending updates of LTP
     */
    public final void cancelPendingRefresh() {
        if (refreshRunnable != null && handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        // Cleared so the next run is not held back waiting on a load that was in flight.
        isFetching = false;
    }

    /**
     * Polling loop for the prices of visible rows. While a sort is locked, a load is in flight,
     * the list is scrolling or no scrip is on screen, it only reschedules itself after a tenth of
     * the interval: 5000 ms gives a retry after 500 ms. Otherwise it loads feedUrl, but only while
     * the host's current tab is order, and reschedules after the full interval. In manual interval
     * mode it never reschedules, so each refresh is a single load.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (((sortLocked || isFetching) || isScrolling || scripIds.isEmpty())) {
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    handler.postDelayed(refreshRunnable, AppUtils.timeIntervalMode / 10);
                }
            } else {
                isFetching = true;
                // The host is cast to MainActivity. On any other tab the flag is dropped and
                // nothing is posted, so the loop stops until refreshReport runs again.
                if ((activity != null) && (((MainActivity) activity).currentTabName.equalsIgnoreCase("order"))) {
                    if (NetworkUtils.isConnected(getActivity())) {
                        if (statusFetcher == null) {
                            // One FeedLoader is created on first use and reused for every load.
                            statusFetcher = new FeedLoader(getActivity());
                        }
                        statusFetcher.load(feedUrl, OrderReportFragment.this);
                    } else {
                        // isFetching is cleared while offline, so the reposted run tries the
                        // fetch again once connectivity returns.
                        isFetching = false;
                        DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                    }
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        handler.postDelayed(refreshRunnable, AppUtils.timeIntervalMode);
                    }
                } else {
                    isFetching = false;
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onDetach sets this back to null, and the null checks in the binding and refresh code
        // rely on that.
        activity = (Activity) context;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while an earlier sort still holds the lock.
        if (sortLocked) return;
        int id = view.getId();
        // Each header records its column number for triggerSortClick, locks sorting, clears all
        // arrows and sorts by itself.
        if (id == R.id.tvExeQty) {
            sortLocked = true;
            sortColumn = 2;
            resetSortArrows();
            sortByColumn(binding.tvExeQty);
        } else if (id == R.id.tvStatus) {
            sortLocked = true;
            sortColumn = 3;
            resetSortArrows();
            sortByColumn(binding.tvStatus);
        } else if (id == R.id.tvScripName) {
            sortLocked = true;
            sortColumn = 0;
            resetSortArrows();
            sortByColumn(binding.tvScripName);
        } else if (id == R.id.tvBuySell) {
            sortLocked = true;
            sortColumn = 1;
            resetSortArrows();
            sortByColumn(binding.tvBuySell);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null) {
            // The font scale is reset against a copy of the current configuration, here and again
            // in onResume.
            AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(this.getResources().getConfiguration()));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_report, container, false, null);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops polling and unregisters the broadcast receiver. A failure, such as
            // broadcastManager never having been set, is swallowed.
            cancelPendingRefresh();
            broadcastManager.unregisterReceiver(updateReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // activity is set to null so later callbacks skip work that needs the host.
        activity = null;
        cancelPendingRefresh();
    }

    @Override
    public void onError(String errorMessage) {
        try {
            Analytics.getInstance().stopTrace(10);
            AppUtils.getInstance().dismissProgress();
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.orderRecyclerView.setVisibility(View.GONE);
            updateStatusTabs();
            if (!TextUtils.isEmpty(errorMessage)) {
                if (!errorMessage.equalsIgnoreCase(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription())) {
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, errorMessage);
                }
            }
            Analytics.getInstance().stopTrace(11);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the fragment is paused, and onResume restarts it.
        cancelPendingRefresh();
    }

    @Override
    public void onResume() {
        // When AppUtils.isSegmentReady is set, the report is fetched again after 500 ms. Otherwise
        // polling restarts only when no child fragment, such as the action sheet, is showing. The
        // flag is cleared after one use either way.
        super.onResume();
        try {
            if (AppUtils.isSegmentReady) {
                new Handler().postDelayed(() -> fetchOrderReport(false), 500);
            } else {
                if (getChildFragmentManager().getFragments().size() == 0) {
                    refreshReport();
                }
            }
            AppUtils.isSegmentReady = false;
        } catch (Exception e) {
        }
        if (getActivity() != null) {
            AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(this.getResources().getConfiguration()));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any earlier receiver is unregistered first, so a recreated view does not leave two
        // receivers registered.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        if (updateReceiver != null) {
            broadcastManager.unregisterReceiver(updateReceiver);
        }
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A websocketUpdate broadcast sets websocketUpdated and refetches the report when
                // the parent pager shows page 0. A refreshReport broadcast refetches only if no
                // websocket update has arrived since the view was created. Any other registered
                // action, here order, only refreshes prices.
                try {
                    if (intent.getAction().equalsIgnoreCase("websocketUpdate")) {
                        websocketUpdated = true;
                        ReportFragment reportParentFragment = (ReportFragment) getParentFragment();
                        if (reportParentFragment != null) {
                            if (reportParentFragment.binding.viewPager.getCurrentItem() == 0) {
                                fetchOrderReport(false);
                            }
                        }
                    } else if (intent.getAction().equalsIgnoreCase("refreshReport")) {
                        if (!websocketUpdated) {
                            ReportFragment reportParentFragment = (ReportFragment) getParentFragment();
                            if (reportParentFragment != null) {
                                if (reportParentFragment.binding.viewPager.getCurrentItem() == 0) {
                                    fetchOrderReport(false);
                                }
                            }
                        }
                    } else {
                        refreshReport();
                    }
                } catch (Exception e) {
                }
            }
        };


        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("order");
        updateFilter.addAction("refreshReport");
        updateFilter.addAction("websocketUpdate");
        broadcastManager.registerReceiver(updateReceiver, updateFilter);


        // The lists and the Handler exist before any adapter, listener or runnable can read them.
        allOrders = new ArrayList<>(0);
        filteredOrders = new ArrayList<>(0);
        handler = new Handler();
        websocketUpdated = false;

        verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.orderRecyclerView.setLayoutManager(verticalLayoutManager);
        binding.orderRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter reads filteredOrders directly, so a refresh only needs to reassign that
        // field and call notifyDataSetChanged.
        orderAdapter = new OrderAdapter();
        binding.orderRecyclerView.setAdapter(orderAdapter);

        binding.orderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Prices refresh once scrolling settles. While the list moves, isScrolling holds
                // polling back.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    refreshReport();
                } else {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Computes the window of rows on screen. For example, first 5 and last 14 visible
                // give visibleCount 10. scripIds is rebuilt on every scroll step.
                firstVisiblePosition = verticalLayoutManager.findFirstVisibleItemPosition();
                visibleCount = (verticalLayoutManager.findLastVisibleItemPosition() - firstVisiblePosition) + 1;
                updateScripIds();
            }
        });

        horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.statusRecyclerView.setLayoutManager(horizontalLayoutManager);
        binding.statusRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // While a finger is on the status strip, the parent pager's swipe is locked so horizontal
        // drags scroll the strip, and ACTION_UP unlocks it. Returning false lets the strip handle
        // the touch itself.
        binding.statusRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (getParentFragment() != null) {
                    ReportFragment reportFragment = (ReportFragment) getParentFragment();
                    if (e.getAction() != MotionEvent.ACTION_UP) {
                        reportFragment.binding.viewPager.setSwipeLocked(true);
                    } else {
                        reportFragment.binding.viewPager.setSwipeLocked(false);
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        statusTitles = new ArrayList<>(0);
        try {
            // If loading the labels fails, the strip stays empty until updateStatusTabs fills it.
            statusTitles.addAll(Arrays.asList(activity.getResources().getStringArray(R.array.order_status_list)));
        } catch (Exception e) {
        }

        statusAdapter = new FooterAdapter(activity, statusTitles);
        statusAdapter.enableRoundedStyle();
        statusAdapter.setSelectedPosition(statusFilterIndex);
        // A tab tap takes effect after 200 ms and only if the tab changed. The new index is
        // applied by refetching the whole report, which runs the filter pipeline again.
        statusAdapter.itemSelectedListener = position -> new Handler().postDelayed(() -> {
            if (statusFilterIndex != position) {
                statusFilterIndex = position;
                fetchOrderReport(false);
            }
        }, 200);
        binding.statusRecyclerView.setAdapter(statusAdapter);

        // setSelected(true) lets a TextView marquee scroll; here it starts after 500 ms.
        binding.exchangeFilterText.postDelayed(() -> binding.exchangeFilterText.setSelected(true), 500);
        binding.orderFilterText.postDelayed(() -> binding.orderFilterText.setSelected(true), 500);

        exchangePopup = new ListPopupWindow(activity);
        exchangeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.exchange_list)));
        // MSEI is dropped from the exchange choices.
        exchangeList.remove("MSEI");
        exchangeAdapter = new PopupListAdapter(activity, exchangeList);
        exchangePopup.setAdapter(exchangeAdapter);
        exchangeAdapter.setSelectedPosition(0);
        exchangePopup.setAnchorView(binding.exchangeFilterText);
        exchangePopup.setModal(true);
        // Choosing the exchange already selected only closes the popup. A new choice is stored,
        // the report is refetched, and the popup text and selection are updated.
        exchangePopup.setOnItemClickListener((parent, itemView, position, id) -> {
            if (selectedExchange.equals(exchangeAdapter.getItem(position))) {
                exchangePopup.dismiss();
                return;
            }
            selectedExchange = (String) exchangeAdapter.getItem(position);
            fetchOrderReport(false);
            exchangeAdapter.setSelectedPosition(position);
            binding.exchangeFilterText.setText(selectedExchange);
            exchangePopup.dismiss();
        });

        orderTypePopup = new ListPopupWindow(activity);
        orderTypeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list)));
        orderTypeAdapter = new PopupListAdapter(activity, orderTypeList);
        orderTypePopup.setAdapter(orderTypeAdapter);
        orderTypeAdapter.setSelectedPosition(0);
        orderTypePopup.setAnchorView(binding.orderFilterText);
        orderTypePopup.setModal(true);
        // The order type popup follows the same rule.
        orderTypePopup.setOnItemClickListener((parent, itemView, position, id) -> {
            if (selectedOrderType.equals(orderTypeAdapter.getItem(position))) {
                orderTypePopup.dismiss();
                return;
            }
            selectedOrderType = (String) orderTypeAdapter.getItem(position);
            fetchOrderReport(false);
            orderTypeAdapter.setSelectedPosition(position);
            binding.orderFilterText.setText(selectedOrderType);
            orderTypePopup.dismiss();
        });

        // Pull to refresh clears the search, stops the spinner at once and refetches the report.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            isSearchActive = false;
            binding.searchEditText.setText("");
            binding.swipeRefreshLayout.setRefreshing(false);
            fetchOrderReport(false);
        });

        binding.tvScripName.setOnClickListener(this);
        binding.tvBuySell.setOnClickListener(this);
        binding.tvExeQty.setOnClickListener(this);
        binding.tvStatus.setOnClickListener(this);

        // Bulk cancel works from the static cancelOrderList on ReportOrderBookModel. An empty
        // selection only shows a toast.
        binding.cancelAllButton.setOnClickListener(v -> {
            if (ReportOrderBookModel.cancelOrderList.size() > 0) {
                AppUtils.getInstance().showConfirmationDialog(getActivity(), ReportOrderBookModel.cancelOrderList);
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Please select atleast one order to cancel");
            }
        });


        binding.infoButton.setOnClickListener(v -> AppUtils.getInstance().showAlert(getActivity(), "Status Description", getActivity().getResources().getString(R.string.status_detail_message), false));

        // The icon's selected state toggles search. Opening hides the title and filters and
        // focuses the box. Closing clears the text, which makes the text watcher restore the
        // unsearched list, and hides the keyboard if the box had focus. With no orders, a toast
        // shows and nothing else happens.
        binding.searchIcon.setOnClickListener(v -> {
            if (filteredOrders.size() == 0) {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "No orders found to search");
                return;
            }
            if (binding.searchIcon.isSelected()) {
                isSearchActive = false;
                binding.searchEditText.setText("");
                (binding.searchEditText).setVisibility(View.GONE);
                binding.titleLayout.setVisibility(View.VISIBLE);
                binding.filterLayout.setVisibility(View.VISIBLE);
                binding.searchIcon.setSelected(false);
                if (binding.searchEditText.hasFocus()) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.searchEditText.getWindowToken(), 0);
                }
            } else {
                binding.searchEditText.setVisibility(View.VISIBLE);
                binding.titleLayout.setVisibility(View.GONE);
                binding.filterLayout.setVisibility(View.GONE);
                // Focus is requested in a post so it happens after the box has become visible.
                binding.searchEditText.post(() -> binding.searchEditText.requestFocus());
                binding.searchIcon.setSelected(true);
            }
        });

        // The keyboard's Done action forces an immediate price refresh.
        binding.searchEditText.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                refreshReport();
                return true;
            }
            return false;
        });

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit runs the pipeline again from allOrders: exchange and product filters,
                // the search if text is present, tab counts, then either the replayed sort, which
                // finishes the pipeline itself, or the status filter and the remaining steps.
                isSearchActive = !s.toString().isEmpty() && s.toString().length() > 0;
                applyExchangeFilter();
                if (isSearchActive) {
                    applySearch(s.toString().toLowerCase(Locale.US));
                }
                updateStatusTabs();
                if (sortColumn != -1) {
                    triggerSortClick();
                } else {
                    applyStatusFilter();
                    updateEmptyState();
                    updateScripIds();
                    refreshReport();
                }
                // When the first character goes into an empty box, the list scrolls to the top
                // after 300 ms so the first matches are in view.
                if (s.toString().length() == 1 && before == 0) {
                    new Handler().postDelayed(() -> {
                        synchronized (binding.orderRecyclerView) {
                            if (binding.orderRecyclerView != null) {
                                if (binding.orderRecyclerView.getLayoutManager() != null) {
                                    binding.orderRecyclerView.scrollToPosition(0);
                                }
                            }
                        }
                    }, 300);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResult(int returnCode, ArrayList<ReportOrderBookModel> responseObject) {
        AppUtils.getInstance().dismissProgress();
        if (responseObject.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.orderRecyclerView.setVisibility(View.GONE);
            allOrders = responseObject;
            filteredOrders = responseObject;
            updateStatusTabs();
            updateScripIds();
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.orderRecyclerView.setVisibility(View.VISIBLE);
            allOrders = responseObject;
            filteredOrders = responseObject;
            // When the first row is fully executed and isDialogShown is set, the review prompt may
            // show once. The flag is then cleared and freshUser is stored as false.
            if (responseObject.size() > 0 && allOrders.get(0).orderStatus == OrderStatus.FullyExecuted && AppUtils.getInstance().isDialogShown) {
                AppReviewUtility.getInstance().maybeShowReview(getActivity(), 1);
                AppUtils.getInstance().isDialogShown = false;
                SharedPreferences.Editor prefs = CommonSharedPrefs.getInstance(getActivity()).commonPrefs.edit();
                prefs.putBoolean("freshUser", false);
                prefs.apply();
            }

            // A pending ReportFragment.initialized flag preselects the MIS+ order type once and is
            // then cleared.
            if (ReportFragment.initialized) {
                selectedOrderType = "MIS+";
                orderTypeAdapter.setSelectedPosition(orderTypeList.indexOf(selectedOrderType));
                binding.orderFilterText.setText(selectedOrderType);
                ReportFragment.initialized = false;
            }

            // With a remembered sort, the filters run and triggerSortClick replays the header
            // click, whose sortByColumn finishes the pipeline. Without one, the feed window is set
            // to the first rows, the fresh list is sorted with key 10 in the current direction,
            // and every pipeline step runs here.
            if (sortColumn != -1) {
                applyExchangeFilter();
                if (isSearchActive) {
                    applySearch(binding.searchEditText.getText().toString().toLowerCase(Locale.US));
                }
                updateStatusTabs();
                triggerSortClick();
            } else {
                if (filteredOrders != null && filteredOrders.size() > 0) {
                    firstVisiblePosition = 0;
                    // For example, 4 orders give a window of 4 rows from position 0, and 40 orders
                    // give 10.
                    visibleCount = Math.min(filteredOrders.size(), 10);
                }
                ReportFilter.INSTANCE.sortOrderBook(responseObject, 10, sortDirection);
                applyExchangeFilter();
                if (isSearchActive) {
                    applySearch(binding.searchEditText.getText().toString().toLowerCase(Locale.US));
                }
                updateStatusTabs();
                applyStatusFilter();
                updateEmptyState();
                updateScripIds();
                refreshReport();
            }
        }
        Analytics.getInstance().stopTrace(11);
    }

    @Override
    public void onFeedMessage(ArrayList emptyResult, String errorReason) {

    }

    @Override
    public void onOrderUpdate(String status, String orderId, String message) {
        try {
            cancelResponses++;
            if (!message.isEmpty() && !status.toUpperCase(Locale.US).equalsIgnoreCase("TRUE") && !status.toUpperCase(Locale.US).equalsIgnoreCase("NO_ERROR")) {
                allCancelled = false;
            } else if (message.isEmpty())
                allCancelled = false;

            if (cancelResponses == ordersToCancel.size()) {
                AppUtils.getInstance().dismissProgress();
                String message1 = allCancelled ? "All Pending orders has been cancelled successfully please check order status in order book" : "Some of the orders were not cancelled successfully please check order status in order book";
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Order Status", message1, "Close", -1, false, new MainActivityRefreshListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so binding code reads filteredOrders and activity straight from the fragment.
     */
    public final class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
        public final OrderReportFragment fragment = OrderReportFragment.this;

        /**
         * Colors the status dot: brand color for InProcess, Pending and PartlyExecuted, green for
         * FullyExecuted, red for Rejected and gray otherwise. It does nothing when detached.
         */
        public final void applyRowBackground(OrderViewHolder holder, ReportOrderBookModel order) {
            if (OrderReportFragment.this.activity != null) {
                ShapeDrawableBuilder drawableBuilder = new ShapeDrawableBuilder(OrderReportFragment.this.activity);
                drawableBuilder.shape = 1;
                drawableBuilder.size = AppUtils.getInstance().dpToPx(OrderReportFragment.this.getResources(), 10);
                if (order.orderStatus == OrderStatus.InProcess || order.orderStatus == OrderStatus.Pending || order.orderStatus == OrderStatus.PartlyExecuted) {
                    drawableBuilder.setFillColorRes(R.color.appBrandColor);
                } else if (order.orderStatus == OrderStatus.FullyExecuted) {
                    drawableBuilder.setFillColorRes(R.color.bnp_green);
                } else if (order.orderStatus == OrderStatus.Rejected) {
                    drawableBuilder.setFillColorRes(R.color.red);
                } else {
                    drawableBuilder.setFillColorRes(R.color.gray);
                }
                holder.binding.statusIndicator.setBackground(drawableBuilder.applyDrawable(null));
            }
        }

        @Override
        public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            OrderListBaseBinding binding = (OrderListBaseBinding) StringHelper.inflate(parent, R.layout.row_report_order, parent, false, null);
            return new OrderViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(OrderViewHolder holder, int position) {
            // Every view in the row is set on every bind because holders are reused across rows.
            // An exception partway through is swallowed and can leave a row partly updated.
            ReportOrderBookModel reportOrderBookModel = filteredOrders.get(position);
            try {
                holder.binding.tvBuySell.setText(reportOrderBookModel.side.toString());
                holder.binding.tvOrderTime.setText(AppUtils.formatTimestamp(reportOrderBookModel.orderTime, "HH:mm:ss"));
                holder.binding.tvProduct.setText(reportOrderBookModel.product);
                holder.binding.tvQty.setText(String.valueOf(reportOrderBookModel.totalQty));
                holder.binding.tvExecutedQty.setText(String.valueOf(reportOrderBookModel.tradedQty));
                holder.binding.tvStatus.setText(reportOrderBookModel.statusText);
                bindOrderText(OrderReportFragment.this, holder.binding.tvPriceInfo, reportOrderBookModel);
                bindModifyIcon(OrderReportFragment.this, holder.binding.modifyIcon, reportOrderBookModel);
                // The modify icon and the cancel icon share one listener class, told apart by 0
                // and 1.
                holder.binding.modifyIcon.setOnClickListener(new ReportRowClickListener(this, reportOrderBookModel, 0));
                holder.binding.detailsView.setOnClickListener(new DialogClickHandler(5, this, reportOrderBookModel));
                holder.binding.cancelIcon.setOnClickListener(new ReportRowClickListener(this, reportOrderBookModel, 1));
                // Segments containing CURR show four decimals, and all others show two.
                String amount = reportOrderBookModel.segment.contains("CURR") ? AppUtils.getInstance().formatFloatDigits(reportOrderBookModel.extraFeeA, 4) : AppUtils.getInstance().formatFloatDigits(reportOrderBookModel.extraFeeA, 2);
                if (reportOrderBookModel.scrip != null) {
                    holder.binding.tvScripName.setText(reportOrderBookModel.scrip.getTradingSymbol());
                    String expiry;
                    if (reportOrderBookModel.scrip instanceof DerivativesScripInfo) {
                        // XX and FUT types show only the expiry date. Other derivatives add option
                        // type and strike, and NF or BF contracts in the last week of the month
                        // get a W suffix.
                        if ((((DerivativesScripInfo) reportOrderBookModel.scrip).optionType == OptionType.XX) || (((DerivativesScripInfo) reportOrderBookModel.scrip).optionType == OptionType.FUT)) {
                            expiry = AppUtils.getInstance().formatTimestamp(((DerivativesScripInfo) reportOrderBookModel.scrip).expiryDate, "dd-MMM-yyyy");
                            holder.binding.tvOptionInfo.setVisibility(View.GONE);
                        } else {
                            expiry = AppUtils.getInstance().formatTimestamp(((DerivativesScripInfo) reportOrderBookModel.scrip).expiryDate, "dd-MMM-yyyy");
                            if (((DerivativesScripInfo) reportOrderBookModel.scrip).isLastWeekOfMonth() && (reportOrderBookModel.scrip.getExchange() == Exchanges.NF || reportOrderBookModel.scrip.getExchange() == Exchanges.BF)) {
                                expiry = expiry.trim() + " W";
                            }
                            holder.binding.tvOptionInfo.setVisibility(View.VISIBLE);
                            holder.binding.tvOptionInfo.setText(((DerivativesScripInfo) reportOrderBookModel.scrip).optionType.toString() + " " + ((DerivativesScripInfo) reportOrderBookModel.scrip).getFormattedStrike());
                            holder.binding.tvScripName.setText(reportOrderBookModel.scrip.getTradingSymbol());
                        }
                    } else {
                        // A scrip that is not a derivative shows its segment in the expiry slot.
                        expiry = reportOrderBookModel.segment;
                        holder.binding.tvOptionInfo.setVisibility(View.GONE);
                    }
                    holder.binding.tvExpiry.setText(expiry);
                    holder.binding.tvPriceChange.setText(amount);
                    // The price-change view is then colored through OrderActions, using the
                    // holder's gain and loss colors.
                    OrderActions.getInstance().setPriceChangeText(activity, amount, reportOrderBookModel.extraFeeB, reportOrderBookModel.extraFeeA, reportOrderBookModel.scrip.getExchange().getValue(), holder.binding.tvPriceChange, holder.gainColor, holder.lossColor);
                } else {
                    // Without a scrip, the row falls back to the model's symbol and segment and
                    // gets no price coloring.
                    holder.binding.tvScripName.setText(reportOrderBookModel.symbol);
                    holder.binding.tvExpiry.setText(reportOrderBookModel.segment);
                    holder.binding.tvOptionInfo.setVisibility(View.GONE);
                    holder.binding.tvPriceChange.setText(amount);
                }

                applyRowBackground(holder, reportOrderBookModel);
                // BUY uses the gain color and background, and every other side uses the loss ones.
                holder.binding.tvBuySell.setTextColor(reportOrderBookModel.side == OrderSide.BUY ? holder.gainColor : holder.lossColor);
                holder.binding.tvBuySell.setBackground(reportOrderBookModel.side == OrderSide.BUY ? holder.gainBackground : holder.lossBackground);
            } catch (Exception e) {
            }
        }

        @Override
        public int getItemCount() {
            // Counts filteredOrders at call time, matching what onBindViewHolder reads.
            return filteredOrders.size();
        }

        public final class OrderViewHolder extends RecyclerView.ViewHolder {
            public OrderListBaseBinding binding;
            public int gainColor, lossColor;
            public GradientDrawable gainBackground, lossBackground;

            /**
             * Colors and rounded badge backgrounds are built once per holder rather than per bind,
             * and reused for every row the holder displays.
             */
            public OrderViewHolder(OrderListBaseBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                gainColor = ContextCompat.getColor(activity, R.color.mountain_meadow);
                lossColor = ContextCompat.getColor(activity, R.color.color_red);
                int radius = AppUtils.getInstance().dpToPx(OrderReportFragment.this.getResources(), 5);
                ShapeDrawableBuilder builder = new ShapeDrawableBuilder(activity);
                builder.setFillColorRes(R.color.mountain_meadow_alpha);
                builder.cornerRadii = new float[]{radius, radius, radius, radius};
                gainBackground = builder.applyDrawable(null);
                ShapeDrawableBuilder cornerRadiusBuilder1 = new ShapeDrawableBuilder(activity);
                cornerRadiusBuilder1.setFillColorRes(R.color.color_red_alpha);
                cornerRadiusBuilder1.cornerRadii = new float[]{radius, radius, radius, radius};
                lossBackground = cornerRadiusBuilder1.applyDrawable(null);
            }
        }
    }
}
