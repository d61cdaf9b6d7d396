/*
 * Presents a bottom-sheet quote view for one scrip, with shortcuts to its chart, its detail page,
 * PriceAlertActivity, the option chain, and an add-to-watch popup. The sheet embeds an
 * LtpFragment. Between onResume and onPause it runs syncTask, which polls the feed through
 * FeedLoader and IndicesFeedLoaderCallback; bindQuote fills the header from a FeedItem. Navigation
 * goes through MainActivity.handleAction on ScripState.instance, using a ScripState that carries
 * the scrip and a short action code. onCreateView creates the binding, handler and FeedLoader, so
 * it must run before onResume posts the loop.
 */
package marketdepth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.BaseQuoteDetailBinding;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.FeedApiType;
import app.core.ScripState;
import app.dialog.DialogManager;
import app.order.OrderSide;
import app.scripmaster.ScripQueries;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import com.renbevel.espressomobile.optionchain.OptionChainActivity;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.trading.dialog.OrderDialogLauncher;
import feed.FeedItem;
import feed.FeedLoader;
import ipo.ui.StringHelper;
import app.core2.ErrorLogger;
import network.NetworkUtils;

public class IndicesBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public BaseQuoteDetailBinding binding;
    public IScrip scrip;
    public Handler handler;
    /**
     * When set, syncTask skips the fetch and only reposts.
     */
    public boolean loading = false;
    public String tag;
    public FeedLoader feedLoader;
    /**
     * Called through onConfirm whenever the sheet is dismissed.
     */
    public OrderDialogLauncher.DialogCallback dismissListener;

    /**
     * Public no-argument constructor so the framework can recreate the fragment. An instance built
     * this way has no scrip, tag or listener.
     */
    public IndicesBottomSheet() {
    }

    public IndicesBottomSheet(IScrip scrip, String tag, OrderDialogLauncher.DialogCallback listener) {
        this.scrip = scrip;
        this.tag = tag;
        this.dismissListener = listener;
    }

    /**
     * A run that sends a request reposts itself unless the mode is MANUAL, so the loop continues
     * until cancelSync removes it. Unlike refreshTask in FundamentalsFragment, a busy run reposts
     * at the full interval, not a tenth of it. Exceptions are swallowed, and a run that throws
     * does not repost.
     */
    public final Runnable syncTask = new Runnable() {

        @Override
        public void run() {

            try {

                if (!loading) {
                    loading = true;
                    syncFeed(IndicesBottomSheet.this);
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        handler.postDelayed(syncTask, AppUtils.timeIntervalMode);
                    }
                } else if (handler != null && AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    handler.postDelayed(syncTask, AppUtils.timeIntervalMode);
                }

            } catch (Exception e) {

            }

        }
    };

    /**
     * The URL ends with the encoded FEEDBITS_DQ_OVERVIEW_INDEX_SPOT bits, their length, and the
     * scrip's exchange value followed by getLotSize. Exchange 1 with 26000 ends in "/126000".
     * Without a network it alerts and cancels the loop. Any exception is logged instead of thrown.
     */
    public static void syncFeed(IndicesBottomSheet fragment) {
        try {
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                String target = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_INDEX_SPOT));
                int digit = target.length();
                String selectionBits = NetworkUtils.encodeBits(target);
                String url = "https://mobile.broker.example/skleap/service/feed/getFeed/" + selectionBits + "/" + digit + "/";
                url += "" + fragment.scrip.getExchange().getValue() + fragment.scrip.getLotSize();
                fragment.feedLoader.fetch(url, new IndicesFeedLoaderCallback(fragment));

            } else {

                DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();
                fragment.cancelSync();
            }
        } catch (Exception e) {


            new ErrorLogger(fragment.getActivity()).log(
                    "syncFeed", "Error", e,
                    "IndicesBottomSheetFragment");
        }
    }

    /**
     * Writes nine FeedItem values into the header views exactly as received. tvAdvance receives
     * the change, tvDecline the change percent, and tvStable the close.
     */
    public static void bindQuote(IndicesBottomSheet fragment, FeedItem feedItem) {
        fragment.binding.tvYearHigh.setText(feedItem.getWeek52High());
        fragment.binding.tvYearLow.setText(feedItem.getWeek52Low());
        fragment.binding.tvAdvance.setText(feedItem.getChange());
        fragment.binding.tvDecline.setText(feedItem.getChangePercent());
        fragment.binding.tvPrevClose.setText(feedItem.getPrevClose());
        fragment.binding.tvLow.setText(feedItem.getLow());
        fragment.binding.tvStable.setText(feedItem.getClose());
        fragment.binding.tvHigh.setText(feedItem.getHigh());
        fragment.binding.tvOpen.setText(feedItem.getOpen());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog. The show
        // listener sets the dim, background and expanded state.
        BottomSheetDialog dialog = (BottomSheetDialog)
                super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new SheetShowListener());

        return dialog;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the icons and routes four containers to onClick and the more container to the popup
        // listener. It also creates the handler and FeedLoader that syncTask needs, then adds an
        // LtpFragment into frame_ltp with the array from buildCashScripPair.
        binding = DataBindingUtil.inflate(inflater, R.layout.indices_bottom_sheet, container, false, null);
        binding.detailQuoteIcon.setImageResource(R.drawable.ic_detailquote_cta);
        binding.alertIcon.setImageResource(R.drawable.ic_alert_bottomsheet);
        binding.optionChainIcon.setImageResource(R.drawable.ic_option_chain_2);
        binding.moreIcon.setImageResource(R.drawable.ic_more);
        handler = new Handler();
        this.feedLoader = new FeedLoader(getActivity());
        this.binding.chartContainer.setOnClickListener(this);
        this.binding.detailQuoteContainer.setOnClickListener(this);
        this.binding.alertContainer.setOnClickListener(this);
        this.binding.optionChainContainer.setOnClickListener(this);
        this.binding.moreContainer.setOnClickListener(new AddToWatchClickListener2(this));
        LtpFragment ltpFragment = new LtpFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", AppUtils.getInstance().buildCashScripPair(getActivity(), scrip));
        ltpFragment.setArguments(bundle);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = StringHelper.newTransaction(fragmentManager, fragmentManager);
        fragmentTransaction.add(R.id.frame_ltp, ltpFragment, LtpFragment.class.getName());
        fragmentTransaction.commit();
        // commit() only schedules the add, so the listener assigned here is already set when the
        // child fragment starts.
        ltpFragment.listener = new IndicesFeedItemListener(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onConfirm();
        }
    }

    public static final int ZERO_VALUE = 0;

    /**
     * The network is checked once for all actions. Without it only an alert appears and the sheet
     * stays open. Otherwise the matching action runs and the sheet is dismissed afterwards, even
     * for an id that no case handles.
     */
    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            switch (v.getId()) {
                case R.id.optionChainContainer:
                    // The option chain opens directly only for NC, NF, BC and BF scrips, and only
                    // when ScripQueries reports options for the symbol on the exchange from
                    // getFNOExchangeValue. Other cases open the scrip page in expanded form when
                    // options exist, and show a not-tradable toast otherwise.
                    if (scrip.getExchange() == Exchanges.NC || scrip.getExchange() == Exchanges.NF
                            || scrip.getExchange() == Exchanges.BC || scrip.getExchange() == Exchanges.BF) {
                        if (ScripQueries.getInstance().isOptionAvailable(getActivity(),
                                Exchanges.getFNOExchangeValue(scrip.getExchange()).getValue(), scrip.getTradingSymbol())) {
                            Intent optionChainIntent = new Intent(getActivity(), OptionChainActivity.class);
                            optionChainIntent.putExtra("symbol", scrip.getTradingSymbol());
                            // Uses the expiry of a DerivativesScripInfo; any other scrip sends
                            // ZERO_VALUE.
                            optionChainIntent.putExtra("expiryDate", scrip instanceof DerivativesScripInfo
                                    ? ((DerivativesScripInfo) scrip).expiryDate : ZERO_VALUE);
                            startActivity(optionChainIntent);
                        } else {
                            if (ScripQueries.getInstance().isOptionAvailable(getActivity(),
                                    Exchanges.getFNOExchangeValue(scrip.getExchange()).getValue(), scrip.getTradingSymbol())) {
                                openScripPage(scrip, true);
                            } else {
                                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.scrip_not_tradable_fno));
                            }
                        }
                    } else if (ScripQueries.getInstance().isOptionAvailable(getActivity(),
                            Exchanges.getFNOExchangeValue(scrip.getExchange()).getValue(), scrip.getTradingSymbol())) {
                        openScripPage(scrip, true);
                    } else {
                        AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.scrip_not_tradable_fno));
                    }
                    break;
                case R.id.alertContainer:
                    // Each navigation action first records the scrip through openMarketWatch.
                    openMarketWatch();
                    // Inside PriceAlertActivity, the scrip and pair go to pager page 0, which must
                    // implement BundleCallback, and that tab is selected. Other hosts start
                    // PriceAlertActivity with the same two extras.
                    if (getActivity() instanceof PriceAlertActivity) {
                        BundleCallback railFragment = (BundleCallback) ((PriceAlertActivity) getActivity()).pagerAdapter.getItem(0);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ISCRIP_OBJECT", scrip);
                        bundle.putParcelableArray("ISCRIP_OBJECT_ARRAY",  AppUtils.getInstance().buildCashScripPair(getActivity(), scrip));
                        railFragment.onResult(bundle);
                        ((PriceAlertActivity) getActivity()).selectTab(0);
                    } else {
                        Intent priceAlertIntent = new Intent(getActivity(), PriceAlertActivity.class);
                        priceAlertIntent.putExtra("ISCRIP_OBJECT", scrip);
                        priceAlertIntent.putExtra("ISCRIP_OBJECT_ARRAY",  AppUtils.getInstance().buildCashScripPair(getActivity(), scrip));
                        startActivity(priceAlertIntent);
                    }
                    break;
                case R.id.btnBuy:
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        placeOrder(OrderSide.BUY);
                    } else {
                        DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                    }
                    break;
                case R.id.btnSell:
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        placeOrder(OrderSide.SELL);
                    } else {
                        DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                    }
                    break;
                case R.id.detailQuoteContainer:
                    openMarketWatch();
                    openScripPage(scrip, false);
                    break;
                case R.id.chartContainer:
                    openMarketWatch();
                    try {

                        // Sends action code 116 with the scrip. A failure, such as
                        // ScripState.instance not being a MainActivity, is swallowed and the sheet
                        // still closes.
                        ScripState trendData = new ScripState();
                        trendData.scrip = scrip;
                        ((MainActivity) ScripState.instance).handleAction(
                                (short) 116, trendData);
                        break;
                    } catch (Exception e) {

                        break;
                    }
            }

            dismiss();
        } else {
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
        }
    }

    /**
     * Sends the scrip and the expanded flag with action code 1. If ScripState.instance is not a
     * MainActivity the cast throws and the call is silently skipped. When the sheet sits on any
     * other activity, that activity is finished.
     */
    public void openScripPage(IScrip scrip, boolean expanded) {
        try {

            ScripState trendData = new ScripState();
            trendData.scrip = scrip;
            trendData.active = expanded;
            ((MainActivity) ScripState.instance).handleAction(
                    (short) 1,
                    trendData);
            if (getActivity() != null && !(getActivity() instanceof MainActivity)) {
                getActivity().finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the side's value in segment along with the current activity, then sends action code
     * 14. Unlike in openScripPage, a failed cast here is not caught.
     */
    public void placeOrder(OrderSide side) {
        ScripState bundle = new ScripState();
        bundle.scrip = scrip;
        bundle.segment = side.value;
        bundle.activity = getActivity();
        ((MainActivity) ScripState.instance).handleAction(
                (short) 14,
                bundle);
    }

    public void openMarketWatch() {
        MarketWatchApi.addMostViewed(getActivity(), StringHelper.newStringBuilder("").
                append(scrip.getExchange().getValue()).append(scrip.getLotSize()).append("@0000").toString());
    }


    @Override
    public void onPause() {
        super.onPause();
        cancelSync();
    }

    /**
     * Removes only queued runs. A request already handed to FeedLoader is not cancelled here.
     */
    public void cancelSync() {
        if (syncTask != null) {
            handler.removeCallbacks(syncTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume any pending tick is cancelled inside PriceAlertActivity, then the loop is
        // started for every host.
        if (getActivity() instanceof PriceAlertActivity) {
            try {
                cancelSync();

            } catch (Exception e) {
                new ErrorLogger(getActivity()).log(
                        "startTask", "Error", e,
                        "IndicesBottomSheetFragment");
            }
        }
        // post() runs syncTask on the next pass of the handler's thread. That first run fetches at
        // once when loading is false.
        handler.post(syncTask);
    }
}
