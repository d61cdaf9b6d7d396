/*
 * Runs the order-entry screen for one scrip. onCreate reads the caller's intent (a notification, a
 * repeat or modify order, a basket, or a plain scrip), binds the header views and picks the cash
 * or derivative layout. It then builds the feed URL, sends the margin or max-trade request, and
 * posts the creation of an OrderEntryFragment that holds the input fields. onClick handles
 * buy/sell switching, the EMF and MIS+ checks, consent dialogs and final submission; it reads the
 * fragment's inputs and passes the order either to the fragment or to the exchange-status check.
 * The fragment reaches back through its host field, so buySellType, lastFeedOrder, requiredMargin
 * and spanCalculator are shared by both, while orderInProgress together with
 * setOrderButtonsEnabled stops a second tap from submitting twice.
 */
package com.renbevel.espressomobile.orders.controller;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.orders.model.OrderDataFromNotification;
import com.renbevel.espressomobile.orders.model.ScripMarginModel;
import com.renbevel.espressomobile.orders.model.SpanCalculator;
import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.OptionMisPlusRiskPadding;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.order.actiontype.ActionTypeItem;
import app.order.actiontype.OrderMarginData;
import app.ui.PopupListAdapter;
import app.resources2.BasketInfo;
import basket.BasketInfoRequest;
import app.io.ByteReader;
import app.actions.MultiActionClickListener;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;
import compat.ColorResolver;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.instrument.InstrumentType;
import app.instrument.Segment;
import network.NetworkUtils;
import app.orders.ui.BasketItemClickListener;
import app.orders.ui.BasketsInfoCallback;
import app.orders.ui.BigTradeConsentCallback;
import app.orders.ui.BrokerageDialogLauncher;
import app.orders.ui.BseClickListener;
import app.orders.ui.DialogOpenClickListener;
import app.orders.ui.EmfResponseCallback;
import app.orders.ui.MaxTradeInfoCallback;
import app.orders.ui.NseClickListener;
import app.orders.ui.ScripMarginCallback;
import app.orders.ui.ScripNameClickListener;
import app.order.OrderAction;
import app.order.OrderSide;
import app.order.OrderType;
import app.scripmaster.ScripQueries;
import account.CustomerSession;
import app.shake.ShakeHandler;
import util.ParamReader;
import app.ui.webdialog.WebViewDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Listens to its own header and order buttons and to the consent dialog, whose acceptance arrives
 * in onConsentSelected.
 */
public class OrderMainActivity extends BaseActivity implements View.OnClickListener, WebViewDialogFragment.ConsentListener {
    public static final int DEFAULT_INDEX = 0;
    public Button buyButton;
    public Button sellButton;
    public Button placeOrderButton;
    public Button cancelOrderButton;
    public Button addToBasketButton;
    public TextView scripNameText;
    public TextView exchangeText;
    public TextView ltpText;
    public TextView nseLtpText;
    public TextView bseLtpText;
    public TextView percentChangeText;
    public TextView nsePercentChangeText;
    public TextView bsePercentChangeText;
    public TextView segmentText;
    public TextView askPriceText;
    public TextView bidPriceText;
    public TextView requiredMarginText;
    public TextView availableBalanceText;
    /**
     * Set to true by the first tap on place or add-to-basket so later taps return early;
     * setOrderButtonsEnabled keeps it the inverse of the buttons' enabled state.
     */
    public boolean orderInProgress ;
    /**
     * Main-thread handler for feedRefreshTask; each lifecycle callback removes queued runs from it
     * before doing anything else, so no stale refresh stays queued.
     */
    public final Handler handler = new Handler();
    public RelativeLayout exchangeLayout;
    public LinearLayout exchangeSwitchLayout;
    public CustomRadioButton nseRadioButton;
    public CustomRadioButton bseRadioButton;
    public ImageView nseDotImage;
    public ImageView bseDotImage;
    /**
     * Loaded only for cash scrips, where the two exchange dot images are shown; for other segments
     * it stays null.
     */
    public Animation blinkAnimation;
    /**
     * Copied from intent extras; isNewBasketOrder, isFromOptionChain, isFromMarketDepth and
     * basketOrder are read only when this is true, so otherwise they keep their defaults.
     */
    public boolean isFromBasket;
    public boolean isNewBasketOrder;
    public boolean isFromOptionChain;
    public boolean isFromMarketDepth;
    public LinearLayout basketButtonLayout;
    /**
     * Baskets cached in shared preferences; each entry's 1-based position picks the slot in
     * basketNames that its name overwrites.
     */
    public ArrayList<BasketInfo> basketOrders;
    /**
     * One display name per basket slot for the popup; built only for new basket orders and left
     * null otherwise, in which case setupBasketPopup does nothing.
     */
    public ArrayList<String> basketNames;
    public RelativeLayout basketSpinnerLayout;
    public TextView basketSpinnerText;
    public BasketOrder basketOrder;
    public ListPopupWindow basketPopup;
    public PopupListAdapter basketAdapter;
    public String basketName = "";
    /**
     * Index of the chosen basket in basketNames; becomes -1 when the basket name from the intent
     * is not in the list, and then no row is preselected.
     */
    public int basketPosition = 0;
    public WebViewDialogFragment consentDialog;
    public TextView brokerageText;
    /**
     * Side shown on the buttons; starts as BUY but is replaced from the intent, and a null value
     * selects Sell because onCreate clicks Buy only for exactly BUY.
     */
    public OrderSide buySellType = OrderSide.BUY;

    /*
        INPUT
        IScrip object needed to show order entry
     */
    public IScrip scrip = null;

    /*
     in case of Cash, the same scrip on the other exchange
     */
    public IScrip counterScrip = null;

    /*
        FEEDS
        Requests the latest feed for the order scrip(s) and updates the UI
     */


    public final Runnable feedRefreshTask = new Runnable() {
        @Override
        public void run() {
            // Runs only when a network is available and feedUrl is non-empty; feedUrl stays empty
            // when no scrip was passed, so then no feed is requested.
            OrderMainActivity activity = OrderMainActivity.this;
            if (NetworkUtils.isNetworkAvailable(activity)) {
                if (!activity.feedUrl.isEmpty()) {
                    String url = activity.feedUrl;
                    OrderFeedLoader loader = new OrderFeedLoader(activity, url);
                    // The updater is attached as the loader's listener so feed results reach this
                    // activity's views.
                    loader.listener = new OrderFeedUiUpdater(activity);
                }
            }
        }
    };
    /**
     * Created inside the runnable posted from onCreate, so it is still null while onCreate runs;
     * the methods here check it for null before use.
     */
    public OrderEntryFragment orderFragment;
    /**
     * Price-type code from the chart menu's OrderType; LIMIT unless a notification launch supplies
     * priceTypeForTradingView.
     */
    public int priceType = app.chart.menu.OrderType.LIMIT.getValue();

