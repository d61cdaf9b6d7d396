/*
 * Bottom sheet for one net position from the report, read from the parcelable "model" argument,
 * with square-off, add, chart, quote and price-alert actions on it. onViewCreated fills the header
 * and labelled rows, picking the cash or derivative layout and currency scaling, then builds the
 * action strip and stripes the visible rows of section three. onResume starts refreshTask, which
 * fetches the quote feed through fetchFeed while isPolling is set; onPause and onDetach remove it,
 * and onDismiss tells a parent PositionReportFragment to restart its own refresh. Button clicks
 * are routed in onClick by their label text, and the static helpers may swap model.scrip for the
 * same symbol on another exchange before placing an order.
 */
package app.orders.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.binding.ConvertDialogBinding;
import app.binding.MoreMenuBinding;
import app.binding.NetPositionBinding2;
import app.basket.report.DialogClickListener;
import app.io.ByteReader;
import compat.ColorResolver;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.core.ScripState;
import app.dialog.DialogManager;
import app.actions.DispatchClickListener;
import app.actions.MultiActionClickListener;
import app.reports.PositionReportFragment;
import feed.FeedLoader;
import app.instrument.Segment;
import app.model.LabeledCount;
import network.NetworkUtils;
import app.order.OrderAction;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;
import app.orders.ui.BottomSheetShowListener;
import app.orderactions.BigTradeOrderListener;
import app.orderactions.OrderActions;
import app.scripmaster.ScripQueries;
import app.twofa2.ActionType;
import basketorder.ui.DialogButtonListener;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Locale;

