/*
 * When run, sets the history fragment's filter label to "News Filter Applied".
 */
package app.alerts.filter;

public final class NewsFilterTextUpdater implements Runnable {
  public final PriceAlertHistoryFragment owner;

  public NewsFilterTextUpdater(PriceAlertHistoryFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.binding.filterLabel.setText("News Filter Applied");
  }
}
