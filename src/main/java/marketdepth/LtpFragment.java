/*
 * Shows a scrip's last traded price and change, plus an optional compare scrip, and refreshes them
 * from a price feed on a handler loop. bindArguments reads the scrips and fills the header texts;
 * buildFeedUrl turns the instrument kind and the scrip tokens into the feed URL. refreshTask loads
 * that URL through an LtpFeedCallback, which writes the results into the binding. The paused flag
 * is shared with the callback: it is set while a request is pending or the fragment is paused, and
 * the loop skips loading while it is set.
 */
package marketdepth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.media.StringUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.binding.ScripPriceBindingBase;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import app.instrument.InstrumentKind;
import network.NetworkUtils;
import compat.ContextColors;
import feed.FeedItem;
import feed.FeedLoader;
import ipo.ui.StringHelper;
import util.ParamReader;

public class LtpFragment extends Fragment implements BundleCallback {

    public ScripPriceBindingBase binding;

    public FeedLoader feedLoader;
    public Handler handler;
    /**
     * While this is true, the refresh task does not load and only reschedules itself at a tenth of
     * the interval.
     */
    public boolean paused;
    public IScrip scrip;

    public String feedUrl;

    public int scripType;

    public IScrip compareScrip;

    /**
     * These are the last prices of the main and compare scrips; the feed callback hands them to
     * the next quotes as their previous prices.
     */
    public float lastPrice = 0f;
    public float compareLastPrice = 0f;

    public boolean fromSearch = false;

    public boolean fromOrderConfirmation = false;

    public ScripSelectListener listener;

    /**
     * Rebinds new arguments and rebuilds the URL, then shows N/A and reports a zero price to the
     * listener until the next feed answer. The view must already be created, because the binding
     * is used directly.
     */
    @Override
    public void onResult(Bundle args) {
        bindArguments(args);
        buildFeedUrl();
        paused = false;
        if (listener != null) {
            FeedItem feedItem = new FeedItem();
            feedItem.setLtp(0);
            listener.onFeedItemSelected(feedItem);
        }
        binding.ltpText.setText("N/A");
        binding.changeText.setText("N/A");
        binding.changeText.setTextColor(ContextColors.getColor(getActivity(), R.color.blackRussian));
    }

