/*
 * Deferred work for the order report tab: mode 0 refetches the order report, and any other mode
 * pins menuText to its current non-zero width, then puts a MenuClickListener with code 2 on it.
 */
package app.reports;

public final class DeferredTabTask implements Runnable {

    public final OrderReportFragment orderFragment;
    public final int mode;

    public DeferredTabTask(OrderReportFragment orderFragment, int mode) {
        this.mode = mode;
        this.orderFragment = orderFragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                orderFragment.fetchOrderReport(true);
                break;
            default:
                int width = orderFragment.binding.menuText.getWidth();
                if (width != 0) {
                    orderFragment.binding.menuText.setWidth(width);
                }

                orderFragment.binding.menuText.setOnClickListener(new MenuClickListener(orderFragment, 2));
                break;
        }
    }
}
