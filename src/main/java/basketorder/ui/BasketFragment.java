/*
 * Shows one saved basket of orders in a list, polls a price feed for the rows near the top, and
 * lets the user place, delete or reorder those orders. The host activity's basket list and the
 * index selectedBasketPos pick the basket. refreshBasketView rebuilds the list and the window of
 * polled rows, and updateFeedKeys turns that window into the feed URL that pollRunnable loads on a
 * timer. Local broadcasts from other screens drive refreshes, basket switches and deletions.
 * Replies from the basket service come back through onSuccess, which either sends a follow-up
 * request or asks the host to reload the basket. Placing one order runs onTradingAllowed, then
 * validateOrders, then showPlaceOrderConfirm, and the order result arrives in onOrderUpdate.
 */
package basketorder.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.fragment.MultiActionClickListener;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.orders.controller.BasketOrderUtils;
import com.renbevel.espressomobile.orders.controller.MarginResponseCallback;
import com.renbevel.espressomobile.orders.controller.MarketStatusFetcher;
import com.renbevel.espressomobile.orders.model.ScripMarginModel;
import com.renbevel.espressomobile.orders.model.SpanCalculator;
import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.BracketOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.BracketPlusTsl;
import com.renbevel.espressomobile.orders.orderengine.orders.NormalOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.TSLOrder;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import account.CustomerSession;
import app.binding.MainViewBaseBinding;
import binding.ReportRowBinding;
import app.binding.ScripRowBinding;
import app.binding.SearchListBinding;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import feed.FeedItem;
import feed.FeedLoader;
import ipo.ui.StringHelper;
import app.instrument.Segment;
import app.list.DragSwipeCallback;
import app.list.ItemMoveListener;
import app.list.ItemViewHolderListener;
import basket.Basket;
import basket.BasketInfoRequest;
import network.NetworkUtils;
import app.order.OrderAction;
import app.order.OrderCallback;
import app.order.OrderFactory;
import app.order.OrderFieldType;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;
import app.order.Triple;
import app.orderactions.OrderActions;
import util.ParamReader;
import app.basket.report.BasketOrderConfirmationDialog;
import app.basket.report.BasketOrderReportSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Implements every listener the collaborators need, so the basket service, feed loader, report
 * sheet, order engine and market status check all call back into this one fragment. The callbacks
 * share the public fields below, such as basket, selectedBasketPos and selectedPosition, and run
 * on whatever thread each collaborator uses to report.
 */
