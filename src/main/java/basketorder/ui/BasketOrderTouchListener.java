/*
 * Touch handler on a basket row that starts a drag on finger-down, but only when the adapter holds
 * more than one order.
 */
package basketorder.ui;

import android.view.MotionEvent;
import android.view.View;

public final class BasketOrderTouchListener implements View.OnTouchListener {
    public final BasketFragment.BasketAdapter holder;
    public final BasketFragment.BasketAdapter.ScripViewHolder callback;

    public BasketOrderTouchListener(BasketFragment.BasketAdapter basketAdapter, BasketFragment.BasketAdapter.ScripViewHolder scripViewHolder) {
        this.holder = basketAdapter;
        this.callback = scripViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // With one order or none the event is left unconsumed. Otherwise every event is consumed,
        // and only ACTION_DOWN sets isDragging and hands this row's holder to the swipe callback.
        if (this.holder.orders.size() > 1) {
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                this.holder.fragment.isDragging = true;
                this.holder.swipeCallback.onItemSwiped(this.callback);
            }
            return true;
        }
        return false;
    }
}
