/*
 * Pauses OptionChainFragment's feed work while its RecyclerView moves and catches up when it
 * settles. Any non-idle state sets isFetchSuspended and, in selection mode, hides the scrip button
 * and expiry text. Returning to idle (state 0) clears the flag, refreshes changed rows and the
 * chain, and shows those controls again.
 */
package marketdepth;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final OptionChainFragment owner;

    public FeedRecyclerScrollListener(OptionChainFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0) {
            owner.isFetchSuspended = false;

            owner.refreshChangedRows();
            owner.refreshOptionChain(false);

            if (owner.isSelectionMode) {
                owner.binding.scripButton.show();
                owner.binding.expiryDateText.setVisibility(View.VISIBLE);
            }
        }
        else {
            owner.isFetchSuspended = true;

            // Hides the controls only while they are visible, so repeated scroll states don't hide
            // them again.
            if (owner.isSelectionMode && owner.binding.scripButton.getVisibility() == View.VISIBLE) {
                owner.binding.scripButton.hide();
                owner.binding.expiryDateText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
}
