/*
 * Clears the shared no-network flag when that alert's OK button is pressed.
 */
package app.dialog;

public final class NetworkAlertDismissCallback implements DialogManager.DismissCallback {
    @Override
    public final void onComplete() {
        DialogManager.noNetworkAlertShown = false;
    }
}
