/*
 * Opens the fragment's segment popup, first registering it as DialogManager's listPopup for the
 * fragment's activity so the manager holds the popup being shown.
 */
package app.eod;

import android.view.View;

import app.dialog.DialogManager;

public final class DropdownClickListener implements View.OnClickListener {

    public final EodDashboardFragment fragment;

    public DropdownClickListener(EodDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogManager.getInstance(fragment.getActivity()).listPopup =
                fragment.segmentPopup;
        this.fragment.segmentPopup.show();
    }
}
