/*
 * When run, sets the history fragment's filter label to "General Alert Filter Applied".
 */
package app.alerts.filter;

public final class GeneralFilterTextUpdater implements Runnable {
  public final PriceAlertHistoryFragment owner;

  public GeneralFilterTextUpdater(PriceAlertHistoryFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.binding.filterLabel.setText("General Alert Filter Applied");
  }
}
