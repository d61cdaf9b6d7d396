/*
 * Ticks TwoFaDialog.timeoutSeconds down once a second, showing each value on the OTP screen and
 * reposting the dialog's pendingRunnable after 1000 ms.
 */
package app.twofa2;

import app.auth.OtpVerificationFragment;

public final class CountdownTimer implements Runnable {

    public final TwoFaDialog fragment;

    public CountdownTimer(TwoFaDialog twoFaDialog) {
        fragment = twoFaDialog;
    }

    @Override
    public void run() {
        fragment.timeoutSeconds--;
        // Starting from 60, the 61st run drops below zero: -1 is shown, the count goes back to 60
        // and the chain stops because nothing is reposted.
        if (fragment.timeoutSeconds < 0) {
            OtpVerificationFragment.getInstance().updateTimer(-1L);
            fragment.timeoutSeconds = 60;
            fragment.pinVisible = false;
            fragment.handler.removeCallbacks(fragment.pendingRunnable);
            return;
        }
        OtpVerificationFragment.getInstance().updateTimer(fragment.timeoutSeconds);
        fragment.handler.postDelayed(fragment.pendingRunnable, 1000);
    }
}
