package app.order.chart;

/**
 * Posted to run after layout so the reference view's params are set before they are copied.
 */
public final class LayoutSyncRunnable implements Runnable {

    public final EditChartOrderDialog owner;

    public LayoutSyncRunnable(final EditChartOrderDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Give the view the same layout params as its reference view
        owner.binding.noteLayout.setLayoutParams(owner.binding.layoutRoot.getLayoutParams());
    }
}
