/*
 * Runs when the login error alert is dismissed. For a fixed set of lock, expiry, first-login and
 * regenerated-password codes, it sends the user on by programmatically clicking the activity's
 * forgotPasswordView.
 */
package app.login;

import app.dialog.DialogManager;
import app.dialog.ErrorCode;

public final class AccountLockAlertAction implements DialogManager.DismissCallback {
    public final LoginSubmitter outer;
    public final int errorCode;

    public AccountLockAlertAction(LoginSubmitter outer, int errorCode) {
        this.outer = outer;
        this.errorCode = errorCode;
    }

    @Override
    public void onComplete() {
        // Any code outside these seven, including every success code, ends the dismissal with no
        // further action.
        if (errorCode == ErrorCode.ERR_CODE_ACCOUNT_LOCK.getValue() ||
                errorCode == ErrorCode.ERR_CODE_RMS_ACCOUNT_LOCKED.getValue() ||
                errorCode == ErrorCode.ERR_CODE_RMS_ONE_YEAR_ACCOUNT_LOCKED.getValue() ||
                errorCode == ErrorCode.ERR_CODE_PASSWORD_EXPIRED.getValue() ||
                errorCode == ErrorCode.ERR_CODE_RMS_PASSWORD_EXPIRED.getValue() ||
                errorCode == ErrorCode.ERR_CODE_LOGGEDIN_FIRST_TIME.getValue() ||
                errorCode == ErrorCode.ERR_CODE_PASSWORD_REGENERATED.getValue()) {

            outer.activity.forgotPasswordView.performClick();
        }
    }
}
