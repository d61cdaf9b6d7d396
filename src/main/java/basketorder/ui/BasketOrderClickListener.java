/*
 * One click listener class serves several basket-row controls, and the constructor's listenerType
 * chooses the behaviour. Types 0 and 2 mirror a checkbox into the order's isSelected flag and the
 * fragment's selectedCount. Type 1 opens the order dialog unless delete mode is on. Any other type
 * shows a tooltip with the status text for rejected orders.
 */
package basketorder.ui;

import android.view.View;
import android.widget.CheckBox;

import app.core.AppUtils;
import app.order.OrderStatus;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;

public final class BasketOrderClickListener implements View.OnClickListener {
    public final int type;
    public final BasketFragment.BasketAdapter holder;
    public final BasketOrder order;

    public BasketOrderClickListener(BasketFragment.BasketAdapter holder, BasketOrder order, int listenerType) {
        this.type = listenerType;
        this.holder = holder;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                BasketFragment.BasketAdapter holder = this.holder;
                BasketOrder order = this.order;
                if (holder.fragment.activity != null) {
                    // The view must be a CheckBox. Each check adds one to selectedCount and each
                    // uncheck subtracts one, so the count follows toggles rather than being
                    // recomputed from the list.
                    if (((CheckBox) v).isChecked()) {
                        order.isSelected = true;
                        holder.fragment.selectedCount++;
                    } else {
                        order.isSelected = false;
                        holder.fragment.selectedCount--;
                    }
                    // Type 0 also refreshes the activity's count text; type 2 changes the same
                    // state without that refresh.
                    if (holder.fragment.activity != null) {
                        holder.fragment.activity.updateCountText(holder.fragment.selectedCount);
                    }
                }
                return;
            case 1:
                BasketFragment.BasketAdapter holder2 = this.holder;
                BasketOrder order2 = this.order;
                // While the static deleteMode flag is set, taps of this type do nothing.
                if (!BasketFragment.deleteMode) {
                    BasketFragment.showOrderDialog(holder2.fragment, order2);
                }
                return;
            case 2:
                if (this.holder.fragment.activity != null) {
                    if (((CheckBox) v).isChecked()) {
                        this.order.isSelected = true;
                        this.holder.fragment.selectedCount++;
                    } else {
                        this.order.isSelected = false;
                        this.holder.fragment.selectedCount--;
                    }
                }
                return;
            default:
                BasketFragment.BasketAdapter holder4 = this.holder;
                BasketOrder order4 = this.order;
                BasketFragment.BasketItemListener listener = holder4.itemListener;
                // The tooltip needs an item listener on the adapter and a payload of Rejected;
                // otherwise the click is ignored. The values 80, 1 and 360 are passed straight
                // through to showTooltip.
                if (listener != null) {
                    OrderStatus status = order4.payload;
                    String orderErrMsg = order4.statusText;
                    if (status == OrderStatus.Rejected) {
                        AppUtils.getInstance().showTooltip(holder4.fragment.getActivity(), v, orderErrMsg, 80, 1, 360);
                    }
                }
                return;
        }
    }
}
