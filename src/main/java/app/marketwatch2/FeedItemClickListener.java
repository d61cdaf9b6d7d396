/*
 * Opens the order dialog for a tapped market watch row. When the device is connected, it stops the
 * fragment's refresh, looks up the scrip for that row in gridScrips by exchange and scrip code,
 * marks the fragment as awaiting the dialog, and shows the order dialog with the current
 * watchlist. ScripDialogCallback clears that flag on confirm. A tap without a connection shows the
 * no-network alert.
 */
package app.marketwatch2;

import android.view.View;

import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.core.RecyclerTapListener;

import app.dialog.DialogManager;

import network.NetworkUtils;

import app.scripmaster.ScripQueries;

import app.trading.dialog.OrderDialogLauncher;

public final class FeedItemClickListener implements RecyclerTapListener.ItemClickCallback {
    public final MarketWatchFragment fragment;

    public FeedItemClickListener(MarketWatchFragment marketWatchFragment) {
        this.fragment = marketWatchFragment;}

    @Override
    public final void onItemClick(int i, View view) {
        if (NetworkUtils.isConnected(fragment.getActivity())) {
            MarketWatchFragment fragment1 = fragment;
            int noPosition = MarketWatchFragment.NO_POSITION;
            // Refresh is stopped before the lookup, so the order dialog opens on rows that are not
            // being updated. ScripDialogCallback.onConfirm later calls refresh(false).
            fragment1.stopRefresh();
            try {
                // A position at or past the end of gridScrips does nothing, for example index 5
                // with 5 rows. Any exception during lookup or launch is swallowed.
                if (fragment1.gridScrips.size() > i) {
                    FeedList feedList = fragment1.gridScrips.get(i);
                    IScrip scripInfo = ScripQueries.getInstance().getScripInfo2(fragment1.getActivity()
                            , feedList.feedItem.exchange, feedList.feedItem.scripCode);
                    if (fragment1.getActivity() != null) {
                        // The flag is set before the dialog is shown, and
                        // ScripDialogCallback.onConfirm clears it.
                        fragment1.awaitingDialog = true;
                        OrderDialogLauncher.getInstance().showOrderDialog(fragment1.getActivity(),
                                fragment1.getActivity().getSupportFragmentManager(), scripInfo,
                                fragment1.currentWatchlist, new ScripDialogCallback(this), null);}
                }
            } catch (Exception unused) {}
        } else {
            DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();}
    }
}
