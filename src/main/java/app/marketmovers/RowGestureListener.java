/*
 * Turns a single tap on a row into opening the order dialog for that row's instrument. All other
 * gestures are ignored, and every callback returns false so the scroll view keeps handling the
 * touch.
 */
package app.marketmovers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.dialog.DialogManager;
import app.trading.dialog.OrderDialogLauncher;

import network.NetworkUtils;

public final class RowGestureListener implements GestureDetector.OnGestureListener {
	public final MoversAdapter adapter;

    public RowGestureListener(MoversAdapter adapter) {
    	this.adapter = adapter;
    }
	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		// Throws ClassCastException if host is not a MarketMoversFragment.
		MarketMoversFragment marketMovers = (MarketMoversFragment)adapter.host;
		// Set by the row's touch listener just before this tap was reported. It is used to index
		// the fragment's feedItems list.
		final int position = adapter.touchedPosition;
		if(marketMovers.getActivity()!=null) {
			if (NetworkUtils.isNetworkAvailable(marketMovers.getActivity())) {
				marketMovers.stopFeedPolling();
				marketMovers.stopRefreshLoop();
				// Feed polling and the refresh loop stop before the dialog opens. On confirm,
				// ResetCallback only clears stopped.
				marketMovers.stopped = true;
				OrderDialogLauncher.getInstance().showOrderDialog(
						marketMovers.getActivity(),
						marketMovers.getActivity().getSupportFragmentManager(),
						marketMovers.feedItems.get(position).session.scrip,
						"", new ResetCallback(marketMovers),
								null
								);
									}
			else {
				DialogManager.getInstance(marketMovers.getActivity()).showNoNetworkAlert();
			}
		}
		return false;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
}
