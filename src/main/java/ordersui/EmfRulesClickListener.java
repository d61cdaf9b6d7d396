/*
 * Click handler that opens a one-button alert titled "EMF" showing the buy rules text from the
 * app's strings.
 */
package ordersui;

import android.view.View;

import app.dialog.DialogManager;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.OrderConfirmationFragment;

/**
 * Shows the EMF buy rules from the confirmation's note row.
 */
public final class EmfRulesClickListener implements View.OnClickListener {
    public final OrderConfirmationFragment fragment;

    public EmfRulesClickListener(OrderConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The activity and the string are both looked up at click time, so the fragment must still
        // be attached when the note row is tapped.
        DialogManager.getInstance(fragment.getActivity()).showSingleButtonAlert("EMF",
                fragment.getString(R.string.buy_emf_rules), "OK", -1, true, null);
    }
}
