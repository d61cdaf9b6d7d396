/*
 * Opens the report list popup on tap, first storing it as DialogManager's listPopup for that
 * activity.
 */
package app.eod;

import android.view.View;

import app.dialog.DialogManager;

public final class ShowReportsListListener implements View.OnClickListener {
    public final EodReportsFragment eodFragment;

    public ShowReportsListListener(EodReportsFragment eodFragment) {
        this.eodFragment = eodFragment;
    }

    @Override
    public void onClick(View view) {
        DialogManager.getInstance(eodFragment.getActivity()).listPopup = eodFragment.reportsPopup;
        eodFragment.reportsPopup.show();
    }
}
