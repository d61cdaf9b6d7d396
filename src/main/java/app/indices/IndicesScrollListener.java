package app.indices;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.market.screen.MarketScreenPresenter;

public class IndicesScrollListener extends RecyclerView.q_2 {

    public final IndicesFragment fragment;

    public IndicesScrollListener(IndicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int newState, RecyclerView recyclerView) {
        // Refresh once scrolling has come to rest
        if (newState == 0) {
            fragment.presenter.refresh(false);
        }
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        MarketScreenPresenter presenter = fragment.presenter;
        LinearLayoutManager layoutManager = fragment.listLayoutManager;
        // The visible window is saved so that updateScripCodes can limit the feed to the rows on
        // screen.
        presenter.firstVisibleItem = layoutManager.M0();
        presenter.visibleItemCount = layoutManager.y();
        presenter.updateScripCodes();
    }
}
