package melnetor.ui;

import app.dialog.DialogManager;

public final class QuoteDialogCallback implements DialogManager.DismissCallback {
    public final MelneTorFragment.Holder owner;

    public QuoteDialogCallback(MelneTorFragment.Holder parent) {
        this.owner = parent;
    }

    @Override
    public final void onComplete() {
        // When the quote dialog closes, the basket is updated after any submission, or otherwise
        // pushed.
        if (owner.outer.anyOrderSubmitted) {
            MelneTorFragment.updateBasketAfterSubmit(owner.outer);
        } else {
            MelneTorFragment.pushBasket(owner.outer);
        }
    }
}
