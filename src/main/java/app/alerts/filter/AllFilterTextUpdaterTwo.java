/*
 * Works like AllFilterTextUpdater: when run, writes "All Filter Applied" into the owning history
 * fragment's filter label.
 */
package app.alerts.filter;

public final class AllFilterTextUpdaterTwo implements Runnable {
  public final PriceAlertHistoryFragment owner;

  public AllFilterTextUpdaterTwo(PriceAlertHistoryFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.binding.filterLabel.setText("All Filter Applied");
  }
}
