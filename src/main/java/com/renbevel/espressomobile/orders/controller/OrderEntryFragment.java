/*
 * Collects an order's terms, keeps the margin estimate up to date, and carries a placement through
 * checks, warning dialogs and the after-market terms before the order is sent, confirmed or saved
 * into a basket. onAttach copies the scrip and the order being changed from the hosting
 * OrderMainActivity. onCreateView binds the inputs and their listeners, and onViewCreated restores
 * the price type and fills the form. Price-type, product and quote changes go through
 * refreshFields and recalculate, which pass the form to BasketOrderUtils and post the margin to
 * the activity. Placement begins when the market status callbacks arrive, and buildOrder reads the
 * parsed fields rather than the EditTexts.
 */
package com.renbevel.espressomobile.orders.controller;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.NormalOrder;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.scripmaster.ScripQueries;
import app.instrument.Segment;
import app.order.OrderAction;
import app.order.OrderCallback;
import app.order.OrderFactory;
import app.order.OrderFieldType;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;
import app.order.Triple;
import app.order.actiontype.ActionTypeAdapter;
import app.order.actiontype.ActionTypeItem;
import app.orderactions.OrderActions;
import app.orders.ui.DateSelectionListener;
import app.orders.ui.EditFlagTextWatcher;
import app.orders.ui.LotHintTextWatcher;
import app.orders.ui.RecalcTextWatcher;
import app.orders.ui.TwoPercentDialogCallback;
import app.orders.ui.ValidationDialogCallback;

/**
 * The order entry form of OrderMainActivity: product, price type, quantity, prices and validity.
 * The activity's place button fills the typed values in and asks the exchange status; this form
 * then builds the order, runs its checks and opens the confirmation dialog that sends it.
 */
