/*
 * Handles a pick in the account popup list. It writes the chosen option text into the account
 * field, marks that row selected in both the popup and its adapter, closes the popup and stores
 * the index.
 */
package ipo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    public final IpoApplicationFormActivity activity;

    public CategoryItemClickListener(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.dematAccountField.setText(activity.accountOptions.get(position));
        activity.accountPopup.setSelection(position);
        activity.accountAdapter.setSelectedPosition(position);
        activity.accountPopup.dismiss();
        activity.selectedAccount = position;
        // Rereads the stored index: dpFlag becomes 0 when the chosen option starts with "12090000"
        // and 1 otherwise.
        activity.dpFlag = (short) (activity.accountOptions.get(activity.selectedAccount).startsWith("12090000") ? 0 : 1);
    }
}
