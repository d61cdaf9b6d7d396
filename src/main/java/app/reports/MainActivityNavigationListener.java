/*
 * Confirmation callback bound to one EmfCollateralReportFragment. Confirming asks the hosting
 * MainActivity to showEodReports(1, 2, true); cancelling does nothing.
 */
package app.reports;

import app.core.ConfirmationDialogs;
import com.renbevel.espressomobile.MainActivity;

/**
 * Dialog callback that switches the section shown by the main activity.
 */
public final class MainActivityNavigationListener implements ConfirmationDialogs.ConfirmationCallback {

    public final EmfCollateralReportFragment fragment;

    public MainActivityNavigationListener(EmfCollateralReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // The fragment must be attached to a MainActivity at confirm time, because getActivity()
        // returns null once the fragment is detached.
        MainActivity mainActivity = (MainActivity) fragment.getActivity();
        mainActivity.showEodReports(1, 2, true);
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
