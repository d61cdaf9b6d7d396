/*
 * Shows data for the scrips passed in the arguments in two ways. On view creation,
 * fetchFundamentals posts the primary scrip's exchange, symbol and code, and bindFundamentals
 * fills the text views from the parsed reply. Between onResume and onPause, refreshTask reposts
 * itself on the handler and requests feed data for both scrips. ScripFeedCallback forwards the
 * matching items and clears the shared loading flag, which lets the next request go out. Calling
 * stopTask before startTask keeps a single chain of the runnable in the queue.
 */
package marketdepth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.SwipeRefreshTextBinding;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import feed.FeedListenerAdapter;
import feed.FeedLoader;
import market.chart.ChartMatrices;
import network.NetworkUtils;
import app.io.ByteReader;

import java.util.LinkedHashMap;

/**
 * Screen showing fundamentals for up to two scrips. It makes a one-off POST request for the
 * fundamentals panel and, while resumed, runs a feed-polling loop whose items are passed to a
 * parent DetailQuoteFragment.
 */
public class FundamentalsFragment extends Fragment {

    public SwipeRefreshTextBinding binding;
    /**
     * scripSymbol, scripCode and exchange are copied from the primary scrip in onCreateView. They
     * stay null or 0 when no primary scrip arrives, and fetchFundamentals sends them unchanged.
     */
    public String scripSymbol;
    public int scripCode;
    public short exchange;
    public Handler handler;
    public IScrip primaryScrip, secondaryScrip;

    /**
     * Set by refreshTask before a feed request. It is cleared by ScripFeedCallback, or here when
     * no request goes out. While it is set, the loop only retries at a tenth of the interval.
     */
    public boolean loading = false;


    /**
     * Each run either sends one feed request and reposts at the full interval, or reposts at
     * timeIntervalMode / 10 while a request is still pending (5000 ms gives 500 ms). In MANUAL
     * mode nothing is reposted, so the loop runs once per onResume. A detached fragment ends the
     * loop.
     */
    public final Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            if (getActivity() != null && isAdded()) {
                if (!loading) {
                    if (getActivity() != null) {
                        loading = true;
                        try {
                            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                // The bit value is sent in encoded form, followed by the character
                                // count of its decimal string.
                                String bits = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_FUNDAMENTALS));
                                int digit = bits.length();
                                String req = NetworkUtils.encodeBits(bits) + "/" + digit;


                                // Each scrip contributes its exchange number followed by its
                                // getLotSize value, and the two are joined by a comma. Example:
                                // exchange 4 with 500 and exchange 1 with 500 give "4500,1500".
                                // With no scrips the string stays empty and no request is made.
                                String scrips = "";
                                if (primaryScrip != null) {
                                    scrips += "" + (int) Exchanges.getExchangeNumber(primaryScrip.getExchange().toString()) + primaryScrip.getLotSize();
                                }
                                if (secondaryScrip != null) {
                                    scrips += "," + (int) Exchanges.getExchangeNumber(secondaryScrip.getExchange().toString()) + secondaryScrip.getLotSize();
                                }
                                String url = "https://mobile.broker.example/skleap/service/feed/getFeed/" + req +"/" + scrips;
                                FragmentActivity activity = getActivity();
                                if(TextUtils.isEmpty(scrips)){
                                    loading=false;
                                }else {
                                    FeedLoader.FeedLoaderCallback feedCallback = new ScripFeedCallback(FundamentalsFragment.this);

                                    SkRequestSender.JsonListener responseListener = new FeedListenerAdapter(feedCallback);
                                    SkRequestSender requestSender = new SkRequestSender(activity, url, responseListener);
                                    requestSender.sendGetRequest();
                                }
                            } else {
                                // With no network, the flag is cleared and queued runs are
                                // removed. The repost after the try block still queues the next
                                // run unless the mode is MANUAL.
                                loading = false;

                                if (getActivity() != null && isAdded()) {
                                    if (handler != null) {
                                        handler.removeCallbacks(refreshTask);
                                    }
                                }

                            }

                        } catch (Exception e) {

                        }

