/*
 * Dialog dismiss callback that turns selection back on in the owning basket fragment's adapter
 * when the dialog completes.
 */
package basketorder.ui;

import app.dialog.DialogManager;

public final class BasketRetryListener implements DialogManager.DismissCallback {
    public final BasketFragment owner;

    public BasketRetryListener(BasketFragment basketFragment) {
        this.owner = basketFragment;
    }

    @Override
    public final void onComplete() {
        this.owner.adapter.setSelectionEnabled(true);
    }
}
