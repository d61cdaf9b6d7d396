/*
 * Delayed step after a successful OTP check. If the TwoFaDialog is still attached and its action
 * is 2, it closes the success handler's progress dialog and then the TwoFaDialog, swallowing
 * anything thrown.
 */
package app.twofa2;

import app.core.FingerprintSuccessHandler;

public final class DismissDialogRunnable implements Runnable {

    public final LoginRequestCallback wrapper;

    public DismissDialogRunnable(LoginRequestCallback loginRequestCallback) {
        wrapper = loginRequestCallback;
    }

    @Override
    public void run() {
        try {
            if (wrapper.owner.isAdded() && wrapper.owner.action == 2) {
                ((FingerprintSuccessHandler) wrapper.owner.dismissCallback).progressDialog.dismiss();
                wrapper.owner.dismiss();
            }
        } catch (Exception | Error ignored) {
        }
    }
}
