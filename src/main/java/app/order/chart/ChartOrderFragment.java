/*
 * Runs an order-entry panel shown next to a chart. It reads the instrument, the starting side and
 * the starting price from its arguments, fills in the form, asks the server for the instrument's
 * margin details and offers product types in a horizontal list. A buy or sell tap goes through
 * submitOrder, which parses the form and asks MarketStatusFetcher whether the exchange is open.
 * onTradingAllowed then builds and checks the order, walks any warnings through
 * showValidationAlert and passes the order to placeOrder, which either starts it directly or opens
 * a confirmation panel. Results arrive in onOrderUpdate and are shown as a two-button dialog.
 * Keypad focus and a snapshot of the form live in static fields: onDestroyView writes them and
 * restoreFromBundle replays them into a new instance after a configuration change.
 */
package app.order.chart;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.MarketStatusFetcher;
import com.renbevel.espressomobile.orders.controller.OrderFeedLoader;
import com.renbevel.espressomobile.orders.model.ScripMarginModel;
import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.BracketOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.IEquityOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.NormalOrder;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.binding.ChartOrderBinding;
import app.chart.ChartUtils;
import compat.ColorResolver;
import app.core.ActivityHandle;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.ScripState;
import app.core.SkRequestSender;
import app.dialog.AnalyticsLogger;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.guard.OrderGuard;
import app.instrument.Segment;
import app.io.ByteReader;
import keyboard.KeyboardListener;
import network.NetworkUtils;
import app.order.OrderAction;
import app.order.OrderCallback;
import app.order.OrderFactory;
import app.order.OrderFieldType;
import app.order.OrderSide;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;
import app.order.Triple;
import app.order.actiontype.ActionTypeAdapter;
import app.order.actiontype.ActionTypeItem;
import app.orders.ui.BrokerageDialogLauncher;
import app.scripmaster.ScripQueries;
import account.CustomerSession;
import ipo.ui.StringHelper;
import app.ui.webdialog.WebViewDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartOrderFragment extends Fragment implements View.OnClickListener, OrderCallback, Animation.AnimationListener, ActionTypeAdapter.ActionTypeListener,
        OrderGuard.OrderGuardListener, WebViewDialogFragment.ConsentListener, MarketStatusFetcher.StatusActionListener {

    /**
     * Filled in outside the code shown here. checkBigTradeConsent and checkMisPlusAllowed skip the
     * MIS+ flag check while this is null. setupActionTypes copies whatever value it holds at that
     * moment into the adapter.
     */
    public ScripMarginModel marginModel;
    /**
     * isMarketOrder is set by the market and limit buttons just before submitOrder, and it lets
     * validateOrderInput skip the price check. isLiveMode is true only when AppUtils.pageNumber is
     * 1, read once in onCreateView. placeOrder uses it to choose between calling the order's init
     * directly and opening the confirmation panel.
     */
    public boolean isMarketOrder = false, isLiveMode;
    public ChartOrderBinding binding;
    public IScrip scrip;
    /**
     * Zero means the tick size has not been worked out yet. adjustPrice fills it in on first use
     * and keeps it for the life of this instance.
     */
    public double tickSize = 0;
    /**
     * Switched between Normal and Bracket by onActionTypeSelected. It decides which order class
     * onTradingAllowed asks OrderFactory for, and which cast buildOrder applies.
     */
    public OrderType orderType = OrderType.Normal;
    public OrderSide transactionType = OrderSide.BUY;
    public ActionTypeAdapter actionAdapter;
    public ActionTypeItem selectedAction;
    /**
     * Holds the label that onActionTypeSelected last handled, so picking the same label again is
     * ignored. It starts empty, which means the first selection on a new instance is always
     * processed.
     */
    public String selectedProductType = "";
    /**
     * Kept across submissions while its orderType matches the current one, and replaced by a new
     * factory order when the type changes.
     */
    public AbstractOrder currentOrder;
    /**
     * orderPending is set by onConfirmed before it calls placeOrder again, is passed to
     * OrderGuard, and is cleared once OrderGuard accepts the order. isConfigChange comes from the
     * arguments, and restoreFromBundle replays savedState only while it is true.
     */
    public boolean orderPending = false, isConfigChange, isBuySelected;
    /**
     * Parsed from the form by submitOrder. Empty text becomes 0.0.
     */
    public double orderPrice, bookProfitPrice, stopLossPrice;
    /**
     * Holds the total unit count. For segments other than cash and currency, submitOrder
     * multiplies the entered lot count by the minimum lot size.
     */
    public long orderQuantity;
    public Animation slideUpAnimation, slideDownAnimation;
    /**
     * While true, tapping an input field does not open the keypad. restoreFromBundle reads it from
     * savedState and, when it is set, rebuilds the confirmation panel.
     */
    public boolean confirmationAdded = false;
    /**
     * Built in onCreateView. restoreRunnable loads the feed only when this string is non-empty.
     */
    public String feedUrl = "";
    public OrderConfirmationFragment orderFragment;
    public final Handler handler = new Handler();
    /**
     * Holds the latest quote. Its price stands in when the price field is empty or zero (in
     * loadBracketValues and in the brokerage dialog), and it is the only feed value copied into
     * each built order.
     */
    public FeedOrder feedOrder = new FeedOrder();
    // Keyboard
    public static CustomTextView focusedField, focusedLabel;
    public static RelativeLayout focusedContainer;
    /**
     * True from showKeypadFragment until hideKeypad. It stops a second tap from stacking another
     * keypad fragment.
     */
    public static boolean keypadAdded = false;
    public KeyboardFragment keypadFragment;
    public ArrayList<ActionTypeItem> actionTypes;
    /**
     * A snapshot written by onDestroyView and read by setupActionTypes and restoreFromBundle. The
     * SKIP button in the order-result dialog sets it to null so the next panel starts fresh.
     */
    public static Bundle savedState;
    /**
     * Set when checkBigTradeConsent opens the consent page. onConsentSelected dismisses it once
     * the server answers.
     */
    public WebViewDialogFragment bigTradeDialog;
    public long timestamp;
    /**
     * True while the order-result dialog is showing. onDestroyView saves it so that
     * restoreFromBundle can show the dialog again with orderStatusMessage.
     */
    public boolean orderStatusOpen;
    /**
     * When bracketValueType is "bktAbs", the stop-loss and book-profit settings are absolute price
     * offsets; any other non-empty value treats them as percentages. prefsJson caches the saved
     * order-settings JSON and is loaded on first need.
     */
    public String bracketValueType = "", prefsJson = "";
    /**
     * -1 marks "not loaded". loadBracketValues reads the stored settings only while both values
     * are still negative.
     */
    public Double stopLossValue = -1.0, bookProfitValue = -1.0;
    public boolean isFirstLoad = true;
    /**
     * Taken from the "orderPrice" argument. It is copied into the price field only when it is
     * above zero.
     */
    public float initialPrice = 0;
    /**
     * Optional host hook. It is called when the empty area is tapped while no keypad is open.
     */
    public FullScreenCallback fullScreenCallback;
    /**
     * Optional host hook. It receives the focused field's text and label on each field tap.
     */
    public KeypadCallback keypadCallback;
    public String orderStatusMessage = "";

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created first because almost every later step, and every other method,
        // reads views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chart_order, container, false, null);
        // Sets the soft-input mode on the hosting activity's window, so it affects the whole
        // activity, not only this panel.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        isLiveMode = AppUtils.getInstance().pageNumber == 1;
        // A scrip is required: the lines below dereference it without a null check, so a missing
        // "iScripObject" argument stops view creation.
        if (getArguments() != null && !getArguments().isEmpty()) {
            scrip = getArguments().getParcelable("iScripObject");
            isConfigChange = getArguments().getBoolean("isConfigChange");
            isBuySelected = getArguments().getBoolean("isBuySelected");
            initialPrice = getArguments().getFloat("orderPrice");
        }
        // Each view gets a fresh keypad fragment. The static focus and keypad flags are reset
        // because they may still hold values from an earlier instance.
        keypadFragment = new KeyboardFragment();
        keypadAdded = false;
        focusedField = null;
        focusedLabel = null;

        binding.viewEmpty.setOnClickListener(this);
        // The horizontal empty view exists only in some layout variants, so its binding field can
        // be null.
        if (binding.viewEmptyHorizontal != null) binding.viewEmptyHorizontal.setOnClickListener(this);
        binding.btnMarketBuySell.setOnClickListener(this);
        binding.btnLimitBuySell.setOnClickListener(this);
        binding.buyBT.setOnClickListener(this);
        binding.sellBT.setOnClickListener(this);

        binding.btnQtyIncrease.setOnClickListener(this);
        binding.btnQtyDecrease.setOnClickListener(this);
        binding.btnPriceIncrease.setOnClickListener(this);
        binding.btnPriceDecrease.setOnClickListener(this);
        binding.btnBPIncrease.setOnClickListener(this);
        binding.btnBPDecrease.setOnClickListener(this);
        binding.btnSLIncrease.setOnClickListener(this);
        binding.btnSLDecrease.setOnClickListener(this);
        binding.ivSettings.setOnClickListener(this);
        binding.ivInfo.setOnClickListener(this);

        binding.edQuantity.setOnClickListener(this);
        binding.edPrice.setOnClickListener(this);
        binding.edStopLoss.setOnClickListener(this);
        binding.edBookProfit.setOnClickListener(this);
        // ORing in the underline flag keeps the paint flags the label already had.
        binding.underlinedHint.setPaintFlags(binding.underlinedHint.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.underlinedLabel.setPaintFlags(binding.underlinedLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.tvScripName.setText(scrip.getTradingSymbol());
        binding.exchangeText.setText(Exchanges.getExchangeString(scrip.getExchange().getValue()));

        // For derivatives the line shows the formatted expiry date followed by the option type and
        // strike. A zero expiry leaves the layout's default text. INVISIBLE, unlike GONE, keeps
        // the space the view takes up.
        if (scrip instanceof DerivativesScripInfo) {
            DerivativesScripInfo derivativesScripInfo = (DerivativesScripInfo) scrip;
            if (derivativesScripInfo.expiryDate != 0) {
                String expiryDate = AppUtils.getInstance().formatTimestamp(derivativesScripInfo.expiryDate, " dd-MMM-yyyy ")
                        + derivativesScripInfo.getOptionTypeAndStrike();
                binding.tvExpiry.setText(expiryDate);
            }
        } else {
            binding.tvExpiry.setVisibility(View.INVISIBLE);
        }

        // Cash quantities are entered as "Qty" and every other segment as "Lot". submitOrder
        // multiplies by the lot size for all segments except cash and currency.
        if (scrip.getPriceInfo() == Segment.CASH) binding.labelQuantity.setText("Qty"); else binding.labelQuantity.setText("Lot");

        // Uses four digits for currency and two otherwise, the same split adjustPrice uses when it
        // rewrites this field.
        if (initialPrice > 0) {
            if (scrip.getPriceInfo() == Segment.CURRENCY) {
                OrderViewHelper.setFormattedText(AppUtils.getInstance(), initialPrice, 4, binding.edPrice);
            } else {
                OrderViewHelper.setFormattedText(AppUtils.getInstance(), initialPrice, 2, binding.edPrice);
            }
        }

        binding.orderOptionsButton.setOnClickListener(new OrderOptionsClickListener(this));

        // The settlement note behind ivInfo applies only to the FNO segment.
        if (scrip.getPriceInfo() == Segment.FNO) {
            binding.ivInfo.setVisibility(View.VISIBLE);
        } else {
            binding.ivInfo.setVisibility(View.GONE);
        }

        // The whole "Estimated Charges" string is given the theme's text colour and an underline.
        // Tapping it opens the brokerage dialog through onClick.
        SpannableString content = new SpannableString("Estimated Charges");
        int color = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.appTextStyle);
        content.setSpan(new ForegroundColorSpan(color), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvBrokerage.setText(content);
        binding.tvBrokerage.setOnClickListener(this);

        // The numeric value of the feed-bit string and its digit count are passed to buildUrl. The
        // exchange code is appended, and GetTokenFromScfo then adds the scrip's token to give the
        // address that restoreRunnable loads.
        String feedBit = FeedApiType.getBitValue(FeedApiType.FEEDBITS_ORDERS);
        StringBuilder urlBuilder = util.ParamReader.buildUrl("https://mobile.trading.example/skleap/service/feed/getFeed/",
                ByteReader.toLong(feedBit), "/", feedBit.length());
        urlBuilder.append("/")
                .append(scrip.getExchange().getValue())
                .append("");
        feedUrl = android.support.v4.media.StringUtils.GetTokenFromScfo(scrip, urlBuilder);

        // The buy/sell colours must be set before setupActionTypes builds the list. Both read only
        // fields set above.
        updateBuySellState(isBuySelected);
        setupActionTypes();

        IScrip marginScrip = scrip;
        // The progress indicator is shown before the margin request is sent. The message type
        // travels both as a long and as its digit count, and parsing customerId as a long throws
        // if the stored id is not numeric.
        AppUtils.getInstance().showProgress(getActivity(), false, null);
        String marginMsgType = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_ORDER_SCRIP_MARGIN));
        LinkedHashMap<String, Object> marginParams = new LinkedHashMap<>();
        marginParams.put("req", NetworkUtils.toLong(marginMsgType));
        marginParams.put("digits", marginMsgType.length());
        marginParams.put("scripSymbol", marginScrip.getTradingSymbol());
        marginParams.put("exchange", (short) marginScrip.getExchange().getValue());
        marginParams.put("groupId", CustomerSession.getInstance().eqGroupId);
        marginParams.put("customerId", Long.parseLong(CustomerSession.getInstance().customerId));
        new SkRequestSender(getActivity(), marginParams, 3008,
                "https://mobile.trading.example/skleap/service/report/getLeapScripMarginDetails",
                new ScripMarginCallback(this)).sendPostRequest(1);

        // slideUp's listener is this fragment. Its onAnimationEnd schedules the slide-down that
        // hides the error banner. fillAfter on the slide-down keeps the banner in its hidden end
        // position.
        Animation animFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_in);
        Animation animFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_out);
        slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.up_in);
        slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.down_out);

        animFadeOut.setFillAfter(true);
        slideDownAnimation.setFillAfter(true);

        animFadeIn.setAnimationListener(this);
        slideUpAnimation.setAnimationListener(this);

        return binding.getRoot();
    }

    /**
     * Builds the product list for each segment. Commodity options get NORMAL, commodity futures
     * get NORMAL and BIGTRADE, FNO gets NORMAL and BIGTRADEPLUS, currency gets NORMAL, and every
     * other segment gets CNC, BIGTRADE and BIGTRADEPLUS. The commodity branch casts scrip to
     * DerivativesScripInfo.
     */
    public final void setupActionTypes() {
        actionTypes = new ArrayList<>();
        if (scrip.getPriceInfo() == Segment.COMMODITY) {
            if (((DerivativesScripInfo) scrip).optionType.getValue() != OptionType.FUT.getValue()) {
                actionTypes.add(new ActionTypeItem(ProductType.NORMAL, true, false));
            } else {
                actionTypes.add(new ActionTypeItem(ProductType.NORMAL, true, false));
                actionTypes.add(new ActionTypeItem(ProductType.BIGTRADE, false, false));
            }
        } else if (scrip.getPriceInfo() == Segment.FNO) {
            actionTypes.add(new ActionTypeItem(ProductType.NORMAL, true, false));
            actionTypes.add(new ActionTypeItem(ProductType.BIGTRADEPLUS, false, false));
        } else if (scrip.getPriceInfo() == Segment.CURRENCY) {
            actionTypes.add(new ActionTypeItem(ProductType.NORMAL, true, false));
        } else {
            actionTypes.add(new ActionTypeItem(ProductType.CNC, true, true));
            actionTypes.add(new ActionTypeItem(ProductType.BIGTRADE, false, true));
            actionTypes.add(new ActionTypeItem(ProductType.BIGTRADEPLUS, false, true));
        }

        // Items are compared by their short product-type code, not by label. The matching item is
        // marked selected and all others cleared; if two items map to the same code, the later one
        // wins.
        if (savedState != null && !TextUtils.isEmpty(savedState.getString("productTypeForOrder"))) {
            for (ActionTypeItem actionItem : actionTypes) {
                if (ProductType.getSProductTypeFromLActionType(actionItem.label) == ProductType.getSProductTypeFromLActionType(savedState.getString("productTypeForOrder"))) {
                    actionItem.selected = true;
                    selectedAction = actionItem;
                } else actionItem.selected = false;
            }
            // When no item matches the saved product, the default is a new CNC item for cash or a
            // NORMAL item otherwise, and that item is not part of the list.
            if (selectedAction == null) {
                ProductType productType = scrip.getPriceInfo() == Segment.CASH ? ProductType.CNC : ProductType.NORMAL;
                selectedAction = new ActionTypeItem(productType, true, true);
            }
        } else {
            ProductType productType = scrip.getPriceInfo() == Segment.CASH ? ProductType.CNC : ProductType.NORMAL;
            selectedAction = new ActionTypeItem(productType, true, true);
        }
        // The adapter gets marginModel as it stands now, which may still be null if the margin
        // response has not arrived.
        actionAdapter = new ActionTypeAdapter(getActivity(), actionTypes, this);
        binding.rvActionTypes.setAdapter(actionAdapter);
        actionAdapter.scrip = scrip;
        actionAdapter.marginModel = marginModel;
        binding.rvActionTypes.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public final void onActionTypeSelected(ActionTypeItem actionType) {
        // Assigning selectedAction inside the switch records the choice before branching. Labels
        // other than the five handled here change only selectedAction and selectedProductType, and
        // orderType keeps its previous value.
        if (selectedProductType.equalsIgnoreCase(actionType.label)) return;
        switch ((selectedAction = actionType).label) {
            case "MIS":
            case "CNC":
            case "CNF":
                binding.layoutSecondLeg.setVisibility(View.GONE);
                orderType = OrderType.Normal;
                updateLayoutMargins();
                break;
            case "EMF":
                binding.layoutSecondLeg.setVisibility(View.GONE);
                orderType = OrderType.Normal;
                updateLayoutMargins();
                break;
            // MIS+ is the only label that turns on the bracket leg. It shows the stop-loss and
            // book-profit row and pre-fills it from the stored settings.
            case "MIS+":
                orderType = OrderType.Bracket;
                binding.layoutSecondLeg.setVisibility(View.VISIBLE);
                loadBracketValues();
                updateLayoutMargins();
                break;
        }
        selectedProductType = actionType.label;
    }

    /**
     * Called by MarketStatusFetcher once the exchange is open. The order passes three checks in
     * turn: the form check, the order's own validate, then its list of warnings. A failure at
     * either of the first two re-enables the buttons, hides the progress indicator and shows the
     * error.
     */
    @Override
    public final void onTradingAllowed() {
        OrderType type = orderType;
        try {
            // The existing order is reused only while its type matches the current orderType. This
            // keeps the cast in buildOrder valid.
            if (currentOrder != null) {
                if (currentOrder.orderType != type) currentOrder = OrderFactory.getInstance().createOrderForType(getActivity(), type);
            } else {
                currentOrder = OrderFactory.getInstance().createOrderForType(getActivity(), type);
            }
            buildOrder();
            Triple<Boolean, String, OrderFieldType> triple = validateOrderInput(binding.edPrice.getText().toString());
            if (!triple.first) {
                setButtonsEnabled(true);
                AppUtils.getInstance().dismissProgress();
                showOrderError(triple);
            } else {
                Triple<Boolean, String, OrderFieldType> triplePreValidation = currentOrder.validate(getActivity(), this);
                if (!triplePreValidation.first) {
                    setButtonsEnabled(true);
                    AppUtils.getInstance().dismissProgress();
                    showOrderError(triplePreValidation);
                } else {
                    List<Triple<Boolean, String, OrderFieldType>> validationList = currentOrder.getValidationErrors(getActivity(), this);
                    // With no warnings the order goes straight to placeOrder. Otherwise the
                    // warnings are asked about starting from the last entry; for example, three
                    // warnings start at index 2.
                    if (validationList.size() == 0) placeOrder(currentOrder);
                    else {
                        AppUtils.getInstance().dismissProgress();
                        showValidationAlert(validationList.size() - 1, validationList);
                    }
                }
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "Oops, something went wrong!\nTry again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the values parsed by submitOrder into currentOrder. It sets action NEW and validity
     * GFD, and uses the short code of the selected product. The only feed value carried over is
     * the quote price; the other FeedOrder fields are zero. The cast relies on currentOrder being
     * of the class that matches orderType.
     */
    public final boolean buildOrder() {
        switch (orderType) {
            case Normal:
                if (currentOrder != null) ((NormalOrder) currentOrder).populate(orderQuantity, 0, orderPrice, 0.0,
                        new FeedOrder(feedOrder.price, 0.0F, 0.0F, 0.0F, 0L, 0.0F, 0.0F),
                        OrderFactory.getInstance().createOrderDetail(scrip, orderType, OrderAction.NEW, transactionType,
                                ProductType.getSProductTypeFromLActionType(selectedAction.label), OrderValidity.GFD));
                break;
            case Bracket:
                if (currentOrder != null)
                    ((BracketOrder) currentOrder).populate
                            (orderQuantity,
                            0, orderPrice, 0.0,
                            bookProfitPrice, stopLossPrice, 0.0,
                            new FeedOrder(feedOrder.price, 0.0F, 0.0F, 0.0F, 0L, 0.0F, 0.0F),
                            OrderFactory.getInstance().createOrderDetail(scrip, orderType, OrderAction.NEW, transactionType,
                                    ProductType.getSProductTypeFromLActionType(selectedAction.label), OrderValidity.GFD));
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Removes the keypad, sliding it out in the direction that matches the orientation, then
     * resets the keypad flag, the margins and the field highlight. The flag and margins are reset
     * even when the keypad was not attached.
     */
    public final void hideKeypad() {
        try {
            if (keypadFragment.isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    transaction.setCustomAnimations(R.anim.from_left, R.anim.to_right);
                } else {
                    transaction.setCustomAnimations(R.anim.from_up, R.anim.to_down);
                }
                transaction.remove(keypadFragment);
                // commit at once, allowing state loss
                transaction.commitNowAllowingStateLoss();
            }
            keypadAdded = false;
            updateKeypadMargins();
            if (focusedContainer != null) focusedContainer.setBackground(null);
        } catch (Exception ex) {
        }
    }

    /**
     * The MIS+ consent gate runs before anything is parsed. When it refuses, the buttons are
     * re-enabled, and the user has to tap again after giving consent.
     */
    public final void submitOrder() {
        if (!checkBigTradeConsent()) {
            setButtonsEnabled(true);
            return;
        }
        transactionType = isBuySelected ? OrderSide.BUY : OrderSide.SELL;
        String qtyValue = binding.edQuantity.getText().toString().trim();
        // An empty quantity becomes 0. For derivatives the entered value is a lot count, so "2"
        // with a minimum lot of 50 gives orderQuantity 100.
        orderQuantity = qtyValue.equalsIgnoreCase("") ? 0 : Long.parseLong(qtyValue);
        if (scrip.getPriceInfo() != Segment.CASH && scrip.getPriceInfo() != Segment.CURRENCY)
            orderQuantity = orderQuantity * ScripQueries.getInstance().getMinLotQty2(getActivity(), (DerivativesScripInfo) scrip, false);
        String priceValue = binding.edPrice.getText().toString().trim();
        orderPrice = priceValue.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(priceValue);

        String bp = binding.edBookProfit.getText().toString().trim();
        bookProfitPrice = bp.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(bp);

        String sl = binding.edStopLoss.getText().toString().trim();
        stopLossPrice = sl.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(sl);

        // When online, the status check calls back onTradingAllowed or onTradingBlocked. The
        // progress indicator shown here is dismissed on each of those paths.
        if (NetworkUtils.isOnline(getActivity())) {
            AppUtils.getInstance().showProgress(getActivity(), false, null);
            MarketStatusFetcher.getInstance(getActivity()).checkExchangeStatus(scrip.getExchange(), true, this);
        } else {
            setButtonsEnabled(true);
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
        }
    }

    /**
     * BIGTRADE errors appear as a modal alert. All other errors slide the inline error banner up,
     * and onAnimationEnd slides it back down two seconds later.
     */
    public final void showOrderError(Triple<Boolean, String, OrderFieldType> triple) {
        if (triple.third == OrderFieldType.BIGTRADE) {
            DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", triple.second, getString(R.string.btn_ok), -1, true, null);
        } else {
            binding.errorText.setText(triple.second);
            binding.layoutError.setVisibility(View.VISIBLE);
            binding.layoutError.startAnimation(slideUpAnimation);
        }
    }

    public final void highlightFocusedField() {
        if (focusedContainer != null) {
            // The dark highlight is used when the chart's default colour is "black"; any other
            // value gets the white highlight.
            if (ChartUtils.defaultColor.equals("black"))
                focusedContainer.setBackground(getResources().getDrawable(R.drawable.rectangle_higlighted_dark));
            else
                focusedContainer.setBackground(getResources().getDrawable(R.drawable.rectangle_highlighted_white));
        }
    }

    /**
     * Steps a price field by one tick, and is shared by the price, book-profit and stop-loss
     * fields. The tick comes from scrip.getIconResource, divided by 10000 for currency and by 100
     * otherwise. For example, a raw 5 gives 0.05, and a zero result falls back to 0.0025 or 0.05.
     */
    public final void adjustPrice(CustomTextView ctv, boolean increase) {
        ctv.setError(null);
        // An empty field counts as 0. Any other text must parse as a double.
        String s = !ctv.getText().toString().isEmpty() ? ctv.getText().toString() : "0";
        if (tickSize == 0) {
            tickSize = scrip.getIconResource(getActivity());
            if (scrip.getPriceInfo() == Segment.CURRENCY) {
                tickSize = tickSize / 10000;
                if (tickSize == 0.0) tickSize = 0.0025;
            } else {
                tickSize = tickSize / 100;
                if (tickSize == 0.0) tickSize = 0.05;
            }
        }
        double tickSize = this.tickSize;
        double dbl = Double.parseDouble(s);
        if (increase) {
            // Increase stops adding at 999999999. Decrease subtracts a tick only while the value
            // is above 0.05, otherwise it returns 0. With a tick of 0.05, "0.10" becomes 0.05 and
            // "0.05" becomes 0.00.
            dbl = dbl < 999999999 ? dbl + tickSize : dbl;
        } else {
            dbl = dbl > 0.05 ? dbl - tickSize : 0.0;
        }
        // The result is written back with two digits, or four for currency. For example, a
        // currency value of 82.5 plus 0.0025 is written with four digits.
        if (scrip.getPriceInfo() != Segment.CURRENCY) {
            ctv.setText(AppUtils.getInstance().formatDouble(dbl, 2));
        } else {
            ctv.setText(AppUtils.getInstance().formatDouble(dbl, 4));
        }
    }

    /**
     * Steps the quantity by one whole unit, lots or shares as the label says. A decrease leaves 1
     * unchanged and does nothing below 1, so "1" stays 1 and an empty field stays empty. The value
     * is written back only when the view is the quantity field.
     */
    public final void adjustQuantity(CustomTextView ctv, boolean increase) {
        String s = !ctv.getText().toString().isEmpty() ? ctv.getText().toString() : "0";
        double dbl = Double.parseDouble(s);
        if (increase) {
            dbl = dbl < 9999999999L ? dbl + 1 : dbl;
        } else {
            if (dbl < 1) return;
            dbl = dbl > 1 ? dbl - 1 : dbl;
        }
        if (ctv.getId() == binding.edQuantity.getId()) ctv.setText(AppUtils.getInstance().formatDouble(dbl, 0));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnQtyIncrease:
                adjustQuantity(binding.edQuantity, true);
                break;
            case R.id.btnQtyDecrease:
                adjustQuantity(binding.edQuantity, false);
                break;
            case R.id.btnPriceIncrease:
                adjustPrice(binding.edPrice, true);
                break;
            case R.id.btnPriceDecrease:
                adjustPrice(binding.edPrice, false);
                break;
            case R.id.btnBPIncrease:
                adjustPrice(binding.edBookProfit, true);
                break;
            case R.id.btnBPDecrease:
                adjustPrice(binding.edBookProfit, false);
                break;
            case R.id.btnSLIncrease:
                adjustPrice(binding.edStopLoss, true);
                break;
            case R.id.btnSLDecrease:
                adjustPrice(binding.edStopLoss, false);
                break;
            // Both buttons are disabled first so a second tap cannot start another submission.
            // They are re-enabled here if MIS+ is refused, otherwise on each later outcome of
            // submitOrder.
            case R.id.btnLimitBuySell:
                setButtonsEnabled(false);
                if (!checkMisPlusAllowed()) {
                    setButtonsEnabled(true);
                    break;
                }
                isMarketOrder = false;
                submitOrder();
                break;
            case R.id.btnMarketBuySell:
                setButtonsEnabled(false);
                if (!checkMisPlusAllowed()) {
                    setButtonsEnabled(true);
                    break;
                }
                // Writing "0.00" makes the parsed orderPrice zero. isMarketOrder lets that zero
                // pass validateOrderInput.
                isMarketOrder = true;
                binding.edPrice.setText("0.00");
                submitOrder();
                break;
            // The dialog is recorded in DialogManager.colorPickerFragment, which restoreFromBundle
            // checks after recreation.
            case R.id.ivSettings:
                DialogFragment dialog = new EditChartOrderDialog();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                dialog.show(transaction, EditChartOrderDialog.class.getName());
                DialogManager.getInstance(getActivity()).colorPickerFragment = dialog;
                break;
            case R.id.ivInfo:
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Note", "Kindly note that for All stock future & Options contracts are prescribed for compulsory derivative settlement." ,
                        "Close", -1, true, null);
                break;
            // Changing the side recomputes the bracket prices, because buy and sell apply the
            // offsets in opposite directions.
            case R.id.buyBT:
                isBuySelected = true;
                updateBuySellState(true);
                loadBracketValues();
                break;
            case R.id.sellBT:
                isBuySelected = false;
                updateBuySellState(false);
                loadBracketValues();
                break;
            // Each field tap clears the old highlight, stores the new label, field and container
            // in the static focus fields, and highlights them. It opens the keypad only if no
            // keypad or confirmation panel is already showing. Then it updates the margins and
            // passes the current text to keypadCallback.
            case R.id.edQuantity:
                if (focusedContainer != null) focusedContainer.setBackground(null);
                focusedLabel = binding.labelQuantity;
                focusedField = binding.edQuantity;
                focusedContainer = binding.layoutQuantity;
                highlightFocusedField();
                if (!keypadAdded && !confirmationAdded) showKeypadFragment(binding.labelQuantity.getText().toString());
                updateLayoutMargins();
                if (keypadCallback != null) keypadCallback.update(focusedField.getText().toString(), focusedLabel.getText().toString());
                break;
            case R.id.edPrice:
                if (focusedContainer != null) focusedContainer.setBackground(null);
                focusedLabel = binding.labelPrice;
                focusedField = binding.edPrice;
                focusedContainer = binding.layoutPrice;
                highlightFocusedField();
                if (!keypadAdded && !confirmationAdded) showKeypadFragment("Price");
                updateLayoutMargins();
                if (keypadCallback != null) keypadCallback.update(focusedField.getText().toString(), "Price");
                break;
            case R.id.edBookProfit:
                if (focusedContainer != null) focusedContainer.setBackground(null);
                focusedLabel = binding.labelBookProfit;
                focusedField = binding.edBookProfit;
                focusedContainer = binding.layoutBookProfit;
                highlightFocusedField();
                if (!keypadAdded && !confirmationAdded) showKeypadFragment("BP Trigger");
                updateLayoutMargins();
                if (keypadCallback != null) keypadCallback.update(focusedField.getText().toString(), "BP Trigger");
                break;
            case R.id.edStopLoss:
                if (focusedContainer != null) focusedContainer.setBackground(null);
                focusedLabel = binding.labelStopLoss;
                focusedField = binding.edStopLoss;
                focusedContainer = binding.layoutStopLoss;
                highlightFocusedField();
                if (!keypadAdded && !confirmationAdded) showKeypadFragment("SL Trigger");
                updateLayoutMargins();
                if (keypadCallback != null) keypadCallback.update(focusedField.getText().toString(), "SL Trigger");
                break;
            // Tapping the empty area closes the keypad if it is open; otherwise it asks the host
            // to change the chart layout.
            case R.id.viewEmpty:
            case R.id.viewEmptyHorizontal:
                if (keypadAdded) {
                    hideKeypad();
                } else {
                    if (fullScreenCallback != null) fullScreenCallback.updateChartLayout();
                }
                break;
            case R.id.tvBrokerage:
                String brokeragePrice = binding.edPrice.getText().toString();
                // An empty or zero price field falls back to the feed price, so a market order
                // still gets an estimate.
                if (TextUtils.isEmpty(brokeragePrice) || Double.parseDouble(brokeragePrice) == 0.0) brokeragePrice = feedOrder.formatPrice();
                String buyOrSell = isBuySelected ? "BUY" : "SELL";
                String qty = binding.edQuantity.getText().toString();
                DialogManager.getInstance(getActivity()).colorPickerFragment = null; // free it
                BrokerageDialogLauncher.show(getActivity(), brokeragePrice, qty, buyOrSell, selectedAction.label, scrip);
                break;
        }
    }

    /**
     * OrderGuard sees the pending flag, side, product label and quantity text. When it returns
     * false nothing more happens here; the fragment, as OrderGuardListener, gets onConfirmed,
     * which sets orderPending and calls this method again.
     */
    public final void placeOrder(IEquityOrder orderObj) {
        AppUtils.getInstance().dismissProgress();
        OrderGuard validator = OrderGuard.getInstance();
        boolean isValid = validator.validateOrder(getActivity(), orderPending, isBuySelected, selectedAction.label, scrip, binding.edQuantity.getText().toString().trim(), 0, this);
        if (isValid) {
            orderPending = false;
            // In live mode the order's init runs with this fragment as its callback, which leads
            // to onOrderUpdate or onFailed. In the other mode the order goes into a confirmation
            // panel on the back stack instead.
            if (isLiveMode) {
                if (NetworkUtils.isOnline(getActivity())) {
                    orderObj.init(getActivity(), ChartOrderFragment.this);
                } else {
                    setButtonsEnabled(true);
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                }
            } else {
                orderFragment = new OrderConfirmationFragment(new ConfirmCallback(this));
                Bundle bundle = new Bundle();
                bundle.putParcelable("OrderObj", orderObj);
                orderFragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.orderInChartContainer, orderFragment, null);
                transaction.addToBackStack(orderFragment.getClass().getName());
                transaction.commit();

                // After a one-second delay the buttons are enabled again, since this path shows
                // the confirmation panel instead of waiting for an order result.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setButtonsEnabled(true);
                    }
                }, 1000);
            }
            // A failure to log the event is ignored, so it cannot affect the order.
            try {
                AnalyticsLogger.getInstance(getActivity()).logEvent("Chart Order Placed");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Walks the warnings from index down to 0, one at a time. TOAST entries show a toast and move
     * on without asking. Others ask Yes/No, where Yes continues and No stops, with the price field
     * focused and the buttons re-enabled. For TWOPERCENTVALIDATION the meanings are swapped.
     * Continuing past index 0 calls placeOrder.
     */
    public final void showValidationAlert(int index, List<Triple<Boolean, String, OrderFieldType>> validationList) {
        try {
            // For example, with [A, toast B, C] the walk starts at C's dialog. Yes moves to B's
            // toast, then A's dialog, and Yes there places the order.
            if (index == 0) {
                if (validationList.get(index).third == OrderFieldType.TOAST) {
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, validationList.get(index).second);
                    placeOrder(currentOrder);
                } else {
                    DialogManager.getInstance(getActivity()).showTwoButtonAlert("Alert", validationList.get(index).second,
                            "Yes", "No", -1, true, new DialogManager.ConfirmDialogCallback() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    if (validationList.get(index).third.equals(OrderFieldType.TWOPERCENTVALIDATION)) {
                                        binding.edPrice.requestFocus();
                                        setButtonsEnabled(true);
                                    } else {
                                        placeOrder(currentOrder);
                                    }
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                    if (validationList.get(index).third.equals(OrderFieldType.TWOPERCENTVALIDATION)) {
                                        placeOrder(currentOrder);
                                    } else {
                                        binding.edPrice.requestFocus();
                                        setButtonsEnabled(true);
                                    }
                                }
                            });
                }
            } else {
                if (validationList.get(index).third == OrderFieldType.TOAST) {
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, validationList.get(index).second);
                    showValidationAlert(index - 1, validationList);
                } else {
                    DialogManager.getInstance(getActivity()).showTwoButtonAlert("Alert", validationList.get(index).second,
                            "Yes", "No", -1, true, new DialogManager.ConfirmDialogCallback() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    if (validationList.get(index).third.equals(OrderFieldType.TWOPERCENTVALIDATION)) {
                                        binding.edPrice.requestFocus();
                                        setButtonsEnabled(true);
                                    } else {
                                        showValidationAlert(index - 1, validationList);
                                    }
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                    if (validationList.get(index).third.equals(OrderFieldType.TWOPERCENTVALIDATION)) {
                                        showValidationAlert(index - 1, validationList);
                                    } else {
                                        binding.edPrice.requestFocus();
                                        setButtonsEnabled(true);
                                    }
                                }
                            });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Enabled and clickable are always set together on both buttons.
     */
    public final void setButtonsEnabled(boolean isEnable) {
        if (isEnable) {
            binding.btnMarketBuySell.setEnabled(true);
            binding.btnMarketBuySell.setClickable(true);
            binding.btnLimitBuySell.setEnabled(true);
            binding.btnLimitBuySell.setClickable(true);
        } else {
            binding.btnMarketBuySell.setEnabled(false);
            binding.btnMarketBuySell.setClickable(false);
            binding.btnLimitBuySell.setEnabled(false);
            binding.btnLimitBuySell.setClickable(false);
        }
    }

    /**
     * Runs after OrderGuard's confirmation. It marks the order pending and copies OrderGuard's
     * remark onto the order, using the class that matches its type, before placing it again.
     */
    @Override
    public final void onConfirmed() {
        orderPending = true;
        try {
            if (currentOrder.orderType == OrderType.Normal) ((NormalOrder) currentOrder).remark = OrderGuard.getInstance().remark;
            if (currentOrder.orderType == OrderType.Bracket)
                ((BracketOrder) currentOrder).remark = OrderGuard.getInstance().remark;
            placeOrder(currentOrder);
        } catch (Exception ex) {
        }
    }

    /**
     * The exchange is closed. The submission ends with the buttons usable again and the progress
     * indicator gone.
     */
    @Override
    public final void onTradingBlocked() {
        setButtonsEnabled(true);
        AppUtils.getInstance().dismissProgress();
        DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert",
                "Market is closed", "Ok", -1, true, null);
    }

    /**
     * Applies only to MIS+. An "N" margin flag refuses the order. A customer without specialFlag 1
     * is shown the consent page instead, and the method returns false either way. When
     * onConsentSelected succeeds it sets specialFlag to 1, so later taps pass.
     */
    public final boolean checkBigTradeConsent() {
        if (selectedAction.label.equalsIgnoreCase("MIS+")) {
            // Like checkMisPlusAllowed, this method skips the flag check while marginModel is null.
            if (marginModel != null && marginModel.misPlusFlag.equalsIgnoreCase("N")) {
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert",
                        "The selected scrip is not valid for MIS+ orders.",
                        "OK", -1, true, null);
                return false;
            }
            if (CustomerSession.specialFlag != 1) {
                bigTradeDialog = new WebViewDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", "https://www.trading.example/documents/mis-plus/mistrade.html");
                bundle.putBoolean("isForBigtrade", true);
                bundle.putBoolean("isUserConcern", true);
                bundle.putBoolean("isButtonAvailable", true);
                bundle.putString("consentType", "CONSENT_TYPE_BIGTRADE");
                bigTradeDialog.setArguments(bundle);
                if (getActivity() != null) {
                    bigTradeDialog.show(getActivity().getSupportFragmentManager(), "");
                    // The listener is attached after show. The page's consent callback only fires
                    // on a later user action, so it arrives here.
                    bigTradeDialog.consentListener = this;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Checks run in order: empty quantity, zero quantity, then a missing or zero limit price. Text
     * that Integer.parseInt rejects, such as "abc" or a value above the int range, lands in the
     * catch and returns a general message with field NONE.
     */
    public final Triple<Boolean, String, OrderFieldType> validateOrderInput(String price) {
        try {
            Triple<Boolean, String, OrderFieldType> result = new Triple<>(Boolean.TRUE, "", OrderFieldType.NONE);
            if (binding.edQuantity.getText().toString().trim().isEmpty())
                return new Triple<>(Boolean.FALSE, "Quantity can not be empty", OrderFieldType.QUANTITY);
            if (Integer.parseInt(binding.edQuantity.getText().toString().trim()) == 0)
                return new Triple<>(Boolean.FALSE, "Quantity cannot be zero", OrderFieldType.QUANTITY);
            if (!isMarketOrder && (TextUtils.isEmpty(price) || Double.parseDouble(price) == 0.0))
                return new Triple<>(Boolean.FALSE, "Please enter a valid price for limit order", OrderFieldType.PRICE);
            return result;
        } catch (Exception ex) {
            return new Triple<>(Boolean.FALSE, "Exception in Chart preOrderValidation..!", OrderFieldType.NONE);
        }
    }

    /**
     * Colours and labels both buttons for the side. The selected side's toggle is made
     * non-clickable, so tapping it again does not run its handler.
     */
    public final void updateBuySellState(boolean isBuy) {
        binding.btnMarketBuySell.setBackgroundColor(ColorResolver.resolveColor(getActivity(), isBuy ? R.color.bnp_green : R.color.red));
        binding.btnLimitBuySell.setBackgroundColor(ColorResolver.resolveColor(getActivity(), isBuy ? R.color.bnp_green : R.color.red));
        binding.btnMarketBuySell.setText(isBuy ? "MARKET BUY" : "MARKET SELL");
        binding.btnLimitBuySell.setText(isBuy ? "LIMIT BUY" : "LIMIT SELL");
        if (isBuy) {
            binding.buyBT.setClickable(false);
            binding.sellBT.setClickable(true);
            binding.buyBT.setBackground(ColorResolver.DrawableLoader.loadDrawable(getActivity(), R.drawable.button_selected_half_round_left));
            binding.sellBT.setBackground(ColorResolver.DrawableLoader.loadDrawable(getActivity(), R.drawable.button_unselect_half_round_right));
            binding.buyBT.setTextColor(getResources().getColor(R.color.whiteColor));
            binding.sellBT.setTextColor(getResources().getColor(R.color.gray1));
        } else {
            binding.buyBT.setClickable(true);
            binding.sellBT.setClickable(false);
            binding.buyBT.setBackground(ColorResolver.DrawableLoader.loadDrawable(getActivity(), R.drawable.button_unselect_half_round_left));
            binding.sellBT.setBackground(ColorResolver.DrawableLoader.loadDrawable(getActivity(), R.drawable.button_select_half_round_right));
            binding.sellBT.setTextColor(getResources().getColor(R.color.whiteColor));
            binding.buyBT.setTextColor(getResources().getColor(R.color.gray1));
        }
    }

    /**
     * Writes the form, side, product, status dialog, focused field ids and panel flags into the
     * static savedState for restoreFromBundle. Focus ids are saved only when a field has focus. An
     * exception stops the remaining puts, but the static focus fields are still cleared below.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            savedState = new Bundle();
            savedState.putBoolean("isBuyOrder", isBuySelected);
            savedState.putString("quantity", binding.edQuantity.getText().toString());
            savedState.putString("price", binding.edPrice.getText().toString());
            savedState.putString("stoploss", binding.edStopLoss.getText().toString());
            savedState.putString("bookprofit", binding.edBookProfit.getText().toString());
            savedState.putBoolean("isLeg2Visible", (binding.layoutSecondLeg.getVisibility() == View.VISIBLE));
            savedState.putString("productTypeForOrder", selectedAction.label);
            savedState.putBoolean("isOrderStatusOpen", orderStatusOpen);
            savedState.putString("orderStatusMessage", orderStatusMessage);

            if (focusedField != null) {
                savedState.putInt("focusedField", focusedField.getId());
                savedState.putInt("focusedLabel", focusedLabel.getId());
            }
            if (orderFragment != null) {
                savedState.putBoolean("isOrderConfirmationAdded", orderFragment.isAdded());
            }
            savedState.putBoolean("isKeyPadAdded", keypadFragment.isAdded());
        } catch (Exception ex) {
        }
        focusedField = null;
        focusedLabel = null;
        focusedContainer = null;
    }

    /**
     * On a tap this runs before submitOrder, so for MIS+ with flag "N" this message is shown and
     * checkBigTradeConsent is not reached.
     */
    public final boolean checkMisPlusAllowed() {
        if (selectedAction.label.equalsIgnoreCase("MIS+")) {
            if (marginModel != null) {
                if (marginModel.misPlusFlag.equalsIgnoreCase("N")) {
                    DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert",
                            "MIS+ is not allowed for this scrip", "Ok", -1, true, null);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels any queued feed restart while the panel is hidden.
        handler.removeCallbacks(restoreRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Drops any queued copy, then restarts the feed at once.
        handler.removeCallbacks(restoreRunnable);
        restoreRunnable.run();
    }

    /**
     * When the device is online and the feed address exists, creates a feed loader and attaches a
     * FeedOrderListener for this fragment, so quotes update feedOrder.
     */
    public final Runnable restoreRunnable = new Runnable() {
        @Override
        public void run() {
            if (NetworkUtils.isOnline(getActivity()) && !feedUrl.isEmpty())
                new OrderFeedLoader(getActivity(), feedUrl).listener = new FeedOrderListener(ChartOrderFragment.this);
        }
    };

    /**
     * Static, and applied to the given fragment. It fills the quantity and product from the saved
     * settings, using the eq keys for cash and the der keys for every other segment, then reads
     * the bracket settings.
     */
    public static void restorePreferences(ChartOrderFragment orderView) {
        if (orderView.prefsJson.isEmpty())
            orderView.prefsJson = CommonSharedPrefs.getInstance(orderView.getActivity()).getOrderSettings();
        if (!orderView.prefsJson.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(orderView.prefsJson);
                String orderProductType;
                if (orderView.scrip.getPriceInfo() == Segment.CASH) {
                    orderView.binding.edQuantity.setText(jsonObject.getString("eqQty"));
                    orderProductType = jsonObject.getString("eqProductType");
                } else {
                    orderView.binding.edQuantity.setText(jsonObject.getString("derQty"));
                    orderProductType = jsonObject.getString("derProductType");
                }
                if (orderView.actionAdapter != null && orderView.actionTypes.size() > 0) {
                    int position = 0;
                    // The loop does not stop at a match, so the last matching label wins. With no
                    // match the position stays 0.
                    for (int i = 0; i < orderView.actionTypes.size(); ++i) {
                        if (orderView.actionTypes.get(i).label.equalsIgnoreCase(orderProductType)) position = i;
                    }
                    // The second argument is the opposite of isConfigChange. If selecting the
                    // found position fails, the first item is selected instead.
                    if (!orderView.actionAdapter.trySelect(position, !orderView.isConfigChange)) orderView.actionAdapter.trySelect(0, false);
                }
                // A missing key throws JSONException into the empty catch. The fields set before
                // it stay, and the bracket values keep their earlier state.
                orderView.bracketValueType = jsonObject.getString("bracketValueType");
                orderView.stopLossValue = Double.valueOf(jsonObject.getString("stoplossValue"));
                orderView.bookProfitValue = Double.valueOf(jsonObject.getString("bookProfitValue"));
            } catch (Exception ex) {
            }
        } else {
            // With no saved settings the first product is selected. This branch reads
            // actionAdapter without a null check.
            orderView.actionAdapter.trySelect(0, false);
        }
    }

    /**
     * Fills the stop-loss and book-profit fields from the stored bracket settings. It uses the
     * price field, or the feed price when that field is empty or zero. Nothing is written when
     * bracketValueType is empty or both settings are zero or below.
     */
    public final void loadBracketValues() {
        if (prefsJson.isEmpty()) prefsJson = CommonSharedPrefs.getInstance(getActivity()).getOrderSettings();
        // fetch if not available
        if (!prefsJson.isEmpty() && bookProfitValue < 0 && stopLossValue < 0) {
            try {
                JSONObject jsonObject = new JSONObject(prefsJson);
                bracketValueType = jsonObject.getString("bracketValueType");
                stopLossValue = Double.valueOf(jsonObject.getString("stoplossValue"));
                bookProfitValue = Double.valueOf(jsonObject.getString("bookProfitValue"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // load if available
        if (bookProfitValue > 0 || stopLossValue > 0) {
            double orderPrice = binding.edPrice.getText().toString().isEmpty() ? 0.0 : Double.parseDouble(binding.edPrice.getText().toString().trim());
            if (orderPrice == 0.0) orderPrice = feedOrder.price;
            if (!bracketValueType.isEmpty()) {
                // Absolute offsets, for a buy at 100 with stop-loss 2 and book-profit 3, give SL
                // 98.0 and BP 103.0. A sell mirrors this. A result that would be at or below zero
                // is written as 0.0.
                if (bracketValueType.equalsIgnoreCase("bktAbs")) {
                    String stopLossText;
                    String bookProfitText;
                    if (isBuySelected) {
                        double sl = orderPrice - stopLossValue;
                        stopLossText = String.valueOf(sl <= 0.0 ? 0.0 : sl);
                        bookProfitText = String.valueOf(bookProfitValue + orderPrice);
                    } else {
                        stopLossText = String.valueOf(stopLossValue + orderPrice);
                        double bp = orderPrice - bookProfitValue;
                        bookProfitText = String.valueOf(bp <= 0.0 ? 0.0 : bp);
                    }
                    if (bookProfitValue != 0)
                        binding.edBookProfit.setText(AppUtils.getInstance().formatStringDigits(2, bookProfitText));

                    if (stopLossValue != 0)
                        binding.edStopLoss.setText(AppUtils.getInstance().formatStringDigits(2, stopLossText));
                } else {
                    // Percentage offsets are rounded to whole units before use. For a buy at 250
                    // with 1% stop-loss, 2.5 rounds to 3, giving SL 247.0. A sell adds the
                    // stop-loss and subtracts the book-profit.
                    double sl = isBuySelected ? orderPrice - Math.round((stopLossValue * (orderPrice / 100))) : Math.round((stopLossValue * (orderPrice / 100))) + orderPrice;
                    double bp = isBuySelected ? orderPrice + Math.round((bookProfitValue * (orderPrice / 100))) : orderPrice - Math.round((bookProfitValue * (orderPrice / 100)));
                    double diffSL = Math.round((stopLossValue * (orderPrice / 100)));
                    double diffBP = Math.round((bookProfitValue * (orderPrice / 100)));
                    String stopLossVal = String.valueOf(sl <= 0 ? 0.0 : sl);
                    String bookProfitVal = String.valueOf(bp <= 0 ? 0.0 : bp);
                    // A field is written only when its setting is non-zero, so a zero setting
                    // leaves any typed value alone.
                    if (bookProfitValue != 0) binding.edBookProfit.setText(AppUtils.getInstance().formatStringDigits(2, bookProfitVal));
                    if (stopLossValue != 0) binding.edStopLoss.setText(AppUtils.getInstance().formatStringDigits(2, stopLossVal));
                }
            }
        }
    }

    /**
     * The order request failed. The buttons are usable again and a generic alert is shown; the
     * message argument is not displayed.
     */
    @Override
    public final void onFailed(String message) {
        setButtonsEnabled(true);
        DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert",
                "Something went wrong..\nTry again..", "Close", -1, true, null);
    }

    /**
     * Replays savedState into a new instance only when isConfigChange is set, and clears that flag
     * first so a second call does not replay again.
     */
    public static void restoreFromBundle(ChartOrderFragment orderView) {
        if (savedState != null && orderView.isConfigChange) {
            try {
                orderView.isConfigChange = false;
                // Rebuilds the list so the saved product is selected. Because selectedProductType
                // is empty on a new instance, onActionTypeSelected then runs in full and shows the
                // bracket leg.
                orderView.setupActionTypes();
                if (savedState.getBoolean("isLeg2Visible")) {
                    orderView.onActionTypeSelected(orderView.selectedAction);
                    orderView.binding.edBookProfit.setText(savedState.getString("bookprofit"));
                    orderView.binding.edStopLoss.setText(savedState.getString("stoploss"));
                } else {
                    orderView.binding.layoutSecondLeg.setVisibility(View.GONE);
                }

                // performClick on the saved side runs the buy or sell branch of onClick, which
                // also recomputes the bracket prices.
                if (savedState.getBoolean("isBuyOrder")) {
                    orderView.binding.buyBT.performClick();
                } else {
                    orderView.binding.sellBT.performClick();
                }
                orderView.binding.edQuantity.setText(savedState.getString("quantity"));
                orderView.binding.edPrice.setText(savedState.getString("price"));
                orderView.orderStatusOpen = savedState.getBoolean("isOrderStatusOpen");
                orderView.orderStatusMessage = savedState.getString("orderStatusMessage");
                if (orderView.orderStatusOpen) orderView.showOrderConfirmation(orderView.orderStatusMessage);

                orderView.confirmationAdded = savedState.getBoolean("isOrderConfirmationAdded");
                keypadAdded = savedState.getBoolean("isKeyPadAdded");
                // The keypad is removed, then added again for the saved field. An id that matches
                // none of the first three fields selects book profit.
                if (keypadAdded) {
                    orderView.hideKeypad();
                    int fId = savedState.getInt("focusedField");
                    if (fId == orderView.binding.edQuantity.getId()) {
                        focusedLabel = orderView.binding.labelQuantity;
                        focusedField = orderView.binding.edQuantity;
                        focusedContainer = orderView.binding.layoutQuantity;
                    } else if (fId == orderView.binding.edPrice.getId()) {
                        focusedLabel = orderView.binding.labelPrice;
                        focusedField = orderView.binding.edPrice;
                        focusedContainer = orderView.binding.layoutPrice;
                    } else if (fId == orderView.binding.edStopLoss.getId()) {
                        focusedLabel = orderView.binding.labelStopLoss;
                        focusedField = orderView.binding.edStopLoss;
                        focusedContainer = orderView.binding.layoutStopLoss;
                    } else {
                        focusedLabel = orderView.binding.labelBookProfit;
                        focusedField = orderView.binding.edBookProfit;
                        focusedContainer = orderView.binding.layoutBookProfit;
                    }
                    orderView.highlightFocusedField();
                    orderView.showKeypadFragment(focusedLabel.getText().toString());
                    orderView.updateLayoutMargins();
                }

                // A visible consent dialog held by this instance is dismissed, and
                // checkBigTradeConsent opens it again.
                DialogFragment dialog = orderView.bigTradeDialog;
                if (dialog != null) {
                    if (dialog.isVisible()) {
                        dialog.dismiss();
                        orderView.checkBigTradeConsent();
                    }
                }
                focusedField.performClick();
            } catch (Exception ex) { }
        }

        // A confirmation panel that was open is popped from the back stack. placeOrder then runs
        // again to rebuild it for the current order.
        if (orderView.confirmationAdded) {
            try {
                FragmentManager fragmentManager = orderView.getFragmentManager();
                fragmentManager.popBackStack();
            } catch (Exception ex) {
            }
            orderView.placeOrder(orderView.currentOrder);
            orderView.confirmationAdded = false;
        }

        // A visible web dialog recorded in DialogManager is dismissed and shown again through the
        // current activity's fragment manager.
        DialogFragment dialog = DialogManager.getInstance(orderView.getActivity()).colorPickerFragment;
        if ((dialog instanceof WebViewDialogFragment) && dialog.isVisible()) {
            dialog.dismiss();
            dialog.show(orderView.getActivity().getSupportFragmentManager(), "");
        }
    }

    @Override
    public final void onConsentSelected(String consentType) {
        // sends the consent to the server and closes the dialog once it answers
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The request carries the message type as a long with its digit count, the numeric
        // customer id, a fixed service id and the channel value.
        String msgType = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_BIG_TRADE_CONSENT));
        params.put("req", NetworkUtils.toLong(msgType));
        params.put("digit", msgType.length());
        params.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
        params.put("serviceId", 5L);
        params.put("channel", AppChannel.MOBILE_AND.toValue());
        SkRequestSender requestSender = new SkRequestSender(getActivity(), params, 3008,
                "https://mobile.trading.example/skleap/service/report/getLeapInsertServiceDetails", new SkRequestSender.ResponseListener() {
            @Override
            public void onData(int status, byte[] response) {
                try {
                    ByteReader reader = new ByteReader(response);
                    // The reply is read as an int count. Only when it is above zero does an int
                    // length and a string of that length follow. A zero count leaves the consent
                    // dialog open.
                    int bytPlace = reader.readInt();
                    String strResult = "";
                    if (bytPlace > 0) {
                        int requestLength = reader.readInt();
                        strResult = reader.readString(requestLength);
                        //dismiss the dialog and inform the user
                        bigTradeDialog.dismiss();
                        // A result containing "1" sets specialFlag to 1, so checkBigTradeConsent
                        // passes on the next tap. Any other text is shown to the user as a toast.
                        if (strResult.contains("1")) {
                            CustomerSession.specialFlag = 1;
                            DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert",
                                    "MIS+ enabled successfully.",
                                    "OK", -1, true, null);
                        } else {
                            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, strResult);
                        }
                    }
                } catch (Exception ex) { }
            }

            @Override
            public void onError(String message) {
                // On a request error the dialog is closed and the error text is shown.
                bigTradeDialog.dismiss();
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, message);
            }
        });
        requestSender.sendPostRequest(1);
    }

    /**
     * Resets the side margins to 10dp with no bottom margin after the keypad closes. Both legs are
     * reset when quantity or price had focus, otherwise only the second leg. In landscape the
     * empty view's height is set to 50dp.
     */
    public final void updateKeypadMargins() {
        int margin = AppUtils.getInstance().dpToPx(getResources(), 10);
        if (focusedField == binding.edQuantity || focusedField == binding.edPrice) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutFirstLeg.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, 0);
            binding.layoutFirstLeg.setLayoutParams(layoutParams);
            layoutParams = (LinearLayout.LayoutParams) binding.layoutSecondLeg.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, 0);
            binding.layoutSecondLeg.setLayoutParams(layoutParams);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) binding.viewEmpty.getLayoutParams();
                relativeParams.height = AppUtils.getInstance().dpToPx(getResources(), 50);
            }
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutSecondLeg.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, 0);
            binding.layoutSecondLeg.setLayoutParams(layoutParams);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) binding.viewEmpty.getLayoutParams();
                relativeParams.height = AppUtils.getInstance().dpToPx(getResources(), 50);
            }
        }
    }

    /**
     * Acts only while the keypad is shown. It gives the leg being edited enough bottom margin to
     * stay visible above the keypad, with side margins of 10dp throughout. In landscape with MIS+,
     * editing a bracket field gives the second leg 75dp and collapses the empty view to 0. Any
     * other landscape field gives the first leg 25dp, or 50dp without MIS+, and the empty view
     * 25dp.
     */
    public final void updateLayoutMargins() {
        if (keypadAdded) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (selectedAction.label.equalsIgnoreCase("MIS+")) {
                    if (focusedField == binding.edStopLoss || focusedField == binding.edBookProfit) {
                        int left_right = AppUtils.getInstance().dpToPx(getResources(), 10);
                        int bottom;
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            bottom = AppUtils.getInstance().dpToPx(getResources(), 75);
                            // The scroll is posted so that it runs after the new margins have been
                            // laid out, otherwise the bottom would not be reached.
                            binding.orderContainer.post(() -> binding.orderContainer.fullScroll(View.FOCUS_DOWN));
                        } else {
                            bottom = AppUtils.getInstance().dpToPx(getResources(), 55);
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutSecondLeg.getLayoutParams();
                        params.setMargins(left_right, 0, left_right, bottom);
                        binding.layoutSecondLeg.setLayoutParams(params);
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.viewEmpty.getLayoutParams();
                        params1.height = AppUtils.getInstance().dpToPx(getResources(), 0);
                        return;
                    } else {

                        int left_right = AppUtils.getInstance().dpToPx(getResources(), 10);
                        int bottom;
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            bottom = AppUtils.getInstance().dpToPx(getResources(), 25);
                        } else {
                            bottom = AppUtils.getInstance().dpToPx(getResources(), 10);
                        }
                        {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutFirstLeg.getLayoutParams();
                            params.setMargins(left_right, 0, left_right, bottom);
                            binding.layoutFirstLeg.setLayoutParams(params);
                        }
                        {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.viewEmpty.getLayoutParams();
                            params.height = AppUtils.getInstance().dpToPx(getResources(), 25);
                        }
                        return;
                    }
                } else {

                    int left_right = AppUtils.getInstance().dpToPx(getResources(), 10);
                    int bottom;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        bottom = AppUtils.getInstance().dpToPx(getResources(), 50);
                    } else {
                        bottom = AppUtils.getInstance().dpToPx(getResources(), 25);
                    }
                    {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutFirstLeg.getLayoutParams();
                        params.setMargins(left_right, 0, left_right, bottom);
                        binding.layoutFirstLeg.setLayoutParams(params);
                    }
                    {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.viewEmpty.getLayoutParams();
                        params.height = AppUtils.getInstance().dpToPx(getResources(), 25);
                    }
                    return;
                }

            } else {//Normal orientation
                // In portrait, MIS+ moves the keypad gap to the second leg (25dp) and removes the
                // first leg's bottom margin. Without MIS+ the first leg gets the 25dp.
                if (selectedAction.label.equalsIgnoreCase("MIS+")) {

                    {
                        int left_right = AppUtils.getInstance().dpToPx(getResources(), 10);
                        int bottom = AppUtils.getInstance().dpToPx(getResources(), 25);
                        {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutSecondLeg.getLayoutParams();
                            params.setMargins(left_right, 0, left_right, bottom);
                            binding.layoutSecondLeg.setLayoutParams(params);
                        }
                        {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutFirstLeg.getLayoutParams();
                            params.setMargins(left_right, 0, left_right, 0);
                            binding.layoutFirstLeg.setLayoutParams(params);
                        }
                        return;
                    }
                } else {

                    {
                        int left_right = AppUtils.getInstance().dpToPx(getResources(), 10);
                        int bottom = AppUtils.getInstance().dpToPx(getResources(), 25);
                        {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutFirstLeg.getLayoutParams();
                            params.setMargins(left_right, 0, left_right, bottom);
                            binding.layoutFirstLeg.setLayoutParams(params);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Adds the keypad to keypadContainer with the field label and the focused field's current
     * text. focusedField must already be set. It slides in from the right in landscape and from
     * below in portrait, and it goes on the back stack, so Back removes it.
     */
    public final void showKeypadFragment(String label) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("label", label);
            bundle.putString("fieldValue", focusedField.getText().toString());
            KeyboardFragment fragment = keypadFragment;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//from_right for Key  and to left for out
                transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
            } else {//from_bottom for Key and to top for out with animation
                transaction.setCustomAnimations(R.anim.from_down, R.anim.to_up);
            }
            fragment.setArguments(bundle);
            transaction.add(R.id.keypadContainer, fragment, null);
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.commitAllowingStateLoss();
            // The flag is set right after commit. Because commitAllowingStateLoss is asynchronous,
            // the fragment may not be attached yet when the flag is set.
            keypadAdded = true;
            keypadFragment.keyListener = new KeyboardListener(ChartOrderFragment.this, 2);
        } catch (Exception ex) { }
    }

    @Override
    public final void onAnimationStart(Animation animation) { }

    /**
     * Both the fade-in and the slide-up report here. Two seconds later the error banner slides
     * down, but only if the fragment is still attached.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) binding.layoutError.startAnimation(slideDownAnimation);
            }
        }, 2000);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) { }

    /** Lets the confirmation opened from this panel report its result back here. */
    public static final class ConfirmCallback {
        /**
         * A back-reference to this fragment, given to the confirmation panel that placeOrder
         * opens.
         */
        public final ChartOrderFragment fragment;

        public ConfirmCallback(ChartOrderFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Implemented by the host to change the chart layout when the empty area is tapped with no
     * keypad open.
     */
    public interface FullScreenCallback {
        void updateChartLayout();
    }

    /**
     * Implemented by the host to receive the focused field's current text and its label on each
     * tap.
     */
    public interface KeypadCallback {
        void update(String currentValue, String label);
    }

    /**
     * Shows the order result. ORDER BOOK finishes the activity and passes action 6 with a new
     * ScripState to the MainActivity held in ScripState.instance. SKIP clears savedState so the
     * next panel starts fresh, then goes back. The message is stored so restoreFromBundle can show
     * it again.
     */
    public final void showOrderConfirmation(String message) {
        orderStatusMessage = message;
        DialogManager.getInstance(getActivity()).showTwoButtonAlert("ORDER CONFIRMATION", message, "ORDER BOOK", "SKIP", -1, false, new DialogManager.ConfirmDialogCallback() {
            @Override
            public void onPositiveButtonClicked() {
                orderStatusOpen = false;
                if (getActivity() != null && isAdded()) getActivity().finish();
                ActivityHandle handle = ScripState.instance;
                ((MainActivity) handle).handleAction((short) 6, new ScripState());
            }

            @Override
            public void onNegativeButtonClicked() {
                orderStatusOpen = false;
                savedState = null;
                if (getActivity() != null && isAdded()) getActivity().onBackPressed();
            }
        });
        orderStatusOpen = true;
    }

    @Override
    public final void onOrderUpdate(String response, String message, String orderNumber) {
        AppUtils.getInstance().dismissProgress();
        AppUtils.getInstance().dismissProgress();
        // A timeout response re-enables the buttons and returns early with no dialog.
        if (response.equalsIgnoreCase("Connection timeout, please try again")) {
            setButtonsEnabled(true);
            return;
        }
        OrderDetail orderInfo = null;
        IScrip scrip = null;
        if (currentOrder != null) {
            scrip = currentOrder.scrip;
            orderInfo = currentOrder.orderDetail;
        }

        // The name is taken from the order's scrip. It is empty when no order is held, so the
        // message then starts with " : ".
        String tradingSymbol = scrip != null ? scrip.getInstrumentName() : "";

        // Success needs a non-empty order number and a response of "TRUE" or "NO_ERROR", in any
        // case. The message then depends on the order detail's status: cancelled, or modified
        // (worded as submitted when afterMarket is set), or submitted.
        if (!orderNumber.isEmpty() && (response.toUpperCase(Locale.US).equalsIgnoreCase("TRUE") || response.toUpperCase(Locale.US).equalsIgnoreCase("NO_ERROR"))) {
            String msg;
            if (orderInfo != null && orderInfo.orderStatus == OrderAction.CANCEL) {
                msg = StringHelper.concat(tradingSymbol, " : Order has been Cancelled Successfully. \nPlease Check Order Status in Order Book.");
            } else if (orderInfo != null && orderInfo.orderStatus == OrderAction.MODIFY) {
                if (orderInfo.afterMarket)
                    msg = StringHelper.concat(tradingSymbol, " : Order has been Submitted Successfully. \nPlease Check Order Status in Order Book.");
                else
                    msg = StringHelper.concat(tradingSymbol, " : Order has been Modified Successfully. \nPlease Check Order Status in Order Book.");
            } else {
                msg = StringHelper.concat(tradingSymbol, " : Order has been Submitted Successfully. \nPlease Check Order Status in Order Book.");
            }

            showOrderConfirmation(msg);
        } else if (message.isEmpty() && message.equals("") || message.equalsIgnoreCase("null") ||
                message.equalsIgnoreCase("null^")) {
            // An empty message, or the literal "null" or "null^", gets the generic wording. Any
            // other failure text is shown exactly as it came back.
            showOrderConfirmation("We are facing some issue in placing this order, please review your order book.");
        } else {
            showOrderConfirmation(message);
        }
    }
}
