/*
 * Delayed step after a successful TOTP check that works like the OTP one: only while the
 * TwoFaDialog is attached with action 2 does it close the progress dialog, then the TwoFaDialog,
 * swallowing anything thrown.
 */
package app.twofa2;

import app.core.FingerprintSuccessHandler;

public final class DismissDialogRunnable2 implements Runnable {

    public final LoginRequestCallback wrapper;

    public DismissDialogRunnable2(LoginRequestCallback loginRequestCallback2) {
        wrapper = loginRequestCallback2;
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
