/*
 * When run, writes "Filter Applied" into the notification fragment's filter status text, not a
 * history label.
 */
package app.alerts.filter;

public final class FilterTextUpdaterTwo implements Runnable {
  public final AlertNotificationFragment fragment;

  public FilterTextUpdaterTwo(AlertNotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.binding.filterStatusText.setText("Filter Applied");
  }
}
