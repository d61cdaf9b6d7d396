package melnetor.ui;

import com.renbevel.espressomobile.melneTor.model.MelneTor;

import app.core.ConfirmationDialogs;

public final class MelneTorUpdateAction implements ConfirmationDialogs.ConfirmationCallback {
    public final BasketFragment owner;
    public final MelneTor order;
    public final boolean confirm;

    public MelneTorUpdateAction(BasketFragment basketFragment, MelneTor order, boolean confirm) {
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

    @Override
    public final void onCancel() {
    }
}