                        // Reached whether or not a request was sent, including after an exception
                        // caught above.
                        if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                            handler.postDelayed(refreshTask, AppUtils.timeIntervalMode);
                        }
                    } else if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        handler.postDelayed(refreshTask, AppUtils.timeIntervalMode / 10);
                    }
                } else if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    handler.postDelayed(refreshTask, AppUtils.timeIntervalMode / 10);
                }
            } else {
                stopTask();
            }
        }
    };

   

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments carry a Parcelable array under ISCRIP_OBJECT_ARRAY. Length 2 fills both
        // scrips; any other non-empty length fills only the primary; length 0 leaves both null.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fundamentals, container, false, null);
        if (getArguments() != null) {
            Parcelable[] scripPair = getArguments().getParcelableArray("ISCRIP_OBJECT_ARRAY");
            if (scripPair != null) {
                primaryScrip = scripPair.length > 0 ? (IScrip) scripPair[0] : null;
                secondaryScrip = scripPair.length == 2 ? (IScrip) scripPair[1] : null;
            }
        }
        if (primaryScrip != null) {
            scripSymbol = primaryScrip.getTradingSymbol();
            exchange = Exchanges.getExchangeNumber(String.valueOf(primaryScrip.getExchange()));
            scripCode = primaryScrip.getLotSize();
        }

        // Created here because every run of refreshTask posts through it. The no-argument Handler
        // binds to the thread creating the view.
        handler = new Handler();
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        // The fundamentals request goes out on every view creation, separately from the polling
        // loop.
        fetchFundamentals();

        return binding.getRoot();
    }

    public static final int EMPTY_INT = 0;

    /**
     * Copies eleven ChartMatrices fields, each cast to String, into the eleven text views. Only
     * textView6 passes through formatStringDigits with 0 as its first argument. A field that is
     * not a String makes the cast throw, and the catch in onData absorbs it.
     */
    public static void bindFundamentals(FundamentalsFragment fragment, ChartMatrices matrices) {
        fragment.binding.textView9.setText((String) matrices.chart);
        fragment.binding.textView6.setText(AppUtils.getInstance().formatStringDigits(
                0, (String) matrices.chartMatrix));
        fragment.binding.textView8.setText((String) matrices.tempY);
        fragment.binding.textView1.setText((String) matrices.tempWidth);
        fragment.binding.textView3.setText((String) matrices.tempHeight);
        fragment.binding.textView7.setText((String) matrices.tempMatrix);
        fragment.binding.textView2.setText((String) matrices.pointBuffer);
        fragment.binding.textView11.setText((String) matrices.viewMatrix);
        fragment.binding.textView4.setText((String) matrices.tempX);
        fragment.binding.textView5.setText((String) matrices.postMatrix);
        fragment.binding.textView10.setText((String) matrices.preMatrix);
    }

    /**
     * Sends one POST built from the request bits, their length, the exchange, the symbol and the
     * scrip code. Every outcome stops the swipe indicator: success, a failure code, an error, or
     * no network. Only the success code parses the bytes into ChartMatrices and binds them. A
     * parse failure is ignored, so the views keep their old text.
     */
    public final void fetchFundamentals() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // LinkedHashMap iterates keys in the order they were put.
            LinkedHashMap<String, Object> feedFundamentalsData = new LinkedHashMap<>();
            String targetBits = FeedApiType.getBitValue(FeedApiType.API_DETAIL_QUOTE_FUNDAMENTALS);
            feedFundamentalsData.put("Req", NetworkUtils.encodeBits(targetBits));
            feedFundamentalsData.put("Digit", targetBits.length());
            feedFundamentalsData.put("Exchange", exchange);
            feedFundamentalsData.put("ScripSymbol", scripSymbol);
            feedFundamentalsData.put("Scripcode", scripCode);

            SkRequestSender.ResponseListener responseListener = new SkRequestSender.ResponseListener() {
                @Override
                public void onData(int responseCode, byte[] data) {
                    try {
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }

                        if (responseCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                            ByteReader reader = new ByteReader(data);
                            ChartMatrices matrices = new ChartMatrices(reader);
                            bindFundamentals(FundamentalsFragment.this, matrices);
                        }

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onError(String errorMessage) {
                    if (binding.swipeRefresh.isRefreshing()) {
                        binding.swipeRefresh.setRefreshing(false);
                    }
                }
            };


            SkRequestSender requestSender = new SkRequestSender(getActivity(), feedFundamentalsData,
                    3046, "https://mobile.broker.example/skleap/service/customer/leapFundamentals", responseListener);
            requestSender.sendPostRequest(2);

        } else {
            // Without a network the user sees the alert, and no request is made.
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing queued runs stops the polling while the screen is paused.
        stopTask();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null && isAdded()) {
            // Removing queued runs first keeps the direct start from leaving two chains reposting.
            stopTask();
            startTask();
        }
    }

    /**
     * loading is cleared before the direct run, so a request whose callback never arrived cannot
     * hold the loop in its short retry.
     */
    private void startTask() {
        try {
            loading = false;
            if (refreshTask != null) {
                refreshTask.run();
            }
        } catch (Exception e) {

        }
    }

    private void stopTask() {
        try {
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }

        } catch (Exception e) {

        }
    }
}
