/*
 * Shows a bottom sheet listing the user's watchlists, then adds a set of scrips to the one picked
 * or starts creating a new watchlist for them. A pick sends the insert through
 * MarketWatchApi.updateScrips with this controller as listener. onScripsUpdated then reads the
 * returned status, updates the cached watchlist frames in MarketWatchPreference, mirrors the
 * scrips into MOST VIEWED and shows the outcome. The fields carry state from showWatchlistPicker
 * into that later callback, so the picker must run before any reply arrives.
 */
package com.renbevel.espressomobile.marketwatch;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.ocr.AddMWActivity;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.AppUtils;
import app.core.ScripState;
import app.data.Frame;
import app.data.Header;
import app.dialog.DialogManager;
import app.marketwatch.WatchlistAdapter2;
import app.watchlist.WatchlistManager;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shows the bottom-sheet watchlist picker and adds scrips to the chosen
 * or a newly created watchlist.
 */
public final class WatchlistAddController implements WatchlistActionListener {
    /**
     * Set by showWatchlistPicker and used by the reply callback for toasts, preferences and
     * broadcasts.
     */
    public FragmentActivity activity;
    /**
     * Holds the comma-separated scrips given to showWatchlistPicker, despite its name; it becomes
     * frame tokens and the MOST VIEWED insert.
     */
    public String watchlistName;
    /**
     * True when the last pick was the create row; it decides whether a success appends a new frame
     * or extends an existing one.
     */
    public boolean isNewWatchlist;

