/*
 * Shows a bottom sheet of sell and add actions for one held scrip and keeps a live price in its
 * toolbar while the sheet is resumed. The arguments give the scrip, the quantity and the name, and
 * onViewCreated builds a feed URL once when a scrip is present. QuoteRefreshTask, started from
 * onResume, fetches that URL through FeedLoader and reposts itself on the Handler.
 * HoldingFeedListener writes the price back and reopens the shared polling flag. onPause and
 * onDetach remove the posted task and clear the flag. A tap on a menu row maps its label to an
 * exchange and a side, resolves the scrip on that exchange if needed, and hands it to
 * OrderActions.placeEmfOrder.
 */
package app.orders.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.basket.report.DialogShowListener;
import app.binding.ToolbarBinding;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import app.actions.DispatchClickListener;
import feed.FeedLoader;
import app.model.LabeledCount;
import network.NetworkUtils;
import app.order.OrderSide;
import app.order.chart.OrderViewHelper;
import app.orderactions.OrderActions;
import app.scripmaster.ScripQueries;
import app.io.ByteReader;
import util.ParamReader;

import java.util.ArrayList;

public class CallToActionDialog extends BottomSheetDialogFragment implements View.OnClickListener{

    public static final int ZERO_VALUE = 0;
    public ToolbarBinding binding;
    public String scripName = "";
    public Activity activity;
    public IScrip scrip;
    public long qty;
    /**
     * Stays empty until onViewCreated builds it from a non-null scrip. While it is empty, the poll
     * task stays in its short retry loop and never fetches.
     */
    public String feedUrl = "";
    public Handler handler;
    public FeedLoader quoteFetcher;
    /**
     * Gate read by the poll task. When true, one fetch may start. It is cleared while a fetch is
     * in flight, and HoldingFeedListener sets it again on success or failure.
     */
    public boolean polling;
    /**
     * Latest and prior feed prices. HoldingFeedListener shifts price into previousPrice before
     * storing the new one, and both go to OrderActions.setLtpText.
     */
    public float price, previousPrice;
    /**
     * One instance is reused for every posting, so a single removeCallbacks call cancels whatever
     * run is pending.
     */
    public QuoteRefreshTask pollTask = new QuoteRefreshTask();

