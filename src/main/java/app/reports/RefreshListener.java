/*
 * Handles the pull-to-refresh gesture on the position report. It marks the owning fragment as
 * restoring its sort, stops the spinner at once, and hands the reload to ConfirmationDialogs with
 * a TradingCallbackAdapter bound to the same fragment.
 */
package app.reports;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ConfirmationDialogs;
import app.twofa2.ActionType;

public final class RefreshListener implements 
                       SwipeRefreshLayout.OnRefreshListener, PositionReportFragment.PositionListener {
	public final PositionReportFragment owner;

	public RefreshListener(PositionReportFragment positionreportfragment) {
		owner = positionreportfragment;
	}




	@Override
	public final void onRefresh() {
		PositionReportFragment positionreportfragment = owner;
		positionreportfragment.restoringSort = true;
		positionreportfragment.binding.swipeRefreshLayout.setRefreshing(false);
		ConfirmationDialogs.getInstance().refresh(ActionType.NONE, true, 2, new TradingCallbackAdapter(positionreportfragment));
	}

	
}