public class OrderEntryFragment extends Fragment implements MarketStatusFetcher.StatusActionListener,
        ActionTypeAdapter.ActionTypeListener, OrderCallback {

    /** Result code the order screen refreshes the entry on (see OrderMainActivity.onActivityResult). */
    public static final int REQUEST_CODE = 1000;
    /**
     * Second name for REQUEST_CODE; both hold 1000.
     */
    public static final int requestCode = REQUEST_CODE;

    /**
     * Set in onAttach, and every call into the activity goes through it; orderActivity holds the
     * same object.
     */
    public OrderMainActivity host;
    public OrderMainActivity orderActivity;
    /**
     * Copied from the activity. Its segment decides lot sizing, the product list, the number of
     * price decimals and whether disclosed quantity is offered.
     */
    public IScrip scrip;
    /** The order being modified or repeated, or null for a new one. */
    public OrderDetail currentOrder;
    /**
     * The same object as currentOrder at attach time; submitOrder checks it for null to decide the
     * basket route.
     */
    public OrderDetail confirmationData;
    /**
     * The last order built by buildOrder.
     */
    public AbstractOrder orderRequest;
    /**
     * The order waiting on warnings or the after-market terms. It is set before any dialog opens,
     * so the last accepted warning can place it.
     */
    public AbstractOrder pendingOrder;
    /**
     * The chosen product. Its label is turned into a product type in recalculate and buildOrder,
     * and while it is null recalculate does nothing.
     */
    public ActionTypeItem actionType;
    public ActionTypeAdapter actionAdapter;
    public final ArrayList<ActionTypeItem> actionTypes = new ArrayList<>();
    /**
     * A mutable holder, so listeners and helpers share one price-type value.
     */
    public final OrderMode orderMode = new OrderMode();
    public final OrderPanel orderPanel = new OrderPanel();
    /**
     * Another name for orderPanel.
     */
    public final OrderPanel broadcastListener = orderPanel;

    /**
     * triggerInput and triggerPriceInput are assigned the same view.
     */
    public EditText quantityInput, disclosedQtyInput, priceInput, triggerInput, triggerPriceInput, stopLossInput,
            targetInput, trailingStopInput, bookProfitInput;
    /** Price types: limit, stop loss (price and trigger), stop loss market (trigger only); none is market. */
    public RadioButton buyRadio, marketRadio, sellRadio, marketOrderRadio;
    /**
     * Validity buttons bound to rbGFD, rbMyGTD, rbIOC and rbGTC; the date row's visibility follows
     * dayRadio alone.
     */
    public RadioButton dayRadio, iocRadio, gtcRadio, gfdRadio;
    public TextView lotLayout, expiryText, marginText;
    public View dateLayout;
    /**
     * Set in onCreateView to "shares" for cash and currency and to "units" otherwise.
     */
    public String unitLabel = "units";
    public DatePicker datePicker;
    public DatePickerDialog datePickerDialog;
    /**
     * The good-till date. The picker's earliest date is taken from it once, when the view is
     * created, and buildOrder stamps GTD and MyGTD orders with its time.
     */
    public final Calendar calendar = Calendar.getInstance();

    /**
     * The values buildOrder sends; nothing in this form fills them from the inputs.
     */
    public long quantity, disclosedQty;
    public double price, triggerPrice, stopLoss, target, trailingStop, bookProfit;
    /**
     * A code passed to OrderValidity.getOrderValidity in buildOrder and submitOrder.
     */
    public String validity = "GFD";
    /**
     * While userEdited is false, the first quote may overwrite the limit price; priceSelected is
     * set whenever the price is taken from the quote.
     */
    public boolean priceSelected, userEdited, dateChanged;

    /** The price type in force, as app.chart.menu.OrderType values. */
    public static final class OrderMode {
        /**
         * Every new form starts on the limit type until onViewCreated copies the activity's value.
         */
        public int mode = app.chart.menu.OrderType.LIMIT.getValue();
    }

    /** The activity's order buttons, as this form sees them. */
    public final class OrderPanel {
        /**
         * Cleared by resetInputs.
         */
        public boolean isModified;

        public void setButtonsEnabled(boolean enabled) {
            // Does nothing before onAttach has set host.
            if (host != null) {
                host.setOrderButtonsEnabled(enabled);
            }
        }

        /** The terms sheet closed without acceptance: the user is back on the form. */
        public void focusChart(boolean enabled) {
            setButtonsEnabled(enabled);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        host = orderActivity = (OrderMainActivity) context;
        scrip = host.scrip;
        // Copied once here, so a later change to host.orderDetail is not seen by this form.
        currentOrder = host.orderDetail;
        confirmationData = host.orderDetail;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_entry, container, false);
        quantityInput = view.findViewById(R.id.qtyET);
        disclosedQtyInput = view.findViewById(R.id.disclosedQtyET);
        priceInput = view.findViewById(R.id.priceET);
        triggerInput = triggerPriceInput = view.findViewById(R.id.triggerPriceET);
        stopLossInput = view.findViewById(R.id.stopLossET);
        targetInput = view.findViewById(R.id.targetET);
        trailingStopInput = view.findViewById(R.id.trailingStopET);
        bookProfitInput = view.findViewById(R.id.bookProfitET);
        buyRadio = view.findViewById(R.id.rbLimit);
        marketRadio = view.findViewById(R.id.rbStopLoss);
        sellRadio = view.findViewById(R.id.rbStopLossMarket);
        marketOrderRadio = view.findViewById(R.id.rbMarket);
        gfdRadio = view.findViewById(R.id.rbGFD);
        dayRadio = view.findViewById(R.id.rbMyGTD);
        iocRadio = view.findViewById(R.id.rbIOC);
        gtcRadio = view.findViewById(R.id.rbGTC);
        lotLayout = view.findViewById(R.id.lotLabel);
        expiryText = view.findViewById(R.id.gtdDateTV);
        dateLayout = view.findViewById(R.id.gtdDateLayout);
        marginText = view.findViewById(R.id.orderMarginTV);

        // Opens on the calendar's current date, and dates before it are blocked; the chosen date
        // comes back through DateSelectionListener.
        datePickerDialog = new DatePickerDialog(getActivity(), new DateSelectionListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker = datePickerDialog.getDatePicker();
        datePicker.setMinDate(calendar.getTimeInMillis());
        // The expiry label starts on that same day, written as day, short month name and
        // four-digit year.
        expiryText.setText(AppUtils.getInstance().formatTimestamp(calendar.getTimeInMillis(), "dd-MMM-yyyy"));
        expiryText.setOnClickListener(v -> datePickerDialog.show());

        // Each watcher is built with this form so it can call back into it.
        priceInput.addTextChangedListener(new EditFlagTextWatcher(this));
        quantityInput.addTextChangedListener(new LotHintTextWatcher(this));
        triggerPriceInput.addTextChangedListener(new RecalcTextWatcher(this));

        // The clicked button decides the price type, with buyRadio and any other button falling
        // back to limit. refreshFields then clears and hides the unused fields, and recalculate
        // prices the margin for the new type.
        View.OnClickListener priceTypeListener = v -> {
            orderMode.mode = v == marketOrderRadio ? app.chart.menu.OrderType.MARKET.getValue()
                    : v == marketRadio ? app.chart.menu.OrderType.STOPLOSSLIMIT.getValue()
                    : v == sellRadio ? app.chart.menu.OrderType.STOPLOSSMARKET.getValue()
                    : app.chart.menu.OrderType.LIMIT.getValue();
            refreshFields();
            recalculate(orderMode.mode);
        };
        buyRadio.setOnClickListener(priceTypeListener);
        marketRadio.setOnClickListener(priceTypeListener);
        sellRadio.setOnClickListener(priceTypeListener);
        marketOrderRadio.setOnClickListener(priceTypeListener);
        // Any validity click keeps the validity group shown and shows the date row only when
        // dayRadio is checked.
        View.OnClickListener validityListener = v -> updateValidityVisibility(true, dayRadio.isChecked());
        gfdRadio.setOnClickListener(validityListener);
        dayRadio.setOnClickListener(validityListener);
        iocRadio.setOnClickListener(validityListener);
        gtcRadio.setOnClickListener(validityListener);

        // Derivative quantities are entered in lots; the hint shows the units they stand for.
        if (scrip.getPriceInfo() != Segment.CASH && scrip.getPriceInfo() != Segment.CURRENCY) {
            unitLabel = "units";
            lotLayout.setHint("Lot (" + ((DerivativesScripInfo) scrip).fetchLotSize(getActivity(), false) + " " + unitLabel + ")");
        } else {
            unitLabel = "shares";
            lotLayout.setHint("Qty");
        }
        setupActionTypes(view.findViewById(R.id.actionTypeRV));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The matching radio is checked, and an unknown value checks the limit button while mode
        // keeps the unknown value.
        orderMode.mode = host.priceType;
        RadioButton checked = orderMode.mode == app.chart.menu.OrderType.MARKET.getValue() ? marketOrderRadio
                : orderMode.mode == app.chart.menu.OrderType.STOPLOSSLIMIT.getValue() ? marketRadio
                : orderMode.mode == app.chart.menu.OrderType.STOPLOSSMARKET.getValue() ? sellRadio : buyRadio;
        checked.setChecked(true);
        // GFD is checked first so that fillFromOrder can override it with the order's own
        // validity.
        gfdRadio.setChecked(true);
        if (currentOrder != null) {
            fillFromOrder(currentOrder);
        }
        // Runs after filling, so that an order with a GTD or MyGTD validity shows its date row.
        updateValidityVisibility(true, dayRadio.isChecked());
        refreshFields();
        // true makes the margin come from a fresh calculation rather than from
        // host.requiredMargin.
        refreshMargin(true);
    }

    /** Puts a modified, repeated or squared-off order's values into the form. */
    public final void fillFromOrder(OrderDetail detail) {
        // Only the untraded remainder is refilled, never below zero. For derivatives it becomes
        // whole lots by integer division: 175 ordered, 25 traded and a lot of 50 gives 150 / 50 =
        // 3.
        long qty = Math.max(detail.quantity - detail.tradedQuantity, 0);
        if (scrip.getPriceInfo() != Segment.CASH && scrip.getPriceInfo() != Segment.CURRENCY) {
            int lot = ((DerivativesScripInfo) scrip).fetchLotSize(getActivity(), false);
            // A lot size of zero or less would divide by zero, so the quantity is then left in
            // units.
            qty = lot > 0 ? qty / lot : qty;
        }
        // Zero or negative values leave their field empty rather than showing 0.
        if (qty > 0) {
            quantityInput.setText(String.valueOf(qty));
        }
        if (detail.disclosedQuantity > 0) {
            disclosedQtyInput.setText(String.valueOf(detail.disclosedQuantity));
        }
        if (detail.price > 0) {
            priceInput.setText(formatPrice(detail.price));
        }
        if (detail.triggerPrice > 0) {
            triggerPriceInput.setText(formatPrice(detail.triggerPrice));
        }
        if (detail.productType != null) {
            // The product is matched by label; getProductLabel is told whether the segment is
            // cash.
            setActionType(app.order.OrderHelper.getProductLabel(detail.productType, scrip.getPriceInfo() == Segment.CASH));
        }
        // Any validity other than IOC, GTC, GTD or MyGTD leaves GFD checked.
        if (detail.validity == OrderValidity.IOC) {
            iocRadio.setChecked(true);
        } else if (detail.validity == OrderValidity.GTC) {
            gtcRadio.setChecked(true);
        } else if (detail.validity == OrderValidity.GTD || detail.validity == OrderValidity.MyGTD) {
            dayRadio.setChecked(true);
        }
    }

    public final void setupActionTypes(RecyclerView recyclerView) {
        // Cleared first so that repeated calls do not duplicate entries. Cash gets four products,
        // currency one and other segments three, and the first entry of each list is selected.
        actionTypes.clear();
        if (scrip.getPriceInfo() == Segment.CASH) {
            actionTypes.add(new ActionTypeItem(ProductType.CNC, true, true));
            actionTypes.add(new ActionTypeItem(ProductType.BIGTRADE, false, true));
            actionTypes.add(new ActionTypeItem(ProductType.BIGTRADEPLUS, false, true));
            actionTypes.add(new ActionTypeItem(ProductType.EMF, false, true));
        } else if (scrip.getPriceInfo() == Segment.CURRENCY) {
            actionTypes.add(new ActionTypeItem(ProductType.NORMAL, true, false));
        } else {
            actionTypes.add(new ActionTypeItem(ProductType.NORMAL, true, false));
            actionTypes.add(new ActionTypeItem(ProductType.BIGTRADE, false, false));
            actionTypes.add(new ActionTypeItem(ProductType.BIGTRADEPLUS, false, false));
        }
        actionType = actionTypes.get(0);
        actionAdapter = new ActionTypeAdapter(getActivity(), actionTypes, this);
        actionAdapter.scrip = scrip;
        // Takes the activity's margin model as it stands now; setActionType hands the adapter a
        // fresh one.
        actionAdapter.marginModel = host.scripMarginModel;
        actionAdapter.selectedPosition = 0;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(actionAdapter);
    }

    /** Selects the product with this label (e.g. after new span or margin values arrive) and recalculates. */
    public final void setActionType(String label) {
        for (int i = 0; i < actionTypes.size(); i++) {
            // Matching ignores case. With no match the product stays as it was, but the fields are
            // still refreshed and the margin recalculated.
            if (actionTypes.get(i).label.equalsIgnoreCase(label)) {
                if (actionAdapter != null) {
                    actionAdapter.marginModel = host.scripMarginModel;
                    actionAdapter.trySelect(i, false);
                }
                actionType = actionTypes.get(i);
                break;
            }
        }
        refreshFields();
        recalculate(orderMode.mode);
    }

    @Override
    public void onActionTypeSelected(ActionTypeItem item) {
        actionType = item;
        refreshFields();
        recalculate(orderMode.mode);
    }

    /** Shows the price fields the price type uses and the order's extra legs. */
    public final void refreshFields() {
        // Returns early until onCreateView has bound the views.
        if (priceInput == null) {
            return;
        }
        int mode = orderMode.mode;
        // Limit and stop-loss limit use a price, both stop-loss types use a trigger, and market
        // uses neither. An unused price field is disabled but stays visible, while an unused
        // trigger field is hidden.
        boolean usesPrice = mode == app.chart.menu.OrderType.LIMIT.getValue() || mode == app.chart.menu.OrderType.STOPLOSSLIMIT.getValue();
        boolean usesTrigger = mode == app.chart.menu.OrderType.STOPLOSSLIMIT.getValue() || mode == app.chart.menu.OrderType.STOPLOSSMARKET.getValue();
        priceInput.setEnabled(usesPrice);
        if (!usesPrice) {
            priceInput.setText("");
        }
        triggerPriceInput.setVisibility(usesTrigger ? View.VISIBLE : View.GONE);
        if (!usesTrigger) {
            triggerPriceInput.setText("");
        }
        // Disclosed quantity is shown only for cash.
        disclosedQtyInput.setVisibility(scrip.getPriceInfo() == Segment.CASH ? View.VISIBLE : View.GONE);
    }

    /** Clears what the user typed, as after a change of side. */
    public final void resetInputs() {
        if (quantityInput == null) {
            return;
        }
        // The price and trigger are left to resetPriceFields, which may refill the price from the
        // quote.
        for (EditText input : new EditText[]{quantityInput, disclosedQtyInput, stopLossInput, targetInput, trailingStopInput, bookProfitInput}) {
            input.setText("");
        }
        resetPriceFields();
        orderPanel.isModified = false;
    }

    /** Clears the price and trigger; a limit order starts again from the last traded price. */
    public final void resetPriceFields() {
        if (priceInput == null) {
            return;
        }
        // Clearing userEdited lets the next quote set the price again.
        userEdited = false;
        triggerPriceInput.setText("");
        // The last traded price is used only for the limit type, and only when a positive price is
        // known.
        if (orderMode.mode == app.chart.menu.OrderType.LIMIT.getValue() && host.lastFeedOrder != null && host.lastFeedOrder.price > 0) {
            priceSelected = true;
            priceInput.setText(formatPrice(host.lastFeedOrder.price));
        } else {
            priceInput.setText("");
        }
    }

    /** Called once the first quote arrives: an untouched limit price takes the last traded price. */
    public final void refreshOrderEntry() {
        if (priceInput == null) {
            return;
        }
        // Skipped for an order being modified or repeated and after the user has typed a price, so
        // neither is overwritten. The margin is recalculated in every case.
        if (!userEdited && currentOrder == null && orderMode.mode == app.chart.menu.OrderType.LIMIT.getValue()
                && host.lastFeedOrder != null && host.lastFeedOrder.price > 0) {
            priceSelected = true;
            priceInput.setText(formatPrice(host.lastFeedOrder.price));
        }
        recalculate(orderMode.mode);
    }

    /** Shows or hides the validity choice and the good-till date row. */
    public final void updateValidityVisibility(boolean showValidity, boolean showDate) {
        if (gfdRadio == null) {
            return;
        }
        // Hides the parent view of the validity buttons, so the whole group goes together.
        View group = (View) gfdRadio.getParent();
        group.setVisibility(showValidity ? View.VISIBLE : View.GONE);
        dateLayout.setVisibility(showDate ? View.VISIBLE : View.GONE);
    }

    public final void refreshMargin(boolean recalculate) {
        // false shows the activity's stored margin, to two decimals, without a new calculation.
        if (recalculate) {
            recalculate(orderMode.mode);
        } else {
            updateMargin(Double.valueOf(host.requiredMargin));
        }
    }

    /**
     * Works out the margin the order needs from the form (lots, price by price type, product) with
     * the scrip's margin, span and trade-limit values the activity loaded, and shows it.
     */
    public final void recalculate(int mode) {
        // Does nothing before attach or view binding, or before a product has been chosen.
        if (host == null || quantityInput == null || actionType == null) {
            return;
        }
        BasketOrder order = new BasketOrder();
        order.scrip = scrip;
        order.buySellType = host.buySellType;
        order.actionType = ProductType.getSProductTypeFromLActionType(actionType.label);
        order.lastPrice = host.lastFeedOrder != null ? host.lastFeedOrder.price : 0.0f;
        // Blank or unparsable quantity counts as 0. Derivatives turn lots into units, so 3 lots at
        // a lot size of 50 gives 150.
        long lots = parseLong(quantityInput);
        order.quantity = scrip.getPriceInfo() == Segment.CASH || scrip.getPriceInfo() == Segment.CURRENCY
                ? lots : lots * ((DerivativesScripInfo) scrip).fetchLotSize(getActivity(), false);
        boolean usesPrice = mode == app.chart.menu.OrderType.LIMIT.getValue() || mode == app.chart.menu.OrderType.STOPLOSSLIMIT.getValue();
        boolean usesTrigger = mode == app.chart.menu.OrderType.STOPLOSSLIMIT.getValue() || mode == app.chart.menu.OrderType.STOPLOSSMARKET.getValue();
        // Fields the price type does not use count as 0 even if they hold text, just as in
        // buildOrder.
        order.orderPrice = usesPrice ? parseDouble(priceInput) : 0.0;
        order.triggerPrice = usesTrigger ? parseDouble(triggerPriceInput) : 0.0;
        order.childStopLoss = parseDouble(stopLossInput);
        BasketOrderUtils utils = new BasketOrderUtils();
        utils.marginModel = host.scripMarginModel;
        utils.marginData = host.marginData;
        utils.spanCalculator = host.spanCalculator;
        try {
            // The result arrives through the callback and is shown to two decimals; a runtime
            // failure shows NA instead.
            utils.calculateCharges(getActivity(), order, margin -> host.setRequiredMargin(AppUtils.formatFloatDigits((float) margin, 2)));
        } catch (RuntimeException e) {
            host.setRequiredMargin("NA");
        }
    }

    public final void updateMargin(Double margin) {
        if (marginText != null) {
            marginText.setText("Margin required: " + AppUtils.formatFloatDigits(margin.floatValue(), 2));
        }
    }

    /** The good-till date must not fall on the exchange's holiday (month is 1-based). */
    public final boolean isHoliday(int year, int month, int day) {
        try {
            // The date is packed as year times 10000, plus month times 100, plus day, so month and
            // day take two digits each. If the lookup fails, the date is treated as not a holiday.
            return ScripQueries.getInstance().isHoliday2(getActivity(), scrip.getExchange().getValue(), year * 10000 + month * 100 + day);
        } catch (RuntimeException e) {
            return false;
        }
    }

    // ===== Placing =====

    /** The exchange takes orders: the form's order is built, checked and confirmed. */
    @Override
    public void onTradingAllowed() {
        buildAndCheck(false);
    }

    /** The market is closed: the order goes as an after-market order, after the AMO terms. */
    @Override
    public void onTradingBlocked() {
        buildAndCheck(true);
    }

    public final void buildAndCheck(boolean afterMarket) {
        try {
            AbstractOrder order = buildOrder(afterMarket);
            // The hard check comes first; when it fails, the buttons come back on and its message
            // is shown if there is one.
            Triple<Boolean, String, OrderFieldType> check = order.validate(getActivity(), this);
            if (!check.first) {
                AppUtils.getInstance().dismissProgress();
                orderPanel.setButtonsEnabled(true);
                if (!TextUtils.isEmpty(check.second)) {
                    DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", check.second, "OK", -1, true, null);
                }
                return;
            }
            List<Triple<Boolean, String, OrderFieldType>> warnings = order.getValidationErrors(getActivity(), this);
            // Stored before any dialog opens, so the last accepted warning can place it.
            pendingOrder = order;
            if (warnings.isEmpty()) {
                placeOrder(order);
            } else {
                AppUtils.getInstance().dismissProgress();
                // Dialogs start at the last index and count down; three warnings are shown at 2,
                // then 1, then 0.
                showValidationDialog(warnings.size() - 1, warnings);
            }
        } catch (RuntimeException e) {
            // Any runtime failure while building or checking turns the buttons back on and shows a
            // generic toast.
            AppUtils.getInstance().dismissProgress();
            orderPanel.setButtonsEnabled(true);
            Toast.makeText(getActivity(), "Oops, something went wrong!\nTry again", Toast.LENGTH_SHORT).show();
        }
    }

    /** The form's values as an order (the activity has parsed them into the fields). */
    public final AbstractOrder buildOrder(boolean afterMarket) {
        // A change uses the existing order's status as its action; a repeat, or a form with no
        // existing order, goes out as new.
        OrderAction action = currentOrder != null && !host.isRepeatOrder ? currentOrder.orderStatus : OrderAction.NEW;
        OrderValidity orderValidity = OrderValidity.getOrderValidity(validity);
        OrderDetail detail = OrderFactory.createOrderDetail(scrip, OrderType.Normal, action, host.buySellType,
                ProductType.getSProductTypeFromLActionType(actionType.label), orderValidity);
        // A change carries the existing order numbers and the untraded quantity; 100 ordered with
        // 40 traded gives 60 pending.
        if (currentOrder != null && action != OrderAction.NEW) {
            detail.orderNumber = currentOrder.orderNumber;
            detail.exchangeOrderNumber = currentOrder.exchangeOrderNumber;
            detail.pendingQuantity = currentOrder.quantity - currentOrder.tradedQuantity;
        }
        detail.afterMarket = afterMarket;
        // GTD and MyGTD orders carry the chosen good-till date; all others carry the current time.
        detail.createTime = orderValidity == OrderValidity.GTD || orderValidity == OrderValidity.MyGTD
                ? calendar.getTimeInMillis() : AppUtils.getInstance().getCurrentTime();
        int mode = orderMode.mode;
        // Price and trigger are zeroed for price types that do not use them, matching recalculate.
        double orderPrice = mode == app.chart.menu.OrderType.LIMIT.getValue() || mode == app.chart.menu.OrderType.STOPLOSSLIMIT.getValue() ? price : 0.0;
        double trigger = mode == app.chart.menu.OrderType.STOPLOSSLIMIT.getValue() || mode == app.chart.menu.OrderType.STOPLOSSMARKET.getValue() ? triggerPrice : 0.0;
        // The factory's result for OrderType.Normal is cast to NormalOrder before it is filled.
        NormalOrder order = (NormalOrder) OrderFactory.createOrderForType(getActivity(), OrderType.Normal);
        order.populate(quantity, disclosedQty, orderPrice, trigger, host.lastFeedOrder, detail);
        orderRequest = order;
        return order;
    }

    /** Works down from index to 0 through the warnings; the last one accepted places the order. */
    public final void showValidationDialog(int index, List list) {
        // Below 0, every warning has been passed, so the pending order goes out.
        if (index < 0) {
            placeOrder(pendingOrder);
            return;
        }
        Triple item = (Triple) list.get(index);
        // A toast warning needs no answer: it is shown briefly and the next lower warning follows
        // at once.
        if (item.third == OrderFieldType.TOAST) {
            Toast.makeText(getActivity(), (String) item.second, Toast.LENGTH_SHORT).show();
            showValidationDialog(index - 1, list);
            return;
        }
        // Index 0 gets TwoPercentDialogCallback and every other index gets
        // ValidationDialogCallback; each is handed the index, this form and the list.
        DialogManager.ConfirmDialogCallback callback = index == 0 ? new TwoPercentDialogCallback(index, this, list)
                : new ValidationDialogCallback(index, this, list);
        DialogManager.getInstance(getActivity()).showTwoButtonAlert("Alert", (String) item.second, "Yes", "No", -1, true, callback);
    }

    /** After-market orders first show the AMO terms, unless the user chose to hide them. */
    public final void placeOrder(AbstractOrder order) {
        pendingOrder = order;
        AppUtils.getInstance().dismissProgress();
        // When AppUtils.isHide is set, the terms sheet is skipped and the order is submitted
        // straight away.
        if (order != null && order.orderDetail != null && order.orderDetail.afterMarket && !AppUtils.getInstance().isHide) {
            AmoTermsBottomSheet sheet = new AmoTermsBottomSheet();
            // The binding ties the sheet's answer back to this form.
            sheet.listener = new OrderControllerBinding(this, sheet);
            sheet.show(getChildFragmentManager(), "AmoTerms");
            return;
        }
        submitOrder(order);
    }

    /** Opens the confirmation dialog that sends the order; a basket order is sent at once. */
    public final void submitOrder(AbstractOrder order) {
        AppUtils.getInstance().dismissProgress();
        if (order == null) {
            // A null order is rebuilt from the form as a regular-hours order, since afterMarket is
            // false.
            order = buildOrder(false);
        }
        pendingOrder = order;
        // A basket opened without a basket order, and not for a repeat, takes the save branch.
        // Other basket cases with no confirmation data, or any repeat from a basket, are sent
        // through order.init with progress shown. Everything else opens the confirmation dialog.
        if (host.isFromBasket && host.basketOrder == null && !host.isRepeatOrder) {
            // A new order added to a basket is saved in it, to be placed when the basket is executed.
            NormalOrder form = (NormalOrder) order;
            BasketOrderUtils.saveBasketOrder(getActivity(), host, scrip, form.quantity, form.disclosedQuantity, form.price,
                    OrderType.Normal, actionType, OrderValidity.getOrderValidity(validity), form.triggerPrice, null,
                    form.orderDetail.createTime, 0, 0, 0, new com.renbevel.espressomobile.melneTor.BasketManager.BasketCallback() {
                        @Override
                        public void onSuccess(java.util.ArrayList<basket.Basket> baskets, short status, boolean scroll) {
                            AppUtils.getInstance().dismissProgress();
                            // An empty order id is passed back, since a saved entry has no order
                            // number.
                            navigateAfterBasket("");
                        }

                        @Override
                        public void onError(String error) {
                            AppUtils.getInstance().dismissProgress();
                            DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", error, "OK", -1, true, null);
                        }
                    });
        } else if (host.isFromBasket && (confirmationData == null || host.isRepeatOrder)) {
            AppUtils.getInstance().showProgress(getActivity(), false, null);
            order.init(getActivity(), this);
        } else {
            OrderActions.showOrderDialog(this, order, host.isFromBasket, host.basketPosition, host.basketName, host.basketOrder);
        }
        // The buttons are turned back on whichever route ran.
        orderPanel.setButtonsEnabled(true);
    }

    /** The reply to an order sent from here: a basket order is copied into the basket from the order book. */
    @Override
    public void onOrderUpdate(String orderNumber, String message, String color) {
        AppUtils.getInstance().dismissProgress();
        // A copy is made only for a basket order with a non-empty order number and a color other
        // than "0". Every other reply just shows its message.
        if (host.isFromBasket && host.basketOrder != null && !TextUtils.isEmpty(orderNumber) && !"0".equals(color)) {
            AppUtils.getInstance().showProgress(getActivity(), false, null);
            // OrderReportCallback carries this form and the order number, and
            // BasketSaveNavigateCallback later reads both to close the screen.
            BasketOrderUtils.loadOrderReport(getActivity(), orderNumber, new OrderReportCallback(this, orderNumber));
            return;
        }
        DialogManager.getInstance(getActivity()).showSingleButtonAlert("Order Status", message, "OK", -1, true, null);
    }

    /** Back to the basket screen with the order just placed. */
    public final void navigateAfterBasket(String orderId) {
        // Does nothing once detached. Otherwise the basket name goes back with the id, and the
        // activity closes with RESULT_OK.
        Activity activity = getActivity();
        if (activity != null) {
            Intent result = new Intent();
            result.putExtra("orderId", orderId);
            result.putExtra("basketName", host.basketName);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }

    // ===== Helpers =====

    public final String formatPrice(double value) {
        // Currency prices get four decimals and all others get two.
        return AppUtils.formatFloatDigits((float) value, scrip.getPriceInfo() == Segment.CURRENCY ? 4 : 2);
    }

    public static long parseLong(EditText input) {
        // Blank text, unparsable text or a number too large for a long all give 0, so callers
        // cannot tell them from an empty field.
        String text = input.getText().toString().trim();
        try {
            return text.isEmpty() ? 0L : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static double parseDouble(EditText input) {
        // The same rule for decimals: blank or unparsable text gives 0.0.
        String text = input.getText().toString().trim();
        try {
            return text.isEmpty() ? 0.0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
