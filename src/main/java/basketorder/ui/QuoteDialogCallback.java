/*
 * Dismiss callback for the basket fragment: when the dialog completes, it updates the basket if
 * any order was submitted, and otherwise pushes the basket.
 */
package basketorder.ui;

import app.dialog.DialogManager;

public final class QuoteDialogCallback implements DialogManager.DismissCallback {
    public final BasketOrderMainFragment owner;

    public QuoteDialogCallback(BasketOrderMainFragment parent) {
        this.owner = parent;
    }

    @Override
    public final void onComplete() {
        if (owner.anyOrderSubmitted) {
            BasketOrderMainFragment.updateBasketAfterSubmit(owner);
        } else {
            BasketOrderMainFragment.pushBasket(owner);
        }
    }
}
