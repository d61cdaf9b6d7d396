package app.indices;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class IndicesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final IndicesFragment fragment;

    public IndicesRefreshListener(IndicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The spinner is dismissed at once. refreshPending lets the presenter's poll fetch at once.
        if (fragment.binding.refreshLayout.isRefreshing()) {
            fragment.binding.refreshLayout.setRefreshing(false);
        }
        fragment.presenter.refreshPending = true;
        fragment.presenter.refresh(false);
    }
}