    public FeedOrder feedOrder;
    /**
     * Latest feed snapshot, starting as an empty FeedOrder rather than null; the brokerage dialog
     * falls back to its formatted price.
     */
    public FeedOrder lastFeedOrder = new FeedOrder();

    /**
     * Set for repeat and modify launches; its orderStatus (MODIFY) and orderType (TSL) decide
     * which controls are locked and what the buttons read.
     */
    public OrderDetail orderDetail = null;
    public boolean isRepeatOrder = false;
    public boolean isFromNotification = false;
    /**
     * Holds the flags checked at placement: a misPlusFlag of "N" blocks MIS+ and an emfFlag of "N"
     * blocks EMF, while an empty emfFlag lets EMF through.
     */
    public ScripMarginModel scripMarginModel = new ScripMarginModel();
    public OrderMarginData marginData = new OrderMarginData();
    /**
     * Span and exposure strings for each side; when the current side's exposure equals "0",
     * updateBuySellButtons requests fresh values.
     */
    public SpanCalculator spanCalculator = new SpanCalculator();
    /**
     * Filled from the "OptionMisPlusRiskPadding" preference JSON only for FNO scrips whose option
     * type is not FUT; otherwise it stays empty.
     */
    public ArrayList<OptionMisPlusRiskPadding> riskPaddingList = new ArrayList<>();
    public OrderDataFromNotification notificationOrderData;
    /**
     * Feed URL for the scrip and, for a cash scrip with a listed counterpart, for that counterpart
     * as well, joined with a comma.
     */
    public String feedUrl = "";
    /**
     * Reset to false on every buy/sell switch.
     */
    public boolean isOrderFetching = false;




