/*
 * Click handler that opens a one-button "Physical Settlement" alert with the mandate text.
 * MandateNoteSpan reuses it for the note's link.
 */
package ordersui;

import android.view.View;

import app.dialog.DialogManager;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.OrderConfirmationFragment;

/**
 * Shows the physical settlement mandate of an F&amp;O order from the confirmation's note row.
 */
public final class MandateInfoClickListener implements View.OnClickListener {
    public final OrderConfirmationFragment fragment;

    public MandateInfoClickListener(OrderConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The activity and the string are fetched only at click time, so the fragment must still
        // be attached when tapped.
        DialogManager.getInstance(fragment.getActivity()).showSingleButtonAlert("Physical Settlement",
                fragment.getString(R.string.physical_mandate_info), "OK", -1, true, null);
    }
}
