/*
 * Dialog dismiss callback that, once the dialog completes, turns selection back on in the owning
 * basket fragment's adapter.
 */
package basketorder.ui;

import app.dialog.DialogManager;

public final class BasketCancelListener implements DialogManager.DismissCallback {
    public final BasketFragment owner;

    public BasketCancelListener(BasketFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        this.owner.adapter.setSelectionEnabled(true);
    }
}
