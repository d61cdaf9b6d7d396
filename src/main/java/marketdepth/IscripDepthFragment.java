/*
 * Shows a five-level market depth for one scrip and keeps it current by polling. onCreateView
 * reads the scrip from the arguments, builds requestParams and, under MarketDepthFragment, runs
 * DepthRefreshTask on the handler; each run posts a request whose DepthResponseListener parses the
 * reply into depthData and calls updateDepthViews to write counts, values and prices into the
 * binding, or zeros when there is no data. The fetching flag is shared with that listener: the
 * task sets it before sending and the listener clears it, and a run that finds it set only
 * reschedules at a shorter delay. onPause removes pending runs and onResume restarts them. Tapping
 * a price passes its displayed text to the owning sheet's selection callback.
 */
package marketdepth;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ReportTextBinding;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import market.chart.ChartDataSet;
import network.NetworkUtils;
import app.core2.ErrorLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

public class IscripDepthFragment extends Fragment implements BundleCallback, View.OnClickListener {

    public static final int RESET_CODE = 0;
    /**
     * Created in the constructor, so it posts to the looper of the thread that constructs the
     * fragment; all scheduling and removal of refreshRunnable goes through this instance.
     */
    public Handler handler;
    public DepthRefreshTask refreshRunnable;
    /**
     * Built in onCreateView and sent as the POST body on every refresh. It stays null without
     * arguments or a scrip, and then the refresh task sends nothing. DepthResponseListener casts
     * its Exchange entry to Short for every parsed entry.
     */
    public LinkedHashMap<String, Object> requestParams;
    public IScrip scrip;
    /**
     * Set by DepthRefreshTask just before a request is sent and cleared by DepthResponseListener
     * on data or error; onCreateView and onResume also clear it before restarting the task.
     */
    public boolean fetching;
    public ReportTextBinding binding;
    public ChartDataSet depthData;
    public OnPriceClickListener listener;

    public IscripDepthFragment() {
        handler = new Handler();
        refreshRunnable = new DepthRefreshTask();
    }

    /**
     * Takes seconds since the epoch and renders them in the fixed GMT+5:30 zone with US month
     * names, whatever the device zone; for example 0 gives "1 Jan 1970, 5:30:00".
     */
    public static String formatTime(long timeInSeconds) {
        long millis = timeInSeconds * 1000;
        Date date = new Date(millis);
        DateFormat formatter = new SimpleDateFormat("d MMM yyyy, H:mm:ss", Locale.US);
        TimeZone ist = TimeZone.getTimeZone("GMT+5:30");
        formatter.setTimeZone(ist);
        return formatter.format(date);
    }

