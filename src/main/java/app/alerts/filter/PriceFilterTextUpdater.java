package app.alerts.filter;

/**
 * Sets the notification banner text for the price alert filter.
 */
public final class PriceFilterTextUpdater implements Runnable {
  public final AlertNotificationFragment fragment;

  public PriceFilterTextUpdater(AlertNotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.binding.filterStatusText.setText("Price Alert Filter Applied");
  }
}
