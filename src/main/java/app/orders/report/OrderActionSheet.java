/*
 * Shows one order-book entry in a bottom sheet, with header, quantity and status panels, a row of
 * up to five action slots and a live price feed. onViewCreated reads the order model from the
 * arguments, binds it, builds the feed URL and the action list through the shared OrderActions
 * instance, then routes every slot and the chart link to onClick. The poll task starts in
 * onResume, stops in onPause and onDetach, and fetches through loadFeed only while isPolling
 * allows it. onClick either navigates at once or asks for confirmation through ConfirmationDialogs
 * first. Dismissing the sheet makes a parent OrderReportFragment refresh its report.
 */
package app.orders.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.MoreMenuBinding;
import app.binding.OrderBookBinding;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.core.ScripState;
import app.basket.report.DialogShowListener;
import app.actions.DispatchClickListener;
import app.actions.MultiActionClickListener;
import app.dialog.DialogManager;
import app.reports.OrderReportFragment;
import feed.FeedLoader;
import app.instrument.Segment;
import app.model.LabeledCount;
import network.NetworkUtils;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.ProductType;
import app.orderactions.OrderActions;
import app.twofa2.ActionType;
import compat.ColorResolver;

import basketorder.ui.DialogClickHandler;

import java.util.ArrayList;

/**
 * Serves as the click listener for the five action slots and the chart link, and the overflow
 * popup's options get a DialogClickHandler built from this sheet. binding, handler, feedLoader and
 * model are only usable after onCreateView and onViewCreated have run.
 */
