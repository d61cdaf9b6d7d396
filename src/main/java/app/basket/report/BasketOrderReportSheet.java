/*
 * Shows one basket order in an expanded bottom sheet: its side, product, quantity, order type,
 * prices, bracket legs, date, total value and a margin figure, with a footer of order actions and
 * an optional market-depth view. onViewCreated reads the order from the arguments, fills the
 * binding, builds feedUrl and starts refreshTask, which fetches through fetchFeed whenever
 * isPolling is set and reschedules itself on handler; onDetach stops that loop. Footer clicks go
 * to menuClickListener, which acts on the button's label or opens an overflow popup handled by
 * DialogClickListener. Modify, repeat and cancel go through ConfirmationDialogs with
 * orderActionListener cast to BasketFragment. A margin request runs at the end of onViewCreated,
 * choosing a scrip-margin or span-calculator service by segment.
 */
package app.basket.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.orders.controller.BasketOrderUtils;
import com.renbevel.espressomobile.orders.controller.ScripMarginCallback;
import com.renbevel.espressomobile.orders.controller.SpanCalculatorCallback;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import account.CustomerSession;
import app.binding.BasketReportBinding;
import app.binding.MoreMenuBinding;
import app.core.ActivityHandle;
import app.core.SkRequestSender;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.core.ScripState;
import app.dialog.DialogManager;
import app.actions.DispatchClickListener;
import app.instrument.InstrumentType;
import app.instrument.Segment;
import app.model.LabeledCount;
import app.order.OrderSide;
import app.order.OrderType;
import app.order.ProductType;
import app.orderactions.OrderActions;
import app.orders.ui.OrderAmountListener;
import app.twofa2.ActionType;
import basketorder.ui.BasketFragment;
import basketorder.ui.BasketOrderAddAction;
import basketorder.ui.BasketOrderUpdateAction;
import basketorder.ui.ReportOrderAction;
import app.io.ByteReader;
import compat.ColorResolver;
import feed.FeedLoader;
import util.ParamReader;
import ipo.ui.StringHelper;
import marketdepth.IscripDepthFragment;
import network.NetworkUtils;
import refresh.RefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Acts as the click listener for the R.id.llBackArrow and R.id.tvPClose views, switching between
 * the order details and a market-depth child fragment. The host context must be an Activity,
 * because onAttach casts it.
 */
public class BasketOrderReportSheet extends BottomSheetDialogFragment implements View.OnClickListener {

  public static final int UNSET_VALUE = 0;

  /**
   * Declares no methods; every action built from orderActionListener casts it to BasketFragment,
   * so any listener set here must be a BasketFragment.
   */
  public interface OrderActionListener {
  }

  /**
   * Filled from the "melneTor" argument in onViewCreated; the code after that reads it without a
   * null check, so the argument must be supplied.
   */
  public BasketOrder basketOrder;
  public Activity activity;
  /**
   * Read from the arguments with a default of false; it decides whether the margin request runs.
   */
  public boolean isReportView;
  public BasketReportBinding binding;
  /**
   * Created in onViewCreated; refreshTask posts itself here, and onDetach removes it.
   */
  public Handler handler;

  public FeedLoader feedFetcher;
  /**
   * Stays empty until buildFeedUrl finds a scrip; while empty, refreshTask never fetches and only
   * reschedules.
   */
  public String feedUrl = "";
  /**
   * Selects which of the two feed bit sets buildFeedUrl encodes.
   */
  public boolean useOhlc = false;
  /**
   * Gate for refreshTask: the task clears it before each fetch, so another fetch happens only
   * after something sets it true again, such as onViewCreated or fetchFeed when offline.
   */
  public boolean isPolling;