public class PositionReportDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set in onAttach and set to null in onDetach; the static helpers and listeners read this
     * field, so any call that arrives after detach sees null.
     */
    public Activity activity;

    public NetPositionBinding2 binding;
    public ReportNetPositionModel model;
    /**
     * Gate for refreshTask. onResume sets it, refreshTask clears it as soon as it issues a fetch
     * so the next tick will not start another request, and fetchFeed sets it again when the
     * network is down.
     */
    public boolean isPolling;
    public Handler handler;
    public FeedLoader feedLoader;
    public boolean isCashSegment;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays empty until updateFeedUrl builds it, and stays empty when the model has no scrip,
     * which keeps refreshTask from ever fetching.
     */
    public String feedUrl = "";
    /**
     * Chooses the OHLC feed bits over the plain ones in updateFeedUrl; changing it has no effect
     * until updateFeedUrl runs again.
     */
    public boolean useOhlc = false;


    /**
     * Self-rescheduling poll. When polling and a URL exist, it fetches and reposts after the full
     * interval; otherwise it reposts after half the interval so it checks again sooner, e.g. an
     * interval of 2000 ms gives an idle retry after 1000 ms. In MANUAL mode nothing is reposted,
     * so only the direct run from onResume fetches.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (isPolling && !TextUtils.isEmpty(feedUrl)) {
                    // Cleared before the fetch so that a tick arriving before the response does
                    // not start a second request.
                    isPolling = false;
                    fetchFeed(PositionReportDialog.this);
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        handler.postDelayed(refreshTask, AppUtils.timeIntervalMode);
                    }
                } else {
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        handler.postDelayed(refreshTask, AppUtils.timeIntervalMode / 2);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because every later view update in this class goes through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_position_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.header.leftLayout.setVisibility(View.GONE);
        binding.header.leftLayout.setOnClickListener(new DispatchClickListener(this, 11));
        try {
            // 4 dp and 24 dp are converted to pixels so that the header container and the right
            // layout are each inset 24 dp from the outer edges and 4 dp elsewhere.
            int pxValue = AppUtils.getInstance().dpToPx(getResources(), 4);
            int pxValueLarger = AppUtils.getInstance().dpToPx(getResources(), 24);

            // The cast requires RelativeLayout parents; if it fails, the rest of this block is
            // skipped, including the underline and click listener on the value text.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.header.container.getLayoutParams();
            params.setMargins(pxValueLarger, pxValue, pxValue, pxValue); // left, top, right, bottom

            RelativeLayout.LayoutParams paramsRight = (RelativeLayout.LayoutParams) binding.header.rightLayout.getLayoutParams();
            paramsRight.setMargins(pxValue, pxValue, pxValueLarger, pxValue); // left, top, right, bottom
            binding.header.valueText.setVisibility(View.VISIBLE);
            binding.header.valueText.setPaintFlags(binding.header.valueText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.header.valueText.setOnClickListener(new MultiActionClickListener(this, 15));
        } catch (Exception ignored) {
        }
        // Created without a Looper argument, so it binds to the calling thread's looper, and
        // refreshTask then runs on the UI thread.
        handler = new Handler();
        feedLoader = new FeedLoader(getActivity());
        // Without arguments the model stays null and feedUrl stays empty, so nothing is filled in
        // and no polling happens.
        if (getArguments() != null) {
            model = getArguments().getParcelable("model");
            // Without a scrip the label comes from the plain symbol, cash is decided from the
            // exchange string, and updateFeedUrl is not called, so this position is never
            // refreshed.
            if (model.scrip == null) {
                binding.header.setLabel(model.symbol);
                // The comparison ignores case, e.g. "nse" also counts as cash; any other exchange
                // string is treated as non-cash.
                isCashSegment = model.exchange.equalsIgnoreCase("NSE") || model.exchange.equalsIgnoreCase("BSE");
            } else {
                binding.header.setLabel(model.scrip.getTradingSymbol());
                // With a scrip, cash depends only on its price segment being CASH, not on the
                // exchange name.
                isCashSegment = model.scrip.getPriceInfo() == Segment.CASH;
                updateFeedUrl();
            }
            // setModel lets the layout's own bindings read the model, and the explicit setText
            // calls below set the remaining labels.
            binding.setModel(model);

            try {
                // Every step below shares one catch, so a failure part way leaves the remaining
                // labels at their layout or bound values.
                binding.labelTen.setText(OrderHelper.getProductLabel(model.productCategory, isCashSegment));
                if (model.scrip != null) {
                    OrderActions.setLtpText(activity, binding.header.subtitleText, model.scrip.getExchange(), model.currentLtp, model.previousLtp);
                }
                binding.header.subtitleText.setVisibility(View.VISIBLE);
                binding.labelNine.setText(model.description);
                // The absolute net quantity is shown in both the cash and the derivative layouts.
                binding.labelEight.setText(String.valueOf(model.netQtyAbs));
                // The cash layout hides the header's price and title views and shows sell average
                // and value to 2 digits with raw quantities.
                if (isCashSegment) {
                    binding.header.priceText.setVisibility(View.GONE);
                    binding.header.titleText.setVisibility(View.GONE);
                    binding.labelTwo.setText(AppUtils.getInstance().formatFloatDigits(model.sellAvgPrice, 2));
                    binding.labelTwelve.setText(AppUtils.getInstance().formatFloatDigits(model.sellValue, 2));
                    binding.labelOne.setText(String.valueOf(model.buyQty));
                    binding.labelEleven.setText(String.valueOf(model.sellQty));
                } else {
                    binding.header.titleText.setVisibility(View.VISIBLE);
                    if (model.scrip != null) {
                        // Casts on the assumption that any non-cash scrip is a
                        // DerivativesScripInfo; a ClassCastException ends the block. XX and FUT
                        // show only the expiry, while other option types add the type name and
                        // formatted strike, separated by spaces.
                        if (((DerivativesScripInfo) model.scrip).optionType == OptionType.XX || ((DerivativesScripInfo) model.scrip).optionType == OptionType.FUT) {
                            binding.header.titleText.setText(AppUtils.getInstance().formatTimestamp(((DerivativesScripInfo) model.scrip).expiryDate, "dd-MMM-yyyy"));
                        } else {
                            binding.header.titleText.setText(AppUtils.getInstance().formatTimestamp(((DerivativesScripInfo) model.scrip).expiryDate, "dd-MMM-yyyy") + " " + ((DerivativesScripInfo) model.scrip).optionType.toString() + " " + ((DerivativesScripInfo) model.scrip).getFormattedStrike());
                        }
                    }
                    binding.header.priceText.setVisibility(View.VISIBLE);
                    // Writes the previous close line into the header price view, which is only
                    // made visible in this derivative branch.
                    updatePrevClose();
                    // These rows are made visible only here, so the cash layout keeps whatever
                    // visibility the layout gives them.
                    binding.rowOne.setVisibility(View.VISIBLE);
                    binding.rowTwo.setVisibility(View.VISIBLE);
                    binding.rowThree.setVisibility(View.VISIBLE);

                    binding.rowFive.setVisibility(View.VISIBLE);
                    binding.rowFour.setVisibility(View.VISIBLE);

                    // Reached only for derivatives; without a scrip the non-currency formatting
                    // is used.
                    if (model.scrip != null && model.scrip.getPriceInfo() == Segment.CURRENCY) {
                        // Currency values are divided by 100 and formatted to 4 digits, e.g. a
                        // sellAvgPrice of 8325.5 becomes 83.255 before formatting.
                        binding.labelTwo.setText(AppUtils.getInstance().formatFloatDigits(model.sellAvgPrice / 100.0f, 4));
                        binding.labelTwelve.setText(AppUtils.getInstance().formatFloatDigits(model.sellValue / 100.0f, 4));
                        binding.labelFive.setText(AppUtils.getInstance().formatFloatDigits(model.dayPrice / 100.0f, 4));
                    } else {
                        binding.labelTwo.setText(AppUtils.getInstance().formatFloatDigits(model.sellAvgPrice, 2));
                        binding.labelTwelve.setText(AppUtils.getInstance().formatFloatDigits(model.sellValue, 2));
                        binding.labelFive.setText(AppUtils.getInstance().formatFloatDigits(model.dayPrice, 2));
                    }

                    if (model.scrip != null && model.scrip.getPriceInfo() == Segment.CURRENCY) {
                        // Currency quantities are multiplied by the lot size from fetchLotSize,
                        // e.g. carryQty 3 with a lot of 1000 shows 3000; a zero is printed
                        // directly, which skips the lookup.
                        if (model.carryQty == 0) {
                            binding.labelFour.setText(String.valueOf(model.carryQty));
                        } else {
                            binding.labelFour.setText(String.valueOf(model.carryQty * ((DerivativesScripInfo) model.scrip).fetchLotSize(activity, false)));
                        }
                        if (model.buyQty == 0) {
                            binding.labelOne.setText(String.valueOf(model.buyQty));
                        } else {
                            binding.labelOne.setText(String.valueOf(model.buyQty * ((DerivativesScripInfo) model.scrip).fetchLotSize(activity, false)));
                        }

                        if (model.sellQty == 0) {
                            binding.labelEleven.setText(String.valueOf(model.sellQty));
                        } else {
                            binding.labelEleven.setText(String.valueOf(model.sellQty * ((DerivativesScripInfo) model.scrip).fetchLotSize(activity, false)));
                        }
                    } else {
                        // Other derivative quantities, and a derivative with no scrip, are shown
                        // as stored.
                        binding.labelFour.setText(String.valueOf(model.carryQty));
                        binding.labelOne.setText(String.valueOf(model.buyQty));
                        binding.labelEleven.setText(String.valueOf(model.sellQty));
                    }

                }
            } catch (Exception ignored) {
            }
        }


        try {
            // The names in this list become the button labels, and onClick dispatches on those
            // exact strings.
            ArrayList<LabeledCount> drawerActions =
                    OrderActions.getInstance().buildSquareOffActions(model);
            try {
                // Only when there are more than two actions and the first two are the NSE and BSE
                // square-offs, those two buttons get zero width with weight 1.3 so the layout
                // shares the width by weight.
                if (drawerActions.size() > 2 &&
                        drawerActions.get(0).name.equals("SQ. OFF NSE") &&
                        drawerActions.get(1).name.equals("SQ. OFF BSE")) {

                    binding.netPositionList.firstAction.setLayoutParams(
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.3f)
                    );

                    binding.netPositionList.secondAction.setLayoutParams(
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.3f)
                    );
                }
            } catch (Exception ignored) {}
            // An exception anywhere from here to the end of the block leaves the strip without
            // items or click handling.
            binding.netPositionList.setItems(drawerActions);
            // All five slots share one handler that reads the clicked slot's label, so the slot
            // order does not matter to onClick.
            binding.netPositionList.menuLayout0.setOnClickListener(this);
            binding.netPositionList.menuLayout1.setOnClickListener(this);
            binding.netPositionList.menuLayout2.setOnClickListener(this);
            binding.netPositionList.menuLayout3.setOnClickListener(this);
            binding.netPositionList.menuLayout4.setOnClickListener(this);

            binding.netPositionList.chartLink.setVisibility(View.VISIBLE);
            binding.netPositionList.chartLink.setOnClickListener(this);
            // The link is underlined; onClick opens the chart when the clicked view's id is
            // R.id.txtViewChart.
            binding.netPositionList.chartLink.setPaintFlags(binding.netPositionList.chartLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        } catch (Exception ignored) {
        }

        // Stripes the visible ViewGroup children of section three: the first is transparent, the
        // next uses the theme's alternate background, and so on. Hidden rows and non-ViewGroup
        // children are skipped, e.g. with A visible, B gone and C visible, A is transparent and C
        // is alternate. It must run after the row visibility above has been set.
        ViewGroup sectionThree = binding.sectionThree;
        try {
            int alternatingColorIndex = 0;
            int childCount = sectionThree.getChildCount();

            if (childCount > 0) {
                for (int i1 = 0; i1 < childCount; i1++) {
                    if (sectionThree.getChildAt(i1) instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) sectionThree.getChildAt(i1);
                        if (viewGroup.getVisibility() == View.VISIBLE) {
                            if (alternatingColorIndex != 0) {
                                viewGroup.setBackgroundColor(ColorResolver.getColor(getActivity(), AppUtils.getInstance().getThemeResourceId(getActivity(), R.attr.reportAlternateBgStyle)));
                            } else {
                                viewGroup.setBackgroundColor(ColorResolver.getColor(getActivity(), android.R.color.transparent));
                            }
                            alternatingColorIndex = (alternatingColorIndex + 1) % 2;
                        }
                    }
                }
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Offline, every click only shows the no-network alert; a model without a scrip
            // ignores all clicks.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                if (model.scrip != null) {

                    if (v.getId() == R.id.txtViewChart) {
                        OrderActions.getInstance().openChart(activity, model.scrip, false);

                    } else {
                        // Any click other than the chart link expects a LinearLayout whose second
                        // child is the TextView label, and the label text alone picks the action,
                        // so changing a label's wording changes what it does.
                        LinearLayout view = (LinearLayout) v;
                        TextView textView = (TextView) view.getChildAt(1);
                        String label = textView.getText().toString();

                        switch (label) {

                            case "MORE":
                                showMoreMenu(v);
                                break;

                            case "D.QUOTE":
                                dismiss();
                                // D.QUOTE passes an inactive entry for this scrip to the
                                // MainActivity held in ScripState.instance, then finishes the host
                                // when it is some other activity, so the user ends up back in
                                // MainActivity.
                                ScripState entry = new ScripState();
                                entry.scrip = model.scrip;
                                entry.active = false;
                                ((MainActivity) ScripState.instance).handleAction((short) 1, entry);
                                if(getActivity()!=null && !(getActivity() instanceof MainActivity)) {
                                    getActivity().finish();
                                }
                                break;

                            case "PRICE ALERT":
                                dismiss();
                                OrderActions.getInstance().openPriceAlert(activity, model.scrip, false);
                                break;

                            default:
                                // Every other label goes through a confirmation dialog: cancel
                                // closes the sheet, and confirm dispatches on the same captured
                                // label. A label not matched below does nothing on confirm, and
                                // the sheet stays open.
                                ConfirmationDialogs.getInstance().show(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                                    @Override
                                    public void onCancel() {
                                        dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        switch (label) {
                                            case "SQ. OFF":
                                                dismiss();
                                                // Uses the position's current exchange, while the
                                                // NSE and BSE variants below may first swap the
                                                // scrip to the other exchange.
                                                OrderActions.getInstance().placeNetPositionByExchange(PositionReportDialog.this, model);
                                                break;
                                            case "ADD NSE":
                                                dismiss();
                                                addToExchange(PositionReportDialog.this, Exchanges.NC);
                                                break;
                                            case "ADD BSE":
                                                dismiss();
                                                addToExchange(PositionReportDialog.this, Exchanges.BC);
                                                break;
                                            case "SQ. OFF NSE":
                                                dismiss();
                                                squareOffOnExchange(PositionReportDialog.this, Exchanges.NC);
                                                break;
                                            case "SQ. OFF BSE":
                                                dismiss();
                                                squareOffOnExchange(PositionReportDialog.this, Exchanges.BC);
                                                break;

                                            case "+POSITION":
                                                dismiss();
                                                // The same CNC square-off call that addToExchange
                                                // ends with, but with no switch of exchange.
                                                OrderActions.getInstance().placeCncSquareOff(activity, model);
                                                break;
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }
            } else {
                DialogManager.getInstance(activity).showNoNetworkAlert();
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a PositionReportFragment parent is notified: its static webSocketUpdated flag is
        // cleared and its refresh is restarted now that this sheet is closing.
        if (getParentFragment() instanceof PositionReportFragment) {
            PositionReportFragment.webSocketUpdated = false;
            ((PositionReportFragment) getParentFragment()).restartRefresh();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (refreshTask != null && handler != null) {
            // Removing the posted callbacks ends the polling loop, and clearing isPolling stops a
            // run already under way from fetching.
            handler.removeCallbacks(refreshTask);
        }
        isPolling = false;
        // After this, the helpers and listeners that read activity get null.
        activity = null;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (refreshTask != null && handler != null) {
            handler.removeCallbacks(refreshTask);
        }
        isPolling = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Removing first means resuming twice cannot leave two refresh chains posted at once.
            if (refreshTask != null && handler != null) {
                handler.removeCallbacks(refreshTask);
            }
            isPolling = true;
            if (refreshTask != null) {
                // Runs at once rather than posting it, so the first fetch happens on resume
                // instead of one interval later.
                refreshTask.run();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // Relies on the superclass creating a BottomSheetDialog; the show listener is attached
        // before the dialog is returned.
        android.app.Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 2));
        return dialog;
    }

    /**
     * Builds the feed URL from four path segments after the base: the chosen feed bits read as a
     * long by ByteReader, the length of that bit string, the scrip's lot size and the exchange
     * value. It must be called again after useOhlc or model.scrip changes, because nothing else
     * rebuilds it.
     */
    public final void updateFeedUrl() {
        // Cleared first so that a model without a scrip leaves an empty URL, which refreshTask
        // treats as "do not fetch".
        feedUrl = "";
        if (model.scrip != null) {
            String feedType = FeedApiType.getBitValue(useOhlc
                    ? FeedApiType.FEEDBITS_REPORT_POSITION_OHLC_EQ
                    : FeedApiType.FEEDBITS_REPORT_POSITION_EQ);
            StringBuilder url = new StringBuilder("https://feed.example/service/feed/getFeed/");
            url.append(ByteReader.toLong(feedType));
            url.append("/");
            url.append(feedType.length());
            url.append("/");
            url.append(model.scrip.getLotSize());
            this.feedUrl = url.toString() + "/" + model.scrip.getExchange().getValue();
        }
    }

    public final void updatePrevClose() {
        try {
            // Shows "0.00" without a scrip, 4 decimals for currency and 2 otherwise, e.g. 83.2
            // gives "83.2000" or "83.20". Locale.US keeps the decimal point as '.' whatever the
            // device locale.
            String close =
                    model.scrip == null
                            ? "0.00"
                            : model.scrip.getPriceInfo() == Segment.CURRENCY
                            ? String.format(Locale.US, "%.4f", model.multiplierPrice)
                            : String.format(Locale.US, "%.2f", model.multiplierPrice);
            binding.header.priceText.setText("P. Close : " + close);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the convert dialog and hands the quantity, side, product label and exchange type to
     * BigToInvestClickListener, which handles the convert button. The local binding here hides the
     * fragment's binding field inside this method.
     */
    public final void showConvertDialog(
            long roundedQty,
            String productLabel,
            short exchangeType,
            OrderSide sideForConversion) {

        try {
            Dialog convert = new Dialog(activity);
            convert.requestWindowFeature(Window.FEATURE_NO_TITLE);

            ConvertDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_convert, null, false, null);
            convert.setContentView(binding.getRoot());
            convert.setCancelable(true);
            // The window background is made transparent so only the inflated layout is drawn, over
            // a 75 percent dim.
            convert.getWindow().setDimAmount(0.75f);
            convert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Opens the soft keyboard with the dialog so the quantity can be typed straight away.
            convert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Resizes the window to 480 through DialogManager on every layout pass. It reads the
            // fragment's activity field each time, which is null after detach.
            convert
                    .getWindow()
                    .getDecorView()
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    Window window = convert.getWindow();
                                    Activity activity = PositionReportDialog.this.activity;
                                    DialogManager.getInstance(activity).resizeDialogWindow(480, window, activity);
                                }
                            });

            binding.titleText.setText("CONVERT MIS");

            binding.messageText.setText("Share of " + productLabel);

            // With select-all on focus, the first keystroke replaces whatever the field already
            // holds.
            binding.quantityInput.setSelectAllOnFocus(true);
            binding.quantityInput.selectAll();

            // Each edit clears any error shown for an earlier value.
            binding.quantityInput.addTextChangedListener(new ClearTextWatcher(binding));

            binding.cancelButton.setOnClickListener(new DialogButtonListener(convert, 3));

            // Dismissal is routed back to this fragment through the wrapper.
            convert.setOnDismissListener(new DismissListenerWrapper(this, 0));

            binding
                    .convertButton
                    .setOnClickListener(
                            new BigToInvestClickListener(
                                    PositionReportDialog.this,
                                    binding,
                                    roundedQty,
                                    sideForConversion,
                                    convert,
                                    productLabel,
                                    exchangeType));

            // Any exception before this point is swallowed, and no dialog appears.
            convert.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Pops a small undimmed menu anchored to the top right near the clicked view. CNC gets four
     * options and sits 80 dp above the view, while EMF and MIS get two and sit 52 dp above it. Any
     * other product keeps the layout's default labels and the window's default y. The dialog is
     * shown first and its window attributes are applied at the end.
     */
    public final void showMoreMenu(View view) {
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MoreMenuBinding moreMenuBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_more_menu, null, false, null);
            dialog.setContentView(moreMenuBinding.getRoot());
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            int[] coordinates = new int[2];
            // The clicked view's position within its window gives the vertical anchor for the
            // menu.
            view.getLocationInWindow(coordinates);
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            // With RIGHT gravity, x is measured from the right edge, e.g. a view 100 px wide puts
            // the menu 150 px in from the right.
            layoutParams.x = (int) (view.getWidth() * 1.5);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            moreMenuBinding.pointerView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moreMenuBinding.menuContainer.getLayoutParams();
            params.rightMargin = AppUtils.getInstance().dpToPx(getResources(), 14);

            // One listener serves every option, so it gets the dialog and this fragment to act on
            // whichever option was tapped.
            DialogClickListener dialogClickListener = new DialogClickListener(this, dialog, 3);
            moreMenuBinding.firstOption.setOnClickListener(dialogClickListener);
            moreMenuBinding.secondOption.setOnClickListener(dialogClickListener);

            // equals throws if productName is null, and the catch then skips the rest of the menu
            // setup after the dialog is already shown.
            if (model.productName.equals("CNC")) {
                moreMenuBinding.firstOption.setText("TRAILING SQ BSE");
                moreMenuBinding.secondOption.setText("TRAILING SQ NSE");
                moreMenuBinding.thirdOption.setText("D.QUOTE");
                moreMenuBinding.thirdOption.setOnClickListener(dialogClickListener);
                moreMenuBinding.fourthOption.setText("PRICE ALERT");
                moreMenuBinding.fourthOption.setOnClickListener(dialogClickListener);
                moreMenuBinding.fourthOption.setVisibility(View.VISIBLE);
                layoutParams.y = coordinates[1] - AppUtils.getInstance().dpToPx(getResources(), 80);
            } else if (model.productName.equals("EMF") || model.productName.equals("MIS")) {
                moreMenuBinding.firstOption.setText("D.QUOTE");
                moreMenuBinding.secondOption.setText("PRICE ALERT");
                moreMenuBinding.thirdOption.setVisibility(View.GONE);
                layoutParams.y = coordinates[1] - AppUtils.getInstance().dpToPx(getResources(), 52);
            }

            window.setAttributes(layoutParams);
            // Clearing the dim flag leaves the sheet behind the menu at full brightness.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } catch (Exception ignored) {
        }
    }


    /**
     * Requires model.scrip to be set; refreshTask only calls this when feedUrl is non-empty, which
     * also requires a scrip. The exchange value modulo 10 picks feedBits: 4 when the remainder is
     * 3, otherwise 2, e.g. 13 gives 4 and 12 gives 2.
     */
    public static void fetchFeed(PositionReportDialog fragment) {
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            int priceInfo = fragment.model.scrip.getExchange().getValue() % 10;
            int feedBits = priceInfo == 3
                    ? 4
                    : 2;

            // The listener gets this fragment and the chosen feed bits along with the URL request.
            fragment.feedLoader.fetch(fragment.feedUrl, new PositionQuoteListener(fragment, feedBits));
        } else {
            DialogManager.getInstance(fragment.activity).showNoNetworkAlert();
            // Set again so that the next scheduled refreshTask retries instead of idling.
            fragment.isPolling = true;
        }
    }

    /**
     * When the scrip is on another exchange, looks up the same trading symbol on the target one. A
     * miss shows a toast for NSE or BSE and places nothing; a hit replaces model.scrip for good,
     * so later actions in this sheet also use the new exchange. A null scrip does nothing.
     */
    public static void squareOffOnExchange(PositionReportDialog fragment, Exchanges exchange) {
        try {
            IScrip scrip = fragment.model.scrip;
            if (scrip != null) {
                if (scrip.getExchange() != exchange) {
                    IScrip exchangeScrip = ScripQueries.getInstance().getScripInfo3(fragment.activity, exchange.getValue(), fragment.model.scrip.getTradingSymbol());
                    if (exchangeScrip == null) {
                        String message = exchange == Exchanges.NC
                                ? fragment.getResources().getString(R.string.scrip_not_available_nse)
                                : fragment.getResources().getString(R.string.scrip_not_available_bse);
                        AppUtils.getInstance().showToast(fragment.activity, Toast.LENGTH_SHORT, message);
                        return;
                    }
                    fragment.model.scrip = exchangeScrip;
                }
                OrderActions.getInstance().placeNetPositionByExchange(fragment, fragment.model);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same exchange swap as squareOffOnExchange, but it ends in a CNC square-off instead of a
     * net-position order.
     */
    public static void addToExchange(PositionReportDialog fragment, Exchanges exchange) {
        try {
            IScrip scrip = fragment.model.scrip;
            if (scrip != null) {
                if (scrip.getExchange() != exchange) {
                    IScrip exchangeScrip = ScripQueries.getInstance().getScripInfo3(fragment.activity, exchange.getValue(), fragment.model.scrip.getTradingSymbol());
                    if (exchangeScrip == null) {
                        String message = exchange == Exchanges.NC
                                ? fragment.getResources().getString(R.string.scrip_not_available_nse)
                                : fragment.getResources().getString(R.string.scrip_not_available_bse);
                        AppUtils.getInstance().showToast(fragment.activity, Toast.LENGTH_SHORT, message);
                        return;
                    }
                    fragment.model.scrip = exchangeScrip;
                }
                OrderActions.getInstance().placeCncSquareOff(fragment.activity, fragment.model);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike the two helpers above, this has no try around the lookup, and a null scrip throws to
     * the caller. It closes the sheet, then builds a TSL order for |netQty| at the last price, or
     * asks for confirmation first when a big-trade quantity is involved.
     */
    public static void placeTrailingSquareOff(PositionReportDialog fragment, Exchanges exchange) {
        if (fragment.model.scrip.getExchange() != exchange) {
            IScrip exchangeScrip = ScripQueries.getInstance().getScripInfo3(fragment.activity, exchange.getValue(), fragment.model.scrip.getTradingSymbol());
            if (exchangeScrip == null) {
                String message = exchange == Exchanges.NC
                        ? fragment.getResources().getString(R.string.scrip_not_available_nse)
                        : fragment.getResources().getString(R.string.scrip_not_available_bse);
                AppUtils.getInstance().showToast(fragment.activity, Toast.LENGTH_SHORT, message);
                return;
            }
            fragment.model.scrip = exchangeScrip;
        }
        // Dismissed before the exchange switch, so the sheet closes even when no order is placed.
        fragment.dismiss();
        OrderActions orderActions = OrderActions.getInstance();
        Activity activity = fragment.activity;
        ReportNetPositionModel model = fragment.model;
        // Only cash exchanges support a trailing stop-loss square off
        switch (model.scrip.getExchange()) {
            case NC:
            case BC:
                try {
                    OrderDetail detail = new OrderDetail(model.scrip, OrderType.TSL, OrderAction.NEW, OrderSide.SELL,
                            ProductType.CNC, OrderValidity.GFD, OrderStatus.NewOrder);
                    detail.modifyAction = detail.originalAction = OrderAction.None;
                    detail.price = model.lastPrice;
                    // Set before the zero check, e.g. netQty -50 gives quantity 50.
                    detail.quantity = Math.abs(model.netQty);
                    detail.orderStatus = OrderAction.NEW;
                    long netQty = model.netQty;
                    // A flat position shows the cannot-square-off toast and places no order.
                    if (netQty == 0L) {
                        AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, activity.getResources().getString(R.string.cannot_squareff));
                        break;
                    }
                    ProductType productType = model.productCategory;
                    // The direct path is taken unless the product is BIGTRADE or BIGTRADEPLUS with
                    // a positive bigTradeQty; for example, BIGTRADE with bigTradeQty 0 still
                    // places directly.
                    if ((productType != ProductType.BIGTRADE && productType != ProductType.BIGTRADEPLUS) || model.bigTradeQty <= 0L) {
                        detail.productType = productType;
                        // The side is stored in detail.exchange and opposes the position: long
                        // sells and short buys.
                        if (netQty > 0L) {
                            detail.exchange = OrderSide.SELL;
                        }
                        if (netQty < 0L) {
                            detail.exchange = OrderSide.BUY;
                        }
                        OrderActions.placeOrder(activity, detail, false, false);
                        break;
                    }
                    // The big-trade case asks Yes or No first, and BigTradeOrderListener receives
                    // the prepared detail to act on the answer.
                    DialogManager.getInstance(activity)
                            .showTwoButtonAlert("Alert", activity.getString(R.string.net_position_alert_msg),
                                    activity.getString(R.string.button_yes), activity.getString(R.string.button_no), -1, false,
                                    new BigTradeOrderListener(orderActions, detail, model, activity));
                    break;
                } catch (Exception ignored) {
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Sums the netQty of the parent's CNC positions whose scrip has the same getLotSize value as
     * the given scrip, adds sellQty, and caps the total at |netQty|. Without a
     * PositionReportFragment parent the total is just sellQty.
     */
    public final long computeSquareOffQuantity(
            IScrip scrip,
            long sellQty,
            long netQty
    ) {
        long totalCNCQty = 0;

        try {
            PositionReportFragment parent =
                    getParentFragment() instanceof PositionReportFragment
                            ? (PositionReportFragment) getParentFragment()
                            : null;

            if (parent != null) {
                for (ReportNetPositionModel p : parent.allPositions) {

                    // Scrip match check
                    boolean scripMatch =
                            p.scrip != null && p.scrip.getLotSize() == scrip.getLotSize();

                    // CNC only
                    boolean isCNC =
                            p.productCategory == ProductType.CNC;

                    if (scripMatch && isCNC) {

                        // Added with its sign, so short CNC positions lower the total.
                        totalCNCQty += p.netQty;
                    }
                }
            }

            // Selected CNC same scrip quantity add
            totalCNCQty += sellQty;

            // For example, matching CNC positions of 40 and 10, with sellQty 20 and netQty -50,
            // give min(50, 70) = 50.
            return Math.min(
                    Math.abs(netQty),
                    totalCNCQty
            );

        } catch (Exception ignored) {
        }

        // Reached only on an exception and returns whatever total was summed so far, without
        // the cap.
        return totalCNCQty;
    }
}
