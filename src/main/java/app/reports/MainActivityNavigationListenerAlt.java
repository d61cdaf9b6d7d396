/*
 * Confirming asks the host MainActivity to show its end-of-day reports with arguments 1, 2 and
 * true; cancelling does nothing.
 */
package app.reports;

import app.core.ConfirmationDialogs;
import com.renbevel.espressomobile.MainActivity;

/**
 * Dialog callback that switches the section shown by the main activity.
 */
public final class MainActivityNavigationListenerAlt implements ConfirmationDialogs.ConfirmationCallback {

    public final EmfHoldingReportFragment fragment;

    public MainActivityNavigationListenerAlt(EmfHoldingReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // The cast requires the fragment to be attached to a MainActivity when the dialog is
        // confirmed.
        MainActivity mainActivity = (MainActivity) fragment.getActivity();
        mainActivity.showEodReports(1, 2, true);
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
