package melnetor.ui;

import android.widget.TextView;

import app.core.AppUtils;
import app.dialog.DialogManager;

import com.renbevel.espressomobile.melneTor.model.MelneTor;
import com.renbevel.espressomobile.orders.controller.MelneTorUtils;

import java.util.Iterator;

public final class BasketSummaryListener implements DialogManager.DismissCallback, MelneTorUtils.OrderEventMarker {
    public final BasketFragment owner;

    public BasketSummaryListener(BasketFragment basketFragment) {
        this.owner = basketFragment;
    }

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
        final Iterator<MelneTor> iterator = this.owner.adapter.orders.iterator();
        while (iterator.hasNext()) {
            final MelneTor melneTor = iterator.next();
            if (!melneTor.isSelected) {
                melneTor.melneTorPositionId = n;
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
