/*
 * Shows a detailed quote for a derivative scrip, optionally with a compare scrip and extra near
 * and far scrip keys, and refreshes it on a handler loop. onViewCreated reads the arguments, joins
 * the scrip keys into one feed URL and starts refreshTask. Each run loads that URL with this
 * dialog as the callback, and onFeedLoaded fills the price, change, OHLC, open interest, build-up,
 * rollover and basis texts. The loading flag is shared by the task and the callbacks, so a new
 * request starts only after the previous one is answered or fails. onDestroyView stops the loop.
 */
package marketdepth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.media.StringUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.binding.ScripDetailBaseBinding;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import network.NetworkUtils;
import feed.FeedItem;
import feed.FeedLoader;
import util.ParamReader;

import java.util.ArrayList;

public class QuoteDetailDialog extends DialogFragment implements FeedLoader.FeedLoaderCallback {

    public ScripDetailBaseBinding binding;

    public DialogInterface.OnDismissListener dismissListener;

    public IScrip scrip;
    public IScrip compareScrip;
    public Handler handler;

    public FeedLoader feedLoader;
    public String scripKeys = "";
    public String feedUrl = "";

    /**
     * Comma-separated extra scrip keys from the arguments; they are added to the feed request and
     * used for the rollover figure.
     */
    public String nearAndFarScrips = null;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_detail_quote, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must be present. A missing array leaves both scrips null and scripKeys
        // empty, and then the refresh task never loads.
        final Parcelable[] parcelables = getArguments().getParcelableArray("ISCRIP_OBJECT_ARRAY");
        scrip = (parcelables != null) ? (IScrip) parcelables[0] : null;
        compareScrip = (parcelables != null && parcelables.length == 2) ? (IScrip) parcelables[1] : null;
        nearAndFarScrips = getArguments().getString("nearAndFarScrips");

        handler = new Handler();

        if (scrip != null) {
            // The keys start with the exchange number of the main scrip. The compare scrip's key
            // follows after a comma, and the near and far keys come last.
            StringBuilder builder = new StringBuilder()
                    .append(Exchanges.getExchangeNumber(scrip.getExchange().toString())).append("");
            scripKeys = StringUtils.GetTokenFromScfo(scrip, builder);

            if (compareScrip != null) {
                StringBuilder compareBuilder = new StringBuilder().append(scripKeys).append(",")
                        .append(Exchanges.getExchangeNumber(compareScrip.getExchange().toString())).append("");
                scripKeys = StringUtils.GetTokenFromScfo(compareScrip, compareBuilder);
            }

            if (!TextUtils.isEmpty(nearAndFarScrips)) {
                scripKeys += "," + nearAndFarScrips;
            }
        }

