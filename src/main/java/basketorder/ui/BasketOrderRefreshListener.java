/*
 * Routes two gestures on a basket list to its owning fragment. A swipe callback starts a drag of
 * that row through the fragment's item touch helper. A pull-to-refresh reloads the basket through
 * the fragment's activity. Fields are read when each call happens, so the fragment's binding,
 * activity and basket must already be set by then.
 */
package basketorder.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import basket.Basket;
import app.core.AppUtils;
import app.list.ItemSwipeListener;

import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;

public final class BasketOrderRefreshListener implements ItemSwipeListener, SwipeRefreshLayout.OnRefreshListener {
    public final BasketFragment owner;

    public BasketOrderRefreshListener(BasketFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        // The swipe notice is turned into the start of a drag, not a dismissal of the row.
        this.owner.itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Stops the swipe spinner at once and shows a progress dialog while the basket is reloaded by
     * id and name.
     */
    @Override
    public final void onRefresh() {
        BasketFragment fragment = this.owner;
        fragment.binding.refreshLayout.setRefreshing(false);
        AppUtils utils = AppUtils.getInstance();
        MelneTorMainActivity activity = fragment.activity;
        utils.showProgress(activity, true, "");
        MelneTorMainActivity activity2 = fragment.activity;
        Basket basket = fragment.basket;
        activity2.loadBasketInfo(basket.basketId, false, basket.basketName);
    }
}
