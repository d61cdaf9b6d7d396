/*
 * Fills the basket fragment's two total fields and acts as the dismiss callback that renumbers
 * unselected orders. When the dialog closes, positions are reassigned first, then the basket
 * update is pushed and delete mode is toggled, so the update carries the new positions.
 */
package basketorder.ui;

import android.widget.TextView;

import app.core.AppUtils;
import app.dialog.DialogManager;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.orders.controller.BasketOrderUtils;

import java.util.Iterator;

public final class BasketSummaryListener implements DialogManager.DismissCallback, BasketOrderUtils.OrderEventMarker {
    public final BasketFragment owner;

    public BasketSummaryListener(BasketFragment basketFragment) {
        this.owner = basketFragment;
    }

    /**
     * The first value goes to totalValueText and the second to totalAmountText, each formatted
     * with a precision argument of 2.
     */
    public final void setTotals(double n, double n2) {
        TextView totalValueText = this.owner.binding.totalValueText;
        totalValueText.setText(AppUtils.getInstance().formatDouble(n, 2));
        TextView marginValueText = this.owner.binding.totalAmountText;
        marginValueText.setText(AppUtils.getInstance().formatDouble(n2, 2));
    }

    /**
     * Renumbers the orders left unselected as 0, 1, 2 in list order before the basket update is
     * pushed.
     */
    @Override
    public final void onComplete() {
        short n = 0;
        final Iterator<BasketOrder> iterator = this.owner.adapter.orders.iterator();
        while (iterator.hasNext()) {
            final BasketOrder basketOrder = iterator.next();
            // Selected orders keep their old position and do not advance the counter: for A
            // unselected, B selected and C unselected, A gets 0 and C gets 1.
            if (!basketOrder.isSelected) {
                basketOrder.basketOrderPositionId = n;
                ++n;
                // The short cast keeps the counter in the position field's range; past 32767 it
                // wraps negative.
                n = (short) n;
            }
        }
        this.owner.pushBasketUpdate(false);
        this.owner.toggleDeleteMode();
    }
}
