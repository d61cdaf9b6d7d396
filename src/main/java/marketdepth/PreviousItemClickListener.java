/*
 * Steps OptionChainFragment to the previous expiry date, wrapping before the first one. It then
 * updates the adapter and popup selection, the selected expiry, the chain and the derivative, and
 * in chart mode it refetches the OI graph.
 */
package marketdepth;

import android.view.View;

public final class PreviousItemClickListener implements View.OnClickListener {
    public final OptionChainFragment owner;

    public PreviousItemClickListener(OptionChainFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.expiryDates != null && owner.expiryDates.size() > 0) {
            owner.selectedExpiryIndex--;
            // Wraps to the last date: with 3 dates, index 0 becomes -1 and then 2.
            if (owner.selectedExpiryIndex < 0)
                owner.selectedExpiryIndex = owner.expiryDates.size() - 1;

            owner.expiryAdapter.selectedPosition = owner.selectedExpiryIndex;
            owner.expiryPopup.setSelection(owner.selectedExpiryIndex);

            long expiry = owner.expiryDates.get(owner.selectedExpiryIndex);
            owner.selectExpiry(owner.selectedExpiryIndex, expiry);

            owner.refreshOptionChain(false);
            owner.selectDerivativeByExpiry(expiry);
            if (owner.chartMode)
                owner.fetchOiGraph();
        }
    }
}