public class BasketFragment extends Fragment implements
        View.OnClickListener,
        BasketManager.BasketCallback,
        FeedLoader.FeedLoaderCallback,
        BasketOrderReportSheet.OrderActionListener,
        OrderCallback,
        MarketStatusFetcher.StatusActionListener {

    /**
     * Static, so every BasketFragment instance shares it and a new instance inherits it.
     * toggleDeleteMode flips it, and both bind methods read it to decide whether selection
     * checkboxes appear and keep their ticks.
     */
    public static boolean deleteMode;
    public static boolean selectAllMode;

    /**
     * Order object built from currentOrder in onTradingAllowed. It is reused when its orderType
     * already matches and replaced otherwise. After the user confirms, its init call sends it.
     */
    public AbstractOrder selectedOrder;
    /**
     * The basket entry being placed. onTradingAllowed reads it without a null check, so it must be
     * set before the market status check reports back.
     */
    public BasketOrder currentOrder;
    public MainViewBaseBinding binding;
    public MelneTorMainActivity activity;
    public BasketAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    public LinearLayoutManager layoutManager;
    /**
     * Index into the host's baskets list of the basket on screen. It comes from the fragment
     * arguments or from a ChangeBasket broadcast, and the follow-up requests in onSuccess and
     * onOrderUpdate use it to look the basket up again.
     */
    public int selectedBasketPos;
    public LocalBroadcastManager localBroadcast;
    /**
     * While true, pollRunnable skips its load but keeps rescheduling itself.
     */
    public boolean isRequestPending;
    public boolean isFeedPaused;
    /**
     * While true, pollRunnable skips its load. The adapter clears it when a drag finishes or a row
     * moves.
     */
    public boolean isDragging;
    /**
     * Created in onViewCreated on the calling thread's looper. onPause and onResume check it for
     * null, because they can run before the view exists.
     */
    public Handler handler;
    public FeedLoader feedLoader;
    public String feedUrl;
    /**
     * Number of orders ticked for deletion. A DeleteScripFromBasket broadcast refuses to send a
     * request while it is zero, and toggleDeleteMode resets it when leaving delete mode.
     */
    public int selectedCount;
    public Basket basket;
    /**
     * Checked when a requestType 26 reply arrives: if set, onSuccess clears it and fetches the
     * margin instead of reloading the basket. onError also clears it.
     */
    public boolean isValidating;
    /**
     * Comma-joined feed keys for the polled rows, built by updateFeedKeys. While empty,
     * pollRunnable does not load.
     */
    public String scripKeys;
    /**
     * Size of the polled window of rows. It stays -1 until refreshBasketView sets it to at most 5.
     */
    public int visibleCount;
    /**
     * First row of the polled window, -1 until refreshBasketView sets it to 0.
     */
    public int visibleStart;
    /**
     * 0 selects the editable scrip rows and 1 the report rows. It is handed to the adapter as its
     * single view type and also decides isReportView for the bottom sheet.
     */
    public byte basketType;
    /**
     * Row index of the order being placed, -1 for none. setSelectionEnabled and the follow-up
     * requests after placing an order use it to find the row.
     */
    public int selectedPosition;

    // Polls the feed for the visible scrips while the list is idle.
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public final void run() {
            // Every branch reschedules the runnable unless the interval setting equals MANUAL. In
            // manual mode each run is a single pass, and only another call to run, such as the one
            // in onResume, starts the next.
            if (!isDragging && !isRequestPending && !scripKeys.isEmpty()) {
                // isFeedPaused works as an in-flight flag for the previous load. If it is still
                // set, this tick clears it and skips the load, then reposts as usual.
                if (!isFeedPaused) {
                    isFeedPaused = true;
                    // When offline, the no-network alert appears but the in-flight flag stays set.
                    // The next tick therefore clears it without loading, and the tick after that
                    // tries again.
                    if (NetworkUtils.isConnected(activity)) {
                        // The loader is created on first use and then reused for every later load.
                        if (feedLoader == null) feedLoader = new FeedLoader(activity);
                        feedLoader.load(feedUrl, BasketFragment.this);
                    } else {
                        DialogManager.getInstance(activity).showNoNetworkAlert();
                    }
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                        handler.postDelayed(this, AppUtils.timeIntervalMode);
                } else {
                    isFeedPaused = false;
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                        handler.postDelayed(this, AppUtils.timeIntervalMode);
                }
            } else {
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    handler.postDelayed(this, AppUtils.timeIntervalMode);
                }
            }
        }
    };

    /**
     * Handles the local broadcasts registered in onViewCreated. Each case returns right after its
     * work, so one intent triggers one action, and unknown actions are ignored.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // Switches to the report layout while keeping the current basket object, without
                // re-reading it from the host.
                case "RefreshBasketForReport":
                    basketType = 1;
                    refreshBasketView();
                    return;
                case "RefreshBasket":
                    // Dismisses the progress shown by whatever request led to this refresh. It
                    // then re-reads the basket at selectedBasketPos from the host's list, so an
                    // entry the host replaced is picked up, and it derives the row layout from
                    // basketReport.
                    AppUtils.getInstance().dismissProgress();
                    basket = activity.baskets.get(selectedBasketPos);
                    basketType = basket.basketReport ? (byte) 1 : (byte) 0;
                    refreshBasketView();
                    // After a validation error, scrolls to the first order that carries a result
                    // and stops. No margin fetch happens on this path, even when no order has a
                    // result.
                    if (intent.getBooleanExtra("isValidateError", false)) {
                        int size = basket.orders.size();
                        for (int i = 0; i < size; i++) {
                            if (basket.orders.get(i).result != null) {
                                binding.recyclerView.scrollToPosition(i);
                                return;
                            }
                        }
                        return;
                    }
                    // Without isChangeBasket, optionally jumps to the last row and then refreshes
                    // the margin. With isChangeBasket set, the margin fetch is skipped and
                    // ChangeBasketForInsert is broadcast instead.
                    if (!intent.getBooleanExtra("isChangeBasket", false)) {
                        if (intent.getBooleanExtra("scrollForInsert", false)) {
                            binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                        fetchBasketMargin();
                    } else {
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("ChangeBasketForInsert"));
                    }
                    return;
                case "ChangeBasket":
                    // The index extra defaults to 0, so a ChangeBasket intent without it shows the
                    // first basket. The adapter null check guards the scroll only;
                    // refreshBasketView has normally created the adapter by then.
                    selectedBasketPos = intent.getIntExtra("selectedBasketPos", 0);
                    basket = activity.baskets.get(selectedBasketPos);
                    basketType = basket.basketReport ? (byte) 1 : (byte) 0;
                    refreshBasketView();
                    if (intent.getBooleanExtra("scrollForInsert", false)) {
                        if (adapter != null) {
                            binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }
                    fetchBasketMargin();
                    return;
                case "EnableAddTxtBtn":
                    // Re-enables the add button that onClick disables before opening the search
                    // screen.
                    if (binding != null) {
                        binding.addScripButton.setEnabled(true);
                    }
                    return;
                case "CallUpdatedBasket":
                    // Asks the host to reload the current basket by id and name. The false
                    // argument is the same one onSuccess passes for its non-button reloads.
                    activity.loadBasketInfo(basket.basketId, false, basket.basketName);
                    return;
                case "DeleteScripFromBasket":
                    // Sends one request with actionFlag 4 that lists, for each ticked order, its
                    // basketInfoId and its exchange value as a short. Progress shows until a
                    // reply, and onSuccess has a requestType 4 branch that reports the deletion.
                    if (selectedCount > 0) {
                        if (NetworkUtils.isConnected(activity)) {
                            BasketManager basketManager = new BasketManager(activity);
                            BasketInfoRequest request = new BasketInfoRequest();
                            // customerId keeps the request's default when the session holds "N/A".
                            // Otherwise the session id must be numeric, because parseLong throws
                            // on anything else.
                            if (!CustomerSession.getInstance().customerId.equals("N/A"))
                                request.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
                            // reqData carries the encoded form of the feed bit string, and
                            // digitCount carries the length of that string before encoding.
                            String planData = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
                            request.reqData = NetworkUtils.encodeValue(planData);
                            request.digitCount = planData.length();
                            request.actionFlag = 4;
                            request.basketName = basket.basketName;
                            request.basketId = basket.basketId;
                            int size = basket.orders.size();
                            ArrayList<Map<String, Object>> ordersList = new ArrayList<>(0);
                            for (int i = 0; i < size; i++) {
                                BasketOrder order = basket.orders.get(i);
                                if (order.isSelected) {
                                    Map<String, Object> map = new LinkedHashMap<>();
                                    map.put("basketInfoId", order.basketInfoId);
                                    map.put("exchange", (short) order.scrip.getExchange().getValue());
                                    ordersList.add(map);
                                }
                            }
                            request.orderList = ordersList;
                            request.orderCount = ordersList.size();
                            AppUtils.getInstance().showProgress(activity, true, null);
                            basketManager.sendRequest("https://api.basket.example/skleap/service/order/createAndUpdateBasketInfo",
                                    request, BasketFragment.this);
                            return;
                        }
                        DialogManager.getInstance(activity).showNoNetworkAlert();
                        return;
                    }
                    // With nothing ticked, shows an alert and broadcasts EnableExeDelBtn instead
                    // of sending a request.
                    DialogManager.getInstance(activity).showSingleButtonAlert("Alert", "Select At Least 1 Order", "Ok", -1, true, null);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("EnableExeDelBtn"));
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * The -1 values mark the polled window and the selected row as unset. The empty scripKeys
     * keeps pollRunnable from loading until updateFeedKeys fills it.
     */
    public BasketFragment() {
        this.scripKeys = "";
        this.visibleCount = -1;
        this.visibleStart = -1;
        this.basketType = 0;
        this.selectedPosition = -1;
    }

    /**
     * Opens the order screen prefilled from a basket entry: its scrip, side and the entry itself,
     * together with the basket's name. isSchedule is passed through unchanged, along with the
     * fixed code 103.
     */
    public static void openOrderEditor(BasketFragment fragment, BasketOrder order, boolean isSchedule) {
        BasketOrderUtils utils = new BasketOrderUtils();
        utils.openOrderScreen(
                fragment.getActivity(),
                order.scrip,
                order.buySellType,
                fragment.basket.basketName,
                false,
                order,
                isSchedule,
                103,
                false,
                false
        );
    }

    /**
     * Shows the report bottom sheet for one order with this fragment as its action listener. Any
     * earlier sheet with the tag Dialog is removed in the same transaction, so only one is
     * attached. isReportView is true when the basket uses report rows. Any exception while showing
     * is swallowed, and in that case the sheet does not appear.
     */
    public static void showOrderDialog(BasketFragment fragment, BasketOrder order) {
        BasketOrderReportSheet bottomsheet = new BasketOrderReportSheet();
        bottomsheet.orderActionListener = fragment;

        Bundle arg = new Bundle();
        arg.putParcelable("melneTor", order);
        arg.putString("basketName", fragment.basket.basketName);
        arg.putBoolean("isReportView", fragment.basketType == 1);
        bottomsheet.setArguments(arg);

        try {
            FragmentManager fm = fragment.getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction trans = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag("Dialog");
            if (prev != null) trans.remove(prev);
            bottomsheet.show(trans, "Dialog");
            // Keeps a reference to the open sheet in the DialogManager singleton.
            DialogManager.getInstance(fragment.getActivity()).colorPickerFragment = bottomsheet;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onSuccess(ArrayList<Basket> baskets, short requestType, boolean fromButton) {
        // Branches on the reported request type. The values 4, 23, 26 and 30 are the same numbers
        // this class puts in actionFlag when it builds its own requests. Other values only dismiss
        // the progress.
        AppUtils.getInstance().dismissProgress();

        // Passes fromButton through to the host's reload.
        if (requestType == 1) {
            this.activity.loadBasketInfo(this.basket.basketId, fromButton, this.basket.basketName);
        } else if (requestType == 4) {
            DialogManager.getInstance(this.activity).showSingleButtonAlert("Delete", "Scrips deleted from the basket", "Ok", -1, false, new BasketSummaryListener(this));
        } else if (requestType == 23) {
            // After a place-order update, a second request is sent only if the placed row in
            // this.basket still has pushButton 1. It uses actionFlag 30, orderId "0" and
            // pushButton cleared to 0. Otherwise, or when selectedPosition is -1, the basket is
            // simply reloaded.
            if (this.selectedPosition != -1 && basket.orders.get(selectedPosition).pushButton == 1) {
                if (NetworkUtils.isConnected(this.activity)) {
                    BasketManager manager = new BasketManager(this.activity);
                    BasketInfoRequest req = new BasketInfoRequest();
                    if (!CustomerSession.getInstance().customerId.equals("N/A"))
                        req.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
                    req.actionFlag = 30;
                    String planData = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
                    req.reqData = NetworkUtils.encodeValue(planData);
                    req.digitCount = planData.length();
                    Basket currentBasket = activity.baskets.get(selectedBasketPos);
                    req.basketName = currentBasket.basketName;
                    req.basketId = currentBasket.basketId;
                    req.orderCount = 1;
                    ArrayList<Map<String, Object>> orders = new ArrayList<>(0);
                    // The check is repeated here, so with no selected row the request is built but
                    // never sent and no progress appears.
                    if (selectedPosition != -1) {
                        BasketOrder order = currentBasket.orders.get(selectedPosition);
                        order.pushButton = 0;
                        Map<String, Object> map = new LinkedHashMap<>();
                        map.put("basketInfoId", order.basketInfoId);
                        map.put("melneTorPositionId", order.basketOrderPositionId);
                        map.put("fromExchange", (short) order.scrip.getExchange().getValue());
                        map.put("orderId", "0");
                        map.put("orderString", "");
                        map.put("orderStatus", "");
                        map.put("toExchange", (short) order.scrip.getExchange().getValue());
                        map.put("pushButton", order.pushButton);
                        orders.add(map);
                        req.orderList = orders;
                        AppUtils.getInstance().showProgress(this.activity, true, null);
                        manager.sendRequest("https://api.basket.example/skleap/service/order/createAndUpdateBasketInfo", req, this);
                    }
                } else {
                    DialogManager.getInstance(this.activity).showNoNetworkAlert();
                }
            } else {
                MelneTorMainActivity basketOrderMainActivity = this.activity;
                Basket basket = this.basket;
                basketOrderMainActivity.loadBasketInfo(basket.basketId, false, basket.basketName);
            }
        } else if (requestType == 26) {
            // If a validation pass started the update, the flag is consumed and the margin is
            // refetched. Otherwise the host reloads the basket.
            if (this.isValidating) {
                this.isValidating = false;
                fetchBasketMargin();
            } else {
                MelneTorMainActivity basketOrderMainActivity2 = this.activity;
                Basket basket2 = this.basket;
                basketOrderMainActivity2.loadBasketInfo(basket2.basketId, false, basket2.basketName);
            }
        } else if (requestType == 30) {
            MelneTorMainActivity basketOrderMainActivity3 = this.activity;
            Basket basket3 = this.basket;
            basketOrderMainActivity3.loadBasketInfo(basket3.basketId, false, basket3.basketName);
        }
    }

    @Override
    public final void onError(String fromButton) {
        AppUtils.getInstance().dismissProgress();
        this.isValidating = false;
    }

    @Override
    public final void onTradingAllowed() {
        // Reuses selectedOrder when its type matches currentOrder's, and otherwise asks
        // OrderFactory for a fresh one of that type. If nothing has been built yet, it always
        // creates one.
        AbstractOrder abstractOrder = this.selectedOrder;
        if (abstractOrder != null) {
            if (abstractOrder.orderType != this.currentOrder.orderType) {
                this.selectedOrder = OrderFactory.createOrderForType(getActivity(), this.currentOrder.orderType);
            }
        } else {
            FragmentActivity activity2 = getActivity();
            OrderType orderType = this.currentOrder.orderType;
            this.selectedOrder = OrderFactory.createOrderForType(activity2, orderType);
        }
        // action is fixed at NEW, so each inner switch runs only its NEW case. The other order
        // types fall through to the default and populate nothing.
        OrderAction action = OrderAction.NEW;
        switch (this.currentOrder.orderType) {
            case Normal:
                switch (action) {
                    case NEW:
                        // For both GTD validities, createTime takes the entry's gtdDate. The
                        // FeedOrder carries only the last price, and its remaining fields are
                        // zero.
                        if (this.selectedOrder != null) {
                            OrderDetail orderDetail = OrderFactory.createOrderDetail(this.currentOrder.scrip, this.currentOrder.orderType, action, this.currentOrder.buySellType, this.currentOrder.actionType, OrderValidity.fromValue(this.currentOrder.validity));
                            if (orderDetail.validity == OrderValidity.MyGTD || orderDetail.validity == OrderValidity.GTD) {
                                orderDetail.createTime = this.currentOrder.gtdDate;
                            }
                            ((NormalOrder) this.selectedOrder).populate(this.currentOrder.quantity, this.currentOrder.disclosedQty, this.currentOrder.orderPrice, this.currentOrder.triggerPrice, new FeedOrder(this.currentOrder.lastPrice, 0.0f, 0.0f, 0.0f, 0L, 0.0f, 0.0f), orderDetail);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case Bracket:
                switch (action) {
                    case NEW:
                        OrderDetail orderDetail = OrderFactory.createOrderDetail(this.currentOrder.scrip, this.currentOrder.orderType, action, this.currentOrder.buySellType, this.currentOrder.actionType, OrderValidity.fromValue(this.currentOrder.validity));
                        if (orderDetail.validity == OrderValidity.MyGTD || orderDetail.validity == OrderValidity.GTD) {
                            orderDetail.createTime = this.currentOrder.gtdDate;
                        }
                        ((BracketOrder) this.selectedOrder).populate(this.currentOrder.quantity, this.currentOrder.disclosedQty, this.currentOrder.orderPrice, this.currentOrder.triggerPrice, this.currentOrder.childBookProfit, this.currentOrder.childStopLoss, this.currentOrder.childLimitLoss, new FeedOrder(this.currentOrder.lastPrice, 0.0f, 0.0f, 0.0f, 0L, 0.0f, 0.0f), orderDetail);
                        break;
                    default:
                        break;
                }
                break;
            // The trailing start comes from childTrailStartAt parsed as a double, or 0 when empty.
            // For example, "2.5" gives 2.5. The same string, with null turned into "null" by
            // String.valueOf, is handed to parsePriceType.
            case TSL:
                switch (action) {
                    case NEW:
                        OrderDetail orderDetail = OrderFactory.createOrderDetail(this.currentOrder.scrip, this.currentOrder.orderType, action, this.currentOrder.buySellType, this.currentOrder.actionType, OrderValidity.fromValue(this.currentOrder.validity));
                        if (orderDetail.validity == OrderValidity.MyGTD || orderDetail.validity == OrderValidity.GTD) {
                            orderDetail.createTime = this.currentOrder.gtdDate;
                        }
                        ((TSLOrder) this.selectedOrder).populate(this.currentOrder.quantity, this.currentOrder.disclosedQty, this.currentOrder.orderPrice, this.currentOrder.triggerPrice, this.currentOrder.childBookProfit, !TextUtils.isEmpty(this.currentOrder.childTrailStartAt) ? Double.parseDouble(this.currentOrder.childTrailStartAt) : 0.0d, new FeedOrder(this.currentOrder.lastPrice, 0.0f, 0.0f, 0.0f, 0L, 0.0f, 0.0f), orderDetail, OrderHelper.parsePriceType(String.valueOf(this.currentOrder.childTrailStartAt)));
                        break;
                    default:
                        break;
                }
                break;
            // Uses initTrailing, which receives both bracket legs and the trailing start, parsed
            // with the same rule as the TSL case.
            case BracketTSL:
                switch (action) {
                    case NEW:
                        OrderDetail orderDetail = OrderFactory.createOrderDetail(this.currentOrder.scrip, this.currentOrder.orderType, action, this.currentOrder.buySellType, this.currentOrder.actionType, OrderValidity.fromValue(this.currentOrder.validity));
                        if (orderDetail.validity == OrderValidity.MyGTD || orderDetail.validity == OrderValidity.GTD) {
                            orderDetail.createTime = this.currentOrder.gtdDate;
                        }
                        ((BracketPlusTsl) this.selectedOrder).initTrailing(this.currentOrder.quantity, this.currentOrder.disclosedQty, this.currentOrder.orderPrice, this.currentOrder.triggerPrice, this.currentOrder.childBookProfit, this.currentOrder.childStopLoss, this.currentOrder.childLimitLoss, !TextUtils.isEmpty(this.currentOrder.childTrailStartAt) ? Double.parseDouble(this.currentOrder.childTrailStartAt) : 0.0d, new FeedOrder(this.currentOrder.lastPrice, 0.0f, 0.0f, 0.0f, 0L, 0.0f, 0.0f), orderDetail, OrderHelper.parsePriceType(String.valueOf(this.currentOrder.childTrailStartAt)));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        AbstractOrder abstractOrder2 = this.selectedOrder;
        // Turns on the exchange limit check before validating. A hard failure shows the symbol and
        // the message on two lines, re-enables selection and stops there.
        abstractOrder2.checkExchangeLimit = true;
        Triple<Boolean, String, OrderFieldType> isOrderDetailValid = abstractOrder2.validate(getActivity(), this);
        if (!isOrderDetailValid.first) {
            DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", this.selectedOrder.scrip.getTradingSymbol() + "\n" + isOrderDetailValid.second, "Ok", -1, true, null);
            this.adapter.setSelectionEnabled(true);
        } else {
            // Softer warnings are walked from the last one to the first by validateOrders. With no
            // warnings, the confirmation dialog opens directly.
            List<Triple<Boolean, String, OrderFieldType>> orderValidationList = this.selectedOrder.getValidationErrors(getActivity(), this);
            if (orderValidationList.size() == 0) {
                showPlaceOrderConfirm();
            } else {
                validateOrders(orderValidationList.size() - 1, orderValidationList);
            }
        }
    }

    @Override
    public final void onTradingBlocked() {
        // Re-enables selection and clears the progress, so the user can pick the order again after
        // the closed-market alert.
        this.adapter.setSelectionEnabled(true);
        AppUtils.getInstance().dismissProgress();
        DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", "Market is closed", "Ok", -1, true, null);
    }

    /**
     * Posts a margin request only when the basket has orders. The reply goes to a
     * MarginResponseCallback built with the basket id and a BasketSummaryListener. customerId
     * becomes 0 when the session holds "N/A", and groupId becomes 0 when it is empty or "N/A". Any
     * exception while building or sending, such as a non-numeric id, is swallowed, and no request
     * goes out.
     */
    public final void fetchBasketMargin() {
        ArrayList<BasketOrder> orders = this.basket.orders;
        if (orders != null && orders.size() > 0) {
            new ScripMarginModel();
            new SpanCalculator();
            MelneTorMainActivity act = this.activity;
            int basketId = this.basket.basketId;
            BasketSummaryListener listener = new BasketSummaryListener(this);
            try {
                LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                hashMap.put("req", 1L);
                hashMap.put("digits", 1);
                if (!CustomerSession.getInstance().customerId.equals("N/A"))
                    hashMap.put("customerId", Long.parseLong(CustomerSession.getInstance().customerId));
                else
                    hashMap.put("customerId", 0L);
                hashMap.put("basketId", basketId);
                if (!TextUtils.isEmpty(CustomerSession.getInstance().eqGroupId) && !CustomerSession.getInstance().eqGroupId.equals("N/A"))
                    hashMap.put("groupId", Integer.parseInt(CustomerSession.getInstance().eqGroupId));
                else
                    hashMap.put("groupId", 0);
                // The request is sent under the fixed code 3009, and sendPostRequest receives 1.
                new SkRequestSender(act, hashMap, 3009, "https://api.basket.example/skleap/service/order/getBasketMargin",
                        new MarginResponseCallback(basketId, listener)).sendPostRequest(1);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sends the basket's orders with actionFlag 26 in their current list order. When isFruitFull
     * is true every order is included; when it is false only unticked orders are. For example,
     * three orders with one ticked and isFruitFull false send two entries. If the filter leaves
     * nothing, the host reloads the basket instead of sending an empty list.
     */
    public final void pushBasketUpdate(boolean isFruitFull) {
        if (NetworkUtils.isConnected(this.activity)) {
            BasketManager basketManager = new BasketManager(this.activity);
            BasketInfoRequest request = new BasketInfoRequest();
            if (!CustomerSession.getInstance().customerId.equals("N/A"))
                request.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
            String planData = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
            request.actionFlag = 26;
            request.reqData = NetworkUtils.encodeValue(planData);
            request.digitCount = planData.length();
            request.basketName = this.basket.basketName;
            request.basketId = this.basket.basketId;
            ArrayList<Map<String, Object>> ordersList = new ArrayList<>(0);
            for (int i = 0; i < this.basket.orders.size(); i++) {
                BasketOrder order = this.basket.orders.get(i);
                if (isFruitFull || !order.isSelected) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("basketInfoId", order.basketInfoId);
                    map.put("melneTorPositionId", order.basketOrderPositionId);
                    map.put("fromExchange", (short) order.scrip.getExchange().getValue());
                    // orderId "0" and the empty order string and status go with each entry. The
                    // same exchange value fills both fromExchange and toExchange.
                    map.put("orderId", "0");
                    map.put("orderString", "");
                    map.put("orderStatus", "");
                    map.put("toExchange", (short) order.scrip.getExchange().getValue());
                    map.put("pushButton", order.pushButton);
                    ordersList.add(map);
                }
            }
            if (ordersList.size() != 0) {
                request.orderCount = ordersList.size();
                request.orderList = ordersList;
                AppUtils.getInstance().showProgress(this.activity, true, null);
                basketManager.sendRequest("https://api.basket.example/skleap/service/order/createAndUpdateBasketInfo", request, this);
                return;
            }
            MelneTorMainActivity basketOrderMainActivity = this.activity;
            Basket basket = this.basket;
            basketOrderMainActivity.loadBasketInfo(basket.basketId, false, basket.basketName);
            return;
        }
        DialogManager.getInstance(this.activity).showNoNetworkAlert();
    }

    @Override
    public final void onPause() {
        // Stops the timer and clears the in-flight flag, so the first tick after resuming loads
        // instead of being skipped.
        super.onPause();
        if (this.pollRunnable != null && this.handler != null) this.handler.removeCallbacks(this.pollRunnable);
        this.isFeedPaused = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pollRunnable != null && this.handler != null) this.handler.removeCallbacks(this.pollRunnable);
        this.isFeedPaused = false;
        if (this.pollRunnable != null) this.pollRunnable.run();
    }

    @Override
    public final void onFeedMessage(ArrayList items, String message) {
    }

    public interface BasketItemListener {
    }

    /**
     * Adapter over the order list that the basket also holds. A swap in onItemMoved therefore
     * reorders basket.orders as well. One view type covers the whole list: 1 uses report rows and
     * anything else uses scrip rows.
     */
    public final class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {
        public final BasketFragment fragment = BasketFragment.this;

        public BasketItemListener itemListener;
        public ArrayList<BasketOrder> orders;
        public app.list.ItemSwipeListener swipeCallback;
        public byte viewType;
        public Spanned editLabel;

        /**
         * Stores the refresh listener as the swipe callback and builds the underlined "Edit" label
         * once for all rows.
         */
        public BasketAdapter(ArrayList order, byte viewType, BasketOrderRefreshListener listener) {
            this.orders = order;
            this.swipeCallback = listener;
            this.viewType = viewType;
            this.editLabel = Html.fromHtml("<u>Edit</u>");
        }

        /**
         * Writes "Scrip Added On (" followed by the date as dd MMM yyyy, then on a second line
         * "@", the price and ")". The price is an integer scaled by ten to the power of digits.
         */
        public static void setScripAddedText(CustomTextView scripTextView, IScrip scrip, int scaledPrice, long addedTime) {
            // Currency segments (exchange code ending in 3) use four decimals.
            int digits;
            if (scrip.getExchange().getValue() % 10 == 3) {
                digits = 4;
            } else {
                digits = 2;
            }
            // Worked example: a scaledPrice of 123456 gives 1234.56 with 2 digits and 12.3456 with
            // 4.
            float price = (float) (scaledPrice / Math.pow(10.0, digits));
            StringBuilder sb = StringHelper.newStringBuilder("Scrip Added On (");
            sb.append(AppUtils.formatDateWithPattern(addedTime, "dd MMM yyyy")).append("\n@");
            scripTextView.setText(sb.append(AppUtils.formatFloatDigits(price, digits)).append(")").toString());
        }

        @Override
        public final void onDragFinished() {
            isDragging = false;
        }

        @Override
        public final void onItemMoved(int fromPos, int toPos) {
            Collections.swap(this.orders, fromPos, toPos);
            notifyItemMoved(fromPos, toPos);
            isDragging = false;
        }

        /**
         * The flag is inverted: enabling selection marks the selected row inactive, and disabling
         * it marks the row active. With selectedPosition at -1 nothing changes, and no notify call
         * is made.
         */
        public final void setSelectionEnabled(boolean isEnabled) {
            int position = selectedPosition;
            if (position != -1) {
                this.orders.get(position).isActive = !isEnabled;
            }
        }

        /**
         * Fills an editable scrip row. Derivatives show their expiry, options also show their type
         * and strike, and other scrips show their exchange instead. The bracket legs, the
         * delete-mode checkbox and the buy or sell styling follow.
         */
        public final void bindScripRow(int pos, ScripViewHolder holder) {
            final BasketOrder order = this.orders.get(pos);
            holder.binding.symbolText.setText(order.scrip.getTradingSymbol());
            if (order.scrip instanceof DerivativesScripInfo) {
                holder.binding.expiryText.setVisibility(View.VISIBLE);
                OptionType optionType = ((DerivativesScripInfo) order.scrip).optionType;
                // Futures, typed XX or FUT, hide the option line and show only the expiry.
                if (optionType == OptionType.XX || optionType == OptionType.FUT) {
                    holder.binding.optionText.setVisibility(View.GONE);
                    String formattedExpiry = AppUtils.formatTimestamp(((DerivativesScripInfo) order.scrip).expiryDate, "dd-MMM-yyyy");
                    holder.binding.expiryText.setText(formattedExpiry);
                } else {
                    holder.binding.optionText.setVisibility(View.VISIBLE);
                    holder.binding.expiryText.setText(AppUtils.formatTimestamp(((DerivativesScripInfo) order.scrip).expiryDate, "dd-MMM-yyyy"));
                    String style = ((DerivativesScripInfo) order.scrip).optionType.toString() + " " + ((DerivativesScripInfo) order.scrip).getFormattedStrike();
                    holder.binding.optionText.setText(style);
                }
                holder.binding.exchangeText.setVisibility(View.GONE);
            } else {
                holder.binding.exchangeText.setVisibility(View.VISIBLE);
                holder.binding.exchangeText.setText(Exchanges.getOrderString(order.scrip.getExchange().getValue()));
                holder.binding.expiryText.setVisibility(View.GONE);
                holder.binding.optionText.setVisibility(View.GONE);
            }
            // The info button appears only when a validation result exists and its first value is
            // false. Tapping it shows the result's message under the symbol.
            Triple result = order.result;
            if (result != null && !(Boolean) result.first) {
                holder.binding.infoButton.setVisibility(View.VISIBLE);
                holder.binding.infoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogManager.getInstance(BasketFragment.this.getActivity()).showSingleButtonAlert(order.scrip.getTradingSymbol(), order.result.second, "OK", -1, false, null);
                    }
                });
            } else {
                holder.binding.infoButton.setVisibility(View.GONE);
            }
            holder.binding.productText.setText(OrderHelper.getProductLabel(order.actionType, order.scrip.getPriceInfo() == Segment.CASH));
            holder.binding.quantityText.setText(String.valueOf(order.quantity));
            int digits;
            // Exchange values ending in 3 use four decimals and the rest use two. For example, 13
            // gives 4 and 12 gives 2. The same digits drive the price, the bracket legs and the
            // last price.
            if (order.scrip.getExchange().getValue() % 10 == 3) {
                digits = 4;
            } else {
                digits = 2;
            }
            // An order price of exactly 0 is shown as MKT instead of a number.
            if (order.orderPrice != 0.0) {
                String value = AppUtils.formatDouble(order.orderPrice, digits);
                holder.binding.priceText.setText(value);
            } else {
                holder.binding.priceText.setText("MKT");
            }
            // Only Bracket and BracketTSL orders show the stop loss and book profit legs.
            if (order.orderType == OrderType.Bracket || order.orderType == OrderType.BracketTSL) {
                holder.binding.bracketContainer.setVisibility(View.VISIBLE);
                ParamReader.setPriceText(AppUtils.getInstance(), order.childStopLoss, digits, holder.binding.stopLossText);
                ParamReader.setPriceText(AppUtils.getInstance(), order.childBookProfit, digits, holder.binding.bookProfitText);
            } else {
                holder.binding.bracketContainer.setVisibility(View.GONE);
            }
            holder.binding.editLabel.setText(this.editLabel);
            // Outside delete mode the checkbox is hidden and also unchecked, so a recycled view
            // does not carry an old tick into a new row.
            holder.binding.selectCheckBox.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
            if (deleteMode) {
                holder.binding.selectCheckBox.setChecked(order.isSelected);
            } else {
                holder.binding.selectCheckBox.setChecked(false);
            }
            // New click listeners are made on each bind with codes 0 and 1, so they always point
            // at the order now bound to this row.
            holder.binding.selectCheckBox.setOnClickListener(new BasketOrderClickListener(this, order, 0));
            holder.binding.editLabel.setOnClickListener(new BasketOrderButtonListener(this, order, 0));
            holder.binding.moreButton.setOnClickListener(new BasketOrderClickListener(this, order, 1));
            if (order.buySellType == OrderSide.BUY) {
                holder.binding.sideText.setTextColor(holder.buyColor);
                holder.binding.sideText.setText("BUY");
                holder.buyBackground.applyDrawable(holder.binding.sideText);
            } else {
                holder.binding.sideText.setTextColor(holder.sellColor);
                holder.binding.sideText.setText("SELL");
                holder.sellBackground.applyDrawable(holder.binding.sideText);
            }
            holder.binding.productText.setText(OrderHelper.getProductLabel(order.actionType, order.scrip.getPriceInfo() == Segment.CASH));
            holder.labelBackground.applyDrawable(holder.binding.productText);
            holder.binding.dragHandle.setOnTouchListener(new BasketOrderTouchListener(this, holder));
            // basketPosition is passed as the scaled price for the added-on line.
            setScripAddedText(holder.binding.addedOnText, order.scrip, order.basketPosition, order.timestamp);
            String posDecimalsTrimmed = AppUtils.formatFloatDigits(order.lastPrice, digits);
            holder.binding.ltpText.setText(posDecimalsTrimmed);
            // The last price text is colored from averagePrice against lastPrice for this
            // exchange.
            AppUtils.setChangeColorText(BasketFragment.this.activity, posDecimalsTrimmed, order.averagePrice, order.lastPrice, order.scrip.getExchange().getValue(), holder.binding.ltpText);
        }

        @Override
        public final int getItemCount() {
            return this.orders.size();
        }

        @Override
        public final int getItemViewType(int position) {
            return this.viewType;
        }

        /**
         * Fills a report row. It uses the same symbol, expiry, quantity and price rules as
         * bindScripRow, and adds a cancel button or a status block, a product code, the underlined
         * order id and a colored status dot.
         */
        public final void bindReportRow(int pos, ReportViewHolder holder) {
            final BasketOrder order = this.orders.get(pos);
            holder.binding.symbolText.setText(order.scrip.getTradingSymbol());
            if (order.scrip instanceof DerivativesScripInfo) {
                holder.binding.expiryText.setVisibility(View.VISIBLE);
                OptionType optionType = ((DerivativesScripInfo) order.scrip).optionType;
                if (optionType == OptionType.XX || optionType == OptionType.FUT) {
                    holder.binding.optionText.setVisibility(View.GONE);
                    String formattedExpiry = AppUtils.formatTimestamp(((DerivativesScripInfo) order.scrip).expiryDate, "dd-MMM-yyyy");
                    holder.binding.expiryText.setText(formattedExpiry);
                } else {
                    holder.binding.optionText.setVisibility(View.VISIBLE);
                    holder.binding.expiryText.setText(AppUtils.formatTimestamp(((DerivativesScripInfo) order.scrip).expiryDate, "dd-MMM-yyyy"));
                    String style = ((DerivativesScripInfo) order.scrip).optionType.toString() + " " + ((DerivativesScripInfo) order.scrip).getFormattedStrike();
                    holder.binding.optionText.setText(style);
                }
                holder.binding.exchangeText.setVisibility(View.GONE);
            } else {
                holder.binding.exchangeText.setVisibility(View.VISIBLE);
                holder.binding.exchangeText.setText(Exchanges.getOrderString(order.scrip.getExchange().getValue()));
                holder.binding.expiryText.setVisibility(View.GONE);
                holder.binding.optionText.setVisibility(View.GONE);
            }
            holder.binding.quantityText.setText(String.valueOf(order.quantity));
            int digits;
            if (order.scrip.getExchange().getValue() % 10 == 3) {
                digits = 4;
            } else {
                digits = 2;
            }
            if (order.orderPrice != 0.0) {
                String value = AppUtils.formatDouble(order.orderPrice, digits);
                holder.binding.priceText.setText(value);
            } else {
                holder.binding.priceText.setText("MKT");
            }
            // The fills are set in ReportViewHolder's constructor: buyBackground uses the brand
            // color for the cancel button, sellBackground the meadow tint for a BUY label, and
            // redBackground the red tint for a SELL label.
            holder.buyBackground.applyDrawable(holder.binding.cancelButton);
            if (order.buySellType == OrderSide.BUY) {
                holder.binding.sideText.setTextColor(holder.buyColor);
                holder.binding.sideText.setText("BUY");
                holder.sellBackground.applyDrawable(holder.binding.sideText);
            } else {
                holder.binding.sideText.setTextColor(holder.sellColor);
                holder.binding.sideText.setText("SELL");
                holder.redBackground.applyDrawable(holder.binding.sideText);
            }
            // The cancel button replaces the status block when pushButton is 1 and no s2kId is
            // recorded, meaning it is empty or "0".
            if (order.pushButton == 1 && (TextUtils.isEmpty(order.s2kId) || order.s2kId.equals("0"))) {
                holder.binding.cancelButton.setVisibility(View.VISIBLE);
                holder.binding.statusContainer.setVisibility(View.GONE);
            } else {
                holder.binding.cancelButton.setVisibility(View.GONE);
                holder.binding.statusContainer.setVisibility(View.VISIBLE);
                FontTextViewReport statusText = holder.binding.statusText;
                // Rejected orders show the reason taken from statusText, or nothing when none is
                // found. Bracket orders show their report model's child status, or nothing when
                // the model is null. Other orders hide the status text.
                if (order.payload == OrderStatus.Rejected) {
                    String extractedValue = OrderActions.getRejectionReason(order.statusText);
                    if (TextUtils.isEmpty(extractedValue)) {
                        statusText.setVisibility(View.GONE);
                    } else {
                        statusText.setText(extractedValue);
                        statusText.setVisibility(View.VISIBLE);
                    }
                } else if (order.orderType == OrderType.Bracket || order.orderType == OrderType.BracketTSL) {
                    ReportOrderBookModel reportModel = order.reportModel;
                    String text = reportModel != null ? reportModel.childStatusText(true) : "";
                    if (TextUtils.isEmpty(text)) {
                        statusText.setVisibility(View.GONE);
                    } else {
                        statusText.setText(text);
                        statusText.setVisibility(View.VISIBLE);
                    }
                } else {
                    statusText.setVisibility(View.GONE);
                }
            }
            // The delete checkbox appears only in delete mode and only on rows whose pushButton is
            // 1.
            if (deleteMode && order.pushButton == 1) {
                holder.binding.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.binding.checkBox.setVisibility(View.GONE);
            }
            if (deleteMode) {
                holder.binding.checkBox.setChecked(order.isSelected);
            } else {
                holder.binding.checkBox.setChecked(false);
            }
            holder.binding.checkBox.setOnClickListener(new BasketOrderClickListener(this, order, 2));
            TextView productView = holder.binding.productText;
            ProductType productType = order.actionType;
            Segment segment = order.scrip.getPriceInfo();
            // Product codes: NORMAL on a non-cash segment shows CNF, MISPLUS or BIGTRADEPLUS shows
            // MIS+, MIS or BIGTRADE shows MIS, and anything else shows its toString. For example,
            // NORMAL on cash shows NORMAL.
            productView.setText(segment != Segment.CASH && productType == ProductType.NORMAL ? "CNF"
                    : productType != ProductType.MISPLUS && productType != ProductType.BIGTRADEPLUS
                    ? productType != ProductType.MIS && productType != ProductType.BIGTRADE ? productType.toString() : "MIS" : "MIS+");
            holder.labelBackground.applyDrawable(holder.binding.productText);
            StringBuilder sb = StringHelper.newStringBuilder("<u>");
            holder.binding.orderIdText.setText(Html.fromHtml(sb.append(order.orderId).append("</u>").toString()));
            if (order.orderType == OrderType.Bracket || order.orderType == OrderType.BracketTSL) {
                holder.binding.bracketContainer.setVisibility(View.VISIBLE);
                ParamReader.setPriceText(AppUtils.getInstance(), order.childStopLoss, digits, holder.binding.stopLossText);
                ParamReader.setPriceText(AppUtils.getInstance(), order.childBookProfit, digits, holder.binding.bookProfitText);
            } else {
                holder.binding.bracketContainer.setVisibility(View.GONE);
            }
            // A 10 dp status dot uses the brand color for in-process, pending or partly executed
            // orders, green for fully executed, red for rejected and gray otherwise. It is skipped
            // when there is no host activity.
            if (BasketFragment.this.activity != null) {
                ShapeDrawableBuilder shapeDrawableHelper = new ShapeDrawableBuilder(BasketFragment.this.activity);
                shapeDrawableHelper.shape = 1;
                shapeDrawableHelper.size = AppUtils.dpToPx(BasketFragment.this.getResources(), 10);
                switch (order.payload) {
                    case InProcess:
                    case Pending:
                    case PartlyExecuted:
                        shapeDrawableHelper.setFillColorRes(R.color.appBrandColor);
                        break;
                    case FullyExecuted:
                        shapeDrawableHelper.setFillColorRes(R.color.bnp_green);
                        break;
                    case Rejected:
                        shapeDrawableHelper.setFillColorRes(R.color.red);
                        break;
                    default:
                        shapeDrawableHelper.setFillColorRes(R.color.gray);
                        break;
                }
                holder.binding.statusLabel.setBackground(shapeDrawableHelper.applyDrawable(null));
            }
            // The cancel button gets the row position and action 1, so its listener knows which
            // row it belongs to.
            holder.binding.cancelButton.setOnClickListener(new MultiActionClickListener(pos, 1, this, order));
            holder.binding.orderIdText.setOnClickListener(new BasketOrderClickListener(this, order, 3));
            holder.binding.moreButton.setOnClickListener(new BasketOrderButtonListener(this, order, 1));
            setScripAddedText(holder.binding.addedOnText, order.scrip, order.basketPosition, order.timestamp);
            String posDecimalsTrimmed = AppUtils.formatFloatDigits(order.lastPrice, digits);
            holder.binding.ltpText.setText(posDecimalsTrimmed);
            AppUtils.setChangeColorText(BasketFragment.this.activity, posDecimalsTrimmed, order.averagePrice, order.lastPrice, order.scrip.getExchange().getValue(), holder.binding.ltpText);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The row is made visible first because holders are recycled. Any exception while
            // binding turns the row INVISIBLE, which keeps its space, instead of ending the app.
            try {
                viewHolder.itemView.setVisibility(View.VISIBLE);
                if (this.viewType == 1) bindReportRow(position, (ReportViewHolder) viewHolder);
                else bindScripRow(position, (ScripViewHolder) viewHolder);
            } catch (Exception ignored) {
                viewHolder.itemView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Type 1 inflates the report row layout, and any other type inflates the scrip card
            // layout.
            if (viewType == 1) {
                ReportRowBinding reportBinding = (ReportRowBinding) StringHelper.inflate(viewGroup, R.layout.row_basket_order_report_new, viewGroup, false, null);
                return new ReportViewHolder(reportBinding);
            }
            ScripRowBinding scripBinding = (ScripRowBinding) StringHelper.inflate(viewGroup, R.layout.row_basket_order_scrip_cardview_new, viewGroup, false, null);
            return new ScripViewHolder(scripBinding);
        }

        /**
         * Resolves the buy and sell colors and builds three rounded drawables once per holder, so
         * each bind only applies them.
         */
        public final class ScripViewHolder extends RecyclerView.ViewHolder implements ItemViewHolderListener {

            public ScripRowBinding binding;
            public int buyColor;
            public int sellColor;
            public ShapeDrawableBuilder buyBackground;
            public ShapeDrawableBuilder sellBackground;
            public ShapeDrawableBuilder labelBackground;

            public ScripViewHolder(ScripRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.buyColor = androidx.core.content.ContextCompat.getColor(BasketFragment.this.activity, R.color.mountain_meadow);
                this.sellColor = androidx.core.content.ContextCompat.getColor(BasketFragment.this.activity, R.color.color_red);
                ShapeDrawableBuilder buyBg = new ShapeDrawableBuilder(BasketFragment.this.activity);
                buyBg.setFillColorRes(R.color.mountain_meadow_alpha);
                buyBg.cornerRadii = new float[] {15.0F, 15.0F, 15.0F, 15.0F};
                this.buyBackground = buyBg;
                ShapeDrawableBuilder sellBg = new ShapeDrawableBuilder(BasketFragment.this.activity);
                sellBg.setFillColorRes(R.color.color_red_alpha);
                sellBg.cornerRadii = new float[] {15.0F, 15.0F, 15.0F, 15.0F};
                this.sellBackground = sellBg;
                ShapeDrawableBuilder labelBg = new ShapeDrawableBuilder(BasketFragment.this.activity);
                labelBg.fillColor = AppUtils.getThemeColor(BasketFragment.this.activity, R.attr.grayStyle);
                labelBg.cornerRadii = new float[] {15.0F, 15.0F, 15.0F, 15.0F};
                this.labelBackground = labelBg;
            }

            @Override
            public final void onItemClear() {}

            @Override
            public final void onItemSelected() {}
        }

        /**
         * Same idea as ScripViewHolder, with a fourth drawable for SELL labels because the cancel
         * button takes the brand-colored one.
         */
        public final class ReportViewHolder extends RecyclerView.ViewHolder {

            public int sellColor;
            public ReportRowBinding binding;
            public ShapeDrawableBuilder buyBackground;
            public ShapeDrawableBuilder sellBackground;
            public ShapeDrawableBuilder redBackground;
            public ShapeDrawableBuilder labelBackground;
            public int buyColor;

            public ReportViewHolder(ReportRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.buyColor = androidx.core.content.ContextCompat.getColor(BasketFragment.this.activity, R.color.mountain_meadow);
                this.sellColor = androidx.core.content.ContextCompat.getColor(BasketFragment.this.activity, R.color.color_red);
                ShapeDrawableBuilder buyBg = new ShapeDrawableBuilder(BasketFragment.this.activity);
                buyBg.setFillColorRes(R.color.appBrandColor);
                buyBg.cornerRadii = new float[] {15.0F, 15.0F, 15.0F, 15.0F};
                this.buyBackground = buyBg;
                ShapeDrawableBuilder sellBg = new ShapeDrawableBuilder(BasketFragment.this.activity);
                sellBg.setFillColorRes(R.color.mountain_meadow_alpha);
                sellBg.cornerRadii = new float[] {15.0F, 15.0F, 15.0F, 15.0F};
                this.sellBackground = sellBg;
                ShapeDrawableBuilder redBg = new ShapeDrawableBuilder(BasketFragment.this.activity);
                redBg.setFillColorRes(R.color.color_red_alpha);
                redBg.cornerRadii = new float[] {15.0F, 15.0F, 15.0F, 15.0F};
                this.redBackground = redBg;
                ShapeDrawableBuilder labelBg = new ShapeDrawableBuilder(BasketFragment.this.activity);
                labelBg.fillColor = AppUtils.getThemeColor(BasketFragment.this.activity, R.attr.grayStyle);
                labelBg.cornerRadii = new float[] {15.0F, 15.0F, 15.0F, 15.0F};
                this.labelBackground = labelBg;
            }

        }
    }

    /**
     * Rebuilds scripKeys from the polled window, then rebuilds the feed URL. Each key is the
     * exchange value followed directly by the lot size; for example, 1 and 50 give "150". The
     * LinkedHashSet drops duplicates while keeping first-seen order. An exception, such as an
     * index past the end of the list, is swallowed and leaves scripKeys empty, so polling skips
     * its loads.
     */
    public final void updateFeedKeys() {
        this.scripKeys = "";
        try {
            // With no basket or no orders, the keys stay empty and feedUrl keeps its previous
            // value.
            if (this.basket != null && this.basket.orders != null && this.basket.orders.size() > 0) {
                int startIndex;
                // If the window is larger than the list, it is clipped to the list size and
                // restarted at row 0. Otherwise it starts at visibleStart.
                if (this.visibleCount > this.basket.orders.size()) {
                    this.visibleCount = this.basket.orders.size();
                    startIndex = 0;
                } else {
                    startIndex = this.visibleStart;
                }
                Set<String> keys = new LinkedHashSet<>();
                for (int i = 0; i < this.visibleCount; i++) {
                    int index = startIndex + i;
                    if (this.basket.orders.get(index).scrip != null) {
                        keys.add("" + this.basket.orders.get(index).scrip.getExchange().getValue() + this.basket.orders.get(index).scrip.getLotSize());
                    }
                }
                this.scripKeys = TextUtils.join(",", keys);
                buildFeedUrl();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Joins the feed base path, the encoded feed bit string, that string's length and the keys. It
     * also clears the in-flight flag, so the next tick loads with the new URL right away.
     */
    public final void buildFeedUrl() {
        String feedType = FeedApiType.getBitValue(FeedApiType.FEEDBITS_BASKET_ORDER);
        this.feedUrl = ParamReader.buildFeedPath("https://api.basket.example/skleap/service/feed/getFeed/", NetworkUtils.encodeValue(feedType), "/", feedType.length()).append("/").append(this.scripKeys).toString();
        this.isFeedPaused = false;
    }

    @Override
    public final void onFeedLoaded(ArrayList<FeedItem> arrayList) {
        // Clears the in-flight flag first, so the next tick loads again. Non-empty results are
        // merged into the orders, and the rows are rebound even when the result is empty.
        // Exceptions are swallowed.
        try {
            this.isFeedPaused = false;
            if (arrayList.size() > 0) {
                AppConstants.updateOrderStatuses(this.basket.orders, arrayList);
            }
            refreshAdapter();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFeedFailed() {
        // Clearing the flag lets the next tick retry the load.
        this.isFeedPaused = false;
    }

    /**
     * The first call creates the adapter, attaches an ItemTouchHelper for drag and swipe, and sets
     * the adapter on the RecyclerView. Later calls point the same adapter at the basket's current
     * list and view type and rebind every row, which avoids attaching a second touch helper.
     */
    public final void refreshAdapter() {
        BasketAdapter current = this.adapter;
        if (current == null) {
            BasketAdapter basketAdapter = new BasketAdapter(this.basket.orders, this.basketType, new BasketOrderRefreshListener(this));
            this.adapter = basketAdapter;
            basketAdapter.itemListener = new BasketItemListener() {
            };
            DragSwipeCallback callback = new DragSwipeCallback(basketAdapter, false);
            callback.callback = new ItemMoveListener() {
                @Override public void onItemMoved(int fromPos, int toPos) {}
                @Override public void onDragFinished() {}
            };
            this.itemTouchHelper = new ItemTouchHelper(callback);
            this.itemTouchHelper.attachToRecyclerView(this.binding.recyclerView);
            this.binding.recyclerView.setAdapter(this.adapter);
        } else {
            current.orders = this.basket.orders;
            current.viewType = this.basketType;
            current.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // ivDelete toggles delete mode and rebinds the rows so the checkboxes show or hide. The
        // host's action button also sends its clicks here, and that button acts as the toggle when
        // its id is ivDelete.
        int viewId = view.getId();
        if (viewId == R.id.ivDelete) {
            toggleDeleteMode();
            refreshAdapter();
        } else if (viewId == R.id.tvAddScrip && this.activity != null && this.basket != null) {
            // The add button stays disabled until an EnableAddTxtBtn broadcast arrives. The search
            // screen is started from the host with code 102, so its result is delivered to the
            // host activity and not to this fragment.
            this.binding.addScripButton.setEnabled(false);
            MelneTorMainActivity basketActivity = this.activity;
            Basket basket = this.basket;
            ArrayList<String> title = basketActivity.basketNames;
            try {
                Intent intent = new Intent(basketActivity, SearchActivity.class);
                intent.putExtra("basketName", basket.basketName);
                intent.putExtra("basketNameList", title);
                intent.putExtra("isSetAlert", true);
                intent.putExtra("isFromBasket", true);
                basketActivity.startActivityForResult(intent, 102);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Leaving delete mode restores the delete icon, shows the basket's scrip count, zeroes the
     * tick count and clears every order's tick. Entering it shows the cancel icon and the current
     * tick count. In both cases pull-to-refresh is turned off while delete mode is on, and
     * SetExecuteOrDeleteBtn tells other screens the new mode.
     */
    public final void toggleDeleteMode() {
        if (deleteMode) {
            deleteMode = false;
            ImageView imageView = activity.actionButton;
            imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.activity, R.drawable.ic_delete_all));
            this.activity.updateCountText(this.activity.baskets.get(this.selectedBasketPos).scripCount);
            selectedCount = 0;
            if (basket != null && basket.orders != null) {
                for (BasketOrder order : basket.orders) {
                    order.isSelected = false;
                }
            }
        } else {
            deleteMode = true;
            activity.actionButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.activity, R.drawable.ic_cancel_new));
            this.activity.updateCountText(selectedCount);
        }
        binding.refreshLayout.setEnabled(!deleteMode);
        Intent intent = new Intent("SetExecuteOrDeleteBtn");
        intent.putExtra("isDelete", deleteMode);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    public final void refreshBasketView() {
        // An empty or null order list shows the empty layout and hides the host's action button.
        // The adapter is not refreshed in that case, and updateFeedKeys then leaves scripKeys
        // empty.
        if (this.basket.orders == null || this.basket.orders.size() <= 0) {
            this.binding.emptyLayout.setVisibility(View.VISIBLE);
            this.binding.contentLayout.setVisibility(View.GONE);
            MelneTorMainActivity basketOrderMainActivity = this.activity;
            if (basketOrderMainActivity != null) {
                basketOrderMainActivity.actionButton.setVisibility(View.GONE);
            }
        } else {
            this.binding.emptyLayout.setVisibility(View.GONE);
            this.binding.contentLayout.setVisibility(View.VISIBLE);
            MelneTorMainActivity basketOrderMainActivity2 = this.activity;
            if (basketOrderMainActivity2 != null) {
                basketOrderMainActivity2.actionButton.setVisibility(View.VISIBLE);
            }
            if (this.basket != null && this.basket.orders != null && this.basket.orders.size() > 0) {
                // The polled window resets to the first five rows. For example, 12 orders give
                // start 0 and count 5, and 3 orders give count 3.
                this.visibleStart = 0;
                this.visibleCount = Math.min(this.basket.orders.size(), 5);
            }
            refreshAdapter();
            // Report baskets reset both totals to "0.00".
            if (this.basketType == 1) {
                this.binding.totalValueText.setText("0.00");
                this.binding.totalAmountText.setText("0.00");
            }
        }
        // Runs last because it reads the window just set.
        updateFeedKeys();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the basket layout through data binding and keeps the binding for every later
        // view access.
        this.binding = (MainViewBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_basket_order, container, false, null);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be MelneTorMainActivity, or the cast throws.
        this.activity = (MelneTorMainActivity) getActivity();
        // The handler and the host are captured before anything uses them.
        this.handler = new Handler();
        if (this.activity != null) {
            SearchListBinding toolbarBinding = this.activity.binding;
            if (toolbarBinding != null) {
                toolbarBinding.primaryText.setText("SMART BASKET");
            }
        }
        if (getArguments() != null) {
            // selectedBasketPos stays 0 when the argument is missing.
            this.selectedBasketPos = getArguments().getInt("selectedBasketPos", 0);
        }
        if (this.activity != null) {
            this.basket = this.activity.baskets.get(this.selectedBasketPos);
        }
        // Reads basket, which is set only when a host activity exists.
        this.basketType = this.basket.basketReport ? (byte) 1 : (byte) 0;
        ShapeDrawableBuilder addScripBg = new ShapeDrawableBuilder(this.activity);
        // The add button gets a 24 dp rounded background in the brand color with black text.
        int buttonRadius = AppUtils.dpToPx(getResources(), 24);
        addScripBg.setFillColorRes(R.color.appBrandColor);
        addScripBg.cornerRadii = new float[] {(float) buttonRadius, (float) buttonRadius, (float) buttonRadius, (float) buttonRadius};
        addScripBg.applyDrawable(this.binding.addScripButton);
        this.binding.addScripButton.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, com.cynolin.uao.R.color.black));
        this.binding.addScripButton.setOnClickListener(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL, without reversed layout.
        this.layoutManager = new LinearLayoutManager(this.activity, 1, false);
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.binding.recyclerView.addOnScrollListener(new BasketScrollListener(this));
        this.binding.refreshLayout.setOnRefreshListener(new BasketOrderRefreshListener(this));
        this.localBroadcast = LocalBroadcastManager.getInstance(this.activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DeleteScripFromBasket");
        intentFilter.addAction("ChangeBasket");
        intentFilter.addAction("RefreshBasket");
        intentFilter.addAction("RefreshBasketForReport");
        intentFilter.addAction("EnableAddTxtBtn");
        intentFilter.addAction("CallUpdatedBasket");
        // The receiver is registered before the first refresh, so broadcasts sent during setup are
        // handled.
        this.localBroadcast.registerReceiver(this.actionReceiver, intentFilter);
        refreshBasketView();
        fetchBasketMargin();
        if (this.activity != null) {
            this.activity.actionButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onViewCreated.
        if (this.localBroadcast != null) {
            this.localBroadcast.unregisterReceiver(this.actionReceiver);
        }
    }

    /**
     * Walks the warning list from index k down to 0, one step at a time. TOAST entries only show a
     * toast and move on. For the other entries, Yes moves on and No re-enables selection and
     * stops; TWOPERCENTVALIDATION entries swap those two buttons. Getting past index 0 opens the
     * confirmation. Example: with entries [A dialog, B toast] and k = 1, B toasts, then A asks,
     * and Yes confirms. Exceptions are swallowed.
     */
    public final void validateOrders(final int k, final List<Triple<Boolean, String, OrderFieldType>> validations) {
        try {
            if (k == 0) {
                if (validations.get(k).third == OrderFieldType.TOAST) {
                    FragmentActivity activity = getActivity();
                    String message = validations.get(k).second;
                    AppUtils.showToast(activity, Toast.LENGTH_SHORT, message);
                    showPlaceOrderConfirm();
                } else {
                    DialogManager.getInstance(getActivity()).showTwoButtonAlert("Alert", validations.get(k).second, "Yes", "No", -1, false, new DialogManager.ConfirmDialogCallback() {
                        @Override
                        public void onNegativeButtonClicked() {
                            if (validations.get(k).third.equals(OrderFieldType.TWOPERCENTVALIDATION)) {
                                showPlaceOrderConfirm();
                            } else {
                                adapter.setSelectionEnabled(true);
                            }
                        }

                        @Override
                        public void onPositiveButtonClicked() {
                            if (validations.get(k).third.equals(OrderFieldType.TWOPERCENTVALIDATION)) {
                                adapter.setSelectionEnabled(true);
                            } else {
                                showPlaceOrderConfirm();
                            }
                        }
                    });
                }
            } else if (validations.get(k).third == OrderFieldType.TOAST) {
                AppUtils.showToast(getActivity(), Toast.LENGTH_SHORT, validations.get(k).second);
                validateOrders(k - 1, validations);
            } else {
                DialogManager.getInstance(getActivity()).showTwoButtonAlert("Alert", validations.get(k).second, "Yes", "No", -1, false, new DialogManager.ConfirmDialogCallback() {
                    @Override
                    public void onNegativeButtonClicked() {
                        if (validations.get(k).third.equals(OrderFieldType.TWOPERCENTVALIDATION)) {
                            validateOrders(k - 1, validations);
                        } else {
                            adapter.setSelectionEnabled(true);
                        }
                    }

                    @Override
                    public void onPositiveButtonClicked() {
                        if (validations.get(k).third.equals(OrderFieldType.TWOPERCENTVALIDATION)) {
                            adapter.setSelectionEnabled(true);
                        } else {
                            validateOrders(k - 1, validations);
                        }
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    public final void showPlaceOrderConfirm() {
        // Confirms a single order, so orderCount is 1. Cancel re-enables selection. Confirm shows
        // a progress dialog and calls init on selectedOrder with this fragment as its
        // OrderCallback.
        BasketOrderConfirmationDialog confirmDialog = new BasketOrderConfirmationDialog();
        Bundle args = new Bundle();
        args.putInt("orderCount", 1);
        confirmDialog.setArguments(args);
        confirmDialog.negativeCallback = new DialogManager.ConfirmDialogCallback() {
            @Override
            public void onNegativeButtonClicked() {
                adapter.setSelectionEnabled(true);
            }

            @Override
            public void onPositiveButtonClicked() {
                AppUtils.getInstance().showProgress(activity, false, null);
                selectedOrder.init(activity, BasketFragment.this);
            }
        };
        // Added to the activity's back stack, so Back closes the dialog. DialogManager keeps a
        // reference to it.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction trans = fragmentManager.beginTransaction();
        trans.addToBackStack(null);
        confirmDialog.show(trans, BasketOrderConfirmationDialog.class.getName());
        DialogManager.getInstance(getActivity()).colorPickerFragment = confirmDialog;
    }

    @Override
    public final void onOrderUpdate(String success, String error, String orderId) {
        // A timeout message returns silently after the progress is dismissed. A success value of
        // TRUE or NO_ERROR, in any case, with a non-empty orderId sends actionFlag 23 for the
        // selected row with the new orderId and pushButton cleared to 0. Any other outcome falls
        // through to the alerts below.
        AppUtils.getInstance().dismissProgress();
        if (success.equalsIgnoreCase("Connection timeout, please try again")) {
            return;
        }
        if (!orderId.isEmpty()) {
            Locale locale = Locale.US;
            if (success.toUpperCase(locale).equalsIgnoreCase("TRUE") || success.toUpperCase(locale).equalsIgnoreCase("NO_ERROR")) {
                if (NetworkUtils.isConnected(this.activity)) {
                    BasketManager basketManager = new BasketManager(this.activity);
                    BasketInfoRequest request = new BasketInfoRequest();
                    if (!CustomerSession.getInstance().customerId.equals("N/A"))
                        request.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
                    request.actionFlag = 23;
                    String planData = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
                    request.reqData = NetworkUtils.encodeValue(planData);
                    request.digitCount = planData.length();
                    Basket currentBasket = this.activity.baskets.get(this.selectedBasketPos);
                    request.basketName = currentBasket.basketName;
                    request.basketId = currentBasket.basketId;
                    request.orderCount = 1;
                    ArrayList<Map<String, Object>> orders = new ArrayList<>(0);
                    // With no selected row, nothing is sent and the method returns without
                    // progress or message.
                    if (this.selectedPosition != -1) {
                        BasketOrder order = currentBasket.orders.get(this.selectedPosition);
                        order.pushButton = 0;
                        Map<String, Object> map = new LinkedHashMap<>();
                        map.put("basketInfoId", order.basketInfoId);
                        map.put("melneTorPositionId", order.basketOrderPositionId);
                        map.put("fromExchange", (short) order.scrip.getExchange().getValue());
                        map.put("orderId", orderId);
                        map.put("orderString", "");
                        map.put("orderStatus", "");
                        map.put("toExchange", (short) order.scrip.getExchange().getValue());
                        map.put("pushButton", order.pushButton);
                        orders.add(map);
                        request.orderList = orders;
                        AppUtils.getInstance().showProgress(this.activity, true, null);
                        basketManager.sendRequest("https://api.basket.example/skleap/service/order/createAndUpdateBasketInfo", request, this);
                    }
                    return;
                }
                DialogManager.getInstance(this.activity).showNoNetworkAlert();
                return;
            }
        }
        // An empty error, or the text "null" or "null^", gets a generic review-your-order-book
        // message with BasketCancelListener. Any other error is shown as-is with
        // BasketRetryListener. A success without an order id also ends up here.
        if (error.isEmpty() && error.equals("") || error.equalsIgnoreCase("null") || error.equalsIgnoreCase("null^")) {
            DialogManager.getInstance(this.activity).showSingleButtonAlert("Alert", "We are facing some issue in placing this order, please review your order book.", "Ok", -1, false, new BasketCancelListener(this));
        } else {
            DialogManager.getInstance(this.activity).showSingleButtonAlert("Alert", error, "Ok", -1, false, new BasketRetryListener(this));
        }
    }
}