    /**
     * Polls the quote feed every AppUtils.timeIntervalMode milliseconds and reposts itself unless
     * that mode equals the MANUAL value, in which case each run happens only once.
     */
    private final class QuoteRefreshTask implements Runnable {
        @Override
        public void run() {
            try {
                if (polling && !TextUtils.isEmpty(feedUrl)) {
                    // Cleared before fetching so a second run cannot start a fetch until the
                    // listener reports back; with no network no fetch starts, so it stays set.
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        polling = false;
                        quoteFetcher.fetch(feedUrl, new HoldingFeedListener(CallToActionDialog.this));
                    }

                    // The next poll comes after one full interval, whether or not this run started
                    // a fetch.
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        handler.postDelayed(pollTask, AppUtils.timeIntervalMode);
                    }
                } else {
                    // Not ready, because a fetch is in flight or there is no URL. It retries at a
                    // tenth of the interval, for example 500 ms for a 5000 ms interval, so a
                    // finished fetch is picked up soon.
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        handler.postDelayed(pollTask, (AppUtils.timeIntervalMode / 10));
                    }
                }
            } catch (Exception ignored) {}
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity or this cast throws. The activity is used for
        // network checks, toasts, scrip lookups and orders, and is nulled in onDetach.
        activity = (Activity) context;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(this, 6));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_call_to_action_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.leftLayout.setVisibility(View.GONE);
        binding.toolbar.leftLayout.setOnClickListener(new DispatchClickListener(this, 13));
        // This is the view HoldingFeedListener fills with each polled price.
        binding.toolbar.priceText.setVisibility(View.VISIBLE);
        // Created here, before onResume runs the poll task that posts to it. The no-argument
        // constructor binds it to the current thread's looper.
        handler = new Handler();
        quoteFetcher = new FeedLoader(activity);

        // Without arguments, scrip stays null and feedUrl stays empty. The menu still shows, but
        // an order tap then only dismisses the sheet.
        Bundle bundle = getArguments();
        if (bundle != null) {
            scrip = bundle.getParcelable("iScrip");
            qty 		= bundle.getLong("qty");
            scripName	= bundle.getString("scripName", "");

            feedUrl = "";
            if (scrip != null) {
                // The URL is the feed base plus values derived from the report feed id, a slash,
                // then the scrip-specific parts. The final string is whatever GetTokenFromScfo
                // returns.
                String fid = FeedApiType.getBitValue(FeedApiType.FEEDBITS_REPORT_DP_HOLDING);
                StringBuilder url = ParamReader.buildUrl("https://feed.example/skleap/service/feed/getFeed/", ByteReader.toLong(fid), "/", fid.length());
                url.append("/");
                // scrip-specific part of the feed URL
                android.support.v4.media.StringUtils.appendScfoExpiry(scrip, url);
                feedUrl = android.support.v4.media.StringUtils.GetTokenFromScfo(scrip, url);
            }
        }

        binding.toolbar.setLabel(scripName);
        OrderActions orderActions = OrderActions.getInstance();
        // A fresh list is assigned to the shared OrderActions instance on every view creation and
        // passed to addEntry with the SELL BSE label. The adds that follow append to that same
        // list, which then backs the menu rows.
        OrderViewHelper.addEntry("SELL BSE", R.drawable.ic_sell_new, orderActions.actions = new ArrayList<>());
        orderActions.actions.add(new LabeledCount("SELL NSE", R.drawable.ic_sell_new));
        orderActions.addBseAction();
        orderActions.addNseAction();
        ArrayList<LabeledCount> actions = orderActions.actions;

        binding.content.setItems(actions);
        // All four rows share onClick, which tells them apart by their label text, not by view id.
        binding.content.menuLayout0.setOnClickListener(this);
        binding.content.menuLayout1.setOnClickListener(this);
        binding.content.menuLayout2.setOnClickListener(this);
        binding.content.menuLayout3.setOnClickListener(this);

        try {
            // The cast throws if the container's layout params are not RelativeLayout params. The
            // catch then leaves the default margins.
            LinearLayout.MarginLayoutParams params = (RelativeLayout.LayoutParams) binding.toolbar.container.getLayoutParams();
            int px4 = AppUtils.getInstance().dpToPx(getResources(), 4);
            int px24 = AppUtils.getInstance().dpToPx(getResources(), 24);
            // Sets a 24 dp left margin and 4 dp on the top, right and bottom, converted to pixels
            // for the screen density.
            params.setMargins(px24, px4, px4, px4);
        } catch (Exception ignored) {}
    }

    @Override
    public void onClick(View view) {
        try {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // The label is read from the tapped row's second child. The row must be a
                // LinearLayout with a TextView at index 1, otherwise the cast throws and the tap
                // is ignored.
                String title = ((TextView)((LinearLayout)view).getChildAt(1)).getText().toString();

                // Any label other than the four below leaves type at -1, which matches no case, so
                // the tap does nothing.
                int type = -1;
                switch (title){
                    case "SELL NSE":
                        type = 0;
                        break;
                    case "SELL BSE":
                        type = 1;
                        break;
                    case "ADD NSE":
                        type = 2;
                        break;
                    case "ADD BSE":
                        type = 3;
                        break;
                }
                switch(type) {
                    case 0: //SELL NSE
                        // The sheet is dismissed before the scrip is checked, so it closes even
                        // when no order is placed.
                        dismiss();
                        if (scrip != null) {
                            IScrip scripN = scrip;

                            // A BC scrip is looked up again on NC by its trading symbol. A scrip
                            // on any other exchange is passed on unchanged.
                            if (scrip.getExchange() == Exchanges.BC) {
                                scripN = ScripQueries.getInstance().getScripInfo3(activity, Exchanges.NC.getValue(), scrip.getTradingSymbol());
                                // With no NC match, a short toast is shown and no order is placed.
                                if (scripN == null) {
                                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, getResources().getString(R.string.scrip_not_available_nse));
                                    return;
                                }
                            }

                            OrderActions.getInstance().placeEmfOrder(activity, scripN, qty, OrderSide.SELL);
                        }
                        break;
                    case 1: //SELL BSE
                        dismiss();
                        if (scrip != null) {
                            IScrip scripN = scrip;

                            if (scrip.getExchange() == Exchanges.NC) {
                                scripN = ScripQueries.getInstance().getScripInfo3(activity, Exchanges.BC.getValue(), scrip.getTradingSymbol());
                                if (scripN == null) {
                                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, getResources().getString(R.string.scrip_not_available_bse));
                                    return;
                                }
                            }

                            OrderActions.getInstance().placeEmfOrder(activity, scripN, qty, OrderSide.SELL);
                        }
                        break;
                    // Same lookup as the SELL NSE case, then a BUY order for the same quantity.
                    case 2: //ADD NSE
                        dismiss();
                        if (scrip != null) {
                            IScrip scripN = scrip;

                            if (scrip.getExchange() == Exchanges.BC) {
                                scripN = ScripQueries.getInstance().getScripInfo3(activity, Exchanges.NC.getValue(), scrip.getTradingSymbol());
                                if (scripN == null) {
                                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, getResources().getString(R.string.scrip_not_available_nse));
                                    return;
                                }
                            }

                            OrderActions.getInstance().placeEmfOrder(activity, scripN, qty, OrderSide.BUY);
                        }
                        break;
                    // Same lookup as the SELL BSE case, then a BUY order.
                    case 3: //ADD BSE
                        dismiss();
                        if (scrip != null) {
                            IScrip scripN = scrip;

                            if (scrip.getExchange() == Exchanges.NC) {
                                scripN = ScripQueries.getInstance().getScripInfo3(activity, Exchanges.BC.getValue(), scrip.getTradingSymbol());
                                if (scripN == null) {
                                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, getResources().getString(R.string.scrip_not_available_bse));
                                    return;
                                }
                            }

                            OrderActions.getInstance().placeEmfOrder(activity, scripN, qty, OrderSide.BUY);
                        }
                        break;
                }
            } else {
                // An offline tap shows the alert and leaves the sheet open.
                DialogManager.getInstance(activity).showNoNetworkAlert();
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (pollTask != null){
                // A reply still in flight can set polling back to true, but with no task posted
                // nothing fetches again until onResume.
                handler.removeCallbacks(pollTask);
            }
            polling = false;
        } catch (Exception ignored) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Removing any pending run first means the immediate run below starts the only chain
            // of posts.
            if (pollTask != null){
                handler.removeCallbacks(pollTask);
            }
            polling = false;
        } catch (Exception ignored) {}

        try {
            // Setting the flag before run() lets the first fetch start at once rather than after a
            // short retry.
            polling = true;
            if (pollTask != null) {
                pollTask.run();
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        try {
            if (pollTask != null) {
                handler.removeCallbacks(pollTask);
            }
            polling = false;
        } catch (Exception ignored) {}
    }


}
