package melnetor.ui;

import android.view.View;

import com.renbevel.espressomobile.melneTor.model.MelneTor;

public final class MelneTorButtonListener implements View.OnClickListener {
    public final int type;
    public final BasketFragment.BasketAdapter holder;
    public final MelneTor order;

    public MelneTorButtonListener(BasketFragment.BasketAdapter basketAdapter, MelneTor order, int melneTorFlipListener) {
        this.type = melneTorFlipListener;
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