    /**
     * Static so DepthResponseListener can call it with the fragment it holds. A non-null data set
     * on an attached fragment fills the five quantity rows and five amount rows; a null data set,
     * or a fragment without an activity, resets every field to zero instead.
     */
    public static void updateDepthViews(IscripDepthFragment depthFragment, ChartDataSet chartDataSet) {
        try {
            // Prices use four decimals when the exchange value ends in the digit 3 and two
            // otherwise or when there is no scrip: value 13 turns 1.5 into "1.5000", value 12 into
            // "1.50".
            String decFormat = depthFragment.scrip != null && depthFragment.scrip.getExchange().getValue() % 10 == 3 ? "%.4f" : "%.2f";

            if (depthFragment.getActivity() != null && chartDataSet != null) {

                depthFragment.binding.startText.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.startTime, 2));
                depthFragment.binding.endText.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.endTime, 2));
                // timeStep was divided by 1000 when parsed and formatTime multiplies by 1000
                // again, so sub-second digits are lost: a raw 1234567 is stored as 1234 and
                // formatted as 1234000 ms.
                String depthText = depthFragment.getString(R.string.placeholder_last_updated_on, formatTime(chartDataSet.timeStep));
                depthFragment.binding.updatedText.setText(depthText);


                // Indices 0 to 4 are read, so the block binds only when all five entries are
                // present.
                if (chartDataSet.quantityEntries != null && chartDataSet.quantityEntries.size() >= 5) {

                    // Row i uses entry i: sellCount as a whole number through formatAmountSuffix,
                    // formatValue for the middle column and value with decFormat for the clickable
                    // price text.
                    depthFragment.binding.quantityText.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.quantityEntries.get(0).sellCount, 0));
                    depthFragment.binding.rateText.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.quantityEntries.get(1).sellCount, 0));
                    depthFragment.binding.priceText.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.quantityEntries.get(2).sellCount, 0));
                    depthFragment.binding.taxText.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.quantityEntries.get(3).sellCount, 0));
                    depthFragment.binding.discountText.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.quantityEntries.get(4).sellCount, 0));

                    depthFragment.binding.titleText.setText(chartDataSet.quantityEntries.get(0).formatValue());
                    depthFragment.binding.subtitleText.setText(chartDataSet.quantityEntries.get(1).formatValue());
                    depthFragment.binding.amountText.setText(chartDataSet.quantityEntries.get(2).formatValue());
                    depthFragment.binding.dateText.setText(chartDataSet.quantityEntries.get(3).formatValue());
                    depthFragment.binding.statusText.setText(chartDataSet.quantityEntries.get(4).formatValue());
                    depthFragment.binding.detailText.setText(String.format(Locale.US, decFormat, chartDataSet.quantityEntries.get(0).value));
                    depthFragment.binding.balanceText.setText(String.format(Locale.US, decFormat, chartDataSet.quantityEntries.get(1).value));
                    depthFragment.binding.totalText.setText(String.format(Locale.US, decFormat, chartDataSet.quantityEntries.get(2).value));
                    depthFragment.binding.feeText.setText(String.format(Locale.US, decFormat, chartDataSet.quantityEntries.get(3).value));
                    depthFragment.binding.noteText.setText(String.format(Locale.US, decFormat, chartDataSet.quantityEntries.get(4).value));

                }

                // Checked apart from the quantity list, so a short amount list leaves its five
                // rows showing the previous reply while the quantity rows update, and the reverse.
                if (chartDataSet.amountEntries != null && chartDataSet.amountEntries.size() >= 5) {
                    depthFragment.binding.offerCountText1.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.amountEntries.get(0).sellCount, 0));
                    depthFragment.binding.offerCountText2.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.amountEntries.get(1).sellCount, 0));
                    depthFragment.binding.offerCountText3.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.amountEntries.get(2).sellCount, 0));
                    depthFragment.binding.offerCountText4.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.amountEntries.get(3).sellCount, 0));
                    depthFragment.binding.offerCountText5.setText(AppUtils.getInstance().formatAmountSuffix(chartDataSet.amountEntries.get(4).sellCount, 0));

                    depthFragment.binding.offerValueText1.setText(chartDataSet.amountEntries.get(0).formatValue());
                    depthFragment.binding.offerValueText2.setText(chartDataSet.amountEntries.get(1).formatValue());
                    depthFragment.binding.offerValueText3.setText(chartDataSet.amountEntries.get(2).formatValue());
                    depthFragment.binding.offerValueText4.setText(chartDataSet.amountEntries.get(3).formatValue());
                    depthFragment.binding.offerValueText5.setText(chartDataSet.amountEntries.get(4).formatValue());

                    depthFragment.binding.summaryText.setText(String.format(Locale.US, decFormat, chartDataSet.amountEntries.get(0).value));
                    depthFragment.binding.infoText.setText(String.format(Locale.US, decFormat, chartDataSet.amountEntries.get(1).value));
                    depthFragment.binding.labelText.setText(String.format(Locale.US, decFormat, chartDataSet.amountEntries.get(2).value));
                    depthFragment.binding.valueText.setText(String.format(Locale.US, decFormat, chartDataSet.amountEntries.get(3).value));
                    depthFragment.binding.offerPriceText5.setText(String.format(Locale.US, decFormat, chartDataSet.amountEntries.get(4).value));


                }

            } else {
                // Reached for a null data set, as passed for a code-301 reply, or for a detached
                // fragment; price fields still go through decFormat, so zero reads "0.00" or
                // "0.0000".
                depthFragment.binding.startText.setText("0");
                depthFragment.binding.endText.setText("0");
                depthFragment.binding.updatedText.setText("");
                depthFragment.binding.quantityText.setText("0");
                depthFragment.binding.rateText.setText("0");
                depthFragment.binding.priceText.setText("0");
                depthFragment.binding.taxText.setText("0");
                depthFragment.binding.discountText.setText("0");
                depthFragment.binding.titleText.setText("0");
                depthFragment.binding.subtitleText.setText("0");
                depthFragment.binding.amountText.setText("0");
                depthFragment.binding.dateText.setText("0");
                depthFragment.binding.statusText.setText("0");
                depthFragment.binding.detailText.setText(String.format(Locale.US, decFormat, 0.0f));
                depthFragment.binding.balanceText.setText(String.format(Locale.US, decFormat, 0.0f));
                depthFragment.binding.totalText.setText(String.format(Locale.US, decFormat, 0.0f));
                depthFragment.binding.feeText.setText(String.format(Locale.US, decFormat, 0.0f));
                depthFragment.binding.noteText.setText(String.format(Locale.US, decFormat, 0.0f));

                depthFragment.binding.offerCountText1.setText("0");
                depthFragment.binding.offerCountText2.setText("0");
                depthFragment.binding.offerCountText3.setText("0");
                depthFragment.binding.offerCountText4.setText("0");
                depthFragment.binding.offerCountText5.setText("0");
                depthFragment.binding.offerValueText1.setText("0");
                depthFragment.binding.offerValueText2.setText("0");
                depthFragment.binding.offerValueText3.setText("0");
                depthFragment.binding.offerValueText4.setText("0");
                depthFragment.binding.offerValueText5.setText("0");
                depthFragment.binding.summaryText.setText(String.format(Locale.US, decFormat, 0.0f));
                depthFragment.binding.infoText.setText(String.format(Locale.US, decFormat, 0.0f));
                depthFragment.binding.labelText.setText(String.format(Locale.US, decFormat, 0.0f));
                depthFragment.binding.valueText.setText(String.format(Locale.US, decFormat, 0.0f));
                depthFragment.binding.offerPriceText5.setText(String.format(Locale.US, decFormat, 0.0f));
            }
        } catch (Exception ex) {
            // An exception part way is only logged, so fields set before it keep their new text.
            new ErrorLogger(depthFragment.getActivity()).log("setMktDepthData", "Error", ex, "FragmentMarketDepth");
        }

    }

    /**
     * Removes every pending post of refreshRunnable from the handler, ending the polling chain
     * until something runs the task again; fetching is left as it is.
     */
    public final void stopDepthFeed() {
        try {
            if (handler != null)
                handler.removeCallbacks(refreshRunnable);
        } catch (Exception ex) {
            new ErrorLogger(getActivity()).log("stopMktDepthFeedTask", "Error", ex, "FragmentMarketDepth");
        }
    }

    public void onClick(View v) {
        // Kept for any id not handled below, so such a click passes "0.00".
        String text = "0.00";
        switch (v.getId()) {

            // Each price id maps to the text view holding that level's price, so the callback
            // receives the string exactly as displayed, already formatted with decFormat.
            case R.id.bidPrice1:
                text = binding.detailText.getText().toString();
                break;
            case R.id.bidPrice2:
                text = binding.balanceText.getText().toString();
                break;
            case R.id.bidPrice3:
                text = binding.totalText.getText().toString();
                break;
            case R.id.bidPrice4:
                text = binding.feeText.getText().toString();
                break;
            case R.id.bidPrice5:
                text = binding.noteText.getText().toString();
                break;
            case R.id.offerPrice1:
                text = binding.summaryText.getText().toString();
                break;
            case R.id.offerPrice2:
                text = binding.infoText.getText().toString();
                break;
            case R.id.offerPrice3:
                text = binding.labelText.getText().toString();
                break;
            case R.id.offerPrice4:
                text = binding.valueText.getText().toString();
                break;
            case R.id.offerPrice5:
                text = binding.offerPriceText5.getText().toString();
                break;
        }
        if (listener != null) {
            // Assumes listener is always a ParentCallback. Any other implementation throws
            // ClassCastException here.
            MarketDepthBottomSheet.SelectionCallback priceListener = ((ParentCallback) listener).owner.listener;
            if (priceListener != null) {
                priceListener.onSelected(text);
            }
        }
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ((ReportTextBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_market_depth, container, false, null));
        // Each of the ten price texts uses this fragment as its click handler, and onClick tells
        // them apart by view id.
        binding.detailText.setOnClickListener(this);
        binding.balanceText.setOnClickListener(this);
        binding.totalText.setOnClickListener(this);
        binding.feeText.setOnClickListener(this);
        binding.noteText.setOnClickListener(this);
        binding.summaryText.setOnClickListener(this);
        binding.infoText.setOnClickListener(this);
        binding.labelText.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
        binding.offerPriceText5.setOnClickListener(this);
        Bundle arguments = getArguments();

        if (arguments != null) {
            scrip = arguments.getParcelable("ISCRIP_OBJECT");
            if (scrip != null) {
                // digitCount is the number of decimal digits of the bit value: a bit value of 4096
                // gives "4096" and a count of 4.
                String feedApiType = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_DETAIL_QUOTE_MARKETDEPTH));
                int digitCount = feedApiType.length();
                long requestCode = NetworkUtils.toRequestId(feedApiType);
                requestParams = new LinkedHashMap<>();
                // DepthResponseListener casts this entry to Short, so the value stored here must
                // box as a Short.
                requestParams.put("Exchange", Exchanges.getExchangeNumber(String.valueOf(scrip.getExchange())));
                requestParams.put("ScripCode", scrip.getLotSize());
                // The same request id and digit count are sent twice, under the Req 1/Digits 1 and
                // Req 2/Digits 2 keys.
                requestParams.put("Req 1", requestCode);
                requestParams.put("Digits 1", digitCount);
                requestParams.put("Req 2", requestCode);
                requestParams.put("Digits 2", digitCount);
            }
            // Polling starts from here only when the parent is MarketDepthFragment; onResume later
            // restarts it for any parent once a scrip is set.
            if (getParentFragment() != null && getParentFragment() instanceof MarketDepthFragment && scrip != null) {
                // Pending runs are removed first so the direct run below does not start a second
                // chain, and fetching is cleared so that run sends a request at once instead of
                // waiting on an earlier one.
                stopDepthFeed();
                fetching = false;
                if (refreshRunnable != null)
                    refreshRunnable.run();
            }
        }
        return binding.getRoot();
    }

    public final void onDestroy() {
        super.onDestroy();
    }

    public final void onPause() {
        super.onPause();
        // Only pending runs are removed; fetching keeps its value until onResume clears it.
        stopDepthFeed();
    }

    public final void onResume() {
        super.onResume();
        // Restarts polling whenever a scrip is known, in the same stop, clear, run order as
        // onCreateView.
        if (scrip != null) {
            stopDepthFeed();
            fetching = false;
            if (refreshRunnable != null)
                refreshRunnable.run();
        }
    }

    @Override
    public final void onResult(Bundle resultData) {
    }

    public interface OnPriceClickListener {
    }

    // Requests market depth while attached and reschedules itself unless the refresh interval is manual.
    public class DepthRefreshTask implements Runnable {
        /**
         * Each run either sends one request and reschedules at the full interval, or, with a
         * request still pending, reschedules at a tenth of it; with no activity it stops the feed
         * and does not reschedule.
         */
        public final void run() {
            if (IscripDepthFragment.this.getActivity() != null) {
                if (!IscripDepthFragment.this.fetching) {
                    // Set before sending so a run that fires before the reply arrives takes the
                    // short-retry branch instead of sending again.
                    IscripDepthFragment.this.fetching = true;
                    synchronized (IscripDepthFragment.this) {
                        try {
                            if (NetworkUtils.isNetworkAvailable(IscripDepthFragment.this.getActivity())) {
                                LinkedHashMap<String, Object> postParams = IscripDepthFragment.this.requestParams;
                                if (postParams != null) {
                                    // The reply is handled by a new DepthResponseListener, which
                                    // parses it, updates the views and clears fetching.
                                    new SkRequestSender(IscripDepthFragment.this.getActivity(), postParams, 3013, "https://mobile.broker.example/skleap/service/markets/leapDepthInfo", new DepthResponseListener(IscripDepthFragment.this)).sendPostRequest(2);
                                }
                            }
                        } catch (Exception ex) {
                            new ErrorLogger(IscripDepthFragment.this.getActivity()).log("callMarketDepthAsyncTask", "Error", ex, "FragmentMarketDepth");
                        }
                    }
                    // timeIntervalMode is used directly as the delay in milliseconds; in MANUAL
                    // mode nothing is posted, so each run is a single refresh.
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                        IscripDepthFragment.this.handler.postDelayed(IscripDepthFragment.this.refreshRunnable, (long) AppUtils.timeIntervalMode);
                    return;
                }
                // With an interval of 2000, this retry is posted after 200 ms, so a new request
                // goes out soon after the pending reply clears fetching.
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                    IscripDepthFragment.this.handler.postDelayed(IscripDepthFragment.this.refreshRunnable, (long) (AppUtils.timeIntervalMode / 10));
                return;
            }
            IscripDepthFragment.this.stopDepthFeed();
        }
    }

}
