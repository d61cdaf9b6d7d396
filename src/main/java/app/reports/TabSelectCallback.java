/*
 * Handles the confirmation dialog shown when the report pager changes tabs. Confirming makes
 * position the current page and refreshes that page's fragment. Cancelling moves the pager back to
 * pendingPage. When refresh is set, the refresh is posted 300 ms later on a Handler bound to the
 * current thread's Looper instead of running at once.
 */
package app.reports;

import android.os.Handler;

import app.core.ConfirmationDialogs;

public final class TabSelectCallback implements ConfirmationDialogs.ConfirmationCallback {

    public final int position;
    public final ReportFragment fragment;
    public final boolean refresh;
    public final String symbol;

    public TabSelectCallback(int position, ReportFragment fragment, String symbol, boolean refresh) {
        this.fragment = fragment;
        this.position = position;
        this.refresh = refresh;
        this.symbol = symbol;
    }

    @Override
    public void onCancel() {
        // Restores the page recorded before the change and moves the pager back there, undoing the
        // tab switch.
        fragment.currentPage = fragment.pendingPage;
        fragment.binding.viewPager.setCurrentItem(fragment.currentPage);
    }

    @Override
    public void onConfirm() {
        fragment.currentPage = position;

        // Pager slots 0 and 1 are cast to order and position fragments, so the adapter's page
        // order must match. A position above 3 only updates currentPage.
        switch (position) {
            case 0:
                if (refresh) {
                    new Handler().postDelayed(() -> ((OrderReportFragment) fragment.pagerAdapter.getFragmentAt(0)).fetchOrderReport(true), 300);
                } else {
                    ((OrderReportFragment) fragment.pagerAdapter.getFragmentAt(0)).fetchOrderReport(true);
                }
                break;
            case 1:
                if (refresh) {
                    new Handler().postDelayed(() -> ((PositionReportFragment) fragment.pagerAdapter.getFragmentAt(1)).requestPositions(true), 300);
                } else {
                    ((PositionReportFragment) fragment.pagerAdapter.getFragmentAt(1)).requestPositions(true);
                }
                break;
            case 2:
                if (refresh) {
                    new Handler().postDelayed(() -> ReportFragment.refreshHolding(fragment, symbol), 300);
                } else {
                    ReportFragment.refreshHolding(fragment,symbol);
                }
                break;
            case 3:
                if (refresh) {
                    new Handler().postDelayed(() -> ReportFragment.setLimitSegment(fragment,symbol), 300);
                } else {
                    ReportFragment.setLimitSegment(fragment,symbol);
                }
                break;
        }
    }
}
