package app.marketmovers;

import android.view.View;
import android.widget.AdapterView;

import app.dialog.DialogManager;
import app.trading.dialog.OrderDialogLauncher;

import network.NetworkUtils;

/**
 * Opens the order dialog for a clicked row after pausing feed polling and refreshing. Any
 * exception, including a missing activity, is swallowed, and polling and refreshing start again
 * as when the dialog is confirmed.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
	public final MarketMoversFragment marketMovers;

    // Constructor
    public ItemClickListener(MarketMoversFragment marketMovers) {
    	this.marketMovers = marketMovers;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View listItem, int position, long id) {
        try {
        	if(NetworkUtils.isNetworkAvailable(marketMovers.getActivity())) {
				marketMovers.stopFeedPolling();
				marketMovers.stopRefreshLoop();
				marketMovers.stopped = true;
				OrderDialogLauncher.getInstance().showOrderDialog(
					marketMovers.getActivity(),
					marketMovers.getActivity().getSupportFragmentManager(),
					marketMovers.feedItems.get(position).session.scrip,
					"",
					new OrderDialogLauncher.DialogCallback() {
						@Override
						public final void onConfirm() {
							marketMovers.stopped = false;
							// Only list mode reloads once and restarts the refresh loop. In detail
							// mode, stopped is cleared without restarting anything.
							if (!marketMovers.isDetailMode) {
								marketMovers.refreshData(false);
								marketMovers.startRefreshLoop();
							}
						}
					}, null);
			} else {
				DialogManager.getInstance(marketMovers.getActivity()).showNoNetworkAlert();
			}
        } catch (Exception ex) {
        	marketMovers.stopped = false;
        	if (!marketMovers.isDetailMode) {
        		marketMovers.refreshData(false);
        		marketMovers.startRefreshLoop();
        	}
        }
    }
}
