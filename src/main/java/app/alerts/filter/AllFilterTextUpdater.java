/*
 * When run, sets the history fragment's filter label to "All Filter Applied", using the fragment
 * held from construction.
 */
package app.alerts.filter;

public final class AllFilterTextUpdater implements Runnable {
  public final PriceAlertHistoryFragment owner;

  public AllFilterTextUpdater(PriceAlertHistoryFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.binding.filterLabel.setText("All Filter Applied");
  }
}