  /**
   * Fetches once, with the scrip's decimal count passed to the callback. When there is no network
   * it shows the alert and sets isPolling back to true, so the next refresh tick fetches again.
   */
  public static void fetchFeed(final BasketOrderReportSheet reportSheet) {
    // With no network the fetch is skipped entirely.
    if (NetworkUtils.isNetworkAvailable(reportSheet.getActivity())) {
      int digits = 2;
      // exchanges whose code ends in 3 use four decimals
      if (reportSheet.basketOrder.scrip.getExchange().getValue() % 10 == 3) {
        digits = 4;
      }
      // The digit count follows the exchange value: for example 13 gives 13 % 10 = 3 and four
      // digits, while 12 gives the default two.
      reportSheet.feedFetcher.load(reportSheet.feedUrl, new OrderUpdateCallback(reportSheet, digits));
    } else {
      DialogManager.getInstance(reportSheet.activity).showNoNetworkAlert();
      reportSheet.isPolling = true;
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Kept for dialogs, colours and requests; it is valid only between onAttach and onDetach.
    activity = (Activity) context;
  }

  @Override
  public final void onDetach() {
    super.onDetach();

    // Removing the pending run ends the refresh loop, since the task only continues by reposting
    // itself.
    if (refreshTask != null && handler != null) {
      handler.removeCallbacks(refreshTask);
    }
    // Cleared so a run already dequeued will not start another fetch.
    isPolling = false;

    activity = null;
  }

  /**
   * Self-rescheduling poll. With an interval of 5000 ms, a tick that fetches reposts after 5000
   * ms, and a tick that finds isPolling false or no URL rechecks after 2500 ms. When the interval
   * equals TimeInterval.MANUAL, nothing is reposted and the loop stops after this run.
   */
  public final Runnable refreshTask = new Runnable() {
    @Override
    public final void run() {
      try {
        if (isPolling && !TextUtils.isEmpty(feedUrl)) {
          // Cleared before fetching, so overlapping ticks cannot issue a second load until the
          // flag is raised again.
          isPolling = false;
          fetchFeed(BasketOrderReportSheet.this);

          if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
            handler.postDelayed(refreshTask, AppUtils.timeIntervalMode);
          }
        } else {
          if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
            // Half the interval, so a flag raised mid-cycle is picked up sooner.
            handler.postDelayed(refreshTask, AppUtils.timeIntervalMode / 2);
          }
        }
      } catch (Exception ignored) {
      }
    }
  };

  /**
   * Builds the URL from the feed bit code, passed to ParamReader.buildPath both as a long and with
   * its length, then appends "/", the exchange value and the getLotSize() value. Without an order
   * or scrip, feedUrl is left unchanged.
   */
  public final void buildFeedUrl() {
    if (basketOrder != null && basketOrder.scrip != null) {
      String feedCode = FeedApiType.getBitValue(
          useOhlc ? FeedApiType.FEEDBITS_BASKET_REPORT_OHLC : FeedApiType.FEEDBITS_BASKET_REPORT);
      StringBuilder sb = ParamReader.buildPath("https://mobile.example/service/feed/getFeed/",
          ByteReader.toLong(feedCode), "/", feedCode.length());
      sb.append("/");
      sb.append(basketOrder.scrip.getExchange().getValue());
      feedUrl = sb.append(basketOrder.scrip.getLotSize()).toString();
    }
  }

  @NonNull
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // Forces the sheet to STATE_EXPANDED each time it is shown, so it never opens at peek height.
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

    dialog.setOnShowListener(dialog1 -> {
      View bottomSheet =
          ((BottomSheetDialog) dialog1).findViewById(
              com.renbevel.espressomobile.R.id.design_bottom_sheet);

      if (bottomSheet != null) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        if (behavior != null) {
          behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
      }
    });

    return dialog;
  }

  /**
   * Shows either the depth view or the details. The header's left layout is visible only with
   * depth and the right layout only with details.
   */
  public final void setContentVisible(boolean isDepth) {
    if (isDepth) {
      binding.header.leftLayout.setVisibility(View.VISIBLE);
      binding.header.rightLayout.setVisibility(View.GONE);
      binding.depthContainer.setVisibility(View.VISIBLE);
      binding.detailsContainer.setVisibility(View.GONE);
    } else {
      binding.header.leftLayout.setVisibility(View.GONE);
      binding.header.rightLayout.setVisibility(View.VISIBLE);
      binding.detailsContainer.setVisibility(View.VISIBLE);
      binding.depthContainer.setVisibility(View.GONE);
    }
  }

  @Nullable
  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Not attached to the container; the fragment attaches the returned root itself, and every
    // later method reads views through binding.
    binding = DataBindingUtil.inflate(
        inflater, R.layout.dialog_basket_order_report, container, false, null);
    return binding.getRoot();
  }

  /**
   * Set from outside; when null, modify, repeat and cancel only dismiss the sheet.
   */
  public OrderActionListener orderActionListener;
  /**
   * Labels of the actions from index 4 onward, built in onViewCreated and shown in the overflow
   * popup.
   */
  public ArrayList<String> extraLabels;
  /**
   * The more button opens a popup; every other footer button is matched by the text of its child
   * at index 1. That assumes each footer action is a LinearLayout with a TextView in that
   * position, and a label with no case here does nothing.
   */
  public View.OnClickListener menuClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (v.getId() == binding.footer.moreAction.getId()) {
        try {
          // A plain dialog without a title, placed next to the more button instead of centred.
          final Dialog dialog = new Dialog(activity);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

          MoreMenuBinding binding =
              DataBindingUtil.inflate(LayoutInflater.from(activity),
                  R.layout.dialog_more_menu, null, false, null);

          dialog.setContentView(binding.getRoot());
          dialog.show();
          // Registered as DialogManager's current dialog.
          DialogManager.getInstance(activity).currentDialog = dialog;
          Window window = dialog.getWindow();
          // A transparent window background, so only the menu layout is visible.
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

          WindowManager.LayoutParams layoutParams = window.getAttributes();

          int[] xy = new int[2];

          v.getLocationInWindow(xy);

          // Anchored to the top right: x is half the button width in from the right edge, and y
          // sits three button heights above the button's top in the window. A button at y = 1800
          // with height 100 puts the popup at y = 1500.
          layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
          layoutParams.x = v.getWidth() / 2;
          layoutParams.y = xy[1] - 3 * v.getHeight();
          layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
          layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

          window.setAttributes(layoutParams);

          // The screen behind the popup is not dimmed.
          window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

          binding.menuContainer.setVisibility(View.VISIBLE);
          // The second option is shown only when there are exactly two extra labels, and the third
          // is always hidden, so at most two extra actions appear.
          binding.firstOption.setText(extraLabels.get(0));
          if (extraLabels.size() == 2) {
            binding.secondOption.setText(extraLabels.get(1));
          } else {
            binding.secondOption.setVisibility(View.GONE);
          }
          binding.thirdOption.setVisibility(View.GONE);

          // A single listener serves both options and tells them apart by view id.
          DialogClickListener dialogClickListener = new DialogClickListener(dialog);
          binding.firstOption.setOnClickListener(dialogClickListener);
          binding.secondOption.setOnClickListener(dialogClickListener);
        } catch (Exception e) {
        }
      } else {
        // Each case dismisses the sheet first, before its action runs.
        String btnText = ((TextView) ((LinearLayout) v).getChildAt(1)).getText().toString();
        switch (btnText) {
          case "MODIFY":
            dismiss();
            // An empty s2kId or "0" builds BasketOrderUpdateAction with true; any other value
            // builds it with false. DialogClickListener applies the same rule.
            if (TextUtils.isEmpty(basketOrder.s2kId) || basketOrder.s2kId.equalsIgnoreCase("0")) {
              if (orderActionListener != null) {
                ConfirmationDialogs.getInstance()
                    .checkAndRun(ActionType.NONE, true, 2, new BasketOrderUpdateAction(
                        (BasketFragment) orderActionListener, basketOrder, true));
              }
            } else {
              if (orderActionListener != null) {
                ConfirmationDialogs.getInstance()
                    .checkAndRun(ActionType.NONE, true, 2, new BasketOrderUpdateAction(
                        (BasketFragment) orderActionListener, basketOrder, false));
              }
            }
            break;
          case "REPEAT":
            dismiss();
            if (orderActionListener != null) {
              ConfirmationDialogs.getInstance().checkAndRun(ActionType.NONE, true, 2,
                  new BasketOrderAddAction((BasketFragment) orderActionListener, basketOrder));
            }
            break;
          case "D.QUOTE":
            // The scrip is captured before dismiss.
            IScrip scrip = basketOrder.scrip;
            dismiss();
            // Brings the existing MainActivity forward rather than stacking a new one, then passes
            // the scrip through a ScripState to the registered ScripState.instance. Nothing is
            // passed when no instance is registered.
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            getActivity().startActivity(intent);
            Myapplication.getInstance().isLoggedOut = true;
            ScripState data = new ScripState();
            data.scrip = scrip;
            ActivityHandle handle = ScripState.instance;
            if (handle != null) {
              ((MainActivity) handle).handleAction((short) 1, data);
            }
            break;
          case "PRICE ALERT":
            dismiss();

            // Opens the price alert for this order's scrip, using the activity captured in
            // onAttach.
            OrderActions.getInstance().openPriceAlert(activity, basketOrder.scrip, true);
            break;
          case "CHART":
            dismiss();

            // Opens the chart for this order's scrip, the same way.
            OrderActions.getInstance().openChart(activity, basketOrder.scrip, true);
            break;
          case "CANCEL":
            dismiss();
            if (orderActionListener != null) {
              ConfirmationDialogs.getInstance().checkAndRun(ActionType.NONE, true, 2,
                  new ReportOrderAction((BasketFragment) orderActionListener, basketOrder));
            }
            break;
        }
      }
    }
  };

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The no-argument Handler binds to the current thread's looper, which here is the main thread,
    // so refresh ticks run on the UI thread.
    handler = new Handler();
    feedFetcher = new FeedLoader(activity);

    String title = null;

    try {
      // The header container gets 4 dp margins on the top, right and bottom and 24 dp on the left.
      int margin = AppUtils.getInstance().dpToPx(getResources(), 4);
      ((RelativeLayout.LayoutParams) binding.header.container.getLayoutParams()).setMargins(
          AppUtils.getInstance().dpToPx(getResources(), 24),
          margin,
          margin,
          margin);

      binding.header.leftLayout.setVisibility(View.GONE);
      binding.header.subtitleText.setVisibility(View.VISIBLE);
      binding.header.rightLayout.setVisibility(View.GONE);
      binding.header.valueText.setVisibility(View.VISIBLE);

      // The value text is underlined to mark it as tappable; clicks go through
      // DispatchClickListener.
      binding.header.valueText.setPaintFlags(
          binding.header.valueText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

      binding.header.valueText.setOnClickListener(new DispatchClickListener(this, 4));
    } catch (Exception ignored) {
    }

    // Without arguments, basketOrder keeps whatever it held before.
    if (getArguments() != null) {
      basketOrder = getArguments().getParcelable("melneTor");
      isReportView = getArguments().getBoolean("isReportView", false);
    }

    // Until the feed arrives, the LTP shows zero formatted to the scrip's decimal count; without a
    // scrip it is a fixed "LTP : 0.00".
    int decimals = 2;
    if (basketOrder.scrip != null) {
      if (basketOrder.scrip.getExchange().getValue() % 10 == 3) {
        decimals = 4;
      }
      binding.header.subtitleText.setText(StringHelper.newStringBuilder("LTP : ").append(
          AppUtils.getInstance().formatFloatDigits(0.00f, decimals))
          .toString());
    } else {
      binding.header.subtitleText.setText("LTP : 0.00");
    }
    binding.header.changeText.setVisibility(View.VISIBLE);
    // Any side other than BUY is shown as SELL in red.
    if (basketOrder.buySellType == OrderSide.BUY) {
      binding.header.changeText
          .setTextColor(ColorResolver.getColor(activity, R.color.mountain_meadow));
      binding.header.changeText.setText("BUY");
    } else {
      binding.header.changeText.setTextColor(ColorResolver.getColor(activity, R.color.red));
      binding.header.changeText.setText("SELL");
    }

    //region Order actions

    ArrayList<LabeledCount> orderActions = OrderActions.getInstance()
        .getBasketOrderActions(basketOrder);

    try {
      // The four action slots and the more button share menuClickListener.
      binding.footer.setItems(orderActions);
      binding.footer.firstAction.setOnClickListener(menuClickListener);
      binding.footer.secondAction.setOnClickListener(menuClickListener);
      binding.footer.thirdAction.setOnClickListener(menuClickListener);
      binding.footer.fourthAction.setOnClickListener(menuClickListener);

      binding.footer.moreAction.setOnClickListener(menuClickListener);
      // actions beyond the first four go into the overflow menu
      if (orderActions.size() == 4) {
        binding.footer.moreAction.setVisibility(View.GONE);
      } else {
        binding.footer.moreAction.setVisibility(View.VISIBLE);
        // Built only when the count is not four; for six actions it holds the names at indices 4
        // and 5.
        extraLabels = new ArrayList<>(0);
        for (int i = 4; i < orderActions.size(); i++) {
          extraLabels.add(orderActions.get(i).name);
        }
      }
    } catch (Exception ignored) {
    }

    //endregion

    if (basketOrder.scrip instanceof DerivativesScripInfo) {
      // A derivative's title puts the symbol on the first line and the expiry on the second.
      // Options also get the option type and formatted strike, while XX and FUT carry no strike. A
      // non-derivative shows only the symbol, and with no scrip the label is null.
      DerivativesScripInfo derivativesScripInfo = (DerivativesScripInfo) basketOrder.scrip;
      if (derivativesScripInfo.optionType == OptionType.XX
          || derivativesScripInfo.optionType == OptionType.FUT) {
        title = derivativesScripInfo.getTradingSymbol() + "\n" +
            AppUtils.getInstance().formatTimestamp(derivativesScripInfo.expiryDate, "dd-MMM-yyyy");
      } else {
        title =
            derivativesScripInfo.getTradingSymbol() + "\n" +
                AppUtils.getInstance()
                    .formatTimestamp(derivativesScripInfo.expiryDate, "dd-MMM-yyyy") +
                " " + derivativesScripInfo.optionType.toString() + " "
                + derivativesScripInfo.getFormattedStrike();
      }
    } else if (basketOrder.scrip != null) {
      title = basketOrder.scrip.getTradingSymbol();
    }
    binding.header.setLabel(title);

    ProductType productType = basketOrder.actionType;
    Segment segment = basketOrder.scrip != null ? basketOrder.scrip.getPriceInfo() : null;
    // A non-cash NORMAL order shows "CNF", and a missing scrip gives a null segment, which also
    // counts as non-cash. MISPLUS and BIGTRADEPLUS show "MIS+", MIS and BIGTRADE show "MIS", and
    // anything else uses the enum's toString.
    binding.productTypeText.setText(segment != Segment.CASH && productType == ProductType.NORMAL
        ? "CNF"
        : productType != ProductType.MISPLUS && productType != ProductType.BIGTRADEPLUS
            ? productType != ProductType.MIS && productType != ProductType.BIGTRADE
                ? productType.toString()
                : "MIS"
            : "MIS+");
    binding.quantityText.setText(String.valueOf(basketOrder.quantity));

    // A trigger of 100 with a price of 101 gives "SL Limit", a trigger of 100 with a price of 0
    // gives "SL Market", and no trigger gives " - ".
    binding.orderTypeText.setText(basketOrder.triggerPrice > 0.00
        ? basketOrder.orderPrice > 0.00 ? "SL Limit" : "SL Market"
        : " - ");
    if (basketOrder.scrip != null && basketOrder.scrip.getExchange().getValue() % 10 == 3) {
      decimals = 4;
    }
    ParamReader.setFormattedValue(AppUtils.getInstance(), basketOrder.orderPrice, decimals,
        binding.priceText);
    ParamReader.setFormattedValue(AppUtils.getInstance(), basketOrder.triggerPrice, decimals,
        binding.triggerPriceText);
    // Only Bracket and BracketTSL orders show the stop-loss, target and trailing rows.
    if (basketOrder.orderType == OrderType.Bracket
        || basketOrder.orderType == OrderType.BracketTSL) {
      binding.bracketStopLossRow.setVisibility(View.VISIBLE);
      binding.bracketTargetRow.setVisibility(View.VISIBLE);
      binding.bracketTrailingRow.setVisibility(View.VISIBLE);
      ParamReader.setFormattedValue(AppUtils.getInstance(), basketOrder.childStopLoss, decimals,
          binding.stopLossText);
      ParamReader.setFormattedValue(AppUtils.getInstance(), basketOrder.childBookProfit, decimals,
          binding.bookProfitText);
      binding.trailStartText.setText(AppUtils.getInstance()
          .formatStringDigits(decimals, basketOrder.childTrailStartAt));
    } else {
      binding.bracketStopLossRow.setVisibility(View.GONE);
      binding.bracketTargetRow.setVisibility(View.GONE);
      binding.bracketTrailingRow.setVisibility(View.GONE);
    }
    binding.dateText.setText(AppUtils.getInstance().formatDateWithPattern(basketOrder.timestamp,
        "dd-MM-yyyy"));

    // Reset explicitly to 2 here, because basketPosition is scaled by 10 to the power of decimals.
    // For example, 1234500 shows as 12345.00 with two decimals and as 123.4500 with four.
    if (basketOrder.scrip != null && basketOrder.scrip.getExchange().getValue() % 10 == 3) {
      decimals = 4;
    } else {
      decimals = 2;
    }

    double d_totalPrice = basketOrder.basketPosition / Math.pow(10.0, decimals);
    binding.totalValueText.setText(
        AppUtils.getInstance().formatFloatDigits((float) d_totalPrice, decimals));

    try {
      // Runs after every row's visibility is set, because hidden rows are skipped. With the
      // bracket rows gone, the visible rows still alternate: transparent, tinted, transparent.
      int count = binding.detailsContainer.getChildCount();

      boolean isSwapColor = false;

      // alternate the background of the visible rows
      for (int i = 0; i < count; i++) {
        ViewGroup v =
            (ViewGroup) binding.detailsContainer.getChildAt(i);
        if (v.getVisibility() == View.VISIBLE) {
          if (!isSwapColor) {
            v.setBackgroundColor(
                ColorResolver.getColor(activity, android.R.color.transparent));
          } else {
            v.setBackgroundColor(ColorResolver.getColor(activity,
                AppUtils.getInstance().getThemeResourceId(activity, R.attr.reportAlternateBgStyle)));
          }
          isSwapColor = !isSwapColor;
        }
      }
    } catch (Exception ignored) {
    }

    // The URL must exist before the first run, or the task would only reschedule. Removing
    // callbacks first keeps a re-created view from running two loops. Calling run directly fetches
    // immediately and schedules the next tick.
    buildFeedUrl();
    if (refreshTask != null && handler != null) {
      handler.removeCallbacks(refreshTask);
    }
    isPolling = true;
    if (refreshTask != null) {
      refreshTask.run();
    }

    //region margin
    if (basketOrder.scrip != null && (!isReportView || (basketOrder.pushButton == 1
        && (TextUtils.isEmpty(basketOrder.s2kId) || basketOrder.s2kId.equals("0"))))) {
      // The margin is requested only for a scrip that is either outside report view, or in report
      // view with pushButton 1 and an s2kId that is empty or "0". Otherwise the margin shows zero.
      BasketOrderUtils basketOrderUtils = new BasketOrderUtils();

      RefreshListener refreshListener = new RefreshListener(this, 3);

      // Cash scrips use the scrip-margin service. Every other segment uses the span calculator,
      // which casts the scrip to DerivativesScripInfo, so non-cash scrips must be of that type.
      if (basketOrder.scrip.getPriceInfo() == Segment.CASH) {
        IScrip scrip = basketOrder.scrip;
        OrderAmountListener amountListener =
            new OrderAmountListener(basketOrderUtils, activity, basketOrder, refreshListener, 0);
        String bitValue =
            String.valueOf(FeedApiType.getBitValue(FeedApiType.API_ORDER_SCRIP_MARGIN));
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // "req" carries the encoded bit code, and "digits" carries that code's length.
        params.put("req", NetworkUtils.encodeRequest(bitValue));
        params.put("digits", bitValue.length());
        params.put("scripSymbol", scrip.getTradingSymbol());
        params.put("exchange", (short) scrip.getExchange().getValue());
        params.put("groupId", CustomerSession.getInstance().eqGroupId);
        // "N/A" maps to 0. Any other customerId must be numeric, since Long.parseLong throws on
        // anything else.
        if (CustomerSession.getInstance().customerId.equals("N/A")) {
          params.put("customerId", 0L);
        } else {
          params.put("customerId", Long.parseLong(CustomerSession.getInstance().customerId));
        }
        new SkRequestSender(activity, params, 3008,
            "https://mobile.example/service/report/getLeapScripMarginDetails",
            new ScripMarginCallback(basketOrderUtils, amountListener)).sendPostRequest(1);
      } else {
        IScrip scrip = basketOrder.scrip;
        OrderSide buySellType = basketOrder.buySellType;
        OrderAmountListener valueHandler =
            new OrderAmountListener(basketOrderUtils, activity, basketOrder, refreshListener, 1);
        String bitValue =
            String.valueOf(FeedApiType.getBitValue(FeedApiType.API_ORDER_SPAN_CALCULATOR));
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("req", NetworkUtils.encodeRequest(bitValue));
        params.put("digits", bitValue.length());
        params.put("Exchange", (short) scrip.getExchange().getValue());
        // Here "N/A" is matched ignoring case and maps to 1, not 0.
        if (CustomerSession.getInstance().customerId.equalsIgnoreCase("N/A")) {
          params.put("Custid", 1L);
        } else {
          params.put("Custid", Long.parseLong(CustomerSession.getInstance().customerId));
        }
        params.put("DP id", 1L);
        params.put("Dp client id", 1L);
        params.put("Scripcount", 1);
        params.put("Scripname", scrip.getTradingSymbol());
        params.put("ScripCode", scrip.getLotSize());
        DerivativesScripInfo info = (DerivativesScripInfo) scrip;
        params.put("Expirydate", info.expiryDate);
        params.put("InstrumentType", (short) InstrumentType.getInstrumetTypeFromString(
            scrip.getDisplayName(activity)).toValue());
        // An option type value of 6 is sent as 1 with a strike of -1. Other types send their own
        // value, with the strike scaled by 100, so 245.5 becomes 24550.
        if (info.optionType.getValue() == 6) {
          params.put("Option Type", (short) 1);
          params.put("Strike Price", -1);
        } else {
          params.put("Option Type", (short) info.optionType.getValue());
          params.put("Strike Price", (int) (info.strikePrice * 100.0F));
        }
        // BUY is sent as 1 and anything else as 2.
        params.put("Trans type", buySellType == OrderSide.BUY ? (short) 1 : (short) 2);
        // The quantity comes from the scrip's fetchLotSize, not from the order's quantity, and the
        // order price is sent as 0.
        params.put("Quantity", (long) info.fetchLotSize(activity, false));
        params.put("Order price", 0);
        new SkRequestSender(activity, params, 2019,
            "https://mobile.example/service/tradingTools/getLeapSpanCalculator",
            new SpanCalculatorCallback(basketOrderUtils, buySellType, valueHandler))
            .sendPostRequest(1);
      }
    } else {
      binding.marginText.setText(
          AppUtils.getInstance().formatFloatDigits(0.00f, 2));
    }
    //endregion
  }

  /**
   * Handles the two overflow popup options by view id, not by label: tvTitle0 runs the update
   * action under the s2kId rule, and tvTitle1 runs the add action.
   */
  private class DialogClickListener implements View.OnClickListener {
    private Dialog dialog;

    public DialogClickListener(Dialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
      // The popup closes before any action runs, including when the listener is null.
      dialog.dismiss();

      int id = v.getId();
      if (id == R.id.tvTitle0) {
        if (TextUtils.isEmpty(basketOrder.s2kId) || basketOrder.s2kId.equalsIgnoreCase("0")) {
          if (orderActionListener != null) {
            ConfirmationDialogs.getInstance()
                .checkAndRun(ActionType.NONE, true, 2, new BasketOrderUpdateAction(
                    (BasketFragment) orderActionListener, basketOrder, true));
          }
        } else {
          if (orderActionListener != null) {
            ConfirmationDialogs.getInstance()
                .checkAndRun(ActionType.NONE, true, 2, new BasketOrderUpdateAction(
                    (BasketFragment) orderActionListener, basketOrder, false));
          }
        }
      } else if (id == R.id.tvTitle1) {
        if (orderActionListener != null) {
          ConfirmationDialogs.getInstance().checkAndRun(ActionType.NONE, true, 2,
              new BasketOrderAddAction((BasketFragment) orderActionListener, basketOrder));
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Returns to the details and pops the depth fragment at once, so the view state and the back
    // stack change together.
    if (id == R.id.llBackArrow) {
      try {
        setContentVisible(false);
        getChildFragmentManager().popBackStackImmediate();
      } catch (Exception ex) {
      }
    } else if (id == R.id.tvPClose) {
      // The depth view opens for the basket order's scrip.
      IscripDepthFragment fragmentIscripMarketDepth = new IscripDepthFragment();
      Bundle bundle = new Bundle();
      // The depth fragment reads the scrip under the "ISCRIP_OBJECT" key.
      bundle.putParcelable("ISCRIP_OBJECT", basketOrder.scrip);
      fragmentIscripMarketDepth.setArguments(bundle);

      try {
        FragmentManager fm = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.frameLayoutMktDepth, fragmentIscripMarketDepth, null);
        // Added to the back stack so the back arrow's popBackStackImmediate removes it.
        ft.addToBackStack(IscripDepthFragment.class.getName());
        ft.commit();
        // Switches to depth only after the commit; if the transaction throws, the details stay
        // visible.
        setContentVisible(true);
      } catch (Exception ex) {
        setContentVisible(false);
      }
    }
  }
}
