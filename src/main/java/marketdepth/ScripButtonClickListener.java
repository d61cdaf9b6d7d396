/*
 * On click, opens the basket order screen on the buy side for the OptionChainFragment's
 * basketScrip. It shows a toast if no scrip is selected, and does nothing while the fragment's
 * optionAdapter is null.
 */
package marketdepth;

import android.view.View;
import android.widget.Toast;

import com.renbevel.espressomobile.orders.controller.BasketOrderUtils;

import app.order.OrderSide;

public final class ScripButtonClickListener implements View.OnClickListener {
    public final OptionChainFragment scripFragment;

    public ScripButtonClickListener(OptionChainFragment optionChainFragment) {
        this.scripFragment = optionChainFragment;
    }

    @Override
    public void onClick(View view) {
        // The optionAdapter check comes first, so no toast appears before the adapter is set.
        if (this.scripFragment.optionAdapter != null) {
            if (this.scripFragment.basketScrip == null) {
                Toast.makeText(this.scripFragment.getActivity(), "Select atleast 1 scrip", Toast.LENGTH_LONG).show();
                return;
            }
            new BasketOrderUtils().openOrderScreen(this.scripFragment.getActivity(), this.scripFragment.basketScrip, OrderSide.BUY, "", true, null, false, 999, true, false);
        }
    }
}
