/*
 * Runnable for a PositionReportFragment with two modes. Mode 0 turns on the swipe-refresh spinner.
 * Any other mode fixes exchangeTextView's width at its current measured width.
 */
package app.reports;

/**
 * Either refreshes the position report or re-applies the width of its
 * scroll container, depending on the mode.
 */
public final class ScrollWidthRunnable implements Runnable {

    public final int mode;
    public final PositionReportFragment fragment;

    public ScrollWidthRunnable(PositionReportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                PositionReportFragment f = fragment;
                boolean selection = PositionReportFragment.selectionMode;
                // Only switches the spinner on; nothing in this runnable starts a reload.
                f.binding.swipeRefreshLayout.setRefreshing(true);
                break;
            }
            default: {
                PositionReportFragment f = fragment;
                int containerWidth = f.binding.exchangeTextView.getWidth();
                // A width of 0 means the view has not been laid out yet, so the width is left
                // alone. Otherwise, for example, a measured width of 240 px becomes a fixed 240 px
                // width.
                if (containerWidth != 0) {
                    f.binding.exchangeTextView.setWidth(containerWidth);
                }
                break;
            }
        }
    }
}
