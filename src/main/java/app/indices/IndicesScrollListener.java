/*
 * Keeps the presenter's visible window in step with the indices list: each scroll event records
 * the first visible position and row count and updates scrip codes, and a refresh follows once
 * scrolling stops.
 */
package app.indices;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.market.screen.MarketScreenPresenter;

public class IndicesScrollListener extends RecyclerView.OnScrollListener {

    public final IndicesFragment fragment;

    public IndicesScrollListener(IndicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Refresh once scrolling has come to rest
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.presenter.refresh(false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MarketScreenPresenter presenter = fragment.presenter;
        LinearLayoutManager layoutManager = fragment.listLayoutManager;
        // getChildCount counts attached rows, partly visible ones included; rows 10 to 17 on
        // screen give pageStart 10 and pageSize 8.
        presenter.pageStart = layoutManager.findFirstVisibleItemPosition();
        presenter.pageSize = layoutManager.getChildCount();
        presenter.updateScripCodes();
    }
}
