/*
 * Presents a scrip's market depth as a bottom sheet that hosts an IscripDepthFragment and an
 * LtpFragment as children. It shows action controls for buy, sell, alert, chart, option chain,
 * detailed quote and watchlist. After handling an action tap, it dismisses itself. A
 * Handler-driven runnable loads the scrip's feed through a FeedLoader and reposts itself at the
 * app's refresh interval unless that interval is manual; stopFeedTask cancels it, and onPause
 * calls it. The handler and loader are created in onCreateView, so feed calls need the view to
 * exist first, and an optional callback is told of every dismissal.
 */
package marketdepth;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.QuoteDetailBindingBase;
import app.core.ActivityHandle;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.core.ScripState;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogManager;
import feed.FeedLoader;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import app.order.OrderSide;
import app.scripmaster.ScripQueries;
import app.trading.dialog.OrderDialogLauncher;
import app.twofa2.ActionType;
import ipo.ui.StringHelper;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import com.renbevel.espressomobile.marketwatch.WatchlistAddController;
import com.renbevel.espressomobile.optionchain.OptionChainActivity;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import basketorder.ui.DialogButtonListener;

import java.util.ArrayList;

public class MarketDepthBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Passed to IndexClickListener for the tooltip popup in onResume.
     */
    public static final int initialValue = 0;
    public QuoteDetailBindingBase binding;
    public IScrip scrip;
    /**
     * When true, onCreateView hides the secondary row and its separator.
     */
    public boolean hideSecondary;
    /**
     * Set by feedTask's first run, which is the run that calls fetchQuote; once true, runs take
     * the rescheduling branch.
     */
    public boolean feedStarted = false;
    public SelectionCallback listener;
    /**
     * Created in onCreateView; fetchQuote loads the feed URL through it.
     */
    public FeedLoader feedHelper;
    /**
     * Handed to the watchlist picker by addToWatchlist.
     */
    public String sourceTag;
    /**
     * Created in onCreateView on the thread building the view, so posted tasks run on that
     * thread's looper; feedTask schedules itself here and stopFeedTask removes it.
     */
    public Handler handler;
    /**
     * Compared case-insensitively with "Option Chain" to swap the option chain action for the
     * watchlist action.
     */
    public String origin;
    /**
     * May be null; onDismiss calls onConfirm on it only when set.
     */
    public OrderDialogLauncher.DialogCallback dismissCallback;
    // Fetches the quote once and then re-posts itself at the configured refresh interval
    public Runnable feedTask = new Runnable() {
        @Override
        public final void run() {
            try {
                if (!feedStarted) {
                    feedStarted = true;
                    MarketDepthBottomSheet.fetchQuote(MarketDepthBottomSheet.this);
                    // Rescheduling is skipped when the mode equals TimeInterval.MANUAL's value;
                    // otherwise the mode value itself is the delay in milliseconds.
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                        handler.postDelayed(feedTask, AppUtils.timeIntervalMode);
                } else {
                    // Later runs reschedule only while the handler exists.
                    if (handler != null) if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) handler.postDelayed(feedTask, AppUtils.timeIntervalMode);
                }
            } catch (final Exception ignored) {
            }
        }
    };

    /**
     * No-argument constructor the framework uses when it recreates the fragment; scrip and the
     * other fields then keep their defaults.
     */
    public MarketDepthBottomSheet() {
        // Required empty public constructor
    }

    /**
     * Stores the scrip, hide flag, source tag, dismiss callback and origin in fields that
     * onCreateView and the click handlers read.
     */
    public MarketDepthBottomSheet(final IScrip scrip, final boolean isHideSecondary, final String sourceTag, OrderDialogLauncher.DialogCallback dismissCallback, String origin) {
        this.scrip = scrip;
        this.hideSecondary = isHideSecondary;
        this.sourceTag = sourceTag;
        this.dismissCallback = dismissCallback;
        this.origin = origin;
    }

    /**
     * Builds the feed URL from the bottom sheet feed bits (the bit value as a decimal string, its
     * encoded form, then its length), then adds the scrip's exchange value and getLotSize() value.
     * It loads that URL with a MarketDepthUpdateListener for the result. If the bit value is 1234
     * and the scrip has exchange value 1 and lot-size value 22, the URL ends "/4/122". Offline it
     * stops the feed task instead, and exceptions are logged through ErrorLogger, not rethrown.
     */
    public static void fetchQuote(final MarketDepthBottomSheet owner) {
        try {
            if (NetworkUtils.isNetworkAvailable(owner.getActivity())) {
                final String bits = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_BOTTOMSHEET));
                final int bitLen = bits.length();
                final String mobileUrl = "https://mobile.example/service/feed/getFeed/";
                final String encoded = NetworkUtils.encodeBits(bits);
                final String path = mobileUrl + encoded + "/" + bitLen + "/";
                final String url = path + owner.scrip.getExchange().getValue() + owner.scrip.getLotSize();
                owner.feedHelper.load(url, new MarketDepthUpdateListener(owner));
            } else {
                owner.stopFeedTask();
            }
        } catch (final Exception exc) {
            final ErrorLogger watchErrorLogger = new ErrorLogger(owner.getActivity());
            watchErrorLogger.logError("mHandlerTask", "Error", exc, "MarketDepthBottomSheetFragment");
        }
    }

    public final void notifyQuoteTap() {
        final MarketWatchApi api = MarketWatchApi.getInstance();
        final FragmentActivity activity = getActivity();
        final StringBuilder builder = StringHelper.newStringBuilder("");
        builder.append(scrip.getExchange().getValue());
        final String scripCode = builder.append(scrip.getLotSize()).append("@").append("0000").toString();
        api.addMostViewed(activity, scripCode);
    }

    public final void addToWatchlist() {
        final WatchlistAddController controller = new WatchlistAddController();
        final String input = "" + scrip.getExchange().getValue() + scrip.getLotSize() + "@" + "0000";
        controller.showWatchlistPicker(getActivity(), input, sourceTag);
    }

    /**
     * Brings the main screen forward from the activity hosting the sheet, then asks the
     * MainActivity registered as ScripState.instance to handle action code 1 with the scrip and
     * newTab. From SearchActivity it reorders MainActivity to front and sets the application's
     * isSplashShown flag. From OptionChainActivity it first finishes that activity. From any other
     * BaseActivity it finishes stacked activities down to a MainActivity. Exceptions, including a
     * failed cast, are swallowed.
     */
    public final void openQuoteScreen(final IScrip targetScrip, final boolean newTab) {
        try {
            if (getActivity() != null && getActivity() instanceof SearchActivity) {
                final Intent i = new Intent(getActivity(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                getActivity().startActivity(i);
                Myapplication.getInstance().isSplashShown = true;
            } else if (getActivity() != null && getActivity() instanceof OptionChainActivity) {
                getActivity().finish();
                final Intent i = new Intent(getActivity(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                getActivity().startActivity(i);
            } else if (getActivity() != null && !(getActivity() instanceof MainActivity)) {
                if (getActivity() instanceof BaseActivity) {
                    // Close every activity stacked above the main screen
                    for (int k = BaseActivity.activityStack.size() - 1; k >= 0; k--) {
                        final ArrayList<Activity> stack = BaseActivity.activityStack;
                        // The top-down scan stops at the first MainActivity, so it and everything
                        // beneath it stay; with none on the stack, every stacked activity is
                        // finished.
                        if (stack.get(k) instanceof MainActivity) {
                            break;
                        } else {
                            stack.get(k).finish();
                        }
                    }
                }
            }
            final ScripState state = new ScripState();
            state.scrip = targetScrip;
            state.active = newTab;
            // The action is dispatched only when a handle is registered; otherwise only the
            // activity changes above take effect.
            ActivityHandle act2 = ScripState.instance;
            if (act2 != null) {
                ((MainActivity) act2).handleAction((short) 1, state);
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * Cancels pending feedTask posts. It is called from onPause, from onResume inside
     * PriceAlertActivity and from fetchQuote when offline, and it needs the handler made in
     * onCreateView.
     */
    public final void stopFeedTask() {
        if (feedTask != null) handler.removeCallbacks(feedTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Inside PriceAlertActivity the feed is stopped again on resume; errors are logged under
        // "startFeedTask".
        if (getActivity() != null && getActivity() instanceof PriceAlertActivity) {
            try {
                stopFeedTask();
            } catch (Exception exc) {
                final ErrorLogger watchErrorLogger = new ErrorLogger(getActivity());
                watchErrorLogger.logError("startFeedTask", "Error", exc, "MarketDepthBottomSheetFragment");

            }
        }
        // Read outside the try, so onResume requires the binding that onCreateView creates.
        final LinearLayout tooltipContainerView = binding.melneTorContainer;
        try {
            // The basket order tooltip is shown only until it has been viewed once
            if (!AppUtils.getInstance().isLoaded) {
                // Shown as a full-screen plain Dialog over the tranperent_gray color;
                // FLAG_DIM_BEHIND is cleared after the dim amount is set, so the window dim is
                // turned off and the background color does the darkening.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_basket_order_tooltip);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                final Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.tranperent_gray)));
                    window.setDimAmount(0.75f);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                // The outer layout and the "Got it" text are both wired to DialogButtonListener,
                // with codes 1 and 2; the popup gets IndexClickListener.
                final View parentLayout = dialog.findViewById(com.cynolin.uao.R.id.relativeLayout);
                parentLayout.setOnClickListener(new DialogButtonListener(dialog, 1));
                final RelativeLayout popupView = dialog.findViewById(R.id.rlPopupView);
                popupView.setOnClickListener(new IndexClickListener(initialValue));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) popupView.getLayoutParams();
                // setMargins takes left, top, right, bottom, so the popup sits 30 dp in from the
                // right and 5 dp up from the bottom, converted to pixels.
                layoutParams.setMargins(0, 0, AppUtils.getInstance().pxFromDp(getActivity(), 30),
                        AppUtils.getInstance().pxFromDp(getActivity(), 5));
                final ImageView ivMelneTor = dialog.findViewById(R.id.ivMelneTor);
                // The icon becomes a 40 dp oval filled with the theme's appBrandColorStyle color.
                ShapeDrawableBuilder drawableBuilder = new ShapeDrawableBuilder(getActivity());
                drawableBuilder.shape = GradientDrawable.OVAL;
                int colorInt = AppUtils.getInstance().getThemeResourceId(getActivity(), R.attr.appBrandColorStyle);
                drawableBuilder.setFillColorRes(colorInt);
                int sizePx = AppUtils.getInstance().dpToPx(getResources(), 40);
                drawableBuilder.size = sizePx;
                drawableBuilder.applyDrawable(ivMelneTor);
                final TextView tvGotIt = dialog.findViewById(R.id.tvGotIt);
                tvGotIt.setOnClickListener(new DialogButtonListener(dialog, 2));
                // Both the in-memory isLoaded flag and the saved isViewed preference are set once
                // the tooltip shows, so later resumes in this process skip it.
                SharedPreferences.Editor editPrefData = CommonSharedPrefs.getInstance(getActivity()).basketOrderPrefs.edit();
                AppUtils.getInstance().isLoaded = true;
                editPrefData.putBoolean("isViewed", true);
                editPrefData.apply();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the feed whenever the sheet leaves the foreground.
        stopFeedTask();
    }

    @Override
    public void onClick(final View v) {

        // Every action needs network: offline, a no-network alert shows and the sheet stays open.
        // Online, the matching action runs, then the sheet dismisses itself unless the activity is
        // finishing or the fragment is no longer added.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            switch (v.getId()) {
                case R.id.btnBuy:
                    // Buy and sell both go through a confirmation with ActionType.NONE and an
                    // AddToWatchActionListener that carries the order side.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        final OrderSide side = OrderSide.BUY;
                        final FragmentActivity host = getActivity();
                        final ConfirmationDialogs dialogs = ConfirmationDialogs.getInstance();
                        dialogs.showConfirmation(ActionType.NONE, true, 2, new AddToWatchActionListener(MarketDepthBottomSheet.this, host, side));
                    } else {
                        DialogManager manager = DialogManager.getInstance(getActivity());
                        manager.showNoNetworkAlert();
                    }
                    break;
                case R.id.btnSell:
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        final OrderSide side2 = OrderSide.SELL;
                        final FragmentActivity host2 = getActivity();
                        final ConfirmationDialogs dialogs2 = ConfirmationDialogs.getInstance();
                        dialogs2.showConfirmation(ActionType.NONE, true, 2, new AddToWatchActionListener(MarketDepthBottomSheet.this, host2, side2));
                    } else {
                        DialogManager manager = DialogManager.getInstance(getActivity());
                        manager.showNoNetworkAlert();
                    }
                    break;
                // Inside PriceAlertActivity the scrip and its cash pair go to pager page 0, cast
                // to BundleCallback, and that tab is selected; elsewhere PriceAlertActivity starts
                // with the same two extras.
                case R.id.alertContainer:
                    notifyQuoteTap();
                    if (getActivity() instanceof PriceAlertActivity) {
                        final BundleCallback cb = (BundleCallback) ((PriceAlertActivity) getActivity()).pagerAdapter.getItem(0);
                        final Bundle bundle = new Bundle();
                        bundle.putParcelable("ISCRIP_OBJECT", scrip);
                        bundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", AppUtils.getInstance().buildCashScripPair(getActivity(), scrip));
                        cb.onResult(bundle);
                        ((PriceAlertActivity) getActivity()).selectTab(0);
                    } else {
                        final Intent intent = new Intent(getActivity(), PriceAlertActivity.class);
                        intent.putExtra("ISCRIP_OBJECT", scrip);
                        intent.putExtra("ISCRIP_OBJECT_ARRAY", AppUtils.getInstance().buildCashScripPair(getActivity(), scrip));
                        startActivity(intent);
                    }
                    break;
                case R.id.chartContainer:
                    notifyQuoteTap();
                    // Dispatches action code 116 with the scrip to the registered main activity;
                    // failures are ignored.
                    try {
                        final ScripState state = new ScripState();
                        state.scrip = scrip;
                        ActivityHandle act2 = ScripState.instance;
                        if (act2 != null) ((MainActivity) act2).handleAction((short) 116, state);
                    } catch (final Exception ignored) {
                    }

                    break;
                case R.id.optionChainContainer:

                    ScripQueries queries;

                    // For NC, NF, BC and BF scrips, OptionChainActivity opens with the trading
                    // symbol and expiry date when options exist on the exchange from
                    // getFNOExchangeValue. The expiry date is 0 for a scrip that is not
                    // DerivativesScripInfo. Other exchanges open the quote screen in a new tab
                    // when options exist, or show a toast.
                    if (scrip.getExchange() == Exchanges.NC || scrip.getExchange() == Exchanges.NF || scrip.getExchange() == Exchanges.BC
                            || scrip.getExchange() == Exchanges.BF) {

                        queries = ScripQueries.getInstance();
                        if (queries.isOptionAvailable(getActivity(), Exchanges.getFNOExchangeValue(scrip.getExchange()).getValue(),
                                scrip.getTradingSymbol())) {
                            final Intent intent = new Intent(getActivity(), OptionChainActivity.class);
                            intent.putExtra("symbol", scrip.getTradingSymbol());
                            intent.putExtra("expiryDate", (scrip instanceof DerivativesScripInfo ? ((DerivativesScripInfo) scrip).expiryDate : 0L));
                            startActivity(intent);

                        } else {
                            queries = ScripQueries.getInstance();
                            if (queries.isOptionAvailable(getActivity(), Exchanges.getFNOExchangeValue(scrip.getExchange()).getValue(),
                                    scrip.getTradingSymbol())) {
                                openQuoteScreen(scrip, true);

                            } else {
                                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Scrip is not tradable in derivative segment");
                            }
                        }

                    } else {
                        queries = ScripQueries.getInstance();
                        if (queries.isOptionAvailable(getActivity(), Exchanges.getFNOExchangeValue(scrip.getExchange()).getValue(),
                                scrip.getTradingSymbol())) {
                            openQuoteScreen(scrip, true);

                        } else {
                            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Scrip is not tradable in derivative segment");
                        }
                    }

                    break;
                // Records the view, then opens the quote screen in the current tab.
                case R.id.detailQuoteContainer:
                    notifyQuoteTap();
                    openQuoteScreen(scrip, false);
                    break;
                case R.id.watchlistContainer:
                    addToWatchlist();
                    break;
            }

            // Dismissal is skipped once the host is finishing or the fragment is no longer added.
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (isAdded()) dismiss();
            }
        } else {
            DialogManager manager = DialogManager.getInstance(getActivity());
            manager.showNoNetworkAlert();
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener());
        return dialog;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        binding = (QuoteDetailBindingBase) DataBindingUtil.inflate(inflater, R.layout.market_depth_bottom_sheet, container, false, null);
        binding.ivDetailQuote.setImageResource(R.drawable.ic_detailquote_cta);
        binding.ivAlert.setImageResource(R.drawable.ic_alert_bottomsheet);
        binding.ivOptionChain.setImageResource(R.drawable.ic_option_chain_2);
        binding.ivWatchlist.setImageResource(R.drawable.ic_add_tomw);
        binding.ivMore.setImageResource(R.drawable.ic_more);

        // One builder with 40 dp corner radii styles both buttons: its fill is set to
        // mountain_meadow before it is applied to buy, then to red before it is applied to sell.
        int radius = AppUtils.getInstance().dpToPx(getActivity().getResources(), 40);
        ShapeDrawableBuilder ddb = new ShapeDrawableBuilder(getActivity());
        ddb.cornerRadii = new float[]{radius, radius, radius, radius};
        ddb.setFillColorRes(R.color.mountain_meadow);
        ddb.applyDrawable(binding.btnBuy);
        ddb.setFillColorRes(R.color.red);
        ddb.applyDrawable(binding.btnSell);
        // This fragment's onClick serves every action control; melneTorContainer uses
        // AddToWatchClickListener instead.
        binding.btnBuy.setOnClickListener(this);
        binding.btnSell.setOnClickListener(this);
        binding.detailQuoteContainer.setOnClickListener(this);
        binding.chartContainer.setOnClickListener(this);
        binding.alertContainer.setOnClickListener(this);
        binding.optionChainContainer.setOnClickListener(this);
        binding.watchlistContainer.setOnClickListener(this);
        binding.melneTorContainer.setOnClickListener(new AddToWatchClickListener(this));
        // The depth fragment gets the scrip as ISCRIP_OBJECT and is added to fragmentContainer on
        // the back stack; its listener is set after commit, which is still before the queued
        // commit runs.
        final FragmentManager fm = getChildFragmentManager();
        final androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        final IscripDepthFragment depthFragment = new IscripDepthFragment();
        final Bundle argument = new Bundle();
        argument.putParcelable("ISCRIP_OBJECT", scrip);
        depthFragment.setArguments(argument);
        transaction.add(R.id.fragmentContainer, depthFragment, null);
        transaction.addToBackStack(IscripDepthFragment.class.getName());
        transaction.commit();
        depthFragment.listener = new ParentCallback(this);
        // Created here, so feedTask, fetchQuote and stopFeedTask depend on the view having been
        // built.
        handler = new Handler();
        feedHelper = new FeedLoader(getActivity());
        if (hideSecondary) {
            binding.secondaryRow.setVisibility(View.GONE);
            binding.secondarySeparator.setVisibility(View.GONE);
        }
        // Add LtpFragment to the layout
        LtpFragment ltpFragment = new LtpFragment();
        // Pass the scrip data to the LtpFragment
        Bundle ltpArgs = new Bundle();
        // The LtpFragment gets the scrip with its cash pair from buildCashScripPair and is added
        // to frame_ltp, tagged with its class name.
        ltpArgs.putParcelableArray("ISCRIP_OBJECT_ARRAY", AppUtils.getInstance().buildCashScripPair(getActivity(), scrip));
        ltpFragment.setArguments(ltpArgs);
        FragmentManager ltpFragmentManager = getChildFragmentManager();
        final androidx.fragment.app.FragmentTransaction ltpTransaction = StringHelper.newTransaction(ltpFragmentManager, ltpFragmentManager);
        ltpTransaction.add(R.id.frame_ltp, ltpFragment, LtpFragment.class.getName());
        ltpTransaction.commit();
        try {
            // QuoteBinder gets 4 when the exchange value's last digit is 3 and 2 otherwise; e.g.
            // 13 gives 4 and 12 gives 2. Any exception, such as a null scrip, leaves the listener
            // unset.
            int typeCount = ((scrip.getExchange().getValue() % 10) == 3) ? 4 : 2;
            ltpFragment.listener = new QuoteBinder(this, typeCount);
        } catch (Exception e) {
        }
        // Opened from "Option Chain", the watchlist action replaces the option chain action;
        // melneTorContainer shows either way.
        if (!TextUtils.isEmpty(origin) && origin.equalsIgnoreCase("Option Chain")) {
            binding.watchlistContainer.setVisibility(View.VISIBLE);
            binding.optionChainContainer.setVisibility(View.GONE);
            binding.melneTorContainer.setVisibility(View.VISIBLE);
        } else {
            binding.watchlistContainer.setVisibility(View.GONE);
            binding.optionChainContainer.setVisibility(View.VISIBLE);
            binding.melneTorContainer.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The callback runs after the base dismissal on every dismiss, whatever caused it.
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onConfirm();
        }
    }

    /**
     * Type of the listener field; receives the selected item as a string.
     */
    public interface SelectionCallback {
        void onSelected(String item);
    }
}
