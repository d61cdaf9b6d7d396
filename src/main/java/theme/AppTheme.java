package theme;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.cynolin.uao.DIY;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynolin.uao.RegistrationActivity;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.ArrayList;

import app.ui.AnalyticsInitCallback;
import feed.FeedEntry;
import feed.FeedItem;
import market.chart.ScripQuote;

/**
 * The app's colour theme and its entry into account opening. An instance listens for the start of
 * the SMS code retriever; the code itself arrives through the SMS receiver.
 */
public final class AppTheme implements OnSuccessListener<Object> {
    /**
     * The theme on show: 0 is light, 1 is dark. Set from the saved choice by applyTheme.
     */
    public static int themeMode;

    /**
     * Reads the saved theme choice and gives the activity the matching theme; called before the
     * activity's views are made.
     */
    public static void applyTheme(Activity activity) {
        themeMode = CommonSharedPrefs.getInstance(activity).getSelectedTheme();
        activity.setTheme(themeMode == 1 ? R.style.AppTheme_Dark : R.style.AppTheme);
    }

    /**
     * Opens account opening. The install's attribution tracker token, or null when there is none,
     * is handed to the module, which tags new applications with it.
     */
    public static void launchOpenAccount(Activity activity, String trackerToken) {
        if (DIY.getInstance() == null) {
            // The module starts once analytics has given this install's id, with the tracker
            // that reports its events under that id.
            FirebaseAnalytics.getInstance(activity).getAppInstanceId().addOnCompleteListener(
                    new AnalyticsInitCallback((Myapplication) activity.getApplication(), trackerToken));
        }
        activity.startActivity(new Intent(activity, RegistrationActivity.class));
    }

    public static void startSignUp(Activity activity, String trackerToken) {
        launchOpenAccount(activity, trackerToken);
    }

    public static void saveTrackerToken(Activity activity, String trackerToken) {
        launchOpenAccount(activity, trackerToken);
    }

    public static void applyTrackerToken(Activity activity, String trackerToken) {
        launchOpenAccount(activity, trackerToken);
    }

    public static void applyTracker(Activity activity, String trackerToken) {
        launchOpenAccount(activity, trackerToken);
    }

    /**
     * Gives each row the feed item of its scrip (same exchange and scrip code). The row's last
     * price, bid and offer stay on the new item for the tick colours. Unless keepRowOrder is set,
     * the rows are also put in the order of the items, as the server sorted them; rows with no
     * item follow in their old order.
     */
    public static void updateFeed(boolean keepRowOrder, ArrayList<FeedItem> items, ArrayList<FeedList> rows) {
        ArrayList<FeedList> ordered = new ArrayList<>(rows.size());
        for (FeedItem item : items) {
            for (FeedList row : rows) {
                // IScrip.getLotSize gives the scrip code.
                if (row.scrip != null && row.scrip.getLotSize() == item.scripCode
                        && row.scrip.getExchange().getValue() == item.exchange) {
                    FeedItem old = row.feedItem;
                    if (old != null && old != item) {
                        item.previousLtp = old.getLtp();
                        item.lastBidPrice = old.bidPrice;
                        item.lastOfferPrice = old.offerPrice;
                    }
                    row.feedItem = item;
                    if (!ordered.contains(row)) {
                        ordered.add(row);
                    }
                }
            }
        }
        if (!keepRowOrder) {
            for (FeedList row : rows) {
                if (!ordered.contains(row)) {
                    ordered.add(row);
                }
            }
            rows.clear();
            rows.addAll(ordered);
        }
    }

    public static void updateFeedList(boolean keepRowOrder, ArrayList<FeedItem> items, ArrayList<FeedList> rows) {
        updateFeed(keepRowOrder, items, rows);
    }

    public static void copyItems(boolean keepRowOrder, ArrayList<FeedItem> items, ArrayList<FeedList> rows) {
        updateFeed(keepRowOrder, items, rows);
    }

    /**
     * Puts each item's prices on the quote rows of its scrip, and returns the items of the scrip
     * on show (given by its code) followed by those of the scrip it is compared with.
     */
    public static ArrayList<FeedItem> matchFeedItems(ArrayList<FeedItem> items, ArrayList<ScripQuote> rows,
                                                     int scripCode, IScrip compareScrip) {
        ArrayList<FeedItem> shown = new ArrayList<>();
        ArrayList<FeedItem> compared = new ArrayList<>();
        for (FeedItem item : items) {
            if (item.scripCode == scripCode) {
                shown.add(item);
            } else if (compareScrip != null && item.scripCode == compareScrip.getLotSize()) {
                compared.add(item);
            }
            for (ScripQuote row : rows) {
                if (row.scrip != null && row.scrip.getLotSize() == item.scripCode
                        && row.scrip.getExchange().getValue() == item.exchange) {
                    row.lastPrice = item.getLtp();
                    row.previousClose = item.close;
                    row.openPrice = item.open;
                    row.timestamp = item.volume;
                    row.marketSegment = item.exchange;
                    row.precision = item.exchange;
                }
            }
        }
        shown.addAll(compared);
        return shown;
    }

    /**
     * Returns the quote rows in the order of a sorting reply (FeedEntry: exchange and scrip code,
     * matched on the code the feed requests carry); rows the reply doesn't name are left out.
     */
    public static ArrayList<ScripQuote> reorderByList(ArrayList entries, ArrayList<ScripQuote> rows) {
        ArrayList<ScripQuote> ordered = new ArrayList<>();
        for (Object o : entries) {
            FeedEntry entry = (FeedEntry) o;
            for (ScripQuote row : rows) {
                if (row.scrip != null && row.scrip.getLotSize() == entry.scripCode
                        && row.scrip.getExchange().getValue() == entry.exchangeCode) {
                    ordered.add(row);
                    break;
                }
            }
        }
        return ordered;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
