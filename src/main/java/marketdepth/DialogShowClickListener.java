/*
 * Click listener that shows the option chain fragment's selected-filter popup; it holds no other
 * state.
 */
package marketdepth;

import android.view.View;

public final class DialogShowClickListener implements View.OnClickListener {

    public final OptionChainFragment owner;

    public DialogShowClickListener(OptionChainFragment dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        this.owner.selectedFilterPopup.show();
    }
}
