/*
 * Hosts a child IscripDepthFragment and polls a market-depth feed for one or two scrips taken from
 * the arguments. refreshTask is the poll loop on a Handler: onResume cancels queued runs and
 * starts it at once, onPause cancels it, and each run reposts itself after
 * AppUtils.timeIntervalMode unless the mode is manual. The fetching flag, cleared by
 * MarketDepthFeedListener, prevents overlapping requests; while it is set, the task only retries
 * at a tenth of the interval.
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

import app.binding.SwipeRefreshBinding2;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import feed.FeedListenerAdapter;
import network.NetworkUtils;

public class MarketDepthFragment extends Fragment {
  public SwipeRefreshBinding2 binding;
  public IScrip scrip;
  public IScrip secondScrip;
  public Bundle arguments;

  public static final int NO_INDEX = 0;

  public IscripDepthFragment depthFragment;
  public Handler handler;
  public boolean fetching = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_quote_market_depth, container, false, null);


    handler = new Handler();

    binding.refreshLayout.setOnRefreshListener(new MarketDepthRefreshListener(this));

    arguments = getArguments();
    if (arguments != null) {
      // The array holds one or two scrips. A second scrip is taken only when the length is exactly
      // 2; an empty array leaves both null.
      Parcelable[] entity = getArguments().getParcelableArray("ISCRIP_OBJECT_ARRAY");
      if(entity != null) {
        scrip = entity.length > 0 ? (IScrip) entity[0] : null;
        secondScrip = entity.length == 2 ? (IScrip) entity[1] : null;
      }
    }

    depthFragment = new IscripDepthFragment();
    depthFragment.setArguments(arguments);
    getChildFragmentManager().beginTransaction().
            replace(R.id.frame_md_container, depthFragment, depthFragment.getClass().getName()).
            commit();

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getActivity() != null && isAdded()) {
      // Queued runs are cancelled before the immediate run so only one poll chain stays scheduled.
      // Fetching is reset so a request still pending from before the pause does not block the
      // first poll.
      stopFeedTask();
      try {
        fetching = false;
        if (refreshTask != null) {
          refreshTask.run();
        }
      } catch (Exception exe) {
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    stopFeedTask();
  }

  void stopFeedTask() {
    try {
      if (handler != null)
        handler.removeCallbacks(refreshTask);
    } catch (Exception exe) {
    }
  }

  public final Runnable refreshTask = new Runnable() {
    @Override
    public void run() {
      if (getActivity() != null && isAdded()) {
        if (!fetching) {
          FragmentActivity Foractivity = getActivity();
          if (Foractivity != null) {
            fetching = true;
            try {
              if (NetworkUtils.isNetworkAvailable(Foractivity)) {
                // The path segment is the encoded feed bits, a slash, and the digit count of the
                // decimal bit value; for example, a value of 4096 gives a count of 4.
                String market = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_MARKETDEPTH));
                int result = market.length();
                String reqBit = NetworkUtils.encodeBits(market) + "/" + result;

                // Each scrip contributes its exchange number followed directly by its lot size,
                // and a comma comes before the second scrip; exchange 1 with lot size 500 gives
                // "1500".
                String quotes = (scrip != null
                        ? "" + (int) Exchanges.getExchangeNumber(scrip.getExchange().toString()) + scrip.getLotSize()
                        : "") + (secondScrip != null
                        ? "," + (int) Exchanges.getExchangeNumber(secondScrip.getExchange().toString()) + secondScrip.getLotSize()
                        : "");
                String pageUrl = "https://mobile.example/service/feed/getFeed/" + reqBit + "/" + quotes;

                FragmentActivity activity = getActivity();
                // With no scrip there is nothing to request, so fetching is cleared at once.
                if (!TextUtils.isEmpty(quotes)) {
                  FeedListenerAdapter skRequest = new FeedListenerAdapter(new MarketDepthFeedListener(MarketDepthFragment.this));
                  new SkRequestSender(activity, pageUrl, skRequest).sendGetRequest();
                } else {
                  fetching = false;
                }
              } else {
                // Offline: queued runs are cancelled, but the repost below still schedules the
                // next attempt.
                fetching = false;
                if (getActivity() != null && isAdded()) {
                  stopFeedTask();
                }
              }
            } catch (Exception exe) {
              // error getting data
            }

            // repeat the refresh signal after the refresh interval
            if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
              handler.postDelayed(this, AppUtils.timeIntervalMode);
            }
          } else {
            if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
              handler.postDelayed(this, AppUtils.timeIntervalMode / 10);
            }
          }
        } else {
          // A request is still outstanding, so the task retries at a tenth of the interval, e.g.
          // every 500 ms for a 5000 ms interval.
          if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
          handler.postDelayed(this, AppUtils.timeIntervalMode / 10);
          }
        }
      } else {
        // Detached: stop without reposting, which ends the loop until onResume.
        stopFeedTask();
      }
    }
  };

}