        String type = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_FUTURES));

        // The path carries the futures feed type and its character count, followed by the joined
        // keys.
        feedUrl = ParamReader.concat("https://feed.example/skleap/service/feed/getFeed/",
                NetworkUtils.encode(type), "/", type.length()).append("/").toString();

        feedUrl += scripKeys;

        try {
            // Clearing the flag and any pending run before the first run starts exactly one loop.
            loading = false;
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }
        } catch (Exception e) {

        }
        if (refreshTask != null) {
            refreshTask.run();
        }

        binding.closeButton.setOnClickListener(new DismissClickListener(QuoteDetailDialog.this));

        if (scrip != null) {
            // This cast needs the scrip to be derivative info.
            binding.nameText.setText(((DerivativesScripInfo) scrip).getCachedName());
            binding.exchangeText.setText(Exchanges.getExchangeString(scrip.getExchange().getValue()));
        }
    }


    public boolean loading;

    public final Runnable refreshTask = new Runnable() {

        public final void run() {

            // When a request is pending or there are no keys, the task only checks again after a
            // tenth of the interval; in manual mode it stops.
            if (loading || scripKeys.equals("")) {

                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    handler.postDelayed(refreshTask, AppUtils.timeIntervalMode/10);
                }
            } else {
                loading = true;

                // The loader is created on the first run that has network. Without network,
                // loading is cleared at once and an alert is shown.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (feedLoader == null) {
                        feedLoader = new FeedLoader(getActivity());
                    }
                    feedLoader.load(feedUrl, QuoteDetailDialog.this);
                } else {
                    loading = false;
                    if (getActivity() != null) {
                        DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                    }
                }
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    handler.postDelayed(refreshTask, AppUtils.timeIntervalMode);
                }
            }
        }
    };


    @Override
    public void onFeedLoaded(ArrayList<FeedItem> quotes) {
        // The flag is cleared first, so the next scheduled run can request again even if the
        // display update below throws.
        loading = false;

        FeedItem sellPriceQuote = null;
        float compareScripLtp = 0f;


        if (quotes.size() > 0) {

            // The compare price comes from the quote whose scrip code equals the compare scrip's
            // lot size, and only when at least two quotes arrived; otherwise it stays 0.
            if ((compareScrip != null) && (quotes.size() >= 2)) {
                for (FeedItem quote : quotes) {
                    if (compareScrip.getLotSize() == quote.scripCode) {
                        compareScripLtp = quote.getLtp();
                    }
                }
            }

            FeedItem quote = quotes.get(0);

            binding.priceText.setText(quote.getDisplayPrice());

            String oneYearChange = quote.getPercentChangeText();

            // Removes the last character when the text contains a percent sign, so "1.25%" becomes
            // "1.25".
            if (oneYearChange.contains("%")) {
                oneYearChange = oneYearChange.substring(0, oneYearChange.length() - 1);
            }

            binding.percentChangeText.setText(oneYearChange);

            binding.changeText.setText(quote.getChangeText());
            binding.openText.setText(quote.getOpenText());
            binding.highText.setText(quote.getHighText());
            binding.lowText.setText(quote.getLowText());
            binding.closeText.setText(quote.getCloseText());
            binding.openInterestText.setText(AppUtils.getInstance().formatAmountSuffix(quote.openInterest, 2));
            binding.oiChangeText.setText(quote.openInterestChange + "");
            binding.volumeText.setText(quote.getVolumeText());
            binding.avgPriceText.setText(quote.getAvgPriceText());

            String strBuildUp = "N/A";

            if (TextUtils.isEmpty(quote.getChangeText()) || quote.getChangeText().equals("N/A")) {
                strBuildUp = "N/A";
            } else {
                // Build-up compares the sign of the change with the sign of the open interest
                // change. A zero in either gives "-"; a rising price with rising interest is long
                // build up, and a falling price with rising interest is short build up. A falling
                // price with falling interest is long unwinding, and a rising price with falling
                // interest is short covering. Any change text other than empty or N/A must parse
                // as a number.
                float ch = Float.parseFloat(quote.getChangeText());
                if (ch==0||quote.openInterestChange==0){
                    strBuildUp="-";
                }else if (ch > 0 && quote.openInterestChange > 0) {
                    strBuildUp = "Long Build Up";
                } else if (ch < 0 && quote.openInterestChange > 0) {
                    strBuildUp = "Short Build Up";
                }else if ((ch < 0) & quote.openInterestChange < 0) {
                    strBuildUp = "Long Unwinding";
                }  else if (ch > 0 && quote.openInterestChange < 0) {
                    strBuildUp = "Short Covering";
                }
            }
            binding.buildUpText.setText(strBuildUp);


            if (TextUtils.isEmpty(nearAndFarScrips)) {
                binding.rolloverText.setText("N/A");
            } else {
                try {
                    // Rollover takes the first quote's open interest as buy, the second as sell
                    // (the third when there is a compare scrip) and the last as hold, then
                    // computes (sell + hold) / (buy + sell + hold) × 100. Values of 100, 50 and 50
                    // give 50.00. Too few quotes throw and show N/A.
                    float buy = quotes.get(0).openInterest;
                    float sell = quotes.get(1).openInterest;

                    if (compareScrip != null) {
                        sellPriceQuote = quotes.get(2);
                        sell = sellPriceQuote.openInterest;
                    }

                    float hold = quotes.get(quotes.size() - 1).openInterest;
                    float rolloverAvg = ((sell + hold) / (buy + sell + hold)) * 100;
                    binding.rolloverText.setText(AppUtils.getInstance().formatFloatDigits(rolloverAvg, 2));
                } catch (Exception e) {
                    binding.rolloverText.setText("N/A");
                }

            }

            // Basis is the main price minus the compare price, so 101.5 and 100 give 1.50. Without
            // a compare scrip it equals the price, and a price of zero or less shows the display
            // price instead.
            if (quote.getLtp() > 0) {
                binding.basisText.setText(AppUtils.getInstance().formatFloatDigits(quote.getLtp() - compareScripLtp, 2));
            } else {
                binding.basisText.setText(quote.getDisplayPrice());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stopping the loop here keeps scheduled runs from using the binding after the view is
        // gone.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
        super.onDestroyView();
    }

    @Override
    public void onFeedMessage( ArrayList quotes, String reqId) {

    }

    @Override
    public void onFeedFailed() {
        // Clearing the flag lets the next scheduled run retry.
        loading=false;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // this code is setting the dialog to WRAP_CONTENT in width and height
        if (getDialog() != null && getDialog().getWindow() != null) {
            // onResume runs after onStart, so this wrap-content layout replaces the size set
            // there.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is the screen width minus 24dp, so 1080 px at density 3 gives 1080 − 72 = 1008
            // px.
            int requiredWidth = getResources().getDisplayMetrics().widthPixels - AppUtils.getInstance().dpToPx(getResources(), 24);

            int requiredHeight;
            // On screens up to 480dp high, the dialog takes the screen height minus 24dp;
            // otherwise it is a fixed 480dp.
            if (getResources().getDisplayMetrics().heightPixels <= AppUtils.getInstance().dpToPx(getResources(), 480)) {
                requiredHeight = getResources().getDisplayMetrics().heightPixels - AppUtils.getInstance().dpToPx(getResources(), 24);
            } else {
                // A 2340 px screen at density 3 is taller than 1440 px, so its height is 1440 px.
                requiredHeight = AppUtils.getInstance().dpToPx(getResources(), 480);
            }
            dialog.getWindow().setLayout(requiredWidth, requiredHeight);
            dialog.getWindow().setBackgroundDrawable(getActivity().getDrawable(R.drawable.round_rect_dialog_bkg));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // The no-title feature has to be requested before any content is added, which is why
            // it is set when the dialog is created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }
}
