/*
 * Opens OptionChainFragment's expiry popup and highlights the selected expiry. It does nothing
 * until a popup exists and an index other than -1 is selected.
 */
package marketdepth;

import android.view.View;

public final class PopupShowClickListener implements View.OnClickListener
{
    public final OptionChainFragment owner;

    public PopupShowClickListener(OptionChainFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Any exception from the popup calls is swallowed.
            if (owner.expiryPopup != null && owner.selectedExpiryIndex != -1) {
                owner.expiryPopup.show();
                owner.expiryPopup.setSelection(owner.selectedExpiryIndex);
            }
        } catch (Exception ignore) {}
    }
}
