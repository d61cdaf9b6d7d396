/*
 * A FilterClosedCallback whose onClosed does nothing when the filter closes.
 */
package app.alerts.filter;

public final class EmptyAlertCallback implements AlertFilterFragment.FilterClosedCallback
{
    @Override
    public final void onClosed() {
    }
}
