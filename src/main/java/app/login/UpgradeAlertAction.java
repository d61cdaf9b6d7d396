/*
 * Dismiss callback for the upgrade alert shown by LoginSubmitter; it calls openPlayStore with the
 * submitter's login activity.
 */
package app.login;

import app.core.AppUtils;
import app.dialog.DialogManager;

public final class UpgradeAlertAction implements DialogManager.DismissCallback {
    public final LoginSubmitter outer;

    public UpgradeAlertAction(LoginSubmitter outer) {
        this.outer = outer;
    }

    @Override
    public void onComplete() {
        AppUtils.getInstance().openPlayStore(outer.activity);
    }
}
