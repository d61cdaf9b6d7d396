/*
 * Opens the bond order form once a verification passes, sending the bond at the row position saved
 * at tap time. Request code 100 pairs with the fragment's onActivityResult, and a failed
 * verification does nothing.
 */
package app.bonds.dashboard;

import android.content.Intent;

import app.core.ConfirmationDialogs;

import com.renbevel.espressomobile.ipo.controller.bonds.BondOrderFormActivity;

public final class BondOrderLauncher implements ConfirmationDialogs.ConfirmationCallback {

    public final BondDashboardFragment fragment;
    /**
     * An index into fragment.bondList that is read only on success, so the list must still hold it
     * then.
     */
    public final int position;

    public BondOrderLauncher(BondDashboardFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onSuccess() {
        Intent orderIntent = new Intent(fragment.getActivity(), BondOrderFormActivity.class);
        orderIntent.putExtra("bondData", fragment.bondList.get(position));
        fragment.startActivityForResult(orderIntent, 100);
    }

    @Override
    public final void onFailure() {

    }
}