public class OrderActionSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public OrderBookBinding binding;
    /**
     * Read from the "model" argument in onViewCreated; onClick, the feed URL, the action list and
     * every bind method read it.
     */
    public ReportOrderBookModel model;
    public Activity activity;
    /**
     * Gate for the poll task: true lets the next run fetch. onResume and loadFeed's offline branch
     * set it; each fetch, onPause and onDetach clear it.
     */
    public boolean isPolling;
    public FeedLoader feedLoader;
    /**
     * Created in onViewCreated with the no-argument constructor, so the poll task runs on the
     * thread that created the view.
     */
    public Handler handler;
    public float dragStartX;
    public float dragStartY;
    /**
     * Actions past the fifth slot, shown by showMoreMenu; only filled when there are more than
     * five actions, otherwise it stays null.
     */
    public ArrayList<LabeledCount> overflowItems;
    /**
     * Stays empty until buildFeedUrl finds a scrip, and the poll task treats empty as nothing to
     * fetch.
     */
    public String feedUrl = "";
    public boolean useOhlcFeed = false;

    // Refreshes the feed while polling is active, then reschedules itself unless refresh is manual.
    public final Runnable pollTask = new Runnable() {
        @Override
        public final void run() {
            // An exception here is swallowed before any postDelayed, so nothing is rescheduled and
            // polling stays stopped until onResume runs the task again.
            try {
                if (isPolling && !TextUtils.isEmpty(feedUrl)) {
                    // Clearing the flag before loading means a second run of this task cannot
                    // fetch again until the feed callback, or loadFeed when offline, sets it back.
                    isPolling = false;
                    loadFeed(OrderActionSheet.this);
                    // In manual mode the task never reschedules, so each onResume yields at most
                    // one fetch. Otherwise the interval value becomes the postDelayed delay in
                    // milliseconds; with 2000 the next run comes 2000 ms after this fetch.
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                        handler.postDelayed(pollTask, (long) AppUtils.timeIntervalMode);
                } else {
                    // No fetch was allowed, because the flag is still cleared from the last fetch
                    // or there is no URL, so the task checks again after half the interval, e.g.
                    // 1000 ms for 2000.
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                        handler.postDelayed(pollTask, (long) (AppUtils.timeIntervalMode / 2));
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Needs model.scrip, feedUrl, feedLoader and activity to be set, which happens in
     * onViewCreated. When offline, it shows the alert instead of fetching and sets isPolling back
     * to true, so the next run of the poll task fetches again.
     */
    public static void loadFeed(OrderActionSheet sheet) {
        if (NetworkUtils.isConnected(sheet.getActivity())) {
            // The second callback argument depends only on the exchange value's last digit: a
            // value ending in 3 gives 4 and any other gives 2, so 13 gives 4 and 12 gives 2.
            int bits = sheet.model.scrip.getExchange().getValue() % 10 == 3 ? 4 : 2;
            sheet.feedLoader.fetch(sheet.feedUrl, new LtpUpdateCallback(sheet, bits));
        } else {
            DialogManager.getInstance(sheet.activity).showNoNetworkAlert();
            sheet.isPolling = true;
        }
    }

    /**
     * Dismisses the sheet, then hands the scrip to ScripState.instance, which this cast requires
     * to be a MainActivity, with active set to false.
     */
    public final void openOrderScreen() {
        this.dismiss();
        ScripState scripState = new ScripState();
        scripState.scrip = this.model.scrip;
        scripState.active = false;
        ((MainActivity) ScripState.instance).handleAction((short) 1, scripState);
        // A host activity other than MainActivity is finished after the hand-off; a MainActivity
        // host stays open.
        if (this.getActivity() != null && !(this.getActivity() instanceof MainActivity)) {
            this.getActivity().finish();
        }
    }

    /**
     * Opens the margin-utilised dialog for the order's scrip inside the parent fragment's child
     * fragment manager; without a scrip nothing happens.
     */
    public final void showOrderDialog() {
        if (this.model.scrip != null) {
            // A parent OrderReportFragment has its pending refresh cancelled before the dialog
            // opens; any other parent is left alone.
            if (this.getParentFragment() instanceof OrderReportFragment) {
                ((OrderReportFragment) this.getParentFragment()).cancelPendingRefresh();
            }

            Bundle bundle;
            // Cash scrips get IntradayUtilizedDialog2 with only the symbol; every other segment
            // gets IntradayUtilizedDialog, which also receives the segment's toString.
            if (this.model.scrip.getPriceInfo() == Segment.CASH) {
                IntradayUtilizedDialog2 dg2 = new IntradayUtilizedDialog2();
                bundle = new Bundle();
                bundle.putString("scripName", this.model.scrip.getTradingSymbol());
                dg2.setArguments(bundle);
                // Needs a parent fragment: with none, the call on it throws, the catch swallows it
                // and no dialog appears.
                Fragment parent = this.getParentFragment();
                try {
                    FragmentManager childFragmentManager = parent.getChildFragmentManager();
                    FragmentTransaction ft = childFragmentManager.beginTransaction();
                    // Removing any existing "Dialog" fragment in the same transaction keeps at
                    // most one such dialog under that tag.
                    Fragment previous = childFragmentManager.findFragmentByTag("Dialog");
                    if (previous != null) {
                        ft.remove(previous);
                    }
                    dg2.show(ft, "Dialog");
                    // The shown dialog is stored on the DialogManager instance for the parent's
                    // activity, replacing whatever that field held before.
                    DialogManager.getInstance(parent.getActivity()).colorPickerFragment = dg2;
                } catch (Exception ignored) {
                }
            } else {
                IntradayUtilizedDialog dg21 = new IntradayUtilizedDialog();
                bundle = new Bundle();
                bundle.putString("scripName", this.model.scrip.getTradingSymbol());
                bundle.putString("segment", this.model.scrip.getPriceInfo().toString());
                dg21.setArguments(bundle);
                Fragment parent = this.getParentFragment();
                try {
                    FragmentManager childFragmentManager = parent.getChildFragmentManager();
                    FragmentTransaction ft = childFragmentManager.beginTransaction();
                    Fragment previous = childFragmentManager.findFragmentByTag("Dialog");
                    if (previous != null) {
                        ft.remove(previous);
                    }
                    dg21.show(ft, "Dialog");
                    DialogManager.getInstance(parent.getActivity()).colorPickerFragment = dg21;
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The URL ends with the encoded bits, the raw length of the bit string and the scrip's feed
     * key: the exchange number followed by the token (getLotSize returns the scrip code). If
     * there is no scrip, feedUrl stays empty, and the poll task then never fetches.
     */
    public final void buildFeedUrl() {
        if (this.model.scrip != null) {
            // useOhlcFeed picks one of the two order-book bit sets, and both the encoded form and
            // the plain length in the path come from this single bitValue.
            String bitValue = FeedApiType.getBitValue(this.useOhlcFeed ? FeedApiType.FEEDBITS_REPORT_ORDER_BOOK_OHLC
                    : FeedApiType.FEEDBITS_REPORT_ORDER_BOOK);
            StringBuilder builder = new StringBuilder("https://feed.trading.example/skleap/service/feed/getFeed/");
            builder.append(NetworkUtils.encodeBitValue(bitValue));
            builder.append("/");
            builder.append(bitValue.length());
            builder.append("/");
            // Exchange value and getLotSize are appended with no separator, so exchange 1 with
            // 2885 gives the final segment 12885.
            builder.append(this.model.scrip.getExchange().getValue());
            builder.append(this.model.scrip.getLotSize());
            this.feedUrl = builder.toString();
        }
    }

    // Alternates the background of visible rows, descending into the details layout.
    public final void stripeRows(ViewGroup group, int startIndex) {
        try {
            int childCount = group.getChildCount();
            if (childCount > 0) {
                // One toggle spans the whole walk, including detailsLayout's rows, and only
                // visible rows flip it. The first visible row is transparent and the next takes
                // the theme colour; e.g. visible, gone, visible gives transparent, skipped,
                // alternate.
                boolean alternateBg = false;
                // Children before startIndex are left untouched; onViewCreated passes 1 for
                // marginLayout and 0 for priceLayout.
                for (int i = startIndex; i < childCount; ++i) {
                    // Direct children that are not ViewGroups are skipped and do not flip the
                    // toggle.
                    if (group.getChildAt(i) instanceof ViewGroup) {
                        ViewGroup child = (ViewGroup) group.getChildAt(i);
                        // detailsLayout is striped row by row rather than as one block, continuing
                        // the same toggle. Each of its children is cast to ViewGroup, and one that
                        // is not ends the walk through the outer catch.
                        if (child.getId() == this.binding.detailsLayout.getId()) {
                            int innerCount = child.getChildCount();
                            for (int j = 0; j < innerCount; ++j) {
                                ViewGroup row = (ViewGroup) child.getChildAt(j);
                                if (row.getVisibility() == View.VISIBLE) {
                                    this.setRowBackground(row, alternateBg);
                                    alternateBg = !alternateBg;
                                }
                            }
                        } else if (child.getVisibility() == View.VISIBLE) {
                            this.setRowBackground(child, alternateBg);
                            alternateBg = !alternateBg;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * false clears the row to transparent; true resolves the reportAlternateBgStyle theme
     * attribute to a colour through the current activity, so the sheet must be attached.
     */
    public final void setRowBackground(ViewGroup row, boolean alternate) {
        if (alternate) {
            FragmentActivity context = this.getActivity();
            int style = AppUtils.getInstance().getThemeResourceId(this.getActivity(), R.attr.reportAlternateBgStyle);
            row.setBackgroundColor(ColorResolver.getColor(context, style));
        } else {
            row.setBackgroundColor(ColorResolver.getColor(this.getActivity(), android.R.color.transparent));
        }
    }

    /**
     * Fills the bracket-only panels, and onViewCreated calls it only when the order type's text
     * contains "Bracket". Any exception abandons the remaining fields silently, leaving them as
     * they were.
     */
    public final void bindOrderDetails() {
        try {
            // The field shows the side opposite the order's own: a BUY order shows "Sell" and
            // every other side shows "Buy".
            String oppositeSide = this.model.side == OrderSide.BUY ? "Sell" : "Buy";
            this.binding.orderValue5.setText(oppositeSide);
            this.binding.orderValue25.setText(AppUtils.getInstance().formatFloatDigits(this.model.tradedAmount, 2));
            // Uses the second element of parseOrderStatus's result as display text; the short
            // "FULLY EXEC", compared ignoring case, is widened to "FULLY EXECUTED".
            String exchangeStatus = String.valueOf(OrderHelper.parseOrderStatus(this.model.exchangeStatus.toString()).second);
            if (exchangeStatus.equalsIgnoreCase("FULLY EXEC")) {
                exchangeStatus = "FULLY EXECUTED";
            }
            this.binding.orderValue24.setText(exchangeStatus);
            this.binding.orderValue23.setText(AppUtils.getInstance().formatFloatDigits(this.model.pendingAmount, 2));
            // The centre panel with the bracket price appears only for CNC products.
            if (this.model.productType == ProductType.CNC) {
                this.binding.centerPanel.setVisibility(View.VISIBLE);
                this.binding.orderValue13.setText(AppUtils.getInstance().formatFloatDigits(this.model.bracket.price, 2));
            } else {
                this.binding.centerPanel.setVisibility(View.GONE);
            }
            this.binding.orderValue0.setText(AppUtils.getInstance().formatFloatDigits(this.model.brokerage, 2));
            String clientStatus = String.valueOf(OrderHelper.parseOrderStatus(this.model.clientStatus.toString()).second);
            if (clientStatus.equalsIgnoreCase("FULLY EXEC")) {
                clientStatus = "FULLY EXECUTED";
            }
            this.binding.orderValue1.setText(clientStatus);
            this.binding.orderValue00.setText(AppUtils.getInstance().formatFloatDigits(this.model.charges, 2));
            // Shows the bracket's last time and the order's creation time joined by a slash.
            this.binding.orderValue10.setText(this.model.bracket.lastTime + "/" + this.model.createdAt);
            // Any order type whose text contains "TSL" reveals the stop-loss panel.
            if (this.model.orderType.toString().contains("TSL")) {
                this.binding.topPanel.setVisibility(View.VISIBLE);
                this.binding.orderValue28.setText(AppUtils.getInstance().formatFloatDigits(this.model.stopLoss, 2));
            } else {
                this.binding.topPanel.setVisibility(View.GONE);
            }

            // These three fields are only written when they have a value, so an empty value keeps
            // what the binding or layout already shows.
            if (!TextUtils.isEmpty(this.model.bracket.symbol)) {
                this.binding.orderValue6.setText(this.model.bracket.symbol);
            }

            if (!TextUtils.isEmpty(this.model.bracket.clientId)) {
                this.binding.orderValue3.setText(this.model.bracket.clientId);
            }

            if (this.model.bracket.sentTime != 0L) {
                this.binding.orderValue2.setText(AppUtils.getInstance().formatTimestamp(this.model.bracket.sentTime, "dd/MM/yyyy HH:mm"));
            }

            // The rejection panel follows clientStatus, not the order's status; a rejected entry
            // with no reason still shows the panel with its earlier text.
            if (this.model.clientStatus == OrderStatus.Rejected) {
                this.binding.totalsLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(this.model.bracket.rejectionReason)) {
                    this.binding.orderValue4.setText(this.model.bracket.rejectionReason);
                }
            } else {
                this.binding.totalsLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    // Shows the overflow actions in a small popup anchored next to the tapped item.
    public final void showMoreMenu(View view) {
        try {
            Dialog dialog = new Dialog(this.activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MoreMenuBinding menuBinding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_more_menu, null, false, null);
            dialog.setContentView(menuBinding.getRoot());
            // The window is positioned after show(), and the attributes set below replace its
            // default placement.
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // With TOP|RIGHT gravity, x counts in from the right edge and y down from the top. For
            // a view 100 px wide and 90 px tall at window y 1500, x is 170 and y is 1500 − 60 =
            // 1440.
            attributes.gravity = Gravity.TOP | Gravity.RIGHT;
            attributes.x = (int) (view.getWidth() * 1.7);
            attributes.y = (int) (location[1] - view.getHeight() / 1.5);
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            // Removing the dim leaves the sheet behind the popup undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            DialogClickHandler clickHandler = new DialogClickHandler(2, this, dialog);
            ArrayList<LabeledCount> items = this.overflowItems;
            // The options are only filled with at least two overflow items, and the third appears
            // only with exactly three. With fewer than two, the options keep their layout text and
            // get no listener.
            if (items != null && items.size() >= 2) {
                menuBinding.firstOption.setText(this.overflowItems.get(0).name);
                menuBinding.secondOption.setText(this.overflowItems.get(1).name);
                menuBinding.firstOption.setOnClickListener(clickHandler);
                menuBinding.secondOption.setOnClickListener(clickHandler);
                if (this.overflowItems.size() == 3) {
                    menuBinding.thirdOption.setText(this.overflowItems.get(2).name);
                    menuBinding.thirdOption.setVisibility(View.VISIBLE);
                    menuBinding.thirdOption.setOnClickListener(clickHandler);
                } else {
                    menuBinding.thirdOption.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Later dialogs, network checks and the overflow popup use this reference; onDetach clears
        // it.
        this.activity = (Activity) context;
    }

    @Override
    public void onClick(View view) {
        try {
            // Offline, no action runs, not even navigation; only the no-network alert appears.
            if (NetworkUtils.isConnected(this.activity)) {
                // Without a scrip every tap is ignored.
                if (this.model.scrip != null) {
                    if (view.getId() == R.id.txtViewChart) {
                        OrderActions.getInstance().openChart(this.activity, this.model.scrip, false);
                    } else {
                        // Slots are told apart by their text: the clicked view must be a
                        // LinearLayout whose second child is the label TextView, so changing the
                        // slot layout or the label strings changes the routing.
                        final String label = ((TextView) ((LinearLayout) view).getChildAt(1)).getText().toString();
                        // These four labels act at once without confirmation; any other label
                        // falls through to the verify prompt below.
                        switch (label) {
                            case "MAR. UTILISED":
                                this.dismiss();
                                this.showOrderDialog();
                                return;
                            case "D.QUOTE":
                                this.openOrderScreen();
                                return;
                            case "PRICE ALERT":
                                this.dismiss();
                                OrderActions.getInstance().openPriceAlert(this.activity, this.model.scrip, false);
                                return;
                            case "MORE":
                                // MORE keeps the sheet open and anchors the overflow popup to the
                                // tapped slot.
                                this.showMoreMenu(view);
                                return;
                            default:
                                break;
                        }
                        // Every other label is confirmed first. Cancelling closes the sheet, and
                        // confirming runs the action matched by the captured label, so an unknown
                        // label confirms and does nothing.
                        ConfirmationDialogs.getInstance().verify(ActionType.NONE, true, 2, new ConfirmationDialogs.Callback() {
                            @Override
                            public final void onCancelled() {
                                try {
                                    OrderActionSheet.this.dismiss();
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public final void onConfirmed() {
                                switch (label) {
                                    // MODIFY and REPEAT close the sheet before opening the order
                                    // flow; CANCEL and both square-off labels leave it open and
                                    // act through the parent fragment.
                                    case "MODIFY":
                                        OrderActionSheet.this.dismiss();
                                        OrderActions.modifyOrderByExchange(OrderActionSheet.this.activity, OrderActionSheet.this.model);
                                        break;
                                    case "REPEAT":
                                        OrderActionSheet.this.dismiss();
                                        OrderActions.placeOrderFromBook(OrderActionSheet.this.activity, OrderActionSheet.this.model);
                                        break;
                                    case "SQ. OFF":
                                    case "SQ. OFF MKT": {
                                        OrderActions orderActions = OrderActions.getInstance();
                                        Fragment parentFragment = OrderActionSheet.this.getParentFragment();
                                        ReportOrderBookModel order = OrderActionSheet.this.model;
                                        try {
                                            // NC and BC go through confirmMarketSquareOff and NF
                                            // and BF through confirmMarketOrder; any other
                                            // exchange does nothing, and errors here are
                                            // swallowed.
                                            switch (order.scrip.getExchange()) {
                                                case NC:
                                                case BC:
                                                    orderActions.confirmMarketSquareOff(parentFragment, order);
                                                    break;
                                                case NF:
                                                case BF:
                                                    orderActions.confirmMarketOrder(parentFragment, order);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        break;
                                    }
                                    case "CANCEL":
                                        OrderActions.cancelOrderByExchange(OrderActionSheet.this.getParentFragment(), OrderActionSheet.this.model, false, 0, "", null);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }
            } else {
                DialogManager.getInstance(this.activity).showNoNetworkAlert();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The cast requires the base dialog to be a BottomSheetDialog, and the show listener
        // receives this sheet.
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        dialog.setOnShowListener(new DialogShowListener(this, 4));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must exist before onViewCreated and every bind method, since they all read it.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_order_report, container, false, null);
        return this.binding.getRoot();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Removing queued runs ends the poll chain, because each run only reschedules itself from
        // inside run.
        if (this.pollTask != null && this.handler != null) {
            this.handler.removeCallbacks(this.pollTask);
        }

        this.isPolling = false;
        this.activity = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal, whether or not an action was taken, resets a parent OrderReportFragment's
        // websocketUpdated flag and asks it to refresh its report.
        if (this.getParentFragment() instanceof OrderReportFragment) {
            ((OrderReportFragment) this.getParentFragment()).websocketUpdated = false;
            ((OrderReportFragment) this.getParentFragment()).refreshReport();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Same stop as in onDetach: removing queued runs ends the chain, and the cleared flag
        // blocks a fetch until onResume sets it again.
        if (this.pollTask != null && this.handler != null) {
            this.handler.removeCallbacks(this.pollTask);
        }

        this.isPolling = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Clearing queued runs first keeps a single poll chain, because the direct run below
            // schedules its own successor; without it, each resume would add one more chain.
            if (this.pollTask != null && this.handler != null) {
                this.handler.removeCallbacks(this.pollTask);
            }

            // Setting the flag and running at once gives an immediate fetch on resume, provided
            // the URL is already built.
            this.isPolling = true;
            if (this.pollTask != null) {
                this.pollTask.run();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);
        // The left header area is hidden even though it gets a listener; the right side shows the
        // value text and hides the icon.
        this.binding.headerInclude.leftLayout.setVisibility(View.GONE);
        this.binding.headerInclude.leftLayout.setOnClickListener(new MultiActionClickListener(this, 14));
        try {
            this.binding.headerInclude.rightLayout.setVisibility(View.VISIBLE);
            this.binding.headerInclude.iconView.setVisibility(View.GONE);
            this.binding.headerInclude.valueText.setVisibility(View.VISIBLE);
            TextView linkText = this.binding.headerInclude.valueText;
            // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG, so the value text is drawn underlined.
            linkText.setPaintFlags(linkText.getPaintFlags() | 8);
            this.binding.headerInclude.valueText.setOnClickListener(new DispatchClickListener(this, 10));
        } catch (Exception ignored) {
        }
        // The handler and feed loader are created here, so the poll task and loadFeed only work
        // once the view exists; onResume, which runs after this, relies on that.
        this.handler = new Handler();
        this.feedLoader = new FeedLoader(this.activity);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.headerInclude.container.getLayoutParams();
        Resources resources = getResources();
        int margin = AppUtils.getInstance().dpToPx(resources, 4);
        Resources resources2 = getResources();
        // The container gets a 24 dp left margin and 4 dp on the top, right and bottom.
        layoutParams.setMargins(AppUtils.getInstance().dpToPx(resources2, 24), margin, margin, margin);
        // Without arguments the model is not read, and the header, panels and feed URL stay
        // unbound.
        if (this.getArguments() != null) {
            this.model = (ReportOrderBookModel) this.getArguments().getParcelable("model");
            this.binding.headerInclude.subtitleText.setVisibility(View.VISIBLE);
            IScrip scrip = this.model.scrip;
            String subtitle;
            // Futures and XX derivatives show only the expiry date, options add their option type
            // and formatted strike, and non-derivative scrips show the exchange code.
            if (scrip instanceof DerivativesScripInfo) {
                DerivativesScripInfo info = (DerivativesScripInfo) scrip;
                if (info.optionType == OptionType.XX || info.optionType == OptionType.FUT) {
                    subtitle = AppUtils.getInstance().formatTimestamp(info.expiryDate, "dd-MMM-yyyy");
                } else {
                    subtitle = AppUtils.getInstance().formatTimestamp(info.expiryDate, "dd-MMM-yyyy") + " " + info.optionType.toString() + " " + info.getFormattedStrike();
                }
            } else {
                subtitle = this.model.exchangeCode;
            }
            StringBuilder subtitleBuilder = new StringBuilder();
            subtitleBuilder.append(subtitle);
            subtitleBuilder.append(" | ");
            // The subtitle reads "<prefix> | remark1", then " | " and the type label when it is
            // non-empty; a label starting with "BKT-" always shows as "BKT-TSL".
            this.binding.headerInclude.subtitleText.setText(subtitleBuilder.append(this.model.remark1).toString());
            if (!this.model.typeLabel.isEmpty()) {
                this.binding.headerInclude.subtitleText.append(" | ");
                if (this.model.typeLabel.startsWith("BKT-")) {
                    this.binding.headerInclude.subtitleText.append("BKT-TSL");
                } else {
                    this.binding.headerInclude.subtitleText.append(this.model.typeLabel);
                }
            }

            // The header label prefers the scrip's trading symbol and falls back to the model's
            // instrument text when there is no scrip.
            if (this.model.scrip != null) {
                this.binding.headerInclude.setLabel(this.model.scrip.getTradingSymbol());
            } else {
                this.binding.headerInclude.setLabel(this.model.instrument);
            }

            this.binding.bindOrderBook(this.model);
            // the model's bound texts first, so that the figures written below stay (the symbol's
            // binding shares the order price's view)
            this.binding.executePendingBindings();
            // Built after the model is read, because it needs model.scrip.
            this.buildFeedUrl();

            try {
                // FNO shows quantity divided by lot size on the right and hides the left, e.g. 150
                // with lot 50 shows 3. CURRENCY shows the quantity text on the right and volume
                // times lot size on the left, e.g. 2 × 1000 = 2000. Other segments show only the
                // raw volume on the left.
                if (this.model.scrip != null && this.model.scrip.getPriceInfo() == Segment.FNO) {
                    this.binding.rightPanel.setVisibility(View.VISIBLE);
                    // Both derivative branches cast the scrip to DerivativesScripInfo; if that
                    // fails, the catch skips every remaining field in this block.
                    this.binding.orderValue20.setText(String.valueOf(this.model.quantity / ((DerivativesScripInfo) this.model.scrip).fetchLotSize(this.getActivity(), false)));
                    this.binding.leftPanel.setVisibility(View.GONE);
                } else if (this.model.scrip != null && this.model.scrip.getPriceInfo() == Segment.CURRENCY) {
                    this.binding.rightPanel.setVisibility(View.VISIBLE);
                    this.binding.orderValue20.setText(String.valueOf(this.model.quantityText));
                    long lotSize = ((DerivativesScripInfo) this.model.scrip).fetchLotSize(this.activity, false);
                    this.binding.leftPanel.setVisibility(View.VISIBLE);
                    this.binding.orderValue7.setText(String.valueOf(this.model.volume * lotSize));
                } else {
                    this.binding.rightPanel.setVisibility(View.GONE);
                    this.binding.leftPanel.setVisibility(View.VISIBLE);
                    this.binding.orderValue7.setText(String.valueOf(this.model.volume));
                }

                this.binding.orderValue19.setText(String.valueOf(this.model.quantity));
                this.binding.orderValue12.setText(String.valueOf(this.model.tradedQty));
                this.binding.orderValue17.setText(this.model.remark3);
                this.binding.orderValue11.setText(this.model.remark4);
                this.binding.orderValue29.setText(this.model.remark5);
                // Type text containing "Bracket" gets the "Parent Order" title, a plain side word
                // and the bracket panels; other types get "Buy Order" or "Sell Order", with logo
                // and price layout hidden. Only SELL changes the default "Buy".
                if (this.model.orderType.toString().contains("Bracket")) {
                    String sideText = "Buy";
                    if (this.model.side == OrderSide.SELL) {
                        sideText = "Sell";
                    }

                    this.binding.titleText.setText("Parent Order");
                    this.binding.orderValue16.setText(sideText);
                    this.bindOrderDetails();
                } else {
                    String sideText = "Buy Order";
                    if (this.model.side == OrderSide.SELL) {
                        sideText = "Sell Order";
                    }

                    this.binding.orderValue16.setText(sideText);
                    this.binding.logoImage.setVisibility(View.GONE);
                    this.binding.priceLayout.setVisibility(View.GONE);
                }

                this.binding.headerInclude.priceText.setVisibility(View.GONE);
                // This class only ever shows the GTD panel, never hides it, so it keeps its layout
                // visibility when productText lacks "GTD".
                if (!TextUtils.isEmpty(this.model.productText) && this.model.productText.contains("GTD")) {
                    this.binding.bottomPanel.setVisibility(View.VISIBLE);
                    this.binding.orderValue31.setText(AppUtils.getInstance().formatTimestamp(this.model.gtdDate, "dd/MM/yyyy"));
                }

                // The message panel needs both a non-empty message and Rejected status; otherwise
                // it is hidden and its text is reset to "-".
                if (!TextUtils.isEmpty(this.model.message) && this.model.status == OrderStatus.Rejected) {
                    this.binding.statusLayout.setVisibility(View.VISIBLE);
                    this.binding.orderValue14.setText(this.model.message);
                } else {
                    this.binding.statusLayout.setVisibility(View.GONE);
                    this.binding.orderValue14.setText("-");
                }

                // A client id of "0" counts as absent, like an empty one, and shows "-".
                if (!TextUtils.isEmpty(this.model.clientId) && !this.model.clientId.equals("0")) {
                    this.binding.orderValue9.setText(this.model.clientId);
                } else {
                    this.binding.orderValue9.setText("-");
                }

                // The sent time needs both a non-zero timestamp and a real client id; if either is
                // missing the field shows "-".
                if (this.model.sentTime != 0L && !TextUtils.isEmpty(this.model.clientId) && !this.model.clientId.equals("0")) {
                    TextView sentTimeText = this.binding.orderValue8;
                    AppUtils appUtils = AppUtils.getInstance();
                    long sentTime = this.model.sentTime;
                    String dateFormat = this.getString(R.string.dateformat);
                    sentTimeText.setText(appUtils.formatTimestamp(sentTime, dateFormat));
                } else {
                    this.binding.orderValue8.setText("-");
                }

                String statusText = String.valueOf(OrderHelper.parseOrderStatus(this.model.status.toString()).second);
                if (statusText.equalsIgnoreCase("FULLY EXEC")) {
                    statusText = "FULLY EXECUTED";
                }

                this.binding.orderValue22.setText(statusText);
                if (this.model.orderType == OrderType.TSL) {
                    this.binding.detailsLayout.setVisibility(View.VISIBLE);
                } else {
                    this.binding.detailsLayout.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }

        // Builds the available actions from the exchange, order status and order type.
        OrderActions orderActions = OrderActions.getInstance();
        ReportOrderBookModel order = this.model;
        // The shared OrderActions list is replaced for each sheet so it starts empty for this
        // order; the list read back after the common actions is this same field.
        orderActions.actions = new ArrayList<>();
        // Without a scrip no order-specific actions are added, and only the three common ones
        // follow.
        if (order.scrip != null) {
            switch (order.scrip.getExchange()) {
                // For NC and BC, open statuses offer modify and cancel for the four listed types,
                // closed statuses offer repeat, and a fully executed bracket depends on its legs.
                case NC:
                case BC:
                    switch (order.status) {
                        case Pending:
                        case PartlyExecuted:
                        case Triggered:
                        case AfterHour:
                            switch (order.orderType) {
                                case Normal:
                                case Bracket:
                                case TSL:
                                case BracketTSL:
                                    orderActions.addModifyAction();
                                    orderActions.addCancelAction();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case FullyExecuted:
                            switch (order.orderType) {
                                case Normal:
                                case TSL:
                                    orderActions.addRepeatAction(order.side);
                                    break;
                                case Bracket:
                                case BracketTSL: {
                                    // A fully executed bracket gets only repeat when clientStatus
                                    // and exchangeStatus are both outside the open set (InProcess,
                                    // Pending, NotSentToExch, PartlyExecuted, Triggered,
                                    // AfterHour). If either is open, it gets "SQ. OFF MKT" and
                                    // modify, plus cancel unless the product is BIGTRADEPLUS. E.g.
                                    // clientStatus Cancelled with exchangeStatus Pending sets
                                    // legOpen.
                                    boolean legOpen = false;
                                    if (order.clientStatus != OrderStatus.InProcess && order.clientStatus != OrderStatus.Pending && order.clientStatus != OrderStatus.NotSentToExch && order.clientStatus != OrderStatus.PartlyExecuted && order.clientStatus != OrderStatus.Triggered && order.clientStatus != OrderStatus.AfterHour) {
                                        if (order.exchangeStatus == OrderStatus.InProcess || order.exchangeStatus == OrderStatus.Pending || order.exchangeStatus == OrderStatus.NotSentToExch || order.exchangeStatus == OrderStatus.PartlyExecuted || order.exchangeStatus == OrderStatus.Triggered || order.exchangeStatus == OrderStatus.AfterHour) {
                                            legOpen = true;
                                        }

                                        if (!legOpen) {
                                            orderActions.addRepeatAction(order.side);
                                            // This break leaves the orderType switch and skips the
                                            // square-off block.
                                            break;
                                        }
                                    }

                                    orderActions.actions.add(new LabeledCount("SQ. OFF MKT", R.drawable.ic_sq_off));
                                    if (order.productType == ProductType.BIGTRADEPLUS) {
                                        orderActions.addModifyAction();
                                    } else {
                                        orderActions.addModifyAction();
                                        orderActions.addCancelAction();
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        case Rejected:
                        case Cancelled:
                        case Expired:
                            switch (order.orderType) {
                                case Normal:
                                case Bracket:
                                case TSL:
                                case BracketTSL:
                                    orderActions.addRepeatAction(order.side);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // NF and BF handle only Normal and Bracket, so TSL types get no order-specific
                // actions here.
                case NF:
                case BF:
                    switch (order.status) {
                        case Pending:
                        case PartlyExecuted:
                        case Triggered:
                        case AfterHour:
                            switch (order.orderType) {
                                case Normal:
                                case Bracket:
                                    orderActions.addModifyAction();
                                    orderActions.addCancelAction();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case FullyExecuted:
                            switch (order.orderType) {
                                case Normal:
                                    orderActions.addRepeatAction(order.side);
                                    break;
                                case Bracket:
                                    // Here the bracket's initialStatus, not its leg statuses,
                                    // decides: an open or unsent initial status offers square-off
                                    // and modify, and any other gives repeat.
                                    switch (order.initialStatus) {
                                        case Pending:
                                        case PartlyExecuted:
                                        case Triggered:
                                        case AfterHour:
                                        case NotSentToExch:
                                            orderActions.actions.add(new LabeledCount("SQ. OFF MKT", R.drawable.ic_sq_off));
                                            orderActions.addModifyAction();
                                            break;
                                        default:
                                            orderActions.addRepeatAction(order.side);
                                            break;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case Rejected:
                        case Cancelled:
                        case Expired:
                            switch (order.orderType) {
                                case Normal:
                                case Bracket:
                                    orderActions.addRepeatAction(order.side);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // RN, RM and MX ignore the order type and go by status alone.
                case RN:
                case RM:
                case MX:
                    switch (order.status) {
                        case Pending:
                        case PartlyExecuted:
                        case Triggered:
                        case AfterHour:
                            orderActions.addModifyAction();
                            orderActions.addCancelAction();
                            break;
                        case FullyExecuted:
                        case Rejected:
                        case Cancelled:
                        case Expired:
                            orderActions.addRepeatAction(order.side);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        // These three are appended for every order, so the list always has at least three entries
        // and they sit at its end.
        orderActions.actions.add(new LabeledCount("MAR. UTILISED", R.drawable.ic_mar_utilised));
        orderActions.addQuoteAction();
        orderActions.addPriceAlertAction();
        ArrayList<LabeledCount> actions = orderActions.actions;

        try {
            int maxSlots = 5;
            // Exactly five entries fill every slot, so the third and fifth widen to weight 1.2. A
            // BIGTRADEPLUS order also widens the first and narrows the second and fourth to 0.8.
            if (actions.size() == maxSlots) {
                if (this.model.productType == ProductType.BIGTRADEPLUS) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2F);
                    this.binding.contentInclude.firstAction.setLayoutParams(params);
                    LinearLayout.LayoutParams narrowParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.8F);
                    this.binding.contentInclude.secondAction.setLayoutParams(narrowParams);
                    this.binding.contentInclude.fourthAction.setLayoutParams(narrowParams);
                }

                LinearLayout.LayoutParams wideParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2F);
                this.binding.contentInclude.thirdAction.setLayoutParams(wideParams);
                this.binding.contentInclude.fifthAction.setLayoutParams(wideParams);
            }

            // Beyond five actions, a "MORE" entry takes the fifth slot and the rest go to the overflow menu.
            if (actions.size() > maxSlots) {
                // Inserting MORE at index 4 shifts the old fifth entry onward, and everything from
                // index 5 becomes overflow while staying in actions. E.g. six actions ending in
                // margin, quote and price alert become seven with MORE fifth, and the overflow
                // holds quote and price alert.
                actions.add(4, new LabeledCount("MORE", R.drawable.ic_more_option));
                this.overflowItems = new ArrayList<>();

                for (int index = maxSlots; index < actions.size(); ++index) {
                    this.overflowItems.add(actions.get(index));
                }

                LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2F);
                this.binding.contentInclude.fourthAction.setLayoutParams(moreParams);
            }
        } catch (Exception ignored) {
        }

        // All five slot layouts and the chart link share onClick, which tells the slots apart by
        // their label text.
        this.binding.contentInclude.setItems(actions);
        this.binding.contentInclude.menuLayout0.setOnClickListener(this);
        this.binding.contentInclude.menuLayout1.setOnClickListener(this);
        this.binding.contentInclude.menuLayout2.setOnClickListener(this);
        this.binding.contentInclude.menuLayout3.setOnClickListener(this);
        this.binding.contentInclude.menuLayout4.setOnClickListener(this);
        this.binding.contentInclude.chartLink.setVisibility(View.VISIBLE);
        this.binding.contentInclude.chartLink.setOnClickListener(this);
        TextView chartText = this.binding.contentInclude.chartLink;
        chartText.setPaintFlags(chartText.getPaintFlags() | 8);
        // Striping runs last, after every visibility above is final, because hidden rows are
        // skipped when alternating.
        this.stripeRows(this.binding.marginLayout, 1);
        this.stripeRows(this.binding.priceLayout, 0);
    }
}