    public void buildFeedUrl(){
        String type = "";
        int bitValue = 0;

        // Search always uses one fixed feed type. Otherwise the instrument kind chooses the type,
        // and any kind not listed leaves it empty, so no URL is built.
        if (fromSearch) {
            type = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_SEARCH));
            // The URL path carries the type string and its character count, so a type of "1024"
            // gives ".../getFeed/1024/4/".
            bitValue = type.length();
        } else {

            switch (InstrumentKind.fromInteger(scripType)) {
                case Index:
                    type = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_INDEX_SPOT));
                    bitValue = type.length();
                    break;
                case IndexFut:
                case StockFut:
                    type = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_FUTURES));
                    bitValue = type.length();
                    break;
                case IndexOpt:
                case StockOpt:
                case CurrOpt:
                case CommOpt:
                    type = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_OPTIONS));
                    bitValue = type.length();
                    break;
                case Stock:
                    type = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_STOCK_SPOT));
                    bitValue = type.length();
                    break;
                case CurrFut:
                    type = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_CURRENCY_FUTURES));
                    bitValue = type.length();
                    break;
                case CommFut:
                    type = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_COMMODITY_FUTURES));
                    bitValue = type.length();
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(type)) {
            // Returning here leaves feedUrl as it was; if it was never built, the refresh task
            // does not load.
            return;
        }

        feedUrl = ParamReader.concat("https://feed.example/skleap/service/feed/getFeed/",
                NetworkUtils.encode(type), "/", bitValue).append("/").toString();
        String symbol = "";

        if (scrip != null) {
            StringBuilder builder = new StringBuilder().append(scrip.getExchange().getValue()).append("");
            symbol = StringUtils.GetTokenFromScfo(scrip, builder);
        }
        feedUrl = StringUtils.concat(new StringBuilder(), feedUrl, symbol);

        // The compare scrip is appended after a comma only when its exchange and lot-size key
        // differs from the main symbol, so one scrip is not requested twice.
        if (compareScrip != null && !(symbol.equalsIgnoreCase(compareScrip.getExchange().getValue() + "" + compareScrip.getLotSize() + ""))) {
            StringBuilder builder1 = new StringBuilder();
            builder1.append(feedUrl).append(",");
            StringUtils.appendScfoExpiry(compareScrip, builder1);

            feedUrl = StringUtils.GetTokenFromScfo(compareScrip, builder1);
        }
    }

    public void bindArguments(Bundle args) {
        if (args != null) {
            // The arguments must hold this array with at least one scrip. When the array has
            // exactly two elements, the second one becomes the compare scrip.
            Parcelable[] parcelables = args.getParcelableArray("ISCRIP_OBJECT_ARRAY");
            scrip = (IScrip) parcelables[0];
            compareScrip = (parcelables.length == 2) ? (IScrip) parcelables[1] : null;

            scripType = args.getInt("SCRIP_TYPE");
            fromOrderConfirmation = args.containsKey("IS_FROM_ORDER_CONFIRMATION") ? args.getBoolean("IS_FROM_ORDER_CONFIRMATION", false) : false;
        }

        if (scrip != null) {
            binding.symbolText.setText(scrip.getTradingSymbol());
            // NC and BC scrips show only the exchange order string, with the display name added
            // when the screen was opened from order confirmation. Every other exchange is cast to
            // derivative info and shows expiry, option type and strike.
            if((scrip.getExchange()==Exchanges.NC || scrip.getExchange()==Exchanges.BC) )
                binding.descriptionText.setText(Exchanges.getOrderString(scrip.getExchange().getValue()) + ((fromOrderConfirmation) ? StringHelper.newStringBuilder("  ").append(scrip.getDisplayName(getActivity())).toString():"" ));
            else {
                DerivativesScripInfo derivativeScrip = (DerivativesScripInfo) scrip;
                String derivativeDescription="";

                // A zero expiry leaves the description empty, so only the exchange string is
                // shown.
                if((derivativeScrip.expiryDate)!=0) {
                    long expiryDate = derivativeScrip.expiryDate;

                    String optionType = "";
                    short type = Short.parseShort(derivativeScrip.optionType.getValue()+"");


                    // The option type is CE or PE, and the strike is added only when one of them
                    // matched. A call shows the date, "CE" and the strike, while a future shows
                    // the date followed by two spaces.
                    if (type == OptionType.CE.getValue())
                        optionType = "CE";

                    if (type == OptionType.PE.getValue())
                        optionType = StringHelper.concat(optionType, "PE");

                    if (!TextUtils.isEmpty(optionType))
                        derivativeDescription = derivativeScrip.getFormattedStrike();

                    derivativeDescription = AppUtils.getInstance().formatTimestamp(expiryDate, "dd-MMM-yyyy") + " " + optionType + " " + derivativeDescription;
                }
                binding.descriptionText.setText(Exchanges.getOrderString(derivativeScrip.exchange.getValue()) + " " + derivativeDescription);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ltp, container, false, null);
        // The refresh task checks the handler before it starts in onResume, so the handler and
        // loader must exist by then.
        handler= new Handler();
        feedLoader = new FeedLoader(getActivity());
        bindArguments(getArguments());
        buildFeedUrl();
        return binding.getRoot();
    }


    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (handler != null) {
            // Any pending run is removed before the restart, so repeated resumes do not stack
            // parallel loops.
            handler.removeCallbacks(refreshTask);
        }
        if (handler != null) {
            refreshTask.run();
        }
    }

    public final Runnable refreshTask = new Runnable() {

        public final void run() {

            // While paused, the task checks again at a tenth of the interval instead of loading,
            // so a mode value of 5000 checks again after 500 ms. In manual mode it does not
            // reschedule.
            if (paused) {
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    handler.postDelayed(refreshTask, AppUtils.timeIntervalMode/10);
                }
            } else {
                // The flag is set before loading, so later runs skip until the callback clears it.
                // With no URL or no network it stays set, and only onResume or onResult clears it.
                paused = true;
                try {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        if (!TextUtils.isEmpty(feedUrl)) {
                            feedLoader.load(feedUrl, new LtpFeedCallback(LtpFragment.this));
                        } else {
                            paused = true;
                        }
                    } else {
                        DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                    }
                } catch (Exception e) {
                    // A failure while starting the load clears the flag, so the next run can
                    // retry.
                    paused = false;
                }
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    // The next full refresh is scheduled whether or not a load was started.
                    handler.postDelayed(refreshTask, AppUtils.timeIntervalMode);
                }
            }
        }
    };
}
