/*
 * When run, sets the history fragment's filter label to the generic "Filter Applied" text.
 */
package app.alerts.filter;

public final class FilterTextUpdater implements Runnable {
  public final PriceAlertHistoryFragment owner;

  public FilterTextUpdater(PriceAlertHistoryFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.binding.filterLabel.setText("Filter Applied");
  }
}
