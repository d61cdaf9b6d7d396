/*
 * Confirmation callback that opens the basket fragment's order editor for the captured order and
 * flag once the user accepts; cancelling does nothing.
 */
package basketorder.ui;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;

import app.core.ConfirmationDialogs;

public final class BasketOrderUpdateAction implements ConfirmationDialogs.ConfirmationCallback {
    public final BasketFragment owner;
    public final BasketOrder order;
    /**
     * Passed unchanged to openOrderEditor.
     */
    public final boolean confirm;

    public BasketOrderUpdateAction(BasketFragment basketFragment, BasketOrder order, boolean confirm) {
        this.owner = basketFragment;
        this.order = order;
        this.confirm = confirm;
    }

    /**
     * Hands the order and the flag on to the editor.
     */
    @Override
    public final void onConfirm() {
        BasketFragment.openOrderEditor(owner, order, confirm);
    }

    /**
     * Declining leaves the order and the fragment as they were.
     */
    @Override
    public final void onCancel() {
    }
}
