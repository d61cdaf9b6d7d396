/*
 * Runs a delayed listener callback posted by FingerprintHelper and ShowStateTask: action 0 reports
 * an error, and any other action reports a success.
 */
package fingerprint;

public final class DialogActionTask implements Runnable {
    public final int action;
    public final FingerprintHelper handler;

    public DialogActionTask(FingerprintHelper fingerprintHelper, int action) {
        this.action = action;
        this.handler = fingerprintHelper;
    }

    @Override
    public void run() {
        // Action 0 follows a shown non-lockout error, and action 1 follows a successful scan.
        switch (action) {
            case 0:
                if (handler.listener != null) {
                    handler.listener.onAuthError();
                }
                break;
            default:
                handler.listener.onAuthSuccess();
                break;
        }

    }
}
