/*
 * Polls a quote feed for up to two scrips taken from the fragment arguments, and shows a contract
 * info web page for the first one in a child WebViewFragment. The feedPoller runnable sends one
 * GET request at a time, guarded by feedInFlight, and reposts itself on the handler at the global
 * refresh interval. FeedLoadCallback clears the flag when the response or failure arrives.
 * onCreateView must run first because it creates the handler and reads the scrips; onResume starts
 * polling, onPause stops it, and a swipe refresh restarts it.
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
import androidx.fragment.app.FragmentManager;

import app.binding.SwipeRefreshBinding4;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.core.WebViewFragment;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import feed.FeedListenerAdapter;
import ipo.ui.StringHelper;
import network.NetworkUtils;

public class ContractInfoFragment extends Fragment implements BundleCallback {
    public static final int ZERO = 0;
    public IScrip firstScrip;
    public Handler handler;
    /**
     * True from sending a feed request until FeedLoadCallback reports load or failure; while it is
     * true the poller skips sending and only reschedules itself.
     */
    public boolean feedInFlight = false;
    public SwipeRefreshBinding4 binding;
    public IScrip secondScrip;
    // Requests the contract info feed and reschedules itself unless the refresh interval is manual.
    public final Runnable feedPoller = new Runnable() {
        @Override
        public final void run() {
            // Once the fragment is detached, pending posts are removed and nothing is reposted, so
            // the polling chain ends here.
            if (getActivity() == null || !isAdded()) {
                ContractInfoFragment contractInfoFragment = ContractInfoFragment.this;
                int zero = ContractInfoFragment.ZERO;

                contractInfoFragment.getClass();
                try {
                    Handler handler = contractInfoFragment.handler;
                    if (handler != null) {
                        handler.removeCallbacks(contractInfoFragment.feedPoller);
                    }
                } catch (Exception unused) {
                }
            } else if (!ContractInfoFragment.this.feedInFlight) {
                if (ContractInfoFragment.this.getActivity() != null) {
                    ContractInfoFragment.this.feedInFlight = true;
                    try {
                        if (NetworkUtils.isNetworkAvailable(ContractInfoFragment.this.getActivity())) {
                            // The path carries the encoded bit value followed by the length of the
                            // unencoded string, so a three-character value ends in "/3".
                            String feedBits = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_CONTRACT_INFO));
                            int length = feedBits.length();
                            String bitsPath = NetworkUtils.encodeValue(feedBits) + "/" + length;
                            // Comma-separated exchange number + scrip code for each available scrip
                            String scrips = "";
                            if (ContractInfoFragment.this.firstScrip != null) {
                                // The exchange number and the getLotSize() value are joined
                                // without a separator: exchange 1 with value 500 gives "1500", and
                                // a second scrip appends something like ",2600".
                                scrips = scrips + ((int) Exchanges.getExchangeNumber(ContractInfoFragment.this.firstScrip.getExchange().toString())) + ContractInfoFragment.this.firstScrip.getLotSize();
                            }
                            if (ContractInfoFragment.this.secondScrip != null) {
                                scrips = scrips + "," + ((int) Exchanges.getExchangeNumber(ContractInfoFragment.this.secondScrip.getExchange().toString())) + ContractInfoFragment.this.secondScrip.getLotSize();
                            }
                            final String url = "https://feed.example/skleap/service/feed/getFeed/" + bitsPath + "/" + scrips;
                            FragmentActivity activity = ContractInfoFragment.this.getActivity();
                            // With neither scrip set no request goes out, so the flag is cleared
                            // here; the repost after the try block still runs.
                            if (TextUtils.isEmpty(scrips)) {
                                ContractInfoFragment.this.feedInFlight = false;
                            } else {
                                new SkRequestSender(activity, url, new FeedListenerAdapter(new FeedLoadCallback(ContractInfoFragment.this))).sendGetRequest();
                            }
                        } else {
                            // When offline, the flag is cleared and queued posts are dropped; the
                            // repost after this block then schedules one retry at the full
                            // interval.
                            ContractInfoFragment.this.feedInFlight = false;
                            if (ContractInfoFragment.this.getActivity() != null && ContractInfoFragment.this.isAdded()) {
                                Handler handler2 = ContractInfoFragment.this.handler;
                                if (handler2 != null) {
                                    handler2.removeCallbacks(ContractInfoFragment.this.feedPoller);
                                }
                            }
                        }
                    } catch (Exception unused2) {
                    }
                    // postDelayed takes the interval as milliseconds; in manual mode the poller
                    // runs only when onResume or a swipe refresh calls it.
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        ContractInfoFragment.this.handler.postDelayed(ContractInfoFragment.this.feedPoller, AppUtils.timeIntervalMode);
                        return;
                    }
                    return;
                }
                // Reached only if getActivity() turned null after passing the first check; it
                // retries on the same short delay as the in-flight case.
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    ContractInfoFragment.this.handler.postDelayed(ContractInfoFragment.this.feedPoller, AppUtils.timeIntervalMode / 10);
                }
            } else if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                ContractInfoFragment.this.handler.postDelayed(ContractInfoFragment.this.feedPoller, AppUtils.timeIntervalMode / 10);
            }
        }
    };

    @Override
    public final void onResult(Bundle bundle) {
    }

    /**
     * Replaces the container's content with a new WebViewFragment for the given scrip code and
     * puts the swap on the back stack, so Back returns to the previous page.
     */
    public final void showContractInfo(int i) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://trade.example/misc/comm_contract_info.jsp?scripCode=" + i);
        WebViewFragment newInstance = new WebViewFragment();
        newInstance.setArguments(bundle);
        androidx.fragment.app.FragmentTransaction newFragmentTransaction = StringHelper.newTransaction(childFragmentManager, childFragmentManager);
        newFragmentTransaction.replace(R.id.contract_info_container, newInstance, WebViewFragment.class.getName());
        newFragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw if this runs after the activity saved its state;
        // in that case the transaction can be lost on restore.
        newFragmentTransaction.commitAllowingStateLoss();
        this.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Parcelable[] parcelableArray;
        IScrip iScrip = null;
        this.binding = (SwipeRefreshBinding4) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_contract_info, viewGroup, false, null);
        if (getArguments() != null && (parcelableArray = getArguments().getParcelableArray("ISCRIP_OBJECT_ARRAY")) != null) {
            // An empty array leaves firstScrip null; the second scrip is taken only when the array
            // has exactly two entries, so three or more entries leave secondScrip null.
            this.firstScrip = parcelableArray.length > 0 ? (IScrip) parcelableArray[0] : null;
            if (parcelableArray.length == 2) {
                iScrip = (IScrip) parcelableArray[1];
            }
            this.secondScrip = iScrip;
        }
        // The handler binds to the looper of the thread running onCreateView, so every posted
        // poller run happens on that thread.
        this.handler = new Handler();
        this.binding.swipeRefresh.setOnRefreshListener(new ContractInfoRefreshListener(this));
        // This dereferences firstScrip, so the arguments must supply at least one scrip.
        showContractInfo(this.firstScrip.getLotSize());
        return this.binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            Handler handler = this.handler;
            if (handler != null) {
                // Dropping queued posts stops polling until onResume; a request that was already
                // sent still completes through FeedLoadCallback.
                handler.removeCallbacks(this.feedPoller);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null && isAdded()) {
            try {
                Handler handler = this.handler;
                if (handler != null) {
                    // Clearing queued posts first keeps a single chain running instead of starting
                    // a new one beside an old post.
                    handler.removeCallbacks(this.feedPoller);
                }
            } catch (Exception unused) {
            }
            try {
                // The flag is reset so the immediate run sends a request even if an earlier
                // request has not answered yet.
                this.feedInFlight = false;
                Runnable feedPoller = this.feedPoller;
                if (feedPoller != null) {
                    feedPoller.run();
                }
            } catch (Exception unused2) {
            }
        }
    }
}