    /**
     * Shows a bottom-sheet dialog with the list of watchlists. The user can
     * pick an existing watchlist or create a new one, after which the scrips are
     * added to that watchlist via {@link MarketWatchApi#updateScrips}.
     *
     * @param activity the host activity
     * @param scrips   the comma-separated scrips to add
     * @param symbol   passed to the list adapter
     */
    public void showWatchlistPicker(FragmentActivity activity, String scrips, String symbol) {
        this.activity = activity;
        this.watchlistName = scrips;
        ArrayList<Frame> watchlists = MarketWatchPreference.getInstance(activity).getMarketWatchList();
        // When the cached list is longer than AppUtils fontSize, that many leading entries are
        // dropped; with fontSize 3 and 5 entries, only the last 2 remain.
        if (watchlists.size() > AppUtils.getInstance().fontSize)
            watchlists.subList(0, AppUtils.getInstance().fontSize).clear();
        Iterator<Frame> watchlistItr = watchlists.iterator();
        while (watchlistItr.hasNext()) {
            // MOST VIEWED is left out of the list here, since successful adds feed it through
            // addMostViewed.
            if (watchlistItr.next().getLabel().equals("MOST VIEWED")) watchlistItr.remove();
        }
        BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
        bottomSheet.setContentView(R.layout.dialog_add_to_watchlist_ocr);
        RecyclerView rvWatchList = bottomSheet.findViewById(R.id.rvWatchList);
        WatchlistAdapter2 adapter = new WatchlistAdapter2(symbol, watchlists, new WatchlistAdapter2.WatchlistCallback() {
            @Override
            public void onItemClicked(int index, boolean type) {
                bottomSheet.dismiss();
                isNewWatchlist = type;
                if (type) {
                    // Resets the field to the activity captured for this sheet, in case another
                    // picker call changed it in the meantime.
                    WatchlistAddController.this.activity = activity;
                    if (!NetworkUtils.isConnected(activity)) {
                        DialogManager.getInstance(activity).showNoNetworkAlert();
                        return;
                    }
                    // The create dialog opens only while the count from getWatchlistCount(1) is
                    // below WatchlistManager.defaultStep; otherwise a toast quotes that count.
                    if (MarketWatchPreference.getInstance(activity).getWatchlistCount(1) < WatchlistManager.defaultStep) {
                        // The confirm listener creates the watchlist through WatchlistManager,
                        // with this controller as listener and the scrips held in watchlistName.
                        DialogManager.getInstance(activity).showCreateWatchlistDialog(activity, (short) 11, new WatchlistAddConfirmListener(WatchlistAddController.this, activity));
                    } else {
                        String msg = "You cannot add more than " + MarketWatchPreference.getInstance(activity).getWatchlistCount(1) + " Custom watchlists.";
                        AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, msg);
                    }
                } else {
                    String watchlistName = watchlists.get(index).getLabel();
                    // The count sent is the number of comma-separated parts, so "A,B,C" gives 3;
                    // position 0 and false are only echoed back to onScripsUpdated.
                    MarketWatchApi.getInstance().updateScrips(activity, watchlistName, (short) 1, scrips, (short) scrips.split(",").length, WatchlistAddController.this, 0, false);
                }
            }
        });
        bottomSheet.setOnShowListener(new BottomSheetShowListener(bottomSheet));
        rvWatchList.setLayoutManager(new LinearLayoutManager(activity));
        rvWatchList.setAdapter(adapter);
        bottomSheet.show();
        DialogManager.getInstance(activity).currentDialog = bottomSheet;
    }

    @Override
    public void onScripsUpdated(short responseStatus, String watchlistName, short action, int position, boolean removeOnly) {
        // Action 11 appends a new frame whose token is the scrips string and whose timestamp is
        // -1. It then fetches the server list, saves the cache and broadcasts a footer refresh.
        if (action == 11) {// create_call
            ArrayList<Frame> data = MarketWatchPreference.getInstance(activity).getMarketWatchList();
            Frame header = new Frame();
            header.timestamp = -1;
            header.setLabel(watchlistName);
            header.token = this.watchlistName.toString();
            data.add(header);
            MarketWatchApi.getInstance().fetchCustomWatchlists(activity, null);
            MarketWatchPreference.getInstance(activity).removeTemporaryWatchlists();
            MarketWatchPreference.getInstance(activity).saveMarketWatchList(data);
            Intent intent1 = new Intent();
            intent1.setAction("watchlist");
            intent1.putExtra("refreshWatchListFooter", 1);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, "Scrip added to \"" + watchlistName + "\" watchlist");
        } else if (action == 1) {// add_call
            // A status of -1 matches the negated flag that updateScrips reports when the reply
            // lists no scrip entries.
            if (responseStatus == -action) {
                AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, "Add scrips failed, please try again");
            } else if (action == responseStatus || responseStatus == 110) {
                // addMostViewed passes a null listener, so this second insert never calls back
                // into this method.
                MarketWatchApi.getInstance().addMostViewed(activity, this.watchlistName);
                ArrayList<Frame> data = MarketWatchPreference.getInstance(activity).getMarketWatchList();
                if (isNewWatchlist) {
                    Frame header = new Frame();
                    header.timestamp = -1;
                    header.setLabel(watchlistName);
                    header.token = this.watchlistName.toString();
                    data.add(header);
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        Frame header = data.get(i);
                        // Every frame whose label matches, ignoring case, gets the scrips appended
                        // to its token: token "A" plus scrips "B,C" becomes "A,B,C". An empty
                        // token just takes the scrips.
                        if (watchlistName.equalsIgnoreCase(header.getLabel())) {
                            if (!TextUtils.isEmpty(header.token))
                                header.token = header.token + "," + this.watchlistName;
                            else
                                header.token = this.watchlistName;
                            header.timestamp = header.timestamp;
                            header.setLabel(header.getLabel());
                            data.remove(i);
                            data.add(i, header);
                        }
                    }
                }
                MarketWatchPreference.getInstance(activity).removeTemporaryWatchlists();
                MarketWatchPreference.getInstance(activity).saveMarketWatchList(data);
                if (isNewWatchlist) {
                    Intent intent1 = new Intent();
                    intent1.setAction("watchlist");
                    intent1.putExtra("refreshWatchListFooter", 1);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
                }
                // When the add came from AddMWActivity, every activity above the first in
                // BaseActivity.activityStack is finished, and MainActivity gets action 5 with the
                // watchlist name; any other host gets a toast instead.
                if (activity instanceof AddMWActivity) {
                    for (int index = 1; index < BaseActivity.activityStack.size(); index++) {
                        BaseActivity.activityStack.get(index).finish();
                    }
                    ScripState scripState = new ScripState();
                    scripState.symbol = watchlistName;
                    ((MainActivity) ScripState.instance).handleAction((short) 5, scripState);
                } else
                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, "Scrip added to \"" + watchlistName + "\" watchlist");
            } else if (responseStatus == 106) {
                // Status 106 reports the watchlist limit using the current count.
                String message = "You cannot add more than " + MarketWatchPreference.getInstance(activity).getWatchlistCount(1) + " Custom watchlists.";
                AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, message);
            } else if (responseStatus == -7) {
                // Status -7 reports a full watchlist; statuses not listed here show nothing.
                AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, WatchlistManager.maxScrips + " scrips already added in the selected watchlist, change the watchlist or delete scrips to add new.");
            } else if (responseStatus == 108) {
                // A duplicate scrip shows an alert whose dismiss callback does nothing.
                DialogManager.getInstance(activity).showSingleButtonAlert("Error", "Scrip already exists.", "OK", -1, false, new WatchlistAddDismissListener());
            }
        }
    }

    /**
     * The remaining listener methods have empty bodies.
     */
    @Override
    public void onWatchlistAdded(int position) {

    }

    @Override
    public void onWatchlistsLoaded(ArrayList<Header> headers, boolean refresh) {

    }

    @Override
    public void onWatchlistRenamed(int index, short actionFlag, short status, String newName, String mwRename) {

    }

    @Override
    public void onWatchlistDeleted(int position) {

    }
}