    /**
     * ACTIVITY LIFECYCLE METHODS
     */
    @Override
    public final void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);

        AppUtils appUtils = AppUtils.getInstance();
        // Passes a copy of the current configuration to resetFontScale; the same call repeats in
        // onResume and onConfigurationChanged so the font scale is reset again after each change.
        Configuration configuration = getResources().getConfiguration();
        Configuration configuration2 = new Configuration(configuration);
        appUtils.getClass();
        AppUtils.resetFontScale(this, configuration2);
        orderInProgress = false;

        // INPUT VALUES FROM CALLER
        setContentView(R.layout.activity_order_main);

        /*
            GET PASSED DATA
         */
        try {

            // A notification launch takes precedence: its scrip and side are used and none of the
            // other extras are read. Any exception while reading extras is swallowed, which leaves
            // the fields at their defaults.
            if (getIntent().hasExtra("isFromNotification")) {

                isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
                if (isFromNotification) {
                    notificationOrderData = getIntent().getParcelableExtra("orderDataFromNotification");
                    scrip = notificationOrderData.scrip;
                    buySellType = notificationOrderData.exchange;
                    // Falls back to LIMIT when the notification intent carries no price type.
                    priceType = getIntent().getIntExtra("priceTypeForTradingView", app.chart.menu.OrderType.LIMIT.getValue());
                }
            } else {
                //comes for repeat or modify
                if (getIntent().hasExtra("OrderDetail")) {
                    // A repeat or modify launch carries the scrip inside the order detail; if that
                    // scrip is null, scrip stays null.
                    orderDetail = getIntent().getParcelableExtra("OrderDetail");
                    if (orderDetail.scrip != null) {
                        scrip = orderDetail.scrip;
                    }
                    getIntent().getBooleanExtra("isHoldingSell", false);
                } else {
                    // A plain launch passes the scrip directly under "ISCRIP_OBJECT".
                    scrip = getIntent().getParcelableExtra("ISCRIP_OBJECT");
                }

                if (getIntent().hasExtra("isRepeatOrder")) {
                    isRepeatOrder = getIntent().getBooleanExtra("isRepeatOrder", false);
                }
                if (getIntent().hasExtra("isFromBasket")) {
                    isFromBasket = getIntent().getBooleanExtra("isFromBasket", false);
                }
                // Basket-specific extras are read only for basket launches, so on other paths they
                // keep their defaults.
                if (isFromBasket) {
                    if (getIntent().hasExtra("basketName")) {
                        this.basketName = getIntent().getStringExtra("basketName");
                    }
                    if (getIntent().hasExtra("isNewOrderAddForBasket")) {
                        isNewBasketOrder = getIntent().getBooleanExtra("isNewOrderAddForBasket", false);
                    }
                    if (getIntent().hasExtra("isFromOptionChain")) {
                        isFromOptionChain = getIntent().getBooleanExtra("isFromOptionChain", false);
                    }
                    if (getIntent().hasExtra("isFromMktDepthBottomSheet")) {
                        isFromMarketDepth = getIntent().getBooleanExtra("isFromMktDepthBottomSheet", false);
                    }
                    if (getIntent().hasExtra("melneTor")) {
                        basketOrder = getIntent().getParcelableExtra("melneTor");
                    }
                }
                // Read unconditionally on the non-notification path, so a missing extra leaves
                // buySellType null.
                buySellType = (OrderSide) getIntent().getSerializableExtra("ORDER_BUYSELL_TYPE");
            }
        } catch (Exception e) {

        }


        scripNameText = (TextView) findViewById(R.id.scripNameTV);
        scripNameText.setOnClickListener(new ScripNameClickListener(this));

        exchangeText = (TextView) findViewById(R.id.exchangeTV);
        segmentText = (TextView) findViewById(R.id.segmentTV);
        buyButton = (Button) findViewById(R.id.buyBT);
        buyButton.setOnClickListener(this);
        sellButton = (Button) findViewById(R.id.sellBT);
        sellButton.setOnClickListener(this);

        TextView bidText = findViewById(R.id.bidText);
        TextView askText = findViewById(R.id.askText);
        // Adds the underline flag to each label's existing paint flags instead of replacing them,
        // so the other text flags are kept.
        bidText.setPaintFlags(bidText.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        askText.setPaintFlags(askText.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

        placeOrderButton = (Button) findViewById(R.id.placeOrderBT);
        cancelOrderButton = (Button) findViewById(R.id.cancelOrderBT);
        addToBasketButton = (Button) findViewById(R.id.btnAddToBasket);
        basketSpinnerLayout = (RelativeLayout) findViewById(R.id.rlBasketSpinner);
        placeOrderButton.setOnClickListener(this);
        cancelOrderButton.setOnClickListener(this);
        addToBasketButton.setOnClickListener(this);
        ltpText = (TextView) findViewById(R.id.ltpTV);
        askPriceText = (TextView) findViewById(R.id.askPriceTV);
        bidPriceText = (TextView) findViewById(R.id.bidPriceTV);
        ImageView backImageView = (ImageView) findViewById(R.id.backIV);
        backImageView.setOnClickListener(this);
        percentChangeText = (TextView) findViewById(R.id.percentChangeTV);

        // The place and basket buttons must already be bound here, because performClick runs
        // onClick and then updateBuySellButtons, which styles them. orderFragment is still null at
        // this point, so only the styling and a possible span request take effect.
        OrderSide side = buySellType;
        if (side != OrderSide.BUY)
            sellButton.performClick();
        else
            buyButton.performClick();

         LinearLayout bidAskLayout= findViewById(R.id.bidAskLL);
         bidAskLayout.setOnClickListener(new DialogOpenClickListener(this));

        requiredMarginText = (TextView) findViewById(R.id.requiredMarginTV);
        availableBalanceText = (TextView) findViewById(R.id.availableBalTV);


        exchangeLayout = (RelativeLayout) findViewById(R.id.rlExchLayout);
        exchangeSwitchLayout = (LinearLayout) findViewById(R.id.llNSEBSEExchLayout);
        nseRadioButton = (CustomRadioButton) findViewById(R.id.rbNSE);
        bseRadioButton = (CustomRadioButton) findViewById(R.id.rbBSE);
        nseLtpText = (TextView) findViewById(R.id.ltpTVNSE);
        bseLtpText = (TextView) findViewById(R.id.ltpTVBSE);
        nsePercentChangeText = (TextView) findViewById(R.id.percentChangeTVNSE);
        bsePercentChangeText = (TextView) findViewById(R.id.percentChangeTVBSE);
        nseDotImage = (ImageView) findViewById(R.id.ivDotNSE);
        bseDotImage = (ImageView) findViewById(R.id.ivDotBSE);
        basketButtonLayout = (LinearLayout) findViewById(R.id.llBasketBtn);
        basketSpinnerText = (TextView) findViewById(R.id.spBasket);
        brokerageText = (TextView) findViewById(R.id.tvBrokerage);

        // The span end of 17 is the length of "Estimated Charges", so the color and underline
        // cover the whole label; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        SpannableString content = new SpannableString("Estimated Charges");
        AppUtils instance = AppUtils.getInstance();
        instance.getClass();

        int appColor = AppUtils.getThemeColor(this, R.attr.appTextStyle);
        content.setSpan(new ForegroundColorSpan(appColor), 0, 17, 33);
        content.setSpan(new UnderlineSpan(), 0, 17, 33);
        brokerageText.setText(content);
        brokerageText.setOnClickListener(this);

        // Cash scrips get the two-exchange switch with separate price rows in place of the single
        // LTP row and exchange label.
        if ((scrip != null) && (scrip.getPriceInfo() == Segment.CASH)) {
            ScripQueries scripQueries = ScripQueries.getInstance();
            // look up the same symbol on the other cash exchange
            int otherExchange = scrip.getExchange() == Exchanges.NC ? Exchanges.BC.getValue() : Exchanges.NC.getValue();

            String symbol = scrip.getTradingSymbol();
            scripQueries.getClass();
            // A null result means the symbol has no listing on the other exchange; that exchange's
            // radio is then disabled and its price and change show grey "N/A".
            counterScrip = ScripQueries.getScripInfo3(this, otherExchange, symbol);

            ltpText.setVisibility(View.GONE);
            exchangeLayout.setVisibility(View.GONE);
            exchangeSwitchLayout.setVisibility(View.VISIBLE);

            if (counterScrip == null) {
                if (scrip.getExchange() == Exchanges.NC) {
                    bseRadioButton.setEnabled(false);
                    bseLtpText.setText("N/A");
                    bsePercentChangeText.setText("N/A (N/A)");
                    bseLtpText.setTextColor(ColorResolver.getColor(this, R.color.gray1));
                    bsePercentChangeText.setTextColor(ColorResolver.getColor(this, R.color.gray1));
                } else {
                    nseRadioButton.setEnabled(false);
                    nseLtpText.setText("N/A");
                    nsePercentChangeText.setText("N/A (N/A)");
                    nseLtpText.setTextColor(ColorResolver.getColor(this, R.color.gray1));
                    nsePercentChangeText.setTextColor(ColorResolver.getColor(this, R.color.gray1));
                }
            }

            // The radio for the scrip's own exchange starts checked and the other one unchecked.
            if (scrip.getExchange() == Exchanges.NC ){
               nseRadioButton.setChecked(true);
               bseRadioButton.setChecked(false);
            } else {
                bseRadioButton.setChecked(true);
                nseRadioButton.setChecked(false);
            }

            // For an order being modified, the other exchange's radio is disabled and dimmed to
            // 30% opacity, so the exchange stays fixed.
            if (orderDetail != null && orderDetail.orderStatus == OrderAction.MODIFY){
                if (scrip.getExchange() == Exchanges.NC){
                    bseRadioButton.setEnabled(false);
                    bseRadioButton.setAlpha(0.3f);
                } else {
                    nseRadioButton.setEnabled(false);
                    nseRadioButton.setAlpha(0.3f);
                }
            }

            ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);
            shapeDrawableBuilder.shape = 1;
            AppUtils appUtils1 = AppUtils.getInstance();
            Resources resources = this.getResources();
            appUtils1.getClass();
            // Converts 8 dp to pixels for the current density, for example 24 px at density 3; the
            // same builder settings are applied to both dot images.
            final int dotSize = AppUtils.dpToPx(resources, 8);
            shapeDrawableBuilder.size = dotSize;
            AppUtils.getInstance().getClass();
            int buyingTextColor = AppUtils.getThemeColor(this, R.attr.feedGreenStyle);
            shapeDrawableBuilder.fillColor = buyingTextColor;
            shapeDrawableBuilder.applyDrawable(nseDotImage);
            shapeDrawableBuilder.applyDrawable(bseDotImage);

            blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);

            // Exchange switching is handled by these listeners, which are attached only in the
            // cash layout.
            nseRadioButton.setOnClickListener(new NseClickListener(this));
            bseRadioButton.setOnClickListener(new BseClickListener(this));

        } else {
            ltpText.setVisibility(View.VISIBLE);
            exchangeLayout.setVisibility(View.VISIBLE);
            exchangeSwitchLayout.setVisibility(View.GONE);
        }

        // Basket mode swaps the place button for the basket button row.
        if (isFromBasket) {
            basketButtonLayout.setVisibility(View.VISIBLE);
            placeOrderButton.setVisibility(View.GONE);

            // While AppUtils.screenWidth is still 0 it is loaded from the "BasketLimit"
            // preference, and loadBasketNames creates that many default slots.
            if (AppUtils.getInstance().screenWidth == 0) {
                AppUtils instance2 = AppUtils.getInstance();
                CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(this);
                instance2.screenWidth = prefs.basketOrderPrefs.getInt("BasketLimit", 0);
            }
            if (isNewBasketOrder) {
                basketNames = new ArrayList<>();
                CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(this);
                basketOrders = prefs.getBasketDetails();
                // With no cached baskets the list is fetched and BasketsInfoCallback gets the
                // reply; otherwise names are built at once from the cache.
                if (basketOrders.size() == 0) {
                    BasketManager basketManager = new BasketManager(this);
                    BasketInfoRequest basketInfoRequest = new BasketInfoRequest();
                    // For the "N/A" user, customerId is left at its default.
                    if (!CustomerSession.getInstance().userId.equals("N/A")) {
                        String userId = CustomerSession.getInstance().userId;
                        basketInfoRequest.customerId = Long.parseLong(userId);
                    }
                    // Each request mask is parsed from its bit string to a number and sent with
                    // the string's length as its digit count; every request in this class uses
                    // this pattern.
                    String parentBitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_PARENT);
                    basketInfoRequest.reqData = NetworkUtils.parseBits(parentBitValue);
                    basketInfoRequest.digitCount = parentBitValue.length();

                    String childBitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_CHILD);
                    basketInfoRequest.childReq = NetworkUtils.parseBits(childBitValue);
                    basketInfoRequest.childDigit = childBitValue.length();
                    basketInfoRequest.actionFlag = 101;
                    basketInfoRequest.basketId = 0;
                    basketInfoRequest.basketName = "";
                    AppUtils.getInstance().showProgress(this, false, "");
                    String url = "https://mobile.broker.example/api/service/order/getBasketsInfoBytes";
                    BasketsInfoCallback basketsInfoCallback = new BasketsInfoCallback(this);
                    basketManager.sendRequest(url, basketInfoRequest, basketsInfoCallback);
                } else {
                    loadBasketNames();
                }

            }
            // A new order shows the basket picker and "ADD TO BASKET"; an order detail shows
            // "MODIFY ORDER" and hides the picker. If the baskets are still being fetched,
            // basketNames is empty here and setupBasketPopup builds nothing.
            if (orderDetail == null) {
                basketSpinnerLayout.setVisibility(View.VISIBLE);
                addToBasketButton.setText("ADD TO BASKET");
                setupBasketPopup();
            } else {
                basketSpinnerLayout.setVisibility(View.GONE);
                addToBasketButton.setText("MODIFY ORDER");
            }
        } else {
            basketButtonLayout.setVisibility(View.GONE);
            placeOrderButton.setVisibility(View.VISIBLE);
        }
        setTitle("ORDER");

        /*
            FEEDS
            Build the feed URL and request the margin / trade info for the scrip
         */
        if (scrip != null) {
            // startBuilder receives the base path, the mask value, "/" and the mask's digit count;
            // "/" and the exchange value are then appended, and GetTokenFromScfo completes the URL
            // from the scrip.
            String feedBitValue = FeedApiType.getBitValue(FeedApiType.FEEDBITS_ORDERS);
            StringBuilder feedBuilder = ParamReader.startBuilder("https://mobile.broker.example/api/service/feed/getFeed/", ByteReader.toLong(feedBitValue), "/", feedBitValue.length());
            feedBuilder.append("/");
            feedBuilder.append(scrip.getExchange().getValue());
            feedBuilder.append("");
            feedUrl = android.support.v4.media.StringUtils.GetTokenFromScfo(this.scrip, feedBuilder);

            // For a cash scrip with a counterpart, a comma and the counterpart's exchange are
            // appended and completed the same way, so feedRefreshTask's single request names both
            // scrips.
            if (counterScrip != null) {
                StringBuilder counterBuilder = new StringBuilder();
                counterBuilder.append(this.feedUrl);
                counterBuilder.append(",");
                counterBuilder.append(counterScrip.getExchange().getValue());
                counterBuilder.append("");
                feedUrl = android.support.v4.media.StringUtils.GetTokenFromScfo(this.counterScrip, counterBuilder);
            }
            // Cash scrips request scrip margin details through ScripMarginCallback; currency
            // scrips send no request; every other segment requests max trade info through
            // MaxTradeInfoCallback.
            if (scrip.getPriceInfo() == Segment.CASH) {
                IScrip scripInfo = scrip;
                AppUtils.getInstance().showProgress(this, false, null);
                String bitValue = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_ORDER_SCRIP_MARGIN));
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();

                Long req = NetworkUtils.parseBits(bitValue);
                params.put("req", req);

                params.put("digits", bitValue.length());
                String tradingSymbol = scripInfo.getTradingSymbol();
                params.put("scripSymbol", tradingSymbol);

                short exchangeValue = (short) scripInfo.getExchange().getValue();
                params.put("exchange", exchangeValue);

                String groupId = CustomerSession.getInstance().eqGroupId;
                params.put("groupId", groupId);

                // An "N/A" user id is sent as customer id 0; any other id must parse as a long.
                if (CustomerSession.getInstance().userId.equals("N/A")) {
                    Long customerId = Long.valueOf(0);
                    params.put("customerId", customerId);
                } else {
                    String userId = CustomerSession.getInstance().userId;
                    long customerId = Long.parseLong(userId);
                    params.put("customerId", customerId);
                }

                ScripMarginCallback scripMarginCallback = new ScripMarginCallback(this);
                SkRequestSender sendRequestSender = new SkRequestSender(this, params, 3008, "https://mobile.broker.example/api/service/report/getLeapScripMarginDetails", scripMarginCallback);
                sendRequestSender.sendPostRequest(1);
            } else if (scrip.getPriceInfo() != Segment.CURRENCY) {
                // The risk-padding list is loaded only for FNO options, and before the request is
                // sent.
                if (scrip.getPriceInfo() == Segment.FNO) {
                    DerivativesScripInfo derivativesScripInfo = (DerivativesScripInfo) scrip;
                    if (derivativesScripInfo.optionType != OptionType.FUT) {
                        CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(this);
                        String paddingJson = prefs.commonPrefs.getString("OptionMisPlusRiskPadding", "");
                        riskPaddingList = OptionMisPlusRiskPadding.parseList(paddingJson);
                    }
                }

                IScrip scripInfo = scrip;
                String bitValue = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_ORDER_MAX_TRADE_INFO));
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();

                Long req = NetworkUtils.parseBits(bitValue);
                params.put("req", req);

                params.put("digits", bitValue.length());
                Exchanges exchanges = scripInfo.getExchange();
                int value = exchanges.getValue();
                // The exchange value is sent as a short; LinkedHashMap keeps the parameters in
                // insertion order.
                params.put("Exchange", (short) value);

                params.put("scripCode", scripInfo.getLotSize());

                MaxTradeInfoCallback maxTradeInfoCallback = new MaxTradeInfoCallback(this);
                SkRequestSender sendRequestSender = new SkRequestSender(this, params, 3002, "https://mobile.broker.example/api/service/dravaBex/getLeapmaxTradeInfo", maxTradeInfoCallback);
                sendRequestSender.sendPostRequest(2);
            }
        }
        /*
        ORDER ENTRY FRAGMENT
         */
        scripNameText.post(new Runnable() {
            @Override
            public void run() {

                try {
                    OrderMainActivity activity = OrderMainActivity.this;
                    activity.orderFragment = new OrderEntryFragment();
                    // fragmentRef points to the same fragment and is the reference
                    // setRequiredMargin uses.
                    activity.fragmentRef = activity.orderFragment;
                    FragmentManager fm = activity.getSupportFragmentManager();
                    fm.beginTransaction().add(R.id.fragmentContainer, activity.orderFragment).commit();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        });

        MarketStatusFetcher statusFetcher = MarketStatusFetcher.getInstance(this);
        // From here on scrip is dereferenced without a null check, so the intent must have
        // supplied one.
        Exchanges scripExchange = scrip.getExchange();
        // This check passes false and no fragment; the submit path later passes true and the
        // fragment.
        statusFetcher.checkExchangeStatus(scripExchange, false, null);

        // Cash scrips show the trading symbol plus a segment line taken from the display name;
        // other scrips show the instrument name and no segment line.
        if (scrip.getPriceInfo() == Segment.CASH) {
            scripNameText.setText(scrip.getTradingSymbol());
            segmentText.setVisibility(View.VISIBLE);
            String displayName = scrip.getDisplayName(this);
            segmentText.setText(displayName);
        } else {
            String instrumentName = scrip.getInstrumentName();
            scripNameText.setText(instrumentName);
            segmentText.setVisibility(View.GONE);
        }
        String orderExchange = Exchanges.getOrderString(scrip.getExchange().getValue());
        exchangeText.setText(orderExchange);

        // Example: a detail with side BUY and status MODIFY dims Sell, labels the button "MODIFY
        // ORDER" and keeps Cancel visible. Any other status reads "PLACE ORDER" and hides Cancel.
        if ((orderDetail != null) && !isRepeatOrder) {
            if (orderDetail.exchange == OrderSide.BUY) {
                sellButton.setClickable(false);
                sellButton.setAlpha(0.3f);
            } else {
                buyButton.setClickable(false);
                buyButton.setAlpha(0.3f);
            }
            if (orderDetail.orderStatus == OrderAction.MODIFY) {
                placeOrderButton.setText("MODIFY ORDER");
            } else {
                placeOrderButton.setText("PLACE ORDER");
                cancelOrderButton.setVisibility(View.GONE);
            }
        } else if (((orderDetail != null) && (orderDetail.orderType == OrderType.TSL)) && isRepeatOrder) {
            // Repeat orders keep both sides selectable, except trailing-stop (TSL) orders, which
            // lock the opposite side the same way.
            if (orderDetail.exchange == OrderSide.BUY) {
                sellButton.setClickable(false);
                sellButton.setAlpha(0.3f);
            } else {
                buyButton.setClickable(false);
                buyButton.setAlpha(0.3f);
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes any queued feed refresh so the runnable is not left waiting on the handler after
        // the activity is gone.
        handler.removeCallbacks(feedRefreshTask);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Shake detection is unregistered here and registered again in onResume; failures in
            // either place are ignored.
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception e) {
        }
        handler.removeCallbacks(feedRefreshTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        } catch (Exception e) {
        }
        // Clears queued runs, then refreshes the feed once right away each time the screen comes
        // to the foreground.
        handler.removeCallbacks(feedRefreshTask);
        feedRefreshTask.run();

        AppUtils appUtils = AppUtils.getInstance();
        Configuration configuration = new Configuration(getResources().getConfiguration());
        appUtils.getClass();
        AppUtils.resetFontScale(this, configuration);
    }

    @Override
    public final void onConfigurationChanged(android.content.res.Configuration configuration) {
        super.onConfigurationChanged(configuration);
        AppUtils instance = AppUtils.getInstance();
        Configuration configuration2 = new Configuration(configuration);
        instance.getClass();
        AppUtils.resetFontScale(this, configuration2);
    }


    /**
     * BUTTON CLICK EVENT
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        boolean proceed = false;
        switch (id) {

            case R.id.backIV:
                finish();
                break;

            case R.id.sellBT:
                // Restyles the buttons and resets the fragment for the new side, then clears its
                // price fields.
                buySellType = OrderSide.SELL;
                updateBuySellButtons();
                if (orderFragment != null) {
                    orderFragment.resetPriceFields();
                }
                break;
            case R.id.buyBT:
                buySellType = OrderSide.BUY;
                updateBuySellButtons();
                if (orderFragment != null) {
                    orderFragment.resetPriceFields();
                }
                break;

                case R.id.tvBrokerage:{
                    if (orderFragment != null && orderFragment.host != null) {
                        // Price choice: a non-zero entry price; otherwise, only when the market
                        // radio is checked, a non-zero trigger price; otherwise the last feed
                        // price. For example, entry "0", market checked, trigger "101.5" gives
                        // "101.5". With market unchecked, triggerPrice stays null, which
                        // TextUtils.isEmpty treats as empty, so the feed price is used.
                        String price = "0.00";
                        
                        String entryPrice = orderFragment.priceInput.getText().toString();
                        if (!TextUtils.isEmpty(entryPrice) && Double.parseDouble(entryPrice) != 0) {
                            price = entryPrice;
                        } else {
                            String triggerPrice = null;

                            if (orderFragment.marketRadio.isChecked()) {
                                triggerPrice = orderFragment.triggerPriceInput.getText().toString();
                            }

                            if (!TextUtils.isEmpty(triggerPrice) && Double.parseDouble(triggerPrice) != 0) {
                                price = triggerPrice;
                            } else {
                                if (orderFragment.host.lastFeedOrder != null) {
                                    price = orderFragment.host.lastFeedOrder.formatPrice();
                                }
                            }
                        }

                        // Quantity is passed exactly as typed, without the lot conversion the
                        // placement path applies.
                        BrokerageDialogLauncher.show(
                                orderFragment.getActivity(),price,
                                orderFragment.quantityInput.getText().toString(),
                                orderFragment.host.buySellType.toString(),
                                orderFragment.actionType.label, orderFragment.scrip
                        );
                    }
                    break;
                }

            case R.id.btnAddToBasket:
            case R.id.placeOrderBT: {

                // The first tap sets the flag; any tap while it is set returns at once.
                if (!orderInProgress) {
                    orderInProgress = true;
                } else {
                    return;
                }
                // Without a fragment there are no inputs to read, so the activity finishes
                // instead.
                if (orderFragment != null) {
                    setOrderButtonsEnabled(false);
                    // EMF is checked in this order: a modify goes through; an NRI customer gets an
                    // alert; an EMF-enabled customer goes through unless the scrip's emfFlag is
                    // "N"; anyone else gets the EMF consent dialog.
                    if (orderFragment.actionType.label.equalsIgnoreCase("EMF")) {
                        if ((orderDetail != null) && (orderDetail.orderStatus == OrderAction.MODIFY)) {
                            proceed = true;
                        } else if (CustomerSession.getInstance().nriFlag.equalsIgnoreCase("Y")) {
                            DialogManager.getInstance(this).showSingleButtonAlert("Alert", "EMF not allowed for NRI customer", "OK", -1, true, null);
                        } else if (CustomerSession.getInstance().emfStatus.equalsIgnoreCase("Y")) {
                            if (scripMarginModel.emfFlag.equals("") || !scripMarginModel.emfFlag.equalsIgnoreCase("N")) {
                                proceed = true;
                            } else {
                                DialogManager.getInstance(this).showSingleButtonAlert("Alert", "The selected scrip is not valid for EMF orders", "OK", -1, true, null);
                            }
                        } else {
                            showConsentDialog("CONSENT_TYPE_EMF");
                        }
                    } else if (orderFragment.actionType.label.equalsIgnoreCase("MIS+")) {
                        // MIS+ is blocked when the scrip flag is "N". Otherwise it goes through
                        // only when specialFlag is 1, and in all other cases the big-trade consent
                        // dialog opens and nothing is placed on this tap.
                        if (scripMarginModel.misPlusFlag.equalsIgnoreCase("N")) {
                            DialogManager.getInstance(this).showSingleButtonAlert("Alert", "MIS+ is not allowed for this scrip", "OK", -1, true, null);
                        } else {
                            if (CustomerSession.specialFlag == 1) {
                                proceed = true;
                            } else {
                                showConsentDialog("CONSENT_TYPE_BIGTRADE");
                            }
                        }
                    } else {
                        proceed = true;
                    }
                    // Blank fields become 0, and non-blank fields must parse as numbers.
                    if (proceed) {
                        OrderEntryFragment fragment = orderFragment;
                        String quantityStr = fragment.quantityInput.getText().toString().trim();
                        fragment.quantity = quantityStr.equalsIgnoreCase("") ? 0L : Long.parseLong(quantityStr);
                        String disclosedQtyStr = fragment.disclosedQtyInput.getText().toString().trim();
                        fragment.disclosedQty = !disclosedQtyStr.equalsIgnoreCase("") ? Long.parseLong(disclosedQtyStr) : 0L;
                        // derivatives quantities are entered in lots
                        if (fragment.scrip.getPriceInfo() != Segment.CASH && fragment.scrip.getPriceInfo() != Segment.CURRENCY) {
                            long quantity = fragment.quantity;
                            ScripQueries scripQueries = ScripQueries.getInstance();
                            FragmentActivity activity = fragment.getActivity();
                            DerivativesScripInfo scripInfo = (DerivativesScripInfo) fragment.scrip;
                            scripQueries.getClass();
                            // Derivative quantities are entered in lots and converted to units:
                            // for example 3 lots with a minimum lot of 50 gives 150, and disclosed
                            // quantity is scaled the same way.
                            fragment.quantity = quantity * ScripQueries.getMinLotQty2(activity, scripInfo, false);
                            long disclosedQty = fragment.disclosedQty;
                            ScripQueries scripQueries2 = ScripQueries.getInstance();
                            FragmentActivity activity2 = fragment.getActivity();
                            DerivativesScripInfo scripInfo2 = (DerivativesScripInfo) fragment.scrip;
                            scripQueries2.getClass();
                            fragment.disclosedQty = disclosedQty * ScripQueries.getMinLotQty2(activity2, scripInfo2, false);
                        }
                        String priceStr = fragment.priceInput.getText().toString().trim();
                        fragment.price = priceStr.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(priceStr);
                        String triggerPriceStr = fragment.triggerPriceInput.getText().toString().trim();
                        fragment.triggerPrice = triggerPriceStr.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(triggerPriceStr);
                        String stopLossStr = fragment.stopLossInput.getText().toString().trim();
                        fragment.stopLoss = stopLossStr.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(stopLossStr);
                        String targetStr = fragment.targetInput.getText().toString().trim();
                        fragment.target = targetStr.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(targetStr);
                        String trailingStopStr = fragment.trailingStopInput.getText().toString().trim();
                        fragment.trailingStop = trailingStopStr.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(trailingStopStr);
                        String bookProfitStr = fragment.bookProfitInput.getText().toString();
                        fragment.bookProfit = !bookProfitStr.equalsIgnoreCase("") ? Double.parseDouble(bookProfitStr) : 0.0;
                        // Day maps to "GTD" for commodity and "MyGTD" for other segments; then
                        // IOC, then GTC, and "GFD" when none of those radios is checked.
                        fragment.validity = fragment.dayRadio.isChecked() ? fragment.scrip.getPriceInfo() == Segment.COMMODITY ? "GTD" : "MyGTD"
                                : fragment.iocRadio.isChecked() ? "IOC" : fragment.gtcRadio.isChecked() ? "GTC" : "GFD";
                        // The progress indicator is shown before either route. Both routes leave
                        // the buttons disabled, since nothing in this method enables them again.
                        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                            AppUtils.getInstance().showProgress(fragment.getActivity(), false, null);
                            OrderMainActivity host = fragment.host;
                            if (host.isFromBasket) {
                                // A basket order that has confirmation data and is not a repeat
                                // goes through the exchange-status check; any other basket order
                                // submits orderRequest directly.
                                if (fragment.confirmationData != null && !host.isRepeatOrder) {
                                    MarketStatusFetcher.getInstance(fragment.getActivity()).checkExchangeStatus(fragment.scrip.getExchange(), true, fragment);
                                    break;
                                }
                                fragment.submitOrder(fragment.orderRequest);
                                break;
                            }
                            // Non-basket orders always go through the exchange-status check with
                            // the fragment attached.
                            MarketStatusFetcher.getInstance(fragment.getActivity()).checkExchangeStatus(fragment.scrip.getExchange(), true, fragment);
                            break;
                        }
                        // With no network an alert is shown and the buttons are enabled again
                        // through the host.
                        DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();
                        fragment.host.setOrderButtonsEnabled(true);
                        break;
                    }
                    // When the order was stopped by an alert or a consent dialog, the buttons are
                    // enabled again so the user can retry.
                    setOrderButtonsEnabled(true);
                    break;
                }
                finish();
                break;
            }
            case R.id.cancelOrderBT:
                break;
        }
    }

    /**
     * The selected side's button is made unclickable so tapping it again does nothing; buy colors
     * the action buttons green and sell colors them red, and the basket button follows only in
     * basket mode.
     */
    public final void updateBuySellButtons() {

        OrderSide side = buySellType;
        if (side == OrderSide.BUY) {
            buyButton.setClickable(false);
            sellButton.setClickable(true);

            buyButton.setBackground(getDrawable(R.drawable.button_selected_half_round_left));
            sellButton.setBackground(getDrawable(R.drawable.button_unselect_half_round_right));

            buyButton.setTextColor(getResources().getColor(R.color.whiteColor));
            sellButton.setTextColor(getResources().getColor(R.color.gray1));
            int color = getResources().getColor(R.color.mountain_meadow);
            placeOrderButton.setBackgroundColor(color);
            if (isFromBasket) {
                color = getResources().getColor(R.color.mountain_meadow);
                addToBasketButton.setBackgroundColor(color);

            }
        } else {
            buyButton.setClickable(true);
            sellButton.setClickable(false);

            buyButton.setBackground(getDrawable(R.drawable.button_unselect_half_round_left));
            sellButton.setBackground(getDrawable(R.drawable.button_select_half_round_right));

            sellButton.setTextColor(getResources().getColor(R.color.whiteColor));
            buyButton.setTextColor(getResources().getColor(R.color.gray1));
            int color = getResources().getColor(R.color.red);
            placeOrderButton.setBackgroundColor(color);
            if (isFromBasket) {
                color = getResources().getColor(R.color.red);
                addToBasketButton.setBackgroundColor(color);

            }
        }
        // Resets the fragment's inputs, then refreshes its validity layout, margin and fields for
        // the new side.
        if (orderFragment != null) {
            isOrderFetching = false;
            //clear the fields
            orderFragment.resetInputs();
            // set visibility of gtd layout
            orderFragment.updateValidityVisibility(true, false);
            orderFragment.refreshMargin(true);
            orderFragment.refreshFields();
        }

        /*
         * span calculation for non-cash segments
         */
        if ((scrip != null) && (scrip.getPriceInfo() != Segment.CASH)) {
            // Span values are requested only while the current side's exposure is still "0", so
            // switching back to a side that was already fetched sends no request.
            if (buySellType == OrderSide.BUY) {
                if(spanCalculator.buyExposure.equalsIgnoreCase("0")){
                    requestSpanCalculator(scrip);
                }
            }else{
                if(spanCalculator.sellExposure.equalsIgnoreCase("0")){
                    requestSpanCalculator(scrip);
                }
            }
        }
    }

    /**
     * "NA" (compared ignoring case) sets requiredMargin to "0" but still shows the raw text. For
     * example, "1250.50" shows "~ Req Mar : 1250.50" and passes 1250.5 to the fragment, so the
     * value must parse as a double.
     */
    public final void setRequiredMargin(String value) {
        if (!value.equalsIgnoreCase("NA")) {
            requiredMargin = value;
            StringBuilder sb = new StringBuilder();

            sb.append("~ Req Mar : ");
            sb.append(requiredMargin);

            requiredMarginText.setText(sb.toString());
        } else {
            requiredMargin = "0";
            StringBuilder sb = new StringBuilder();
            sb.append("~ Req Mar : ");
            sb.append(value);
            requiredMarginText.setText(sb.toString());
        }
        if (fragmentRef != null && fragmentRef.host != null){
            final Double aDouble = Double.valueOf(fragmentRef.host.requiredMargin);
            fragmentRef.updateMargin(aDouble);
        }
    }

    /**
     * Kept as text and parsed with Double.valueOf wherever it is needed; "0" means no margin is
     * known.
     */
    public String requiredMargin = "0";
    /**
     * Same fragment as orderFragment, set when the fragment is created.
     */
    public OrderEntryFragment fragmentRef;
    /**
     * Shows the balance, and passes the margin to the fragment only when one is present and the
     * required margin is above 0.
     */
    public final void setAvailableBalance(String value) {
        StringBuilder sb = new StringBuilder();
        sb.append("~ Avl Bal : ");
        sb.append(value);
        availableBalanceText.setText(sb.toString());
        if (orderFragment != null & (Double.valueOf(requiredMargin) > 0)){
            orderFragment.updateMargin(Double.valueOf(requiredMargin));
        }
    }

    /**
     * Keeps orderInProgress as the inverse of the enabled state. While disabled, the place button
     * also loses its click listener; the basket button keeps its listener but, being disabled,
     * receives no clicks.
     */
    public final void setOrderButtonsEnabled(boolean isEnabled) {
        orderInProgress = !isEnabled;
        placeOrderButton.setEnabled(isEnabled);
        placeOrderButton.setClickable(isEnabled);
        Button button = placeOrderButton;
        button.setOnClickListener(isEnabled ? this : null);
        addToBasketButton.setEnabled(isEnabled);
        addToBasketButton.setClickable(isEnabled);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1000 makes the fragment reload its order entry.
        if (requestCode == 1000) {
            OrderEntryFragment orderEntryFragment = this.orderFragment;
            if (orderEntryFragment != null) {
                orderEntryFragment.refreshOrderEntry();
            }
        }
    }


    /**
     * Does nothing when basketNames is null or empty; otherwise it builds a modal popup anchored
     * to the basket text.
     */
    public final void setupBasketPopup() {
        ArrayList<String> arrayList = this.basketNames;
        if (arrayList != null && arrayList.size() > 0) {
            this.basketPopup = new ListPopupWindow(this);
            PopupListAdapter popupListAdapter = new PopupListAdapter(this, this.basketNames);
            this.basketAdapter = popupListAdapter;
            ListAdapter listAdapter = this.basketAdapter;
            this.basketPopup.setAdapter(listAdapter);
            this.basketPopup.setAnchorView(this.basketSpinnerText);
            this.basketPopup.setModal(true);
            // A basket name from the intent is looked up by value; otherwise the saved
            // "BasketPosition" (default 0) picks the slot and its name.
            if (!TextUtils.isEmpty(this.basketName)) {

                this.basketPosition = this.basketNames.indexOf(this.basketName);
            } else {

                CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(this);
                int savedPosition = prefs.basketOrderPrefs.getInt("BasketPosition", 0);
                this.basketPosition = savedPosition;
                this.basketName = this.basketNames.get(this.basketPosition);
            }
            this.basketPopup.setOnItemClickListener(new BasketItemClickListener(this, 0));
            this.basketSpinnerText.setOnClickListener(new MultiActionClickListener(this, 7));
            // A position of -1 from indexOf skips the preselection and leaves the spinner text
            // unchanged.
            if (this.basketPosition != -1) {
                this.basketAdapter.setSelectedPosition(this.basketPosition);
                this.basketPopup.setSelection(this.basketPosition);
                this.basketSpinnerText.setText(this.basketNames.get(this.basketPosition));
            }
        }
    }

    /**
     * Example: with screenWidth 3 and one cached basket "Swing" at position 2, the list becomes
     * "BASKET 1", "Swing", "BASKET 3". Any exception, such as a position outside the slots, stops
     * filling the list and is ignored.
     */
    public final void loadBasketNames() {
        try {
            for (int i = 0; i < AppUtils.getInstance().screenWidth; i++) {
                this.basketNames.add("BASKET " + (i+1));
            }
            for (int index = 0; index < this.basketOrders.size(); index++) {
                this.basketNames.set(this.basketOrders.get(index).position - 1, this.basketOrders.get(index).basketName);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Callers pass only non-cash scrips, and the scrip is cast to DerivativesScripInfo for expiry,
     * option type, strike and lot size; an "N/A" user id is sent as customer id 1.
     */
    public final void requestSpanCalculator(IScrip scrip) {
        String bitvalue = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_ORDER_SPAN_CALCULATOR));
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        Long req = NetworkUtils.parseBits(bitvalue);
        map.put("req", req);
        int length = bitvalue.length();
        map.put("digits", length);
        short exchangeValue = (short) scrip.getExchange().getValue();
        map.put("Exchange", exchangeValue);
        if (CustomerSession.getInstance().userId.equalsIgnoreCase("N/A")) {
            Long defaultCustId = 1L;
            map.put("Custid", defaultCustId);
        } else {
            String value = CustomerSession.getInstance().userId;
            Long custId = Long.parseLong(value);
            map.put("Custid", custId);
        }
        Long one = 1L;
        map.put("DP id", one);
        map.put("Dp client id", one);
        Integer scripCount = 1;
        map.put("Scripcount", scripCount);
        String tradingSymbol = scrip.getTradingSymbol();
        map.put("Scripname", tradingSymbol);
        map.put("ScripCode", scrip.getLotSize());
        long expiryDate = ((DerivativesScripInfo) scrip).expiryDate;
        map.put("Expirydate", expiryDate);
        InstrumentType type = InstrumentType.getInstrumetTypeFromString(scrip.getDisplayName(this));
        short instrumentValue = (short) type.toValue();
        map.put("InstrumentType", instrumentValue);
        DerivativesScripInfo derivativesInfo = (DerivativesScripInfo) scrip;
        // An option-type value of 6 is sent as type 1 with strike -1. Any other type is sent as
        // its own value, with the strike scaled to hundredths, so 245.5 becomes 24550.
        if (derivativesInfo.optionType.getValue() == 6) {
            Short optionType = (short) 1;
            map.put("Option Type", optionType);
            Integer strikePrice = -1;
            map.put("Strike Price", strikePrice);
        } else {
            short optionType = (short) derivativesInfo.optionType.getValue();
            map.put("Option Type", optionType);
            int strikePrice = (int) (derivativesInfo.strikePrice * 100.0F);
            map.put("Strike Price", strikePrice);
        }
        short buyType = 1;
        Short sellType = 2;
        // The side is captured when the request is sent, so the reply is stored under that side
        // even if the user switches sides first.
        final OrderSide requestSide = buySellType;
        map.put("Trans type", requestSide == OrderSide.BUY ? buyType : sellType);
        // Asks for exactly one lot at order price 0.
        long quantity = (long) derivativesInfo.fetchLotSize(this, false);
        map.put("Quantity", quantity);
        Integer orderPrice = 0;
        map.put("Order price", orderPrice);
        String url = "https://mobile.broker.example/api/service/tradingTools/getLeapSpanCalculator";
        SkRequestSender.ResponseListener responseListener = new SkRequestSender.ResponseListener() {
            @Override
            public void onData(int responseCode, byte[] bytes) {
                try {
                    if (responseCode == 100) {
                        // A successful reply starts with an int that must be positive; the next
                        // int is skipped, then span and exposure are read as strings.
                        ByteReader byteReader = new ByteReader(bytes);
                        int segment = byteReader.readInt();
                        if (segment > 0) {
                            byteReader.readInt();
                            // The values are stored under the side the request was sent for, even
                            // if the user switched side in between.
                            if (requestSide == OrderSide.SELL) {
                                spanCalculator.sellSpan = byteReader.readString();
                                spanCalculator.sellExposure = byteReader.readString();
                            } else {
                                spanCalculator.buySpan = byteReader.readString();
                                spanCalculator.buyExposure = byteReader.readString();
                            }
                            // Re-applies the current action type through setActionType once the
                            // new values are stored.
                            if (orderFragment != null) {
                                ActionTypeItem item = orderFragment.actionType;
                                if (item != null) {
                                    orderFragment.setActionType(item.label);
                                }
                            }
                            spanCalculator.toString();
                        }
                    } else {
                        // Any other response code, a read exception or a request error replaces
                        // spanCalculator with a new instance, which clears the values for both
                        // sides.
                        spanCalculator = new SpanCalculator();
                    }
                } catch (Exception e) {
                    spanCalculator = new SpanCalculator();
                }
            }

            @Override
            public void onError(String message) {
                spanCalculator = new SpanCalculator();
            }
        };
        new SkRequestSender(this, map, 2019, url, responseListener).sendPostRequest(1);
    }


    public final void showConsentDialog(String consentType) {
        consentDialog = new WebViewDialogFragment();
        Bundle bundle = new Bundle();
        // The big-trade type also sets isForBigtrade; any other type opens the EMF page. Both set
        // the consent type so it comes back in onConsentSelected.
        if (consentType.equalsIgnoreCase("CONSENT_TYPE_BIGTRADE")) {
            bundle.putString("webUrl", "https://www.broker.example/documents/mis-plus/mistrade.html");
            bundle.putBoolean("isForBigtrade", true);
        } else {
            bundle.putString("webUrl", "https://www.broker.example/documents/emf/emf.html");
        }
        bundle.putBoolean("isUserConcern", true);
        bundle.putBoolean("isButtonAvailable", true);
        bundle.putString("consentType", consentType);
        consentDialog.setArguments(bundle);
        consentDialog.show(getSupportFragmentManager(), "");
        // The listener is set on the dialog right after show is called; onConsentSelected receives
        // the accepted type.
        consentDialog.consentListener = this;
    }

    @Override
    public final void onConsentSelected(String consentType) {
        // Accepting big-trade consent sends a service-details insert with service id 5 and the
        // mobile channel, handled by BigTradeConsentCallback; accepting EMF sends an activation
        // request handled by EmfResponseCallback. Both parse userId as a long, so they expect a
        // numeric user id.
        if (consentType.equalsIgnoreCase("CONSENT_TYPE_BIGTRADE")) {
            LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
            String bitValue = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_BIG_TRADE_CONSENT));
            Long req = NetworkUtils.parseBits(bitValue);
            linkedHashMap.put("req", req);

            linkedHashMap.put("digit", bitValue.length());
            long custId = Long.parseLong(CustomerSession.getInstance().userId);
            linkedHashMap.put("custId", custId);
            Long serviceId = 5L;
            linkedHashMap.put("serviceId", serviceId);
            short value = AppChannel.MOBILE_AND.toValue();
            linkedHashMap.put("channel", value);
            new SkRequestSender(this, linkedHashMap, 3008, "https://mobile.broker.example/api/service/report/getLeapInsertServiceDetails", new BigTradeConsentCallback(this)).sendPostRequest(1);
        } else if (consentType.equalsIgnoreCase("CONSENT_TYPE_EMF")) {
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            String bitValue = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_EMF_CONSENT));
            Long req = NetworkUtils.parseBits(bitValue);
            params.put("req", req);

            params.put("digit", bitValue.length());
            String value = CustomerSession.getInstance().userId;
            long custId = Long.parseLong(value);
            params.put("custId", custId);
            params.put("channel", AppChannel.MOBILE_AND.toValue());
            SkRequestSender skRequestSender = new SkRequestSender(this, params, 3008, "https://mobile.broker.example/api/service/userServices/leapEMFactivation", new EmfResponseCallback(this));
            skRequestSender.sendPostRequest(1);
        }
    }
}
