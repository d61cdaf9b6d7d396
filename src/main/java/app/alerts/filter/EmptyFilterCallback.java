/*
 * FilterClosedCallback that ignores the close notification; onClosed does nothing.
 */
package app.alerts.filter;

public final class EmptyFilterCallback implements AlertFilterFragment.FilterClosedCallback {
  @Override
  public final void onClosed() {
  }
}
