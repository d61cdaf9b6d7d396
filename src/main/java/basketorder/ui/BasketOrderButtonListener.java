/*
 * Click handler made per row with the row's order and a type code; on a click it passes the order
 * to static BasketFragment methods, giving the adapter's fragment as owner.
 */
package basketorder.ui;

import android.view.View;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;

public final class BasketOrderButtonListener implements View.OnClickListener {
    public final int type;
    public final BasketFragment.BasketAdapter holder;
    public final BasketOrder order;

    public BasketOrderButtonListener(BasketFragment.BasketAdapter basketAdapter, BasketOrder order, int type) {
        this.type = type;
        this.holder = basketAdapter;
        this.order = order;
    }

    /**
     * Type 0 opens the editor, any other type the order dialog; neither runs in delete mode.
     */
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // deleteMode is static and read at click time, so switching it affects every
                // listener already attached.
                if (!BasketFragment.deleteMode) {
                    BasketFragment.openOrderEditor(holder.fragment, this.order, true);
                }
                return;
            default:
                if (!BasketFragment.deleteMode) {
                    BasketFragment.showOrderDialog(holder.fragment, this.order);
                }
                return;
        }
    }
}
