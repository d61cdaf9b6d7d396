/*
 * Handles a pull-to-refresh on the download screen by hiding the refresh spinner at once and
 * reloading the encrypted statement page through the fragment's loadDownloadUrl.
 */
package app.eod;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DownloadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EodDownloadFragment fragment;

    public DownloadRefreshListener(EodDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.binding.swipeRefresh.setRefreshing(false);
        fragment.loadDownloadUrl();
    }
}
